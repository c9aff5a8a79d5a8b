/*
 * Holds the outcome of publishing a dub, with share texts, links and counters, and offers one flag
 * check on the first-time marker.
 */
package com.fz.childmodule.dubbing.dub.model;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class DubbingPublishResult implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String institution_id;
    public int is_first;
    public String share_desc;
    public String share_friend;
    public String share_logo;
    public String share_title;
    public String share_url;
    public String show_id;
    public int todayShowNums;
    public String video_url;
    public int shows;

    public boolean isSign() {
        // True only when is_first is exactly 1; 0, 2 or any other value gives false.
        return this.is_first == 1;
    }
}
