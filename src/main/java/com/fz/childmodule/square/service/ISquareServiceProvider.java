package com.fz.childmodule.square.service;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider (path "/square/router/ISquareServiceProvider") through which other modules
 * open the square's screens: home, search, theme video lists, video filter, album categories,
 * series and cartoon lists, in portrait and landscape forms.
 */
public interface ISquareServiceProvider extends IProvider {

    Fragment getSquareHomeFragment();

    void openCartoonDetail(Context context, String albumId, String albumName, String seriesId, String seriesName);

    void openCartoonMore(Context context, String seriesId, String seriesName);

    void openLandSeriesCourseActivity(Context context, String type, String seriesName);

    void openSeriesCourseActivity(Context context, String type, String seriesName);

    Intent openSquareHome(Context context, String jumpPath);

    Intent toLandSearch(Context context, String jumpPath);

    Intent toThemeVideoList(Context context, String contentId, String themeName, String seriesId, String seriesName);

    Intent toLandVideoFilter(Context context, String contentId, String themeName, String seriesId, String seriesName, String courseId, String groupId, boolean canDownload);

    Intent toSearch(Context context, String type);

    Intent toSquareHome(Context context, String tag);

    void startAlbumCategoryActivity(Context context, String classCode, String className, boolean shouldLogin);

    void startAlbumCategoryActivity(Context context, String title, String classList);

    void startLandAlbumCategoryActivity(Context context, String title, String classList);

    void goLandAlbumCategoryActivity(Context context, String shouldLogin);

    void goLandAlbumCategoryActivity(Context context, String string, String author, boolean shouldLogin);

    void gotoSeriesActivity(Context context, String type);

    void goLandSeriesActivity(Context context, String type);

    void openLandCartoonDetail(Context context, String albumId, String albumName, String seriesId, String seriesName);

    void openLandCartoonMore(Context context, String seriesId, String seriesName);

    Intent toSearch(Context context, String type, String searchContent);

    Intent toLandSearch(Context context, String type, String searchContent);

    Intent toLandThemeVideoList(Context context, String contentId, String themeName, String seriesId, String seriesName, String courseId);

    Intent toVideoFilter(Context context, String contentId, String themeName, String seriesId, String seriesName, String courseId, String groupId, boolean canDonwload);
}
