package com.fz.childmodule.studypark.data.javabean;

/**
 * One row of a unit's lesson list. type: 1 a lesson to learn, 2 a lesson test (locked until the
 * lesson before it is done), 3 a test lesson, 4 the closing row.
 */
public class LessonListItem {

    public int type;
    public String title;
    public String pic;
    public String id;
    public boolean lock;

    public LessonListItem(int type, String title, String pic, String id) {
        this.type = type;
        this.title = title;
        this.pic = pic;
        this.id = id;
    }

    public LessonListItem(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The lesson's cover picture.
     */
    public String getCover() {
        return pic;
    }

    public String getId() {
        return id;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
