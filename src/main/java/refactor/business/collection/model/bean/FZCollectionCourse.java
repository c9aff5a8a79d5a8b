/*
 * Represents one collected entry that wraps either a course or an album, together with its
 * collect_id and creation time. Each display getter reads from course when it is present and from
 * album otherwise, so one of the two must be non-null.
 */
package refactor.business.collection.model.bean;

import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.utils.DateUtil2;

/**
 * Description:收藏课程
 */

public class FZCollectionCourse extends FZBaseCourseVideo{

    public int collect_id;
    public String create_time;
    public FZHomeWrapper.Course course;
    public FZHomeWrapper.Album album;

    @Override
    public String getCover() {
        return course == null ? album.getCover() : course.getCover();
    }

    @Override
    public String getTitle() {
        return course == null ? album.getTitle() : course.getTitle();
    }

    @Override
    public String getSubTitle() {
        return course == null ? album.getSubTitle() : course.getSubTitle();
    }

    @Override
    public String getHead() {
        return course == null ? album.getHead() : course.getHead();
    }

    @Override
    public String getId() {
        return course == null ? album.getId() : course.getId();
    }

    @Override
    public String getCount() {
        return course == null ? album.getCount() : course.getCount();
    }

    /**
     * Albums get an empty tag and courses get null.
     */
    @Override
    public String getTag() {
        return course == null ? "" : null;
    }

    @Override
    public boolean isAlbum() {
        return course == null ;
    }

    /**
     * Parses create_time with the yyyy-MM-dd HH:mm pattern and divides the millisecond time by
     * 1000, giving seconds since the epoch.
     */
    public long getCreate_time(){
        return DateUtil2.parse(create_time, "yyyy-MM-dd HH:mm").getTime() / 1000;
    }

}
