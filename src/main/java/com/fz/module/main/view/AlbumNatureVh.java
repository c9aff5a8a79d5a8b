/*
 * Binds a HomeAlbumNatureItem to a card with a picture and a title. updateView casts the item and
 * passes it to bindContent. bindContent writes only the fields that are non-empty and then calls
 * the onContentBound hook. findView must have cached imgPic and tvTitle before the first bind.
 */
package com.fz.module.main.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomeAlbumNatureItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class AlbumNatureVh extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView imgPic;
    public TextView tvTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.m_main_item_albumvh_content;
    }

    @Override
    public void findView(View parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 34282, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        imgPic = parent.findViewById(R.id.img);
        tvTitle = parent.findViewById(R.id.tv_title);
    }

    @Override
    public void updateView(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 34284, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        HomeAlbumNatureItem bean = (HomeAlbumNatureItem) obj;
        bindContent(bean, position);
    }

    /**
     * Works in a fixed order: title, then image request, then hook, so an override of
     * onContentBound sees both fields already applied.
     */
    protected void bindContent(HomeAlbumNatureItem bean, int position){
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 34283, new Class[]{HomeAlbumNatureItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only non-empty values are written, so an empty or null title or picture leaves the view
        // as it was before this bind.
        if (!TextUtils.isEmpty(bean.nature_title)){
            tvTitle.setText(bean.nature_title);
        }
        if (!TextUtils.isEmpty(bean.pic)){
            // mContext comes from BaseViewHolder, and the load is handed to the shared
            // ChildImageLoader instance.
            ChildImageLoader.getInstance().loadImage(mContext, imgPic, bean.pic);
        }
        onContentBound();
    }

    /**
     * Hook called after the item content has been bound.
     */
    public void onContentBound(){

    }
}
