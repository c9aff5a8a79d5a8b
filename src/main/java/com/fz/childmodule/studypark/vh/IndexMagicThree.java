/*
 * Renders a list row with a title and a banner image, and opens the banner's link when the user
 * taps it. findView sizes the banner once from the screen width. updateView copies the entry and
 * its type from a StudyIndexWrapper into shared fields. onClick reads those fields to open the
 * link and to choose the tracking label, so a tap before any bind uses the default entry and type
 * "0". Guests are stopped before navigation and tracking.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.IndexMagicThreeEnter;
import com.fz.childmodule.studypark.data.javabean.StudyIndexWrapper;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

public class IndexMagicThree extends BaseViewHolder implements View.OnClickListener {

    public ImageView coverImage;
    public TextView titleView;
    /**
     * Default instance so that onClick and sendTrack have an object to read before updateView
     * replaces it.
     */
    public IndexMagicThreeEnter enter = new IndexMagicThreeEnter();
    /**
     * "0" matches neither jump constant, so until a bind sets another type, sendTrack takes the
     * preference-based branch.
     */
    public String type = "0";

    private static final String TYPE_JUMP_GRADESELECT = "1";
    private static final String TYPE_JUMP_CHOISENESS = "4";

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_vh_index_magic_three;
    }

    @Override
    public void findView(View root) {
        coverImage = root.findViewById(R.id.mRoundImageView);
        coverImage.setOnClickListener(this);
        titleView = root.findViewById(R.id.tv_title);
        RelativeLayout rootView = root.findViewById(R.id.mLayoutRoot);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
        int screenWidth = FZUtils.getScreenWidth(mContext);
        // banner width: screen width minus the side margins, kept at a 351:220 ratio
        int available = CommonHelper.remainingSpace(mContext, 20, 2, screenWidth);
        params.width = available;
        // Integer arithmetic keeps the 351:220 ratio. For example, 702 px available gives 702 *
        // 220 / 351 = 440 px high.
        params.height = available * 220 / 351;
        coverImage.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // Guests get an early return, so they trigger neither the web page nor the tracking event.
        if (StudyProviderManager.getInstance().mILoginProvider.isGeusterUser(true)) {
            return;
        }
        GlobalRouter.getInstance().startWebViewActivity(enter.url);

        sendTrack();
    }

    /**
     * Builds the click_skipping label: type "1" always maps to the guide label, and type "4" maps
     * to course home when isHomeShow is "0" and to the report label otherwise. Any other type
     * reads the per-user key_grade_select flag, which defaults to true (course home). Any
     * exception, such as a missing user, is swallowed, so tracking can never break the click.
     */
    private void sendTrack() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            String skipping;
            if (TYPE_JUMP_GRADESELECT.equals(type)) {
                skipping = "进入新手引导";
            } else if (TYPE_JUMP_CHOISENESS.equals(type)) {
                if ("0".equals(enter.isHomeShow)) {
                    skipping = "进入课程首页";
                } else {
                    skipping = "进入学习报告";
                }
            } else {
                User user = StudyProviderManager.getInstance().mILoginProvider.getUser();
                // The user's uid scopes the preference lookup, so each account keeps its own flag.
                if (PreferenceHelper.getInstance(mContext).getBoolean(user.uid, "key_grade_select", true)) {
                    skipping = "进入课程首页";
                } else {
                    skipping = "进入新手引导";
                }
            }

            params.put("click_skipping", skipping);

            StudyProviderManager.getInstance().mITrackProvider.track("study_fairyland_xiaoqu_impression", params);
        } catch (Exception e) {

        }
    }

    @Override
    public void updateView(Object data, int pos) {
        StudyIndexWrapper wrapper = (StudyIndexWrapper) data;
        // When data is null the holder keeps whatever entry, type and views it had from its
        // previous bind.
        if (wrapper == null) {
            return;
        }

        enter = wrapper.magicGamma;
        type = enter.type;
        //标题
        titleView.setText(wrapper.title);
        // Without a banner_pic the cover keeps its current image, because no load is issued.
        if (enter.banner_pic != null) {
            ChildImageLoader.getInstance().loadImage(mContext, coverImage, enter.banner_pic);
        }
    }
}
