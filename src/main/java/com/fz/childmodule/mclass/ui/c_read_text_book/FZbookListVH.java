/*
 * Binds one FZbookList to a grid cell. findView caches the cell's views from
 * child_class_vh_book_list; each updateView then casts the item and shows its cover, name and one
 * download label chosen by the mIsDownloaded flag that the presenter set.
 */
package com.fz.childmodule.mclass.ui.c_read_text_book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZbookList;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;

public class FZbookListVH extends FZBaseViewHolder {
    private ImageView coverView;
    private TextView nameView;
    private TextView downloadView;
    private TextView downloadNumView;
    private TextView realDownloadView;

    @Override public void updateView(Object data, int position) {
        // Throws ClassCastException if the adapter passes anything other than an FZbookList.
        bindData((FZbookList) data, position);
    }

    /**
     * Must run before bindData, since every view field stays null until this lookup.
     */
    @Override public void findView(View rootView) {
        coverView = rootView.findViewById(R.id.mImageCover);
        nameView = rootView.findViewById(R.id.mTvName);
        downloadView = rootView.findViewById(R.id.mTvDownLoad);
        realDownloadView = rootView.findViewById(R.id.mTvRealDownLoad);
        downloadNumView = rootView.findViewById(R.id.mTvDownLoadNum);
    }


    public void bindData(FZbookList item, int position) {
        // The cover is loaded from the item's pic value through the shared image loader, using the
        // holder's mContext.
        ChildImageLoader.getInstance().loadImage(mContext, coverView, item.pic);
        nameView.setText(item.name);

        // Exactly one label is visible: realDownloadView for a downloaded book, downloadView
        // otherwise. downloadNumView is hidden in both cases.
        if (item.mIsDownloaded) {
            downloadView.setVisibility(View.GONE);
            downloadNumView.setVisibility(View.GONE);
            realDownloadView.setVisibility(View.VISIBLE);
        } else {
            downloadView.setVisibility(View.VISIBLE);
            downloadNumView.setVisibility(View.GONE);
            realDownloadView.setVisibility(View.GONE);
        }

        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

            }
        });
    }

    @Override public int getLayoutResId() {
        return R.layout.child_class_vh_book_list;
    }
}
