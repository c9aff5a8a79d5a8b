/*
 * Decides whether to pop an advertising dialog over the given activity, and launches it if so.
 * showVideoAdDialog reads today's shown count from DubPreferenceHelper and, when an ad is flagged
 * as available, asks the pop-info API about the page. The response callback picks a web or image
 * dialog activity by pop_type. It then writes back the incremented count and the current time,
 * which the next call compares against.
 */
package com.fz.childmodule.dubbing.dialog;

import android.app.Activity;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.data.bean.DialogAdData;
import com.fz.childmodule.dubbing.net.DubApiRequest;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogAdHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showVideoAdDialog(Activity activity, String pageId) {
        if (PatchProxy.proxy(new Object[]{activity, pageId}, null, changeQuickRedirect, true, 3437,
                new Class[]{Activity.class, String.class}, void.class).isSupported) {
            return;
        }
        // Stays 0 when the stored time is from another day, so the daily limit starts over: shown
        // twice yesterday still reads as 0 today.
        int count = 0;
        // the shown count only applies to the day it was stored on
        if (FZUtils.isSameDay(DubPreferenceHelper.instance.getVideoAdDialogTime(), System.currentTimeMillis())) {
            count = DubPreferenceHelper.instance.getVideoAdDialogCount();
        }
        boolean hasAd = DubPreferenceHelper.instance.hasVideoAdDialog();
        if (hasAd) {
            // count is reassigned above, so this final copy is the value the callback captures.
            final int shownCount = count;
            FZNetBaseSubscription.subscribe(DubProviderManager.getInstance().getINetProvider().createApi(DubApiRequest.class).getPopInfo(0,
                    pageId), new FZNetBaseSubscriber<FZResponse<DialogAdData>>() {
                @Override
                public void onSuccess(FZResponse<DialogAdData> dialogAdDataFZResponse) {
                    if (PatchProxy.proxy(new Object[]{dialogAdDataFZResponse}, this, changeQuickRedirect, false, 3438,
                            new Class[]{FZResponse.class}, void.class).isSupported) {
                        return;
                    }
                    super.onSuccess(dialogAdDataFZResponse);
                    DialogAdData data = dialogAdDataFZResponse.data;
                    // frequency acts as the daily cap. With frequency 2 and shownCount 1 the
                    // dialog opens and 2 is stored, and the next call that day fails 2 < 2.
                    if (data != null && data.link != null && shownCount < data.frequency) {
                        if ("h5entrance".equals(data.pop_type)) {
                            activity.startActivity(WebViewAdDialogActivity.createIntent(activity, data.link));
                        } else if ("image".equals(data.pop_type)) {
                            ImageAdDialog.ImageAd imageAd = new ImageAdDialog.ImageAd(data.image_url, data.link);
                            activity.startActivity(ImageAdDialogActivity.createIntent(activity, imageAd));
                        }
                        // Count and time are written whenever the check above passes, including
                        // when pop_type matches neither value and nothing was launched.
                        DubPreferenceHelper.instance.storeVideoAdDialogCount(shownCount + 1);
                        DubPreferenceHelper.instance.storeVideoAdDialogTime(System.currentTimeMillis());
                    }
                }
            });
        }
    }
}
