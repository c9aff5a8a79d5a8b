/*
 * ORMLite row linking a download id to a collation id together with its source url, saved path and
 * update time; the id column is generated on insert.
 */
package refactor.service.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import refactor.common.base.FZBean;

/**
 * Function: 下载课程
 */
@DatabaseTable(tableName = FZDownloadCollation.TABLE_NAME)
public class FZDownloadCollation extends BaseDbBean implements FZBean {
    /**
     * The table is named FZCollation rather than after the class, so raw SQL must use this
     * constant.
     */
    public static final String TABLE_NAME = "FZCollation";
    public static final String COLUMN_DOWNLOAD_ID = "download_id";
    public static final String COLUMN_COLLATION_ID = "collation_id";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_PATH = "path";
    public static final String COLUMN_UPDATE_TIME = "update_time";

    @DatabaseField(generatedId = true)
    public int id;
    /**
     * 下载id
     */
    @DatabaseField(columnName = COLUMN_DOWNLOAD_ID)
    public int downloadId;
    /**
     * 课程id
     */
    @DatabaseField(columnName = COLUMN_COLLATION_ID)
    public String collationId;
    /**
     * 下载url
     */
    @DatabaseField(columnName = COLUMN_URL)
    public String url;
    /**
     * 保存路径
     */
    @DatabaseField(columnName = COLUMN_PATH)
    public String path;
    /**
     * 更新时间
     */
    @DatabaseField(columnName = COLUMN_UPDATE_TIME)
    public long updateTime;

    /**
     * Package-private no-argument constructor used by ORMLite when loading rows.
     */
    FZDownloadCollation() {
    }

    public FZDownloadCollation(int downloadId, String collationId, String url, String path, long updateTime) {
        this.downloadId = downloadId;
        this.collationId = collationId;
        this.url = url;
        this.path = path;
        this.updateTime = updateTime;
    }
}
