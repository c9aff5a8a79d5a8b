package com.prilavex.child.peiyin;

import com.fz.lib.childbase.data.javaimpl.IFileConstants;

/**
 * Folders of the old screens: the same ones the app's file constants name, plus the file a cover
 * picture is downloaded to before it is shared.
 */
public class Constants {

    public static final String APP_CACHE_BASE_DIR = IFileConstants.APP_CACHE_BASE_DIR;
    public static final String APP_IMAGE_CACHE_DIR = IFileConstants.APP_IMAGE_CACHE_DIR;
    public static final String APP_COURSE_CACHE_DIR = IFileConstants.APP_COURSE_CACHE_DIR;
    public static final String APP_COURSE_DOWNLOAD_DIR = IFileConstants.APP_COURSE_DOWNLOAD_DIR;
    public static final String APP_COURSE_DOWNLOAD_VIDEO_DIR = IFileConstants.APP_COURSE_DOWNLOAD_VIDEO_DIR;
    public static final String APP_DUB_ART_DIR = IFileConstants.APP_DUB_ART_DIR;

    /** The downloaded cover picture of the course or dub being shared. */
    public static final String FILE_COVER_IMG_CACHE = APP_IMAGE_CACHE_DIR + "/cover_img_cache.jpg";
}
