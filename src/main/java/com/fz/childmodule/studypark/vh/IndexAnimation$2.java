/*
 * Click handler for the cartoon cards. It looks up the tapped Cartoon by adapter position and,
 * based on displayType, opens either the course page for the first user pack or the purchase web
 * page, sending some clicks to the tracking provider. Guest users and quick repeat taps are turned
 * away before anything opens. It holds the same list the adapter shows, so positions line up with
 * the cards.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;

import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.childmodule.studypark.ui.PurChaseWebViewActivity;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexAnimation$2 implements CommonRecyclerAdapter.OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final IndexAnimation animation;
    public final List cartoons;

    public IndexAnimation$2(IndexAnimation animation, List cartoons) {

        this.animation = animation;
        this.cartoons = cartoons;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 25472, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The lookup runs before the guest check, so the position must be valid for the list even
        // when the tap is then ignored.
        Cartoon cartoon = (Cartoon) cartoons.get(position);

        // When isGeusterUser(true) returns true the tap ends here, and nothing is opened or
        // tracked.
        if (StudyProviderManager.getInstance().mILoginProvider.isGeusterUser(true)) {
            return;
        }

        // Drops a tap that FZUtils counts as a fast repeat, so a double tap cannot start the same
        // screen twice.
        if (FZUtils.isFastDoubleClick()) return;

        // Types 1 and 2 open the course for userPackIds.get(0). With a null or empty list nothing
        // opens, but type 1 still reaches its tracking step.
        if ("1".equals(cartoon.displayType) || "2".equals(cartoon.displayType)) {
            if (cartoon.userPackIds != null && cartoon.userPackIds.size() > 0) {
                animation.mContext.startActivity(StudyProviderManager.getInstance().mStageService.createCartoonWeex(animation.mContext, "" + String.valueOf(cartoon.userPackIds.get(0))));
            }
            if ("1".equals(cartoon.displayType)) {
                // A tracking exception is caught and dropped, so logging cannot crash the click
                // after the screen has been started.
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("click_location", "动画学英语-立即学习");
                    StudyProviderManager.getInstance().mITrackProvider.track("params");
                } catch (Exception e) {
                }
            }
        } else if ("5".equals(cartoon.displayType)) {
            // Types 5 and 4 both open the purchase web page built from the whole Cartoon; only
            // type 4 adds a tracking step.
            animation.mContext.startActivity(PurChaseWebViewActivity.createIntentForType1(animation.mContext, cartoon));
        } else if ("4".equals(cartoon.displayType)) {
            animation.mContext.startActivity(PurChaseWebViewActivity.createIntentForType1(animation.mContext, cartoon));
            try {
                Map<String, String> params = new HashMap<>();
                params.put("click_location", "看动画学英语-立即报名");
                StudyProviderManager.getInstance().mITrackProvider.track("params");
            } catch (Exception e) {
            }
        } else if ("3".equals(cartoon.displayType)) {
            // Type 3 opens the course the same way as types 1 and 2 but sends no tracking. Any
            // other displayType makes the tap do nothing.
            if (cartoon.userPackIds != null && cartoon.userPackIds.size() > 0) {
                animation.mContext.startActivity(StudyProviderManager.getInstance().mStageService.createCartoonWeex(animation.mContext, "" + String.valueOf(cartoon.userPackIds.get(0))));
            }
        }
    }
}
