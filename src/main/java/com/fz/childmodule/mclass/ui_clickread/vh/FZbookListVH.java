/*
 * Binds a book-list entry by loading its cover, showing its name, and switching between the
 * download labels according to its downloaded flag. findView caches the five views once.
 * updateView fills them in on each bind and attaches a click listener to the download label. Every
 * method first defers to PatchProxy and skips its body when a patch handles the call.
 */
package com.fz.childmodule.mclass.ui_clickread.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZbookList;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 绘本列表vh
 */

public class FZbookListVH extends FZBaseViewHolder {
    /**
     * Static hook consulted by each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView coverImage;
    public TextView nameView;
    public TextView downloadView;
    public TextView realDownloadView;
    public TextView downloadNumView;

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 13908, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        coverImage = itemView.findViewById(R.id.mImageCover);
        nameView = itemView.findViewById(R.id.mTvName);
        downloadView = itemView.findViewById(R.id.mTvDownLoad);
        realDownloadView = itemView.findViewById(R.id.mTvRealDownLoad);
		downloadNumView = itemView.findViewById(R.id.mTvDownLoadNum);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.child_class_vh_book_list;
	}

	@Override
    public void updateView(Object bean, int position) {
        // There are two patch points: this one covers the raw call, and the one after the cast
        // covers the typed item, so either one can short-circuit the bind.
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 13910, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The bean must be an FZbookList, or the cast throws.
        FZbookList item = (FZbookList) bean;
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 13909, new Class[]{FZbookList.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ChildImageLoader.getInstance().loadImage(mContext, coverImage, item.pic);
        nameView.setText(item.name);
        // A downloaded item shows realDownloadView and hides downloadView, the reverse of a new
        // item. downloadNumView stays hidden in both branches.
        if(item.mIsDownloaded){
            downloadView.setVisibility(View.GONE);
            downloadNumView.setVisibility(View.GONE);
            realDownloadView.setVisibility(View.VISIBLE);
        }else{
            downloadView.setVisibility(View.VISIBLE);
            downloadNumView.setVisibility(View.GONE);
            realDownloadView.setVisibility(View.GONE);
        }
        // A fresh listener replaces the previous one on every bind, so a recycled row never keeps
        // an old item's handler. Its body only reports the click to analytics.
        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}
}
