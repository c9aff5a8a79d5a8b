/*
 * Serializable holder for a share link, title, description and image, carried in WebViewActivity's
 * intent extra and read by its share() method, with is_share deciding whether the title bar offers
 * a share icon.
 */
package com.prilavex.child.peiyin.activity.space.webview;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    private static final long serialVersionUID=1L;
    /** 是否可以分享 1--可以 0--不可以 */
    public int is_share = 1;
    public String shareUrl;
    public String shareTitle;
    public String shareDesc;
    public String shareImage;

    public ShareInfo() {
    }

    public ShareInfo(int is_share, String shareUrl, String shareTitle, String shareDesc, String shareImage) {
        this.is_share = is_share;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareImage = shareImage;
    }
    /**
     * Leaves description and image as empty strings rather than null.
     */
    public ShareInfo(int is_share, String shareUrl, String shareTitle) {
        this(is_share, shareUrl, shareTitle, "", "");
    }
}
