/*
 * ORMLite table row and Gson model for the remark name one local user gives another user; the JSON
 * key nickname fills remarkName. It is saved through the inherited create, update and delete.
 */
package com.fz.childmodule.mine.im.data.javabean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@Keep
@DatabaseTable(tableName = FZRemark.TABLE_NAME)
public class FZRemark extends FZDBBaseModel implements IKeep {

    /**
     * Column name constants, for building queries against this table by column.
     */
    public static final String COLUMN_REMARK_NAME = "remark_name";
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_UID = "uid";

    public static final String TABLE_NAME = "FZRemark";

    /**
     * ORMLite fills this in on insert, so it stays 0 until the row is created.
     */
    @DatabaseField(generatedId = true)
    public int id;//一个自定义id

    @DatabaseField(columnName = COLUMN_REMARK_NAME)
    @SerializedName("nickname")
    public String remarkName;//本地用户备注名

    @DatabaseField(columnName = COLUMN_UID)
    public String uid;//服务器用户id

    @DatabaseField(columnName = COLUMN_USER_ID)
    public String userId;//本地当前用户id

    public FZRemark() {
    }

    public FZRemark(String remarkName, String uid, String userId) {
        this.remarkName = remarkName;
        this.uid = uid;
        this.userId = userId;
    }
}
