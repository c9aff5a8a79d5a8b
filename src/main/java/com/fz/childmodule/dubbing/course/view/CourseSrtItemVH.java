/*
 * Shows one subtitle line of a course with its translation, and colors both texts by two flags:
 * the highlight mode fixed when the holder is created, and whether the line is the current one. In
 * every case a line that is not current uses color c4 for both texts.
 */
package com.fz.childmodule.dubbing.course.view;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.course.model.SrtPreview;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseSrtItemVH extends ModuleBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.tv_srt)
    public TextView mTvSrt;
    @BindView(R2.id.tv_translate)
    public TextView mTvTranslate;

    /**
     * Chosen once in the constructor and used on every bind, so one holder instance keeps the same
     * color scheme for all the items it shows.
     */
    public boolean highlight;

    public CourseSrtItemVH(boolean highlight) {
        this.highlight = highlight;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_course_srt_item;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 2591, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final SrtPreview preview = (SrtPreview) data;
        // data must be a non-null SrtPreview, because the cast and the field reads below rely on
        // it.
        if (PatchProxy.proxy(new Object[]{preview, new Integer(position)}, this, changeQuickRedirect, false, 2590, new Class[]{SrtPreview.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mTvSrt.setText(preview.showSpannable);
        mTvTranslate.setText(preview.translate);

        // In highlight mode the current line uses c1 for both texts.
        if (this.highlight) {
            if (preview.isCurrent) {
                mTvTranslate.setTextColor(ContextCompat.getColor(mContext, R.color.c1));
                mTvSrt.setTextColor(ContextCompat.getColor(mContext, R.color.c1));
            } else {
                mTvTranslate.setTextColor(ContextCompat.getColor(mContext, R.color.c4));
                mTvSrt.setTextColor(ContextCompat.getColor(mContext, R.color.c4));
            }
        } else {
            // Outside highlight mode the current line uses c2 for the subtitle and c3 for the
            // translation.
            if (preview.isCurrent) {
                mTvTranslate.setTextColor(ContextCompat.getColor(mContext, R.color.c3));
                mTvSrt.setTextColor(ContextCompat.getColor(mContext, R.color.c2));
            } else {
                mTvTranslate.setTextColor(ContextCompat.getColor(mContext, R.color.c4));
                mTvSrt.setTextColor(ContextCompat.getColor(mContext, R.color.c4));
            }
        }
    }
}
