/*
 * Renders one cell of the report picture grid. A ReportPicture with an empty path is shown as the
 * add button, with no delete mark; any other path is loaded as an image with the delete mark
 * visible.
 */
package com.fz.childmodule.mine.personhome.report;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Description：上报图片ViewHolder
 */
public class ReportPictureVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131427700) public ImageView mImgPicture;
    @BindView(2131427675) public ImageView mImgDelete;

    /**
     * Plain holder of one picture path; an empty path marks the add cell here, while the fragment
     * tells the placeholder apart by identity.
     */
    public static class ReportPicture{
        public static ChangeQuickRedirect changeQuickRedirect;

        public String path;

        public ReportPicture(String path) {
            this.path = path;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_report_picture;
    }

    @Override
    public void findView(View itemView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 19568, new Class[]{View.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // Fills mImgPicture and mImgDelete from the inflated item view.
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void updateView(Object object, int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 19570, new Class[]{Object.class, int.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // The adapter item is cast, so only ReportPicture objects may be placed in the list.
        bind((ReportPicture) object,position);
    }

    private void bind(ReportPicture object, int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 19569, new Class[]{ReportPicture.class, int.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        if(FZUtils.isEmptyString(object.path)){
            // Add cell: centred icon over a background, with the delete mark hidden.
            mImgPicture.setImageResource(R.drawable.study_icon_add2);
            mImgPicture.setBackgroundResource(R.drawable.fz_bg_add_task_course);
            mImgPicture.setScaleType(ImageView.ScaleType.CENTER);
            mImgDelete.setVisibility(View.GONE);
        }else {
            // Picture cell: the image is stretched to fill the cell, and it is loaded
            // asynchronously by path through the shared image loader.
            mImgDelete.setVisibility(View.VISIBLE);
            mImgPicture.setScaleType(ImageView.ScaleType.FIT_XY);
            ChildImageLoader.getInstance().loadImage(mContext,mImgPicture,object.path);
        }
    }
}
