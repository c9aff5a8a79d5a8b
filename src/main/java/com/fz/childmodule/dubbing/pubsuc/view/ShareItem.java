/*
 * Data for one share button: a numeric channel type, a selected flag, a text label taken from the
 * type, and normal and grey icon resources. The constructor fills the label; unknown types leave
 * it null.
 */
package com.fz.childmodule.dubbing.pubsuc.view;

public class ShareItem {
    public int type;

    /**
     * Read by getShareType and rewritten by setShareSelectPosition.
     */
    public boolean selected;

    public String label;

    public int iconRes;
    public int iconGreyRes;

    public ShareItem(int type, int iconRes, int iconGreyRes) {
        this.type = type;
        // Type 99 has a label here although the presenter adds no item of that type. Any unmatched
        // code leaves label null.
        if (type == 4) {
            this.label = "朋友圈";
        } else if (type == 3) {
            this.label = "微信";
        } else if (type == 1) {
            this.label = "QQ";
        } else if (type == 2) {
            this.label = "QQ空间";
        } else if (type == 5) {
            this.label = "微博";
        }else if (type == 7) {
            this.label = "钉钉";
        } else if (type == 99) {
            this.label = "保存到相册";
        }
        this.iconRes = iconRes;
        this.iconGreyRes = iconGreyRes;
    }
}
