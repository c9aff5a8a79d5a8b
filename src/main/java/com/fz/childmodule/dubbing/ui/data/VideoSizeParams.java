/*
 * Holds a video's pixel width and height in public fields that the constructor fills and any
 * caller may change.
 */
package com.fz.childmodule.dubbing.ui.data;

import com.fz.lib.lib_grade.IKeep;

public class VideoSizeParams implements IKeep {
    public int width;
    public int height;

    public VideoSizeParams(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
