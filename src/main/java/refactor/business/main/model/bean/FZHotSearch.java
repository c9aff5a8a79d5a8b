/*
 * Hot search keyword list, parsed from objects with a single keyword field. Word can also be built
 * directly from a keyword string.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZHotSearch implements FZBean {
    /**
     * [{"keyword":"123"},{"keyword":"猜猜猜"},{"keyword":"退货"}，{"keyword":"嘴笨"}]
     * {"list":[]}
     */
    public List<Word> list;
    public FZHotSearch() {}

    public static class Word implements FZBean {
        public String keyword;

        public Word(String keyword) {
            this.keyword = keyword;
        }
    }
}
