/*
 * ORMLite row holding one local contact's name and mobile number, with a generated id.
 */
package refactor.service.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import refactor.common.base.FZBean;

/**
 * Function:本地通讯录使用的信息
 */
@DatabaseTable(tableName = FZLocalContact.TABLE_NAME)
public class FZLocalContact extends BaseDbBean implements FZBean {
    public static final String TABLE_NAME = "FZLocalContact";
    /**
     * These are the column names of the FZLocalContact table and are used by the field
     * annotations.
     */
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_MOBILE = "mobile";

    @DatabaseField(generatedId = true)
    public int id;
    /**
     * 本地名字
     */
    @DatabaseField(columnName = COLUMN_NAME)
    public String name;
    /**
     * 本地号码
     */
    @DatabaseField(columnName = COLUMN_MOBILE)
    public String mobile;

    /**
     * Empty constructor kept for ORMLite.
     */
    FZLocalContact() {
    }

    public FZLocalContact(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }

}
