/*
 * Holds the single image view of a list item whose data is a String; FeedBackPhotoVH_ViewBinding
 * fills the field from the item layout.
 */
package com.fz.childmodule.mine.feedback;

import android.widget.ImageView;

import butterknife.BindView;

import com.fz.childmodule.mine.R2;
import com.meituan.robust.ChangeQuickRedirect;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FeedBackPhotoVH extends BaseViewHolder<String> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.img)
    public ImageView img;
}
