/*
 * Row mapping a remarked user's uid to a remark name, scoped through userId to the local user who
 * owns it. Gson reads the remark from the JSON key nickname into remarkName, which ORMLite stores
 * in column remark_name.
 */
package refactor.service.db.bean;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import refactor.common.base.FZBean;

/**
 * Function: 自己备注
 */
@DatabaseTable(tableName = FZRemark.TABLE_NAME)
public class FZRemark extends BaseDbBean implements FZBean {
    public static final String TABLE_NAME = "FZRemark";
    /**
     * The column constants match the field annotations, for use in queries.
     */
    public static final String COLUMN_UID = "uid";
    public static final String COLUMN_REMARK_NAME = "remark_name";
    public static final String COLUMN_USER_ID = "user_id";

    @DatabaseField(generatedId = true)
    public int id;
    /**
     * 备注
     */
    @SerializedName("nickname")
    @DatabaseField(columnName = COLUMN_REMARK_NAME)
    public String remarkName;
    /**
     * 被备注人信息
     */
    @DatabaseField(columnName = COLUMN_UID)
    public String uid;

    /**
     * 自己用户信息
     */
    @DatabaseField(columnName = COLUMN_USER_ID)
    public String userId;

    /**
     * ORMLite and Gson can build instances through this no-argument constructor.
     */
    FZRemark() {
    }

    public FZRemark(String remarkName, String uid, String userId) {
        this.remarkName = remarkName;
        this.uid = uid;
        this.userId = userId;
    }

}
