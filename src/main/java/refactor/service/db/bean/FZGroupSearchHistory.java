/*
 * ORMLite row storing one group search keyword and the time it was searched, keyed by a generated
 * id.
 */
package refactor.service.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import refactor.common.base.FZBean;

/**
 * Function: 群组搜索历史
 */
@DatabaseTable(tableName = FZGroupSearchHistory.TABLE_NAME)
public class FZGroupSearchHistory extends BaseDbBean implements FZBean {
    public static final String TABLE_NAME = "FZGroupSearchHistory";
    public static final String COLUMN_SEARCH_KEY = "search_key";
    public static final String COLUMN_SEARCH_TIME = "search_time";

    @DatabaseField(generatedId = true)
    public int id;
    /**
     * 搜索关键词
     */
    @DatabaseField(columnName = COLUMN_SEARCH_KEY)
    public String searchKey;
    /**
     * 搜索时间
     */
    @DatabaseField(columnName = COLUMN_SEARCH_TIME)
    public long searchTime;

    /**
     * No-argument constructor for ORMLite's reflective row loading.
     */
    FZGroupSearchHistory() {
    }

    public FZGroupSearchHistory(String searchKey, long searchTime) {
        this.searchKey = searchKey;
        this.searchTime = searchTime;
    }
}
