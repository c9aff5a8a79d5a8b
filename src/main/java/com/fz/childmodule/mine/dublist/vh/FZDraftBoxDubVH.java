/*
 * Shows one draft-box entry, an FZDraftBoxCourse, as a list row and lets the user delete it
 * through a small popup. findView fills the @BindView fields with ButterKnife. updateView then
 * reads the data from draftBoxCourse or insDraftBoxCourse, depending on whether ins_course_id is
 * set, and fills the cover, title, time and progress. It also rebuilds the popup on every bind and
 * wires the more button to it. Choosing delete sends a tracking event, passes the course to the
 * DraftBoxDubListener given in the constructor and dismisses the popup.
 */
package com.fz.childmodule.mine.dublist.vh;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.data.javabean.FZDraftBoxCourse;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class FZDraftBoxDubVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Rebuilt on every updateView; both click handlers read this field at click time, so they act
     * on the popup from the latest bind.
     */
    public PopupWindow popupWindow;

    /**
     * These fields stay null until ButterKnife.bind runs in findView.
     */
    @BindView(R2.id.mImagePoint)
    public View mImagePoint;

    @BindView(R2.id.mImgDubCover)
    public ImageView mImgDubCover;

    @BindView(R2.id.mTvDubName)
    public TextView mTvDubName;

    @BindView(R2.id.navigation_pop_image)
    public ImageView imgMore;

    @BindView(R2.id.mViewSpace)
    public View mViewSpace;

    @BindView(R2.id.mLayoutTitle)
    public LinearLayout mLayoutTitle;
    @BindView(R2.id.tvCreateTime)
    public TextView tvCreateTime;
    @BindView(R2.id.tv_xgxw)
    public TextView tvDubTime;
    @BindView(R2.id.selectBtn)
    public ImageView selectBtn;
    @BindView(R2.id.submit)
    public ImageView submit;
    @BindView(R2.id.tv_percent)
    public TextView tvPercent;


    /**
     * With a null listener the more button does nothing. The delete handler calls it without a
     * check, which is reached only through a popup that was shown.
     */
    public DraftBoxDubListener listener;

    public FZDraftBoxDubVH(DraftBoxDubListener listener) {
        this.listener = listener;
    }

    @Override
    public void findView(View rootView) {

        // Robust patch hook; when a patch handles this call, binding is skipped.
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 17797, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills every @BindView field from rootView; a required view missing from the layout makes
        // this throw.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_draftbox_dub_work;
    }


    @Override
    public void updateView(Object data, int position) {

        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 17800, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final FZDraftBoxCourse course = (FZDraftBoxCourse) data;

        // Besides the typed patch check, a null course returns early and leaves the row showing
        // the previous bind.
        if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 17798, new Class[]{FZDraftBoxCourse.class, Integer.TYPE}, Void.TYPE).isSupported || course == null) {
            return;
        }


        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent, so the popup content gets no layout params from a container.
        // The top option is hidden, leaving only delete.
        View popView = inflater.inflate(R.layout.module_mine_my_dub_vh_pop, null);
        TextView tvTop = (TextView) popView.findViewById(R.id.tvTop);
        TextView tvDelete = (TextView) popView.findViewById(R.id.tvDelete);
        tvTop.setVisibility(View.GONE);
        //删除详情
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tracking runs first. track swallows its own exceptions, so a failure there still
                // lets the delete reach the listener.
                track("");
                listener.onDeleteClick(course);
                popupWindow.dismiss();

            }
        });

        // 90 by 45 dp, and focusable. A background drawable is set because on older Android
        // versions a PopupWindow without one ignores outside touches and back presses.
        popupWindow = new PopupWindow(popView, FZUtils.dpToPx(mContext, 90), FZUtils.dpToPx(mContext, 45), true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        // rounded corner flags for the cover image
        final boolean[] state = {false, false, true, true};
        String time = "";


        // An empty or null ins_course_id uses the plain draft in draftBoxCourse. Otherwise the row
        // reads insDraftBoxCourse, which also fills tvDubTime with insName.
        if (TextUtils.isEmpty(course.ins_course_id)) {
            // Same tag cache as the cover of any list row: an unchanged URL is not reloaded, and a
            // null pic keeps the old image.
            if (course.draftBoxCourse.pic != null && !course.draftBoxCourse.pic.equals(mImgDubCover.getTag())) {
                mImgDubCover.setTag(null);
                ChildImageLoader.getInstance().loadRoundImage(mContext, mImgDubCover, course.draftBoxCourse.pic, FZUtils.dpToPx(mContext, 15), state);
                mImgDubCover.setTag(course.draftBoxCourse.pic);
            }
            mTvDubName.setText(course.draftBoxCourse.title);
            submit.setVisibility(View.GONE);

            time = new SimpleDateFormat("").format(course.draftBoxCourse.add_time);

            tvCreateTime.setVisibility(View.VISIBLE);
            tvCreateTime.setText(time);
            mViewSpace.setVisibility(View.VISIBLE);
            mLayoutTitle.setVisibility(View.VISIBLE);
            // The progress text is built from the progress label and complete_srt; max_srt is
            // passed to the helper separately.
            CommonHelper.setTextBuilderString(new StringBuilder().append(mContext.getString(R.string.module_mine_text_progress)).append("").append(course.draftBoxCourse.complete_srt).append(""), course.draftBoxCourse.max_srt, tvPercent);
            selectBtn.setVisibility(course.isCanSelect ? View.VISIBLE : View.GONE);
            selectBtn.setSelected(course.isSelected);
            // Plain drafts carry no insName, so the second line is hidden.
            tvDubTime.setVisibility(View.GONE);
        } else {
            if (course.insDraftBoxCourse.pic != null && !course.insDraftBoxCourse.pic.equals(mImgDubCover.getTag())) {
                mImgDubCover.setTag(null);
                ChildImageLoader.getInstance().loadRoundImage(mContext, mImgDubCover, course.insDraftBoxCourse.pic, FZUtils.dpToPx(mContext, 15), state);
                mImgDubCover.setTag(course.insDraftBoxCourse.pic);
            }
            mTvDubName.setText(course.insDraftBoxCourse.title);
            submit.setVisibility(View.GONE);

            time = new SimpleDateFormat("").format(course.insDraftBoxCourse.add_time);

            tvCreateTime.setVisibility(View.VISIBLE);
            tvCreateTime.setText(time);
            mViewSpace.setVisibility(View.VISIBLE);
            mLayoutTitle.setVisibility(View.VISIBLE);
            CommonHelper.setTextBuilderString(new StringBuilder().append(mContext.getString(R.string.module_mine_text_progress)).append("").append(course.insDraftBoxCourse.complete_srt).append(""), course.insDraftBoxCourse.max_srt, tvPercent);
            selectBtn.setVisibility(course.isCanSelect ? View.VISIBLE : View.GONE);
            selectBtn.setSelected(course.isSelected);

            // All four branches make the same call and show tvDubTime, so which of these ids is
            // set does not change the row.
            if (!TextUtils.isEmpty(course.insDraftBoxCourse.classTaskId)) {
                CommonHelper.setTextBuilderTwoStrings(new StringBuilder(), course.insDraftBoxCourse.insName, "", tvDubTime);
                tvDubTime.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(course.insDraftBoxCourse.punch_id)) {
                CommonHelper.setTextBuilderTwoStrings(new StringBuilder(), course.insDraftBoxCourse.insName, "", tvDubTime);
                tvDubTime.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(course.insDraftBoxCourse.match_self_id)) {
                CommonHelper.setTextBuilderTwoStrings(new StringBuilder(), course.insDraftBoxCourse.insName, "", tvDubTime);
                tvDubTime.setVisibility(View.VISIBLE);
            } else {
                CommonHelper.setTextBuilderTwoStrings(new StringBuilder(), course.insDraftBoxCourse.insName, "", tvDubTime);
                tvDubTime.setVisibility(View.VISIBLE);
            }
        }
        // This overrides the earlier VISIBLE on tvCreateTime: when isNeedShowData is false, the
        // date and point are hidden after all, and time comes from whichever branch ran.
        if (course.isNeedShowData) {
            mImagePoint.setVisibility(View.VISIBLE);
            tvCreateTime.setVisibility(View.VISIBLE);
            tvCreateTime.setText(time);
        } else {
            mImagePoint.setVisibility(View.GONE);
            tvCreateTime.setVisibility(View.GONE);
        }

        // The title layout ends up GONE on every bind, undoing the VISIBLE set in both branches.
        mLayoutTitle.setVisibility(View.GONE);

        // Re-set on each bind; on click it shows the popup held in the field at that moment,
        // anchored below the more button.
        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    popupWindow.showAsDropDown(imgMore);
                }
            }
        });
    }

    /**
     * Builds an event map with page_status, the given click_location and user_vip_type, then sends
     * it as "myshow_click" through the track provider. VIP is checked before SVIP, so a user for
     * whom both return true is tagged VIP. Any exception, including one from a null user, is
     * swallowed, so tracking never breaks the caller.
     */
    private void track(String click_location) {
        if (PatchProxy.proxy(new Object[]{click_location}, this, changeQuickRedirect, false, 17799, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            FZLogger.error("");
            Map<String, Object> map = new HashMap();

            map.put("page_status", "");// 页面状态
            map.put("click_location", click_location);// 点击位置

            User user = MineProviderManager.getInstance().mLoginProvider.getUser();
            if (user.isVip()) {
                map.put("user_vip_type", "VIP");// VIP类型
            } else if (user.isSVip()) {
                map.put("user_vip_type", "SVIP");// VIP类型
            } else {
                map.put("user_vip_type", "");// VIP类型
            }

            MineProviderManager.getInstance().mTrackProvider.track("myshow_click", map);
        } catch (Exception e) {

        }
    }

    /**
     * Callback for the popup's delete option; it receives the course that was bound when the popup
     * was built.
     */
    public interface DraftBoxDubListener {
        void onDeleteClick(FZDraftBoxCourse course);
    }
}
