/*
 * Shows up to three home-page picture books side by side in three fixed slots, each with a cover,
 * difficulty, read state, an explain tag and a price tag. updateView keeps the list and calls
 * bindItem for each slot that has an item, hiding slots past the end and clearing their listeners.
 * bindItem fills one slot, logs an exposure event, and wires its click to open the book detail
 * page with the source given at construction. trackBookBehavior builds the tracking events for
 * both exposures and clicks.
 */
package com.fz.childmodule.picbook.vh;

import com.fz.childmodule.picbook.childmodule_picbook.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.picbook.PicBookProviderManager;
import com.fz.childmodule.picbook.data.bean.PicBookHomeItem;
import com.fz.childmodule.picbook.ui.PicBookDetailActivity;
import com.fz.childmodule.picbook.utils.SetTagUtil;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

/**
 * 首页绘本详情
 */
public class HomeBookDetailVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The three slot containers and their difficulty labels, paired by number; slot n shows
     * items.get(n - 1).
     */
    public View include1View, include2View, include3View;
    public List<PicBookHomeItem> items;
    /**
     * Passed unchanged to the detail page on every click as its source value.
     */
    public String source;
    public TextView include1Text, include2Text, include3Text;

    public HomeBookDetailVH(String source) {
        this.source = source;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.picbook_vh_home_book_detail;
    }

    @Override
    public void findView(View contentView) {
        // When changeQuickRedirect reports a call as handled, the method returns without running
        // its body; findView, updateView, bindItem, trackBookBehavior and the click listener open
        // with this guard.
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 21032, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        LinearLayout mLayoutContainer = (LinearLayout) contentView.findViewById(R.id.mLayoutContainer);
        include1View = contentView.findViewById(R.id.mInclude1);
        include2View = contentView.findViewById(R.id.mInclude2);
        include3View = contentView.findViewById(R.id.mInclude3);
        include1Text = (TextView) contentView.findViewById(R.id.tv_include1);
        include2Text = (TextView) contentView.findViewById(R.id.tv_include2);
        include3Text = (TextView) contentView.findViewById(R.id.tv_include3);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false, 21036, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        List<PicBookHomeItem> item = (List<PicBookHomeItem>) data;
        if (PatchProxy.proxy(new Object[]{item, position}, this, changeQuickRedirect, false, 21033, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list returns before items is replaced, so the slots keep what they
        // showed before.
        if (Utils.isListEmpty(item)) {
            return;
        }
        this.items = item;
        // Slots are filled from the front: a list of two fills slots 1 and 2 and hides slot 3,
        // while any items past the third are ignored.
        if (items.size() > 0) {
            bindItem(include1View, include1Text, 0);
        } else {
            // The hidden slot also loses its listener, so no click handler from an earlier bind
            // stays attached.
            include1View.setOnClickListener(null);
            include1View.setVisibility(View.INVISIBLE);
            include1Text.setVisibility(View.INVISIBLE);
        }
        if (items.size() > 1) {
            bindItem(include2View, include2Text, 1);
        } else {
            include2View.setOnClickListener(null);
            include2View.setVisibility(View.INVISIBLE);
            include2Text.setVisibility(View.INVISIBLE);
        }
        if (items.size() > 2) {
            bindItem(include3View, include3Text, 2);
        } else {
            include3View.setOnClickListener(null);
            include3View.setVisibility(View.INVISIBLE);
            include3Text.setVisibility(View.INVISIBLE);
        }
    }

    public final void bindItem(final View view, TextView levelText, final int index) {
        if (PatchProxy.proxy(new Object[]{view, levelText, new Integer(index)}, this, changeQuickRedirect, false, 21034, new Class[]{View.class, TextView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // updateView already checks both conditions, so these guards matter only when bindItem is
        // called directly.
        if (Utils.isListEmpty(items)) {
            return;
        }
        if (items.size() <= index) {
            view.setVisibility(View.INVISIBLE);
            levelText.setVisibility(View.INVISIBLE);
            return;
        } else {
            view.setVisibility(View.VISIBLE);
            levelText.setVisibility(View.VISIBLE);
        }
        ImageView coupert = (ImageView) view.findViewById(R.id.mImgCover);
        ChildImageLoader.getInstance().loadRoundImage(mContext, coupert, items.get(index).pic, FZUtils.dpToPx(mContext, 4));
        CommonHelper.setTextBuilderString(new StringBuilder().append("难度："), items.get(index).difficultyTitle, levelText);
        // An exposure event is sent on every bind, so a slot bound again when the row is reused
        // reports another exposure.
        trackBookBehavior(items.get(index), "曝光");
        view.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21038, new Class[]{View.class}, Void.TYPE).isSupported){
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // index is captured, but items is read when the click happens, so after a later
                // updateView the click opens whatever book is then at that slot.
                PicBookDetailActivity.buildJumpWithInstitute(mContext, items.get(index).id, items.get(index).isVipBook(), source).start();
                PicBookHomeItem item = items.get(index);
                // The click event goes through its own redirect check, with this holder passed as
                // the first argument, before trackBookBehavior runs.
                if (!PatchProxy.proxy(new Object[]{HomeBookDetailVH.this, item, "点击"}, null,
                        HomeBookDetailVH.changeQuickRedirect, true, 21037,
                        new Class[]{HomeBookDetailVH.class, PicBookHomeItem.class, String.class}, Void.TYPE).isSupported) {
                    trackBookBehavior(item, "点击");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        TextView mTvStatus = (TextView) view.findViewById(R.id.mTvStatus);
        if (items.get(index).isLearned()) {
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText("已读");
        } else {
            mTvStatus.setVisibility(View.GONE);
        }
        TextView mTvSubTag1 = (TextView) view.findViewById(R.id.mTvSubTag1);
        TextView mTvSubTag2 = (TextView) view.findViewById(R.id.mTvSubTag2);
        // Both sub-tags are hidden first because neither the explain check nor SetTagUtil.setTag
        // hides a tag when its case does not match.
        mTvSubTag1.setVisibility(View.GONE);
        mTvSubTag2.setVisibility(View.GONE);
        if (items.get(index).isExplain()) {
            mTvSubTag1.setVisibility(View.VISIBLE);
            mTvSubTag1.setText("讲解");
        }
        SetTagUtil.setTag(items.get(index), mTvSubTag2);
    }

    public final void trackBookBehavior(PicBookHomeItem item, String behavior) {
        if (PatchProxy.proxy(new Object[]{item, behavior}, this, changeQuickRedirect, false, 21035, new Class[]{PicBookHomeItem.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Key names, including nterbehavior, are sent exactly as written; behavior is 曝光 for
            // exposures and 点击 for clicks.
            map.put("nterbehavior", behavior);
            map.put("show_location", "绘本主页");
            map.put("picturebook_id", item.id);
            map.put("picturebook_title", item.title);
            map.put("picturebook_level", item.difficultyTitle);
            // Any exception, such as one from a null item, is caught and ignored, so a tracking
            // failure never interrupts binding or clicks.
            PicBookProviderManager.getInstance().mTrackProvider.track("picturebook_series_picturebook", map);
        } catch (Exception e) {

        }
    }
}
