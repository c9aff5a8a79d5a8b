/*
 * Serializable holder for watermark details, with public fields defIconResId, title, defTitlResId,
 * userName and avatar, all set by its one constructor.
 */
package com.fz.lib.media.video;

import java.io.Serializable;

public class FZVideoWaterMarkInfo implements Serializable{
    public int defIconResId;
    public String title;
    public int defTitlResId;
    public String userName;
    public String avatar;

    public FZVideoWaterMarkInfo(int defIconResId, String title, int defTitlResId, String userName, String avatar) {
        this.defIconResId = defIconResId;
        this.title = title;
        this.defTitlResId = defTitlResId;
        this.userName = userName;
        this.avatar = avatar;
    }

}
