/*
 * ORMLite row marking that a user (uid) liked a comment (commentId), with a generated id;
 * BaseDaoEnabled lets a row whose DAO is set create or update itself.
 */
package refactor.service.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import refactor.common.base.FZBean;

/**
 * Function:记录点击点赞的记录表
 */

@DatabaseTable(tableName = FZCommentLikeRecord.TABLE_NAME)
public class FZCommentLikeRecord extends BaseDaoEnabled implements FZBean {
    /**
     * 存放点赞记录的表
     */
    public static final String TABLE_NAME = "FZCommentLikeRecord";
    /**
     * These constants are reused by the field annotations, so queries built with them match the
     * column names.
     */
    public static final String COLUMN_COMMENT_ID = "comment_id";
    public static final String COLUMN_UID = "uid";
    public static final String FM_TYPE = "fm";
    public static final String BIRTHDAY_TYPE = "birthday";
    public static final String RECORD_COURSE_TYPE = "recordCourse";
    public static final String SPECAIL_COL_TYPE = "specailCol";
    public static final String SHOW_TYPE = "";
    @DatabaseField(generatedId = true)
    public int id;
    /**
     * 评论id
     */
    @DatabaseField(columnName = COLUMN_COMMENT_ID)
    public String commentId;
    /**
     * 用户uid
     */
    @DatabaseField(columnName = COLUMN_UID)
    public String uid;
    /**
     * No-argument constructor for ORMLite, which instantiates rows by reflection when reading
     * them.
     */
    FZCommentLikeRecord(){

    }
    public FZCommentLikeRecord(String commentId,String uid){
        this.commentId=commentId;
        this.uid=uid;
    }

}
