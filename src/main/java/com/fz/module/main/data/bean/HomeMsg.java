/*
 * Holds unread message counts per kind and forwards them to the mine module's provider. hasMsg
 * reports whether any checked count is above zero, and setMsgCount pushes five counts, each under
 * its TYPE_ key.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import com.fz.module.main.ProviderManager;

@Keep
public class HomeMsg {

    public static final String TYPE_COMMENT = "comments";
    public static final String TYPE_FANS = "fans";
    public static final String TYPE_GROUP = "group";
    public static final String TYPE_SHARE = "shares";
    public static final String TYPE_SUPPORTS = "praise";

    public int comments;
    public int fans;
    public int group;
    public int shares;
    public int supports;

    public int systems;

    public String sign_tag;

    /**
     * True when any of comments, supports, systems, fans or group is positive; e.g. all zero
     * except fans 2 gives true.
     */
    public boolean hasMsg() {
        return comments > 0 || supports > 0 || systems > 0 || fans > 0 || group > 0;
    }


    /**
     * Each count goes out under its TYPE_ key, e.g. supports is sent as "praise"; an exception,
     * such as a null provider, is swallowed and stops the calls after it.
     */
    public void setMsgCount() {
        try {
            ProviderManager.getInstance().mModuleMineProvider.updateMsgCount(TYPE_FANS, fans);
            ProviderManager.getInstance().mModuleMineProvider.updateMsgCount(TYPE_SUPPORTS, supports);
            ProviderManager.getInstance().mModuleMineProvider.updateMsgCount(TYPE_SHARE, shares);
            ProviderManager.getInstance().mModuleMineProvider.updateMsgCount(TYPE_COMMENT, comments);
            ProviderManager.getInstance().mModuleMineProvider.updateMsgCount(TYPE_GROUP, group);
        } catch (Exception e) {

        }
    }
}
