/*
 * Shows the membership upsell dialog for a feature tag, optionally filled with advert text fetched
 * from the server. The two advert methods request the adverts for the tag and add the subscription
 * to the caller's CompositeDisposable so it can be cancelled with the screen. On an empty result
 * or a failure they fall back to showVipDialog, which shows the dialog with only a tag-based
 * prefix.
 */
package com.fz.childmodule.dubbing.utils;

import android.app.Activity;

import com.fz.childmodule.dubbing.base.dialog.GlobalVipDialog;
import com.fz.childmodule.dubbing.course.model.CourseAdvert;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.track.TrackBundle;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class FZVipTransferUtil {
    /**
     * Known tags map to a fixed prefix line; the report tag and any unknown tag get an empty one.
     */
    public static void showVipDialog(final Activity activity, String tag) {
        // Nothing is shown over an activity that is already finishing.
        if (activity.isFinishing()) return;
        String prefix = "";
        if ("dubbing_explain_tag".equals(tag)) {
            prefix = "今日免费配音讲解次数已用完";
        } else if ("ai_correction_dubbing_page_tag".equals(tag)) {
            prefix = "今日免费AI纠音次数已用完";
        } else if ("dubbing_report_tag".equals(tag)) {
            prefix = "";
        } else if ("download_show_page_tag".equals(tag)) {
            prefix = "开通会员可享无限次下载作品哦";
        }
        // In this fallback the description and button text are left empty.
        new GlobalVipDialog(activity, prefix, "", "", tag).show();
    }

    public static void showAdvertDialog(CompositeDisposable mDisposable, final Activity activity, final String tag) {
        mDisposable.add(FZNetBaseSubscription.subscribe(new DubModel().getCourseAdvert(tag), new FZNetBaseSubscriber<FZResponse<List<CourseAdvert>>>() {
            @Override
            public void onSuccess(FZResponse<List<CourseAdvert>> t) {
                super.onSuccess(t);
                // A null or empty advert list falls back to the plain dialog.
                if (t.data == null || t.data.isEmpty()) {
                    showVipDialog(activity, tag);
                } else {
                    // This is checked again here because the activity may have started finishing
                    // while the request ran.
                    if (activity.isFinishing()) return;
                    // Only the first advert is used, and its subtitle becomes the description.
                    CourseAdvert courseAdvert = t.data.get(0);
                    String desc = courseAdvert.sub_title;
                    String prefix = "";
                    if ("dubbing_explain_tag".equals(tag)) {
                        prefix = "今日免费配音讲解次数已用完";
                    } else if ("ai_correction_dubbing_page_tag".equals(tag)) {
                        prefix = "今日免费AI纠音次数已用完";
                    } else if ("dubbing_report_tag".equals(tag)) {
                        prefix = "";
                    } else if ("download_show_page_tag".equals(tag)) {
                        // Unlike in showVipDialog, the download tag gets an empty prefix here.
                        prefix = "";
                    }

                    String btnDesc = null;
                    // The button text stays null unless the advert lists a VIP advert, in which
                    // case the first one's title is used.
                    if (!Utils.isListEmpty(courseAdvert.vip_advert)) {
                        btnDesc = courseAdvert.vip_advert.get(0).title;
                    }
                    new GlobalVipDialog(activity, prefix, desc, btnDesc, tag).show();
                }
            }

            @Override
            public void onFail(String message) {
                // A failed request still shows the upsell, without advert text.
                showVipDialog(activity, tag);
            }
        }));
    }

    /**
     * Follows the same flow as showAdvertDialog, using the bundle's type as the tag; the dialog
     * itself receives the whole bundle, while both fallbacks pass only the type.
     */
    public static void showAdvertDialogForTrack(CompositeDisposable mDisposable, final Activity activity, final TrackBundle trackBundle) {
        mDisposable.add(FZNetBaseSubscription.subscribe(new DubModel().getCourseAdvert(trackBundle.getType()), new FZNetBaseSubscriber<FZResponse<List<CourseAdvert>>>() {
            @Override
            public void onSuccess(FZResponse<List<CourseAdvert>> t) {
                super.onSuccess(t);
                if (t.data == null || t.data.isEmpty()) {
                    showVipDialog(activity, trackBundle.getType());
                } else {
                    if (activity.isFinishing()) return;
                    CourseAdvert courseAdvert = t.data.get(0);
                    String desc = courseAdvert.sub_title;
                    String prefix = "";
                    if ("dubbing_explain_tag".equals(trackBundle.getType())) {
                        prefix = "今日免费配音讲解次数已用完";
                    } else if ("ai_correction_dubbing_page_tag".equals(trackBundle.getType())) {
                        prefix = "今日免费AI纠音次数已用完";
                    } else if ("dubbing_report_tag".equals(trackBundle.getType())) {
                        prefix = "";
                    } else if ("download_show_page_tag".equals(trackBundle.getType())) {
                        prefix = "";
                    }
                    String btnDesc = null;
                    if (!Utils.isListEmpty(courseAdvert.vip_advert)) {
                        btnDesc = courseAdvert.vip_advert.get(0).title;
                    }
                    new GlobalVipDialog(activity, prefix, desc, btnDesc, trackBundle).show();
                }
            }

            @Override
            public void onFail(String message) {
                showVipDialog(activity, trackBundle.getType());
            }
        }));
    }
}
