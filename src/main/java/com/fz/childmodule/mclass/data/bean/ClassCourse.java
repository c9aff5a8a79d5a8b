package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

/**
 * One course of a class's practice list, as parsed from the server: its title, cover image and
 * view count, and where a tap leads (type "1": the course with id tyid; type "5": the WeChat
 * mini program mini_id at mini_path).
 */
public class ClassCourse implements IKeep {
    public String title;
    public String image;
    public String views;
    public String type;
    public String tyid;
    public String mini_id;
    public String mini_path;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getViews() {
        return views;
    }

    public String getType() {
        return type;
    }

    public String getTyid() {
        return tyid;
    }

    public String getMini_id() {
        return mini_id;
    }

    public String getMini_path() {
        return mini_path;
    }
}
