package com.fz.childmodule.mclass.data.bean;

/**
 * A keyword searched when picking courses for a task (greenDAO entity of PickSearchHistoryDao); the
 * time is the last search, in seconds.
 */
public class PickSearchHistory {

    public Long id;
    public String keyword;
    public long lastUpdateTime;

    public PickSearchHistory() {
    }

    public PickSearchHistory(Long id, String keyword, long lastUpdateTime) {
        this.id = id;
        this.keyword = keyword;
        this.lastUpdateTime = lastUpdateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
