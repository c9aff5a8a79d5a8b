/*
 * Cover entry for one lesson in a main course's detail list; is_see and is_exercise read as true
 * only when exactly 1, and star_level is exposed as the star count.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

//主课程封面
public class MainCourseCover implements IKeep {

    public String id;
    public String title;
    public int is_see;
    public String pic;
    public int is_exercise;
    public int star_level;
    public int lesson_num;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover(){
        return pic;
    }

    public boolean isTryToSee() {
        return is_see == 1;
    }

    public boolean isHaveSubject() {
        return is_exercise == 1;
    }

    public int getStarCount() {
        return star_level;
    }

    public int getLesson_num() {
        return lesson_num;
    }
}
