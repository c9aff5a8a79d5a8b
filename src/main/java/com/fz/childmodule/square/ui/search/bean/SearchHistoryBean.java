/*
 * One saved search keyword with a Long id; HistoryPresenter creates new entries with a null id and
 * reads keyword for display.
 */
package com.fz.childmodule.square.ui.search.bean;

public class SearchHistoryBean {
    public Long id;
    public String keyword;

    public SearchHistoryBean(Long id, String keyword) {
        this.id = id;
        this.keyword = keyword;
    }
    /**
     * Leaves both id and keyword null.
     */
    public SearchHistoryBean(){
        super();
    }

    @Override
    public String toString() {
        return "SearchHistoryBean{" +
                "id=" + id +
                ", keyword='" + keyword + '\'' +
                '}';
    }
}
