/*
 * Membership upsell dialog. It shows an optional subtitle, content text and tag, and its buttons
 * either open the membership screen or dismiss the dialog. pageTag comes from the constructor
 * argument or from trackBundle's type. The same chain of tag checks runs twice: once in onCreate
 * to send the exposure event, and again in the open button's handler to send the click event and
 * pick the source label passed in the membership intent. Every tracking call sits inside a catch
 * that drops failures, so a failing tracker does not stop the dialog from working.
 */
package com.fz.childmodule.dubbing.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.track.TrackBundle;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class GlobalVipDialog extends Dialog {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView openButton;
    public TextView cancelButton;
    public ImageView closeButton;
    public TextView tagView;

    public TextView subTitleView;

    public TextView vipContentView;

    public String vipContent;

    public String subTitle;

    public String tag;

    /**
     * Set only by the second constructor, otherwise null. With a null bundle, the album-popup
     * property lookups below throw inside their try blocks and no album event is recorded.
     */
    public TrackBundle trackBundle;

    /**
     * Compared against fixed tag strings. Any value that matches none of them, including null,
     * gets no exposure event and falls to the generic source label on click.
     */
    public String pageTag;

    public GlobalVipDialog(@NonNull Context context, String subTitle, String vipContent, String tag, String pageTag) {
        // Applies the shared simple alert dialog style. The views are looked up later, in
        // onCreate.
        super(context, R.style.lib_ui_simpleAlertDialog);
        this.subTitle = subTitle;
        this.vipContent = vipContent;
        this.tag = tag;
        this.pageTag = pageTag;
    }

    public GlobalVipDialog(@NonNull Context context, String subTitle, String vipContent, String tag, TrackBundle trackBundle) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        this.subTitle = subTitle;
        this.vipContent = vipContent;
        this.tag = tag;
        // trackBundle must be non-null here, because its type becomes the page tag.
        this.pageTag = trackBundle.getType();
        this.trackBundle = trackBundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports the call as handled, the layout, views and listeners below are
        // never set up.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2067, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The content view has to be set before the findViewById calls, or they would return null.
        setContentView(R.layout.m_dub_dialog_global_vip);
        closeButton = findViewById(R.id.iv_close);
        openButton = findViewById(R.id.tv_open);
        cancelButton = findViewById(R.id.tv_cancel);
        tagView = findViewById(R.id.tv_tag);
        subTitleView = findViewById(R.id.tv_sub_title);
        vipContentView = findViewById(R.id.tv_vip_content);

        // Subtitle and content collapse with GONE when empty. The tag uses INVISIBLE instead, so
        // it keeps its space in the layout.
        if (!FZUtils.isEmptyString(subTitle)) {
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(View.VISIBLE);
        } else {
            subTitleView.setVisibility(View.GONE);
        }
        if (!FZUtils.isEmptyString(vipContent)) {
            vipContentView.setText(vipContent);
            vipContentView.setVisibility(View.VISIBLE);
        } else {
            vipContentView.setVisibility(View.GONE);
        }
        if (!FZUtils.isEmptyString(tag)) {
            tagView.setText(tag);
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.INVISIBLE);
        }
        openButton.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Even on the patched path, the click is still reported to SensorsData before
                // returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2070, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Default source for the membership screen. Only vip_show_back_tag keeps this
                // value, since every other branch, the final else included, overwrites it.
                String source = "作品找回弹窗";
                if ("dubbing_explain_tag".equals(pageTag)) {
                    //配音讲解弹窗
                    trackEvent("member_pop_vip_explain", "配音页", "点击");
                    source = "配音讲解";

                } else if ("ai_correction_dubbing_page_tag".equals(pageTag)) {
                    //ai纠音的弹窗
                    trackEvent("member_pop_ai", "配音页ai纠音", "点击");
                    source = "配音页AI纠音";

                } else if ("dubbing_report_tag".equals(pageTag)) {
                    //ai纠音的弹窗
                    trackEvent("member_pop_ai", "配音报告页ai纠音", "点击");
                    source = "配音报告页ai纠音";

                } else if ("download_show_page_tag".equals(pageTag)) {
                    //作品下载
                    trackEvent("member_pop_download", "作品页下载作品", "点击");
                    source = "作品页下载作品";

                } else if ("my_show_page_tag".equals(pageTag)) {
                    //我的配音作品下载
                    trackEvent("member_pop_download", "我的配音下载作品", "点击");
                    source = "我的配音下载作品";

                } else if ("vip_album_pop_tag".equals(pageTag)) {
                    // Uses the bundle's jump-from value when the bundle exists and that value is
                    // non-empty; otherwise it uses the album detail page label.
                    source = trackBundle != null && !TextUtils.isEmpty(trackBundle.getJumpFrom()) ? trackBundle.getJumpFrom() : "vip专辑详情页";
                    trackEvent("member_pop_vip_contents", "vip专辑详情页", "点击");
                    // Records which album-popup button was pressed, along with the album id and
                    // title. Any exception here is dropped, so the membership screen below still
                    // opens.
                    try {
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("click_location","立即开通");
                        properties.put("album_id", trackBundle.getId());
                        properties.put("album_title", trackBundle.getTitle());
                        DubProviderManager.getInstance().mITrackProvider.track("album_page_click", properties);
                    } catch (Exception ignore) {

                    }
                } else if ("vip_show_back_tag".equals(pageTag)) {
                    //回弹窗
                    trackEvent("member_pop_vip_contents", "作品找回弹窗", "点击");
                } else {
                    source = "会员打分广告";
                }

                // Opens the membership screen with the chosen source and mode 1. The dialog is not
                // dismissed here, so it stays open behind the new screen.
                getContext().startActivity(DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(getContext(), source, 1));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2071, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Only the album popup records a cancel click. It sends the same properties as the
                // open button, but with a different click_location.
                if ("vip_album_pop_tag".equals(pageTag)) {

                    try {
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("click_location", "暂不开通");
                        properties.put("album_id", trackBundle.getId());
                        properties.put("album_title", trackBundle.getTitle());
                        DubProviderManager.getInstance().mITrackProvider.track("album_page_click", properties);
                    } catch (Exception ignore) {

                    }
                }
                // Dismisses whether or not tracking succeeded, because any failure is caught
                // above.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2072, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Close only dismisses the dialog; unlike cancel, it records no album event for
                // any tag.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Sends the exposure event once per onCreate, after the listeners are attached.
        // vip_album_pop_tag sends only the generic member event here; its album properties are
        // sent only on a button click.
        if ("dubbing_explain_tag".equals(pageTag)) {
            //配音讲解弹窗
            trackEvent("member_pop_vip_explain", "配音页", "曝光");

        } else if ("ai_correction_dubbing_page_tag".equals(pageTag)) {
            //ai纠音的弹窗
            trackEvent("member_pop_ai", "配音页ai纠音", "曝光");

        } else if ("dubbing_report_tag".equals(pageTag)) {
            //ai纠音的弹窗
            trackEvent("member_pop_ai", "配音报告页ai纠音", "曝光");

        } else if ("download_show_page_tag".equals(pageTag)) {
            //作品下载
            trackEvent("member_pop_download", "作品页下载作品", "曝光");

        } else if ("my_show_page_tag".equals(pageTag)) {
            //我的配音作品下载
            trackEvent("member_pop_download", "我的配音下载作品", "曝光");

        } else if ("vip_album_pop_tag".equals(pageTag)) {
            trackEvent("member_pop_vip_contents", "vip专辑详情页", "曝光");

        } else if ("vip_show_back_tag".equals(pageTag)) {
            //回弹窗
            trackEvent("member_pop_vip_contents", "作品找回弹窗", "曝光");
        }
    }

    /**
     * Sends one event with show_location and nterbehavior taken from the arguments. Callers pass
     * either the click or the exposure label as the third value. Any exception from the provider
     * lookup or the track call is swallowed.
     */
    public final void trackEvent(String eventName, String show_location, String nberKey) {
        if (PatchProxy.proxy(new Object[]{eventName, show_location, nberKey}, this, changeQuickRedirect, false, 2068, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Builds a new map on each call, so properties from one event never carry into the
            // next.
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("show_location", show_location);
            properties.put("nterbehavior", nberKey);
            DubProviderManager.getInstance().mITrackProvider.track(eventName, properties);
        } catch (Exception ignore) {

        }

    }
}
