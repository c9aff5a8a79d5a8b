/*
 * Describes one recommended course in the related list and exposes it as a recommendation item
 * whose object id and album id are its int ids turned into text.
 */
package refactor.business.dub.model;

import refactor.business.loveReport.LoveReport;
import refactor.common.base.FZBean;

/**
 * 为你推荐
 */
public class FZOCourseRelatedBean implements LoveReport.RecommendItem, FZBean {
    public int id;
    public int album_id;
    public String title;
    public String pic;
    public int views;
    public int level;
    /**
     * Private and without a setter, so it can be read only through getTag.
     */
    private String tag;

    public String sub_title;
    public int is_unlock;
    public int is_collect;

    public String create_time;

    /**
     * Neither this field nor data_from has a setter here; they are read through getRequest_id and
     * getData_from.
     */
    protected String request_id;
    protected int data_from;


    @Override
    public String getObjId() {
        return "" + id;
    }

    @Override
    public String getAlbumId() {
        return "" + album_id;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String getRecType() {
        return "course";
    }

    @Override
    public String getCreateTime() {
        return create_time;
    }

    public int getData_from() {
        return data_from;
    }

    public String getRequest_id() {
        return request_id;
    }
}
