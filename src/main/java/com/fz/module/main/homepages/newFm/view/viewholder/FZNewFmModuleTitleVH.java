/*
 * Binds a module header row. Given an FZNewFmModuleTitle, it shows the title, sets the visibility
 * of the outer header block and the more-arrow from the model's flags, and puts a tap handler on
 * the inner title layout. Any other item hides the whole row. A tap sends a tracking event and
 * opens the list screen from the dub provider, passing the course title and a tab id parsed from
 * text, but only while isShowMore is true. The generated binding class fills the view fields
 * before updateView runs.
 */
package com.fz.module.main.homepages.newFm.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonHelper;

import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.fz.module.main.homepages.newFm.model.FZNewFmModuleTitle;
import com.fz.module.main.homepages.newFm.view.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public class FZNewFmModuleTitleVH extends FZBaseViewHolder<Object> {
    /**
     * Static redirect hook that every PatchProxy.proxy call consults; when the call reports
     * isSupported, the routed code has run and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.layout_module_title)
    public LinearLayout mModuleLayoutTitle;
    @BindView(R2.id.layout_title)
    public RelativeLayout mLayoutTitle;
    @BindView(R2.id.tv_title)
    public TextView mTvTitle;
    @BindView(R2.id.iv_more)
    public ImageView mIvMore;

    /**
     * Last bound model. The click lambda reads this field at tap time, not a copy made at bind
     * time, so a later rebind changes what an earlier-set listener opens.
     */
    public FZNewFmModuleTitle moduleTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_fm_module_title;
    }

    @Override
    public void updateView(Object t, int position) {
        if (PatchProxy.proxy(new Object[]{t, position}, this, changeQuickRedirect, false, 33390, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any object that is not a title model hides itemView entirely, so the adapter can place
        // unrelated data in this slot without errors.
        if (t instanceof FZNewFmModuleTitle) {
            itemView.setVisibility(View.VISIBLE);
            moduleTitle = ((FZNewFmModuleTitle) t);
            mTvTitle.setText(moduleTitle.title);
            // isVisible toggles only the outer LinearLayout; itemView stays visible and keeps its
            // place in the list.
            mModuleLayoutTitle.setVisibility(moduleTitle.isVisible ? View.VISIBLE : View.GONE);
            mIvMore.setVisibility(moduleTitle.isShowMore ? View.VISIBLE : View.GONE);
            try {
                // The listener is replaced on every bind, so only one handler is ever attached to
                // the title layout.
                mLayoutTitle.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33392, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // With isShowMore false the tap does nothing beyond the auto-track call, which
                    // runs on every exit path of this lambda.
                    if (!moduleTitle.isShowMore) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The tracking map is built and sent only when no redirect takes over this
                    // step; the screen launch below runs either way.
                    if (!PatchProxy.proxy(new Object[]{moduleTitle.newFmCourse.title}, this, changeQuickRedirect, false, 33391, new Class[]{String.class}, Void.TYPE).isSupported) {
                        HashMap map = CommonHelper.hashMapOfTwo("click_location", "查看更多", "module_name", "听力tab");
                        ProviderManager.getInstance().mTrackProvider.track("home_page_more", map);
                    }
                    // Integer.parseInt throws on a null or non-numeric tab_id when the title is
                    // tapped; the surrounding try only guards setting the listener, so it is caught here.
                    try {
                        mContext.startActivity(ProviderManager.getInstance().mDubProvider.openFMList(mContext,
                                moduleTitle.newFmCourse.title, Integer.parseInt(moduleTitle.newFmCourse.tab_id)));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
