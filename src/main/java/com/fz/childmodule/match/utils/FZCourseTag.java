/*
 * Sets a course video's display tag text and tag colour from its album, purchase, VIP and HD
 * flags. Albums and single videos use separate label sets. In each set the checks run in priority
 * order: paid first, then VIP, then HD for single videos only.
 */
package com.fz.childmodule.match.utils;

import android.content.Context;

import com.fz.childmodule.match.R;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCourseTag {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void applyTag(Context context, FZICourseVideo video) {

        if (PatchProxy.proxy(new Object[]{context, video}, null, changeQuickRedirect, true, 9234, new Class[]{Context.class, FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null video is ignored rather than tagged.
        if (video == null) {
            return;
        }

        if (video.isAlbum()) {
            // An album that is both paid and VIP gets the paid-album label in c12, because the
            // paid check comes first.
            if (video.isNeedBuy()) {
                video.setTagColorResId(R.color.c12);
                video.setTag("付费专辑");
            } else if (video.isVip()) {
                video.setTagColorResId(R.color.c11);
                video.setTag("VIP专享");
            } else {
                video.setTagColorResId(R.color.module_match_c1);
                video.setTag("专辑");
            }
        } else {
            if (video.isNeedBuy()) {
                video.setTagColorResId(R.color.c12);
                video.setTag("付费");
            } else if (video.isVip()) {
                video.setTagColorResId(R.color.c11);
                video.setTag("VIP");
            } else if (video.isBlue()) {
                video.setTagColorResId(R.color.c11);
                video.setTag("超清");
            } else {
                // A plain video gets an empty tag and keeps whatever colour id it already had.
                video.setTag("");
            }
        }

    }
}
