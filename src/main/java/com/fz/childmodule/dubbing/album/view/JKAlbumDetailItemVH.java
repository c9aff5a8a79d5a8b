/*
 * Binds one course to a row of an album detail list. onCreateVH runs first so findView can put the
 * themed pressed background on the row when it binds the layout's views. updateView then casts
 * each item to a course and fills the tag, rounded cover, texts and optional check box. With an
 * exposure listener, a row fully visible in height or width reports its position once per course.
 */
package com.fz.childmodule.dubbing.album.view;

import com.fz.childmodule.dubbing.R;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.databinding.MDubVhJkAlbumDetailItemBinding;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class JKAlbumDetailItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; when true every row gets the bought tag, ahead of the free and
     * other tags.
     */
    public boolean purchased;
    /**
     * Null until onCreateVH resolves the theme attribute; findView then leaves the row's own
     * background.
     */
    public Drawable background;
    public MDubVhJkAlbumDetailItemBinding binding;
    public OnItemExposeListener exposeListener;

    public JKAlbumDetailItemVH(boolean purchased, OnItemExposeListener onItemExposeListener) {
        this.purchased = purchased;
        exposeListener = onItemExposeListener;
    }

    /**
     * Called when the holder is made, before its row view exists: takes the screen's pressed-state
     * item background, which findView then puts on the row.
     */
    public void onCreateVH(Activity activity) {
        TypedValue typedValue = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)) {
            background = activity.getResources().getDrawable(typedValue.resourceId, activity.getTheme());
        }
    }

    @Override
    public void findView(View view) {
        // When an installed Robust patch supports this method, the patch's code runs in place of
        // the body below.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2053, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // update and the check box click handler both use these views, so this must run before any
        // bind.
        binding = MDubVhJkAlbumDetailItemBinding.bind(view);
        if (background != null) {
            view.setBackgroundDrawable(background);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_vh_jk_album_detail_item;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 2056, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CourseDetail detail = (CourseDetail) item;
        update(detail, position);
    }

    private void update(CourseDetail detail, int position) {
        if (PatchProxy.proxy(new Object[]{detail, new Integer(position)}, this, changeQuickRedirect, false, 2054, new Class[]{CourseDetail.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Tag order: the purchased flag wins, then a free course gets the free-listening tag, and
        // any other course gets whatever FZCourseTag sets. Example: purchased false and a free
        // course gives the free tag.
        if (purchased) {
            binding.tvTag.setText("已购");
            binding.tvTag.setBackgroundResource(R.drawable.lib_childbase_bg_tag_free_purchased);
        } else if (detail.isFree()) {
            binding.tvTag.setText("免费试听");
            binding.tvTag.setBackgroundResource(R.drawable.lib_childbase_bg_tag_free_purchased);
        } else {
            FZCourseTag.setCourseTag(detail, binding.tvTag);
        }
        LoaderOptions options = new LoaderOptions();
        // 6 dp converted to pixels for this screen's density, used for the corners after the
        // center crop.
        options.cornerRadius = FZUtils.dpToPx(mContext, 6);
        options.url = detail.getCover();
        options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND};
        ImageLoader.getInstance().loadImage(binding.cover, options);
        binding.title.setText(detail.getTitle());
        binding.describe.setText(detail.getSubTitle());
        // Hidden when the text is null or empty, so a recycled row doesn't keep a previous
        // course's text.
        if (TextUtils.isEmpty(detail.getKnowledgePointDesc())) {
            binding.tvKnowledge.setVisibility(View.GONE);
        } else {
            binding.tvKnowledge.setVisibility(View.VISIBLE);
            binding.tvKnowledge.setText(detail.getKnowledgePointDesc());
        }

        if (detail.isCanSelect()) {
            binding.imgCheck.setVisibility(View.VISIBLE);
            binding.imgCheck.setSelected(detail.isSelected());
            // A new listener is set on each such bind, so a recycled check image toggles the
            // course now shown.
            binding.imgCheck.setOnClickListener(new JKAlbumDetailItemVH$1(this, detail));
        } else {
            binding.imgCheck.setVisibility(View.GONE);
        }
        if (exposeListener != null) {
            CourseDetail courseVideo = ((CourseDetail)detail);
            // The first flag is cleared only when the course is reported, so a row bound before
            // it is laid out is measured again on a later bind, and reported at most once.
            if (courseVideo.isFirst()) {
                // Report exposure only when the item is fully visible in at least one dimension
                Rect currentRect = new Rect();
                boolean visibility = mItemView.getGlobalVisibleRect(currentRect);
                // The visible rectangle is compared with the measured size; for example, a 300 px
                // tall row clipped to 120 px fails the height test and is reported only if its
                // full width shows.
                boolean isOneHeight = currentRect.height() == mItemView.getMeasuredHeight();
                boolean isOneWidth = currentRect.width() == mItemView.getMeasuredWidth();
                if (visibility && (isOneHeight || isOneWidth)) {
                    courseVideo.setFirst(false);
                    exposeListener.onItemViewVisible(true, position);
                }
            }
        }
    }
}
