/*
 * Receives the course videos a user chose, together with an extra string.
 */
package com.fz.childmodule.mclass.service;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.List;

public interface IChooseVideoCallback {
    void onVideosChosen( List<? extends FZICourseVideo> videoInfos, String extra);
}
