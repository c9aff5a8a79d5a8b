package com.fz.lib.childbase.data.javaimpl;

import android.os.Environment;

/**
 * The app's folders on external storage. Paths have no trailing separator, except
 * APP_COLLATION_DIR, which callers extend with a book id directly.
 */
public interface IFileConstants {
    String APP_ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ChildDubbing";

    String APP_CACHE_BASE_DIR = APP_ROOT_DIR + "/cache";
    String APP_TEMP_DIR = APP_ROOT_DIR + "/temp";
    String APP_APK_CACHE_DIR = APP_CACHE_BASE_DIR + "/apk";
    String APP_IMAGE_CACHE_DIR = APP_CACHE_BASE_DIR + "/image";
    String APP_GENERATE_CACHE_DIR = APP_CACHE_BASE_DIR + "/generate";
    String APP_CACHE_MIX_VIDEO_DIR = APP_CACHE_BASE_DIR + "/mix_video";
    String APP_COURSE_CACHE_DIR = APP_CACHE_BASE_DIR + "/course";
    String APP_DRAFTBOX_CACHE_DIR = APP_CACHE_BASE_DIR + "/draftbox";
    String APP_INS_DRAFTBOX_CACHE_DIR = APP_CACHE_BASE_DIR + "/ins_draftbox";
    String APP_COURSE_DOWNLOAD_DIR = APP_ROOT_DIR + "/course_download";
    String APP_COURSE_DOWNLOAD_VIDEO_DIR = APP_COURSE_DOWNLOAD_DIR + "/video";
    String APP_DUB_ART_DIR = APP_ROOT_DIR + "/dub_art";
    String APP_DUB_TEMP_RECORD = APP_ROOT_DIR + "/dub_temp_record";
    String APP_CLICKREAD_WORK_DIR = APP_ROOT_DIR + "/clickread_work";
    String APP_COLLATION_DIR = APP_ROOT_DIR + "/collation/";
    String APP_WEEX_DIR = APP_ROOT_DIR + "/weex";
}
