package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

/**
 * A lesson of a main course unit as the lesson list request returns it. type: 1 and 3 lessons to
 * learn (3 reports its video progress), 2 a lesson test.
 */
public class MainCourseLesson implements IKeep {

    public String id;
    public int type;
    public String title;
    public String pic;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }
}
