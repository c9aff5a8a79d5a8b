/*
 * Enumerates five comment sources, each holding a fixed page label string set in its constructor
 * and read via getPage.
 */
package com.fz.childmodule.dubbing.newFm.model;

import com.meituan.robust.ChangeQuickRedirect;

public enum CommentType {

    DUB_SHOW("作品页"),
    SPECIAL_COLUMN("专栏"),
    TV("tv"),
    TOPIC("话题"),
    AUDIO("听力");

    public static ChangeQuickRedirect changeQuickRedirect;

    public String getPage() {
        return page;
    }

    public String page;

    CommentType(String page) {
        this.page = page;
    }
}
