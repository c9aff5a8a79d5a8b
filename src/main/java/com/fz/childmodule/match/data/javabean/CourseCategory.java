/*
 * Describes a course category and classifies it by comparing its type string with fixed constants.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * 课程分类
 */
public class CourseCategory implements Serializable, IKeep {
    public static final long serialVersionUID = 1L;
    public static final String CATEGORY_COLLECTION_TYPE = "collection";
    public static final String CATEGORY_MY_BOOK_TYPE = "my_book";
    public static final String CATEGORY_COLLECTION_ALBUM_TYPE = "collectionAlbum";

    public String title;
    public int id;
    public String icon;
    public String type;

    /**
     * Both the course collection and the album collection types count as collections. A null type
     * gives false because the constant is the receiver of equals.
     */
    public boolean isCooectionCourse() {
        return CATEGORY_COLLECTION_TYPE.equals(type) || CATEGORY_COLLECTION_ALBUM_TYPE.equals(type);
    }
    public boolean isBookCourse(){
        return CATEGORY_MY_BOOK_TYPE.equals(type);
    }
}
