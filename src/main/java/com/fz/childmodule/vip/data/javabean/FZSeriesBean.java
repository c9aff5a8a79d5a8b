/*
 * Models a series as a detail header plus a list of SingleSeries entries, each with a type string
 * next to a Course slot and an Album slot. Flags such as is_vip and is_needbuy are kept as
 * strings.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class FZSeriesBean implements IKeep {

    public FZSeriesDetail detail;
    public List<SingleSeries> lists;
    /**
     * The nested classes are non-static inner classes, so each instance holds a reference to an
     * enclosing FZSeriesBean and cannot be built without one.
     */
    public class FZSeriesDetail implements IKeep {
        public String id;
        public String title;
        public String pic;
        public String description;
    }

    public class SingleSeries implements IKeep {
        public String type;
        public Course course;
        public Album album;
    }

    public class Course implements IKeep {
        public String id ;
        public String title ;
        public String pic ;
        public String is_vip ;
        public String is_needbuy ;
        public String is_classic ;
        public String nature ;
    }

    public class Album implements IKeep {
        public String id;
        public String album_title ;
        public String pic ;
        public String is_vip ;
        public String is_needbuy ;
        public String is_classic ;
        public String nature ;
    }

}
