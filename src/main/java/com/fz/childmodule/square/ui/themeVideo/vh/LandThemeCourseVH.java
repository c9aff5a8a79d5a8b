/*
 * Binds one theme-course entry to a row whose card view carries the size. findView looks up and
 * caches the child views and, when a width was given, resizes the card. updateView casts the model
 * and hands it to updateContentView, which writes into those cached fields, so findView must run
 * first. Every bind resets each optional indicator, so a reused holder never shows a flag left
 * over from an earlier item.
 */
package com.fz.childmodule.square.ui.themeVideo.vh;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeCourseBean;
import com.fz.childmodule.square.utils.SquareTimeUtils;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.Date;

public class LandThemeCourseVH extends BaseViewHolder {
    /**
     * Hot-patch hook consulted by every PatchProxy.proxy call in this class; when a patch is
     * installed and reports the method as supported, the patched code runs and the original body
     * returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView cover;
    public TextView views;
    public TextView title;
    public TextView time;
    public ImageView timeIcon;
    public CardView cardView;
    public TextView subtitle;
    /**
     * Card width in pixels from the constructor; 0 keeps the size set in the layout.
     */
    public int width;
    public ImageView explainIcon;
    public TextView rightTopTag;

    public LandThemeCourseVH(int w) {
        width = w;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 21932, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        cover = itemView.findViewById(R.id.img_cover);
        views = itemView.findViewById(R.id.tv_views);
        title = itemView.findViewById(R.id.tv_title);
        time = itemView.findViewById(R.id.tv_time);
        timeIcon = itemView.findViewById(R.id.img_time);
        cardView = itemView.findViewById(R.id.card_view);
        subtitle = itemView.findViewById(R.id.tv_subtitle);
        explainIcon = itemView.findViewById(R.id.mIsExplain);
        rightTopTag = itemView.findViewById(R.id.tv_right_top_tag);
        // Keeps the card at 16:9: a width of 320 gives a height of 320 * 9 / 16 = 180, and the
        // cast drops any fraction.
        if (width != 0) {
            ViewGroup.LayoutParams params = cardView.getLayoutParams();
            params.width = width;
            params.height = (int) (params.width * 9f / 16f);
            cardView.setLayoutParams(params);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_square_land_item_theme_course;
    }

    @Override
    public void updateView(Object model, int position) {
        if (PatchProxy.proxy(new Object[]{model, position}, this, changeQuickRedirect, false, 21934, new Class[]{Object.class, int.class}, Void.TYPE).isSupported)
            return;
        updateContentView((ThemeCourseBean) model, position);
    }

    private void updateContentView(ThemeCourseBean model, int position) {
        // A null model returns before any view is touched, so the row keeps whatever the previous
        // item bound.
        if (PatchProxy.proxy(new Object[]{model, position}, this, changeQuickRedirect, false, 21933, new Class[]{ThemeCourseBean.class, int.class}, Void.TYPE).isSupported || model == null)
            return;

        // The tag is hidden first so that it only shows when the free window below is confirmed.
        rightTopTag.setVisibility(View.GONE);
        if (!FZUtils.isEmptyString(model.limited_free_start_time) && !FZUtils.isEmptyString(model.limited_free_end_time)){
            Date date = new Date();
            // Both times are seconds, scaled to milliseconds to compare with the clock, and both
            // bounds are exclusive: start 100 and end 200 show the tag only while now is strictly
            // between 100000 and 200000 ms. A non-numeric value makes parseLong throw.
            if (Long.parseLong(model.limited_free_start_time) * 1000L < date.getTime() &&
                    Long.parseLong(model.limited_free_end_time) * 1000L > date.getTime()){
                rightTopTag.setVisibility(View.VISIBLE);
            }
        }
        ChildImageLoader.getInstance().loadImage(mContext, cover, model.pic);
        title.setText(model.title);
        views.setText(model.getViews());
        // Subtitle and duration views are hidden when the field is empty, because holders are
        // reused.
        if (!FZUtils.isEmptyString(model.sub_title)) {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(model.sub_title);
        } else {
            subtitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.duration)) {
            timeIcon.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            // The duration is read as seconds and handed to formatTime in milliseconds, so "95"
            // becomes 95000.
            time.setText(SquareTimeUtils.formatTime(Long.valueOf(Long.valueOf(model.duration) * 1000)));
        } else {
            timeIcon.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
        }
        // Only the exact string "1" shows the explain icon; null, empty or any other value hides
        // it.
        if (!TextUtils.isEmpty(model.is_explain) && model.is_explain.equals("1")) {
            explainIcon.setVisibility(View.VISIBLE);
        } else {
            explainIcon.setVisibility(View.GONE);
        }
    }
}
