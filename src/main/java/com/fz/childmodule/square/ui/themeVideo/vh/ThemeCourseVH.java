/*
 * Binds one theme-course entry to a list row. findView caches the child views and, for a nonzero
 * width, sizes both the row root and the cover container. updateView casts the model and passes it
 * to updateContentView, which writes into those cached fields, so findView has to run first. Each
 * bind resets the tag, duration and explain indicators, because the same holder is reused for
 * different items.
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

public class ThemeCourseVH extends BaseViewHolder {
    /**
     * Hot-patch hook read by each PatchProxy.proxy call here; if a loaded patch supports the
     * method, its result is used and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView cover;
    /**
     * Container around the cover image; here it, rather than the card, receives the 16:9 size.
     */
    public ViewGroup coverLayout;
    public TextView views;
    public TextView title;
    public TextView time;
    public ImageView timeIcon;
    public TextView subtitle;
    /**
     * Row width in pixels from the constructor; 0 keeps the sizes from the layout.
     */
    public int width;
    public ImageView explainIcon;
    public TextView rightTopTag;

    public ThemeCourseVH(int w) {
        width = w;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 21935, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        coverLayout = itemView.findViewById(R.id.mLayoutCover);
        cover = itemView.findViewById(R.id.img_cover);
        views = itemView.findViewById(R.id.tv_views);
        title = itemView.findViewById(R.id.tv_title);
        time = itemView.findViewById(R.id.tv_time);
        timeIcon = itemView.findViewById(R.id.img_time);
        CardView cardView = itemView.findViewById(R.id.card_view);
        subtitle = itemView.findViewById(R.id.tv_subtitle);
        explainIcon = itemView.findViewById(R.id.mIsExplain);
        rightTopTag = itemView.findViewById(R.id.tv_right_top_tag);
        // The root view mItemView takes the given width, and the cover box gets a 16:9 height: 360
        // gives 360 * 9 / 16 = 202.5, cast down to 202.
        if (width != 0) {
            ViewGroup.LayoutParams params = mItemView.getLayoutParams();
            params.width = width;
            mItemView.setLayoutParams(params);

            ViewGroup.LayoutParams params1 = coverLayout.getLayoutParams();
            params1.width = width;
            params1.height = (int) (params1.width * 9f / 16f);
            coverLayout.setLayoutParams(params1);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_square_item_theme_course;
    }

    @Override
    public void updateView(Object model, int position) {
        if (PatchProxy.proxy(new Object[]{model, position}, this, changeQuickRedirect, false, 21937, new Class[]{Object.class, int.class}, Void.TYPE).isSupported)
            return;
        updateContentView((ThemeCourseBean) model, position);
    }

    private void updateContentView(ThemeCourseBean model, int position) {
        // A null model returns early, leaving the previous item's content on the row.
        if (PatchProxy.proxy(new Object[]{model, position}, this, changeQuickRedirect, false, 21936, new Class[]{ThemeCourseBean.class, int.class}, Void.TYPE).isSupported || model == null)
            return;

        // Reset before the window check so the tag shows only when the current item is inside its
        // free period.
        rightTopTag.setVisibility(View.GONE);
        if (!FZUtils.isEmptyString(model.limited_free_start_time) && !FZUtils.isEmptyString(model.limited_free_end_time)){
            Date date = new Date();
            // The stored times are seconds, multiplied by 1000 to match the millisecond clock;
            // both comparisons are strict, so the tag stays hidden at exactly the start or end
            // instant. A non-numeric value makes parseLong throw.
            if (Long.parseLong(model.limited_free_start_time) * 1000L < date.getTime() &&
                    Long.parseLong(model.limited_free_end_time) * 1000L > date.getTime()){
                rightTopTag.setVisibility(View.VISIBLE);
            }
        }
        ChildImageLoader.getInstance().loadImage(mContext, cover, model.pic);
        title.setText(model.title);
        views.setText(model.getViews());

        // Unlike the duration and explain views, the subtitle is always shown and set, even when
        // sub_title is empty.
        subtitle.setVisibility(View.VISIBLE);
        subtitle.setText(model.sub_title);

        // An empty duration hides the icon and time.
        if (!TextUtils.isEmpty(model.duration)) {
            timeIcon.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            // Seconds become milliseconds for formatTime, for example "60" becomes 60000.
            time.setText(SquareTimeUtils.formatTime(Long.valueOf(Long.valueOf(model.duration) * 1000)));
        } else {
            timeIcon.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
        }
        // The explain icon appears only for the exact value "1"; anything else, null included,
        // hides it.
        if (!TextUtils.isEmpty(model.is_explain) && model.is_explain.equals("1")) {
            explainIcon.setVisibility(View.VISIBLE);
        } else {
            explainIcon.setVisibility(View.GONE);
        }
    }
}
