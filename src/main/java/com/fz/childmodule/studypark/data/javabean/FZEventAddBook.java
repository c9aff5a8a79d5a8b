/*
 * Carries one FZCourseAlbum as the payload of an add-book event; the constructor stores the album
 * as given, null included.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class FZEventAddBook implements IKeep {
    public FZCourseAlbum album;

    public FZEventAddBook(FZCourseAlbum album) {
        this.album = album;
    }
}
