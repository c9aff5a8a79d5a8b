/*
 * Binds one textbook to a grid cell: its cover, its name, and one of three states chosen from the
 * disk and the item's flags. Those states are a downloaded label when the book's zip exists, a
 * progress row while downloading, or a download label otherwise. refreshProgress runs after that
 * choice and, when isShowProgress is set, forces the progress row with the item's percent,
 * overriding even the downloaded label. A tap on the download label goes to the OnSelectListener
 * with the cell's position.
 */
package com.fz.childmodule.mclass.ui.c_read_teacher;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.my_collation.FZMyCollation;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.roudView.RoundImageView;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MaterialItemVH extends BaseViewHolder<FZMaterialItem> {
    public RoundImageView coverImage;
    public TextView tagText;
    public TextView nameText;
    private TextView downloadText;
    private TextView downloadedText;

    private ProgressBar progressBar;
    private LinearLayout progressContainer;
    private TextView downloadNumText;
    private OnSelectListener selectListener;

    /**
     * Only this constructor sets selectListener, which the download label's click calls.
     */
    public MaterialItemVH(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public MaterialItemVH() {
    }

    @Override
    public void updateView(FZMaterialItem data, int position) {
        bindItem(data, position);
    }

    @Override
    public void findView(View itemView) {
        coverImage =  itemView.findViewById(R.id.mImageCover);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
        // Cover height is (screen width − 21dp) / 3 / 0.7133333: on a 1080px screen at 3x density,
        // (1080 − 63) / 3 = 339, then 339 / 0.7133333 ≈ 475px.
        params.height = (int) ((FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 21)) / 3 / 0.7133333F);
        coverImage.setLayoutParams(params);
        nameText = itemView.findViewById(R.id.mTvName);
        tagText = itemView.findViewById(R.id.mTvTag);
        downloadText = itemView.findViewById(R.id.mTvDownLoad);
        progressContainer = itemView.findViewById(R.id.ll_progress);
        downloadedText = itemView.findViewById(R.id.mTvRealDownLoad);
        downloadNumText = itemView.findViewById(R.id.mTvDownLoadNum);
        progressBar = itemView.findViewById(R.id.progress);
    }

    public void bindItem(final FZMaterialItem item, final int position) {
        ChildImageLoader.getInstance().loadImage(mContext, coverImage, item.pic);
        if (TextUtils.isEmpty(item.name)) {
            nameText.setVisibility(View.GONE);
        } else {
            nameText.setVisibility(View.VISIBLE);
            nameText.setText(item.name);
        }
        // The tag is hidden on every bind.
        tagText.setVisibility(View.GONE);
        // Same path the fragment downloads to; whether this file exists is all that decides the
        // downloaded state.
        if (FZMyCollation.isZipExists(ChildConstants.APP_COLLATION_DIR + item.id + "/data.zip")) {
            downloadText.setVisibility(View.GONE);
            progressContainer.setVisibility(View.GONE);
            downloadedText.setVisibility(View.VISIBLE);
        } else {
            //下载中状态
            if (item.isDownloading) {
                downloadText.setVisibility(View.GONE);
                progressContainer.setVisibility(View.VISIBLE);
                downloadedText.setVisibility(View.GONE);
            } else {//继续下载
                downloadText.setVisibility(View.VISIBLE);
                progressContainer.setVisibility(View.GONE);
                downloadedText.setVisibility(View.GONE);
            }
        }
        refreshProgress(item);
        // Set again on every bind so the captured position matches the row the cell now shows.
        downloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.onSelect(position, true);
            }
        });
    }

    private void refreshProgress(FZMaterialItem item) {
        // Checked after the three-way choice above, so it overrides it; for example, progress 40
        // sets the bar to 40 and the text to "40%".
        if (item.isShowProgress) {
            downloadText.setVisibility(View.GONE);
            progressContainer.setVisibility(View.VISIBLE);
            downloadedText.setVisibility(View.GONE);
            progressBar.setProgress(item.progress);
            downloadNumText.setText(item.progress + "%");
        } else {
            // Only the progress row is hidden; whichever label was chosen above stays as it was.
            progressContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_index_material_item;
    }

    /**
     * The cell's single call passes isSelected as true.
     */
    public interface OnSelectListener {
        void onSelect(int position, boolean isSelected);
    }
}
