/*
 * Extends the course video contract with read-only album details, including access flags and the
 * number of courses the album holds.
 */
package com.fz.childmodule.square.data.bean;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

public interface IThemeAlbumItem extends FZICourseVideo{
    String getAlbumTitle();
    String getAlbumId();
    boolean isVipAlbum();
    boolean isNeedBuyAlbum();
    String getAlbumViews();
    String getAlbumPic();
    int getAlbumCourseNum();// 专辑下课件数
}
