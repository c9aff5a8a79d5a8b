/*
 * Shows a row of three audio cards for an FZMultiFmWrapper. findView inflates three FZNewFmMultiVH
 * children into the root LinearLayout and keeps them in holders. bindAudios pairs each child with
 * the wrapper's audio at the same index, sets a click handler that opens course detail and sends a
 * tracking event, and binds the child. When the wrapper is flagged selected, the flag is cleared
 * and, 100 ms later, an exposure callback fires if the row is more than 80% visible.
 */
package com.fz.module.main.homepages.newFm.view.viewholder;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.fz.module.main.homepages.newFm.model.FZMultiFmWrapper;
import com.fz.module.main.homepages.newFm.model.FZNewFmAudio;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FZNewFmMultiVH3<D extends FZMultiFmWrapper> extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.layout_root)
    public LinearLayout mLayoutRoot;

    /**
     * Holds exactly three children in column order after findView; bindAudios uses each child's
     * index as its column.
     */
    public List<FZNewFmMultiVH> holders = new ArrayList<>();
    /**
     * Latest bound wrapper. Click handlers read its title at tap time, so they use whichever
     * wrapper is bound when the tap happens.
     */
    public FZMultiFmWrapper wrapper;

    /**
     * Receives onItemExpose(true, position) from the delayed visibility check in bindAudios.
     */
    public OnItemExposeListener exposeListener;

    public FZNewFmMultiVH3(@NonNull OnItemExposeListener exposeListener) {
        this.exposeListener = exposeListener;
    }

    @Override
    public void findView(View containerView) {
        if (PatchProxy.proxy(new Object[]{containerView}, this, changeQuickRedirect, false, 33398, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, containerView);

        // Each child is inflated against mLayoutRoot for its layout params but not attached.
        // addView then attaches it with weight 1, so the three share the root's space equally.
        for (int i = 0; i < 3; i++) {
            FZNewFmMultiVH holder = new FZNewFmMultiVH();
            holder.bindView(LayoutInflater.from(mContext).inflate(holder.getLayoutResId(), mLayoutRoot, false));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            mLayoutRoot.addView(holder.getItemView(), params);
            holders.add(holder);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_new_multi_fm;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false, 33402, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindAudios((FZMultiFmWrapper) data, position);
    }

    protected void bindAudios(FZMultiFmWrapper data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 33399, new Class[]{FZMultiFmWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        wrapper = data;
        mItemView.setVisibility(View.VISIBLE);

        for (FZNewFmMultiVH holder : holders) {
            // indexOf yields 0 to 2 for the three distinct holders. audioList must hold at least
            // three items, or get throws IndexOutOfBoundsException.
            int curIndex = holders.indexOf(holder);
            FZNewFmAudio.AudioBean audio = wrapper.audioList.get(curIndex);
            holder.getItemView().setOnClickListener(v -> {
                // Each lambda captures its own column's audio. The wrapper title used for tracking
                // is read from the field when the tap happens.
                if (PatchProxy.proxy(new Object[]{audio, v}, this, changeQuickRedirect, false, 33404, new Class[]{FZNewFmAudio.AudioBean.class, View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A tap that Utils.isFastClick rejects opens nothing and only reports the
                // auto-track click.
                if (Utils.isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mContext.startActivity(ProviderManager.getInstance().mDubProvider.openFMCourseDetail(
                        mContext, audio.id, "列表", audio.title));
                trackAudio(audio, wrapper.title);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Passing the column index as position makes the child's position % 3 padding match
            // its column: 0 is left, 1 is middle, 2 is right.
            holder.bindAudio(audio, curIndex);
        }
        // The flag is cleared before posting, so one selection schedules a single exposure check
        // even if the row is rebound within the 100 ms.
        if (wrapper.selected) {
            wrapper.selected = false;
            mItemView.postDelayed(() -> {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 33403, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (!PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 33400, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    // report exposure only when more than 80% of the item is visible in both directions
                    Rect rect = new Rect();
                    mItemView.getGlobalVisibleRect(rect);
                    // Example: with a measured height of 200px, 170px visible passes (170 > 160)
                    // while 150px fails. Width must pass the same test.
                    boolean h = rect.height() > mItemView.getMeasuredHeight() * 0.8;
                    boolean w = rect.width() > mItemView.getMeasuredWidth() * 0.8;
                    if (h && w) {
                        exposeListener.onItemExpose(true, position);
                    }
                }
            }, 100);
        }
    }

    /**
     * Puts audio_id and audio_title into the map. putPairsAndGetProvider adds the module and
     * interaction pairs and returns the provider whose tracker sends the home_page_course_album
     * event.
     */
    private void trackAudio(FZNewFmAudio.AudioBean audio, String name) {
        if (PatchProxy.proxy(new Object[]{audio, name}, this, changeQuickRedirect, false, 33401, new Class[]{FZNewFmAudio.AudioBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("audio_id", audio.id);
        param.put("audio_title", audio.title);
        CommonHelper.putPairsAndGetProvider(param, "module_name", "听力tab", "nterbehavior", "点击").mTrackProvider
                .track("home_page_course_album", param);
    }
}
