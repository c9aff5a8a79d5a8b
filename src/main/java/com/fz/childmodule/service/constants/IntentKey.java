/*
 * Holds the string keys that modules share for putting and reading Intent or ARouter extras.
 * GlobalRouter and MainRouter use KEY_INDEX, KEY_TITLE, KEY_URL, KEY_SHARE_INFO, KEY_ACTIVITY_INFO
 * and KEY_COUNT.
 */
package com.fz.childmodule.service.constants;

import androidx.annotation.Keep;

@Keep
public final class IntentKey {
    public static final String KEY_ID = "key_id";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_URL = "key_url";
    public static final String KEY_SHARE_INFO = "key_share_info";
    public static final String KEY_ACTIVITY_INFO = "key_activity_info";
    public static final String KEY_UID = "key_uid";
    public static final String KEY_USER_COUPON_ID = "key_user_coupon_id";
    /**
     * Some values are upper case and some are lower case. Bundle keys must match exactly, so
     * sender and receiver should both use the constant rather than retyping its text.
     */
    public static final String KEY_EXTRA = "KEY_EXTRA";
    public static final String KEY_POSITION = "KEY_POSITION";
    public static final String KEY_TASK_ID = "KEY_TASK_ID";
    public static final String KEY_CATEGORY_TYPE = "key_category_type";
    public static final String KEY_LIST_1 = "key_list_1";
    public static final String KEY_AUTOBACK = "KEY_AUTOBACK";
    /**
     * The stored text is "key__foerigner", with two underscores, and it must be looked up through
     * this constant for the read to match the write.
     */
    public static final String KEY_IS_FOERIGNER = "key__foerigner";
    public static final String KEY_PACKAGE_ID = "key_package_id";
    public static final String KEY_INDEX = "key_index";
    public static final String KEY_JUMP_FROM = "key_jump_from";
    /**
     * Unlike the entries around it, this holds literal text rather than a key name.
     */
    public static final String UNKNOW_JUMP_FROM = "未知";
    public static final String KEY_NATURE_ID = "key_nature_id";
    public static final String KEY_SUPPORTBACK = "KEY_SUPPORTBACK";
    public static final String KEY_CLASS_ID = "key_class_id";
    public static final String KEY_EVENT = "KEY_EVENT";

    public static final String KEY_INS_ID = "KEY_INS_ID";

    public static final String KEY_MOBILE = "KEY_MOBILE";

    public static final String KEY_NUMBER = "KEY_NUMBER";

    public static final String KEY_COUNT = "KEY_COUNT";

}
