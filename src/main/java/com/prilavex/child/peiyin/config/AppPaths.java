package com.prilavex.child.peiyin.config;

import com.fz.lib.childbase.data.javaimpl.IFileConstants;

/**
 * The old line's names for the app's folders on external storage: the program's folders
 * ({@link IFileConstants}). Paths have no trailing separator, except the textbook folders
 * (COLLATION_DIR, basePath), which callers extend with a book id directly.
 */
public class AppPaths {

    public static final String ROOT_DIR = IFileConstants.APP_ROOT_DIR;
    public static final String ROOT_PATH = ROOT_DIR;

    public static final String CACHE_DIR = IFileConstants.APP_CACHE_BASE_DIR;
    public static final String cacheDir = CACHE_DIR;

    public static final String TEMP_DIR = IFileConstants.APP_TEMP_DIR;
    public static final String tempPath = TEMP_DIR;

    /** Pictures: cropped avatars, photos taken, pictures saved. */
    public static final String IMAGE_DIR = IFileConstants.APP_IMAGE_CACHE_DIR;
    public static final String picturePath = IMAGE_DIR;
    public static final String photoDir = IMAGE_DIR;

    public static final String DOWNLOAD_DIR = IFileConstants.APP_COURSE_DOWNLOAD_DIR;
    public static final String VIDEO_DIR = IFileConstants.APP_COURSE_DOWNLOAD_VIDEO_DIR;

    /** Finished dubbing works. */
    public static final String SAVE_DIR = IFileConstants.APP_DUB_ART_DIR;

    /** Recordings being made. */
    public static final String RECORD_DIR = IFileConstants.APP_DUB_TEMP_RECORD;
    public static final String WAV_DIR = RECORD_DIR;

    public static final String DATA_DIR = ROOT_DIR + "/data";
    public static final String CRASH_DIR = ROOT_DIR + "/crash";

    /** Downloaded textbooks (click-read), one folder per book id. */
    public static final String COLLATION_DIR = IFileConstants.APP_COLLATION_DIR;
    public static final String basePath = COLLATION_DIR;
}
