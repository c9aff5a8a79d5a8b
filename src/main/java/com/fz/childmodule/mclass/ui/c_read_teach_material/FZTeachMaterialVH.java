/*
 * Grid cell for one textbook. It sizes itself to a third of the screen width minus 21dp, shows the
 * cover and title, and switches between a download button, a progress bar with percentage, and a
 * downloaded label. Each bind makes that choice from whether <id>/data.zip exists and from the
 * book's isShowProgress and progress, which the presenter updates before asking for a row refresh.
 * Pressing the download button reports the bound position to the OnSelectListener.
 */
package com.fz.childmodule.mclass.ui.c_read_teach_material;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.roudView.RoundImageView;
import com.fz.lib.utils.FZUtils;

public class FZTeachMaterialVH extends FZBaseViewHolder {

    RoundImageView coverImage;
    FrameLayout coverLayout;
    TextView titleView;
    LinearLayout progressLayout;
    ProgressBar progressBar;
    private TextView downloadButton;
    private TextView downloadedView;
    private TextView downloadNumView;

    /**
     * With spacing 0, the padding set in bindData is 0 on every side; a spacing of 30 would give
     * 10px.
     */
    protected int spanCount = 3;
    protected int spacing = 0;
    private OnSelectListener listener;

    @Override
    public void updateView(Object data, int position) {
        bindData(((FZMyCollation)data), position);
    }

    public FZTeachMaterialVH() {

    }

    public FZTeachMaterialVH(@NonNull OnSelectListener l) {
        listener = l;
    }

    @Override
    public void findView(View itemView) {
        initViews(itemView);
    }

    public void bindData(final FZMyCollation myCollation, final int position) {
        // Example: positions 0, 3 and 6 sit in the first of three columns and get right padding;
        // every other position gets left padding.
        if (position % spanCount == 0) {
            mItemView.setPadding(0, 0, spacing / 3, 0);
        } else {
            mItemView.setPadding(spacing / 3, 0, 0, 0);
        }
        titleView.setText(myCollation.name);
        if (myCollation.pic != null) {
            // The tag holds the URL last loaded into this recycled view, so binding the same book
            // again skips reloading its cover; a null pic leaves the view untouched.
            if (!myCollation.pic.equals(coverImage.getTag())) {
                coverImage.setTag(null);
                ChildImageLoader.getInstance().loadImage(mContext, coverImage, myCollation.pic);
                coverImage.setTag(myCollation.pic);
            }
        }
        boolean isDownloaded = FZMyCollation.isZipExists(ChildConstants.APP_COLLATION_DIR + myCollation.id + "/data.zip");
        // The zip's presence outranks the progress flags: once data.zip exists, the row shows only
        // the downloaded label.
        if (!isDownloaded) {
            updateProgressState(myCollation);
        } else {
            //已下载
            downloadButton.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            downloadedView.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on each bind so that a click reports the position of the
        // current binding.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(position, true);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_fz_item_materail;
    }

    private void updateProgressState(FZMyCollation collation) {
        // Showing progress hides the download button; otherwise only the button is visible, and
        // the downloaded label stays hidden because the zip is not on disk.
        if (collation.isShowProgress) {
            downloadButton.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            downloadedView.setVisibility(View.GONE);
            progressBar.setProgress(collation.progress);
            downloadNumView.setVisibility(View.VISIBLE);
            downloadNumView.setText(collation.progress + "%");
        } else {
            progressLayout.setVisibility(View.GONE);
            downloadedView.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadNumView.setVisibility(View.GONE);
        }
    }

    private void initViews(View view) {
        coverImage = (RoundImageView) view.findViewById(R.id.img_cover);
        coverLayout = (FrameLayout) view.findViewById(R.id.layout_cover);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        progressLayout = (LinearLayout) view.findViewById(R.id.ll_progress);
        downloadButton = (TextView) view.findViewById(R.id.mTvDownLoad);
        downloadedView = (TextView) view.findViewById(R.id.mTvRealDownLoad);
        downloadNumView = (TextView) view.findViewById(R.id.mTvDownLoadNum);
        ViewGroup.LayoutParams p = mItemView.getLayoutParams();
        // Example: a screen 1080px wide where 21dp is 63px gives (1080 - 63) / 3 = 339px per cell.
        p.width = (FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 21)) / 3;
        mItemView.setLayoutParams(p);
        ConstraintLayout.LayoutParams params = ((ConstraintLayout.LayoutParams) coverImage.getLayoutParams());
        // The cover height is the cell width divided by 0.7133333, so it is taller than wide;
        // 339px gives about 475px. The integer division happens before the float conversion.
        params.height = (int) ((float)((FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 21)) / 3) / 0.7133333F);
        coverImage.setLayoutParams(params);
    }

    public interface OnSelectListener {
        void onSelect(int position, boolean isFirst);
    }
}
