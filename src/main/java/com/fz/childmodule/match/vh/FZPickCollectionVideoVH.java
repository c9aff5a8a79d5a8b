/*
 * Binds one selectable collection video row: cover, title, creation time and a round check icon.
 * findView caches the child views once, and updateView fills them from an FZCollectionCourse on
 * every bind. updateView also stores that course and attaches a new FZPickCollectionVideoVH$1
 * listener for the current position, so a tap on the check area reaches the Callback given to the
 * constructor. The holder never changes the checked state itself: the callback owner must flip
 * mIsChecked and rebind to change the icon. Each method starts with a PatchProxy dispatch, and the
 * real body is skipped when that dispatch reports the call as supported.
 */
package com.fz.childmodule.match.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.FZCollectionCourse;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.Date;

public class FZPickCollectionVideoVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView coverImage;
    public TextView nameText;
    public TextView timeText;
    public ViewGroup checkLayout;
    public ImageView checkImage;
    public TextView tagText;
    public TextView tagStrategyText;
    /**
     * Receives the check-area taps. FZPickCollectionVideoVH$1 dereferences it without a null
     * check.
     */
    public Callback callback;
    /**
     * The last course bound by updateView. The click listener reads it when a tap arrives.
     */
    public FZCollectionCourse course;

    public interface Callback {
        void onCheckChanged(int position, FZCollectionCourse course);
    }

    public FZPickCollectionVideoVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9341, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        coverImage = (ImageView) view.findViewById(R.id.dub_cover);
        nameText = (TextView) view.findViewById(R.id.name);
        timeText = (TextView) view.findViewById(R.id.time);
        checkLayout = (ViewGroup) view.findViewById(R.id.layout_check);
        checkImage = (ImageView) view.findViewById(R.id.img_check);
        tagText = (TextView) view.findViewById(R.id.tv_tag);
        tagStrategyText = (TextView) view.findViewById(R.id.tv_tag_strategy);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_vh_pick_collection_video;
    }

    @Override
    public void updateView(Object o, int i) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 9343, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZCollectionCourse course = (FZCollectionCourse) o;
        // A second dispatch, this time keyed on the typed course, so either the Object-typed
        // signature or the typed signature can take over the bind.
        if (PatchProxy.proxy(new Object[]{course, new Integer(i)}, this, changeQuickRedirect, false, 9342, new Class[]{FZCollectionCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.course = course;
        ChildImageLoader.getInstance().loadImage(mContext, coverImage, this.course.pic);
        nameText.setText(this.course.title);
        try {
            // create_time is in seconds and Date wants milliseconds, so it is multiplied by 1000L
            // (for example 1,600,000,000 becomes 1,600,000,000,000). The long literal stops an int
            // product from overflowing.
            String formatMinute = Utils.formatMinute(new Date(course.create_time * 1000L));
            timeText.setText(formatMinute);
        } catch (Exception ignored) {
        }
        // The icon only mirrors mIsChecked. Tapping does not toggle it here.
        checkImage.setBackgroundResource(this.course.mIsChecked ? R.drawable.lib_childbase_checkbox_circle_checked : R.drawable.lib_childbase_checkbox_circle_normal);
        // A fresh listener is attached on every bind, so the captured position always matches the
        // current row.
        checkLayout.setOnClickListener(new FZPickCollectionVideoVH$1(this, i));
        // Both tag labels are hidden on every bind, whatever the course holds.
        tagStrategyText.setVisibility(View.GONE);
        tagText.setVisibility(View.GONE);
    }
}
