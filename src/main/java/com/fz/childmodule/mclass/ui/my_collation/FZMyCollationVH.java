/*
 * Binds one book tile in a two-column grid. It sizes the cover from the screen width and pads each
 * tile by its column. It then shows either a selection check in edit mode or a download progress
 * overlay. Selection taps flip isSelected on the bound item and report the position to the
 * optional listener.
 */
package com.fz.childmodule.mclass.ui.my_collation;

import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;

public class FZMyCollationVH extends FZBaseViewHolder {

    ImageView coverView;
    ImageView checkView;
    FrameLayout coverLayout;
    TextView titleView;
    ProgressBar progressBar;
    TextView progressText;
    FrameLayout progressLayout;

    /**
     * Column count used both for the padding parity in bind and for the cover image height in
     * bindViews.
     */
    protected int columns = 2;

    /**
     * Set by findView to 3 dp in pixels; each tile takes half of it on its inner side.
     */
    protected int itemSpacing = 0;

    public interface OnSelectListener {
        void onItemSelected(int index, boolean isChecked);
    }

    private OnSelectListener listener;

    public FZMyCollationVH() {
    }

    public FZMyCollationVH(@NonNull OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_fz_item_collation;
    }

    @Override
    public void findView(View itemView) {
        bindViews(itemView);

        itemSpacing = FZUtils.dpToPx(mContext, 3);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) coverLayout.getLayoutParams();
        // Half the screen width scaled by 220/375. For example, a 1080 px wide screen gives 540 *
        // 220 / 375 = 316.8, truncated to 316.
        layoutParams.height = (int) ((FZUtils.getScreenWidth(mContext) + 0) / 2 * 220f / 375f);
        coverLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void updateView(Object data, int position) {
        FZMyCollation collation = (FZMyCollation) data;
        bind(collation, position);
    }

    public void bind(final FZMyCollation collation, final int position) {
        // Even positions are left-column tiles and pad on the right, while odd positions pad on
        // the left. With 6 px spacing, each side gets 3 px and the gap between columns is 6 px.
        if (position % columns == 0) {
            mItemView.setPadding(0, 0, itemSpacing / 2, 0);
        } else {
            mItemView.setPadding(itemSpacing / 2, 0, 0, 0);
        }

        titleView.setText(collation.name);
        ChildImageLoader.getInstance().loadImage(mContext, coverView, collation.pic);

        if (collation.isCanSelect) {
            progressLayout.setVisibility(View.GONE);
            checkView.setVisibility(View.VISIBLE);
            checkView.setSelected(collation.isSelected);
            // Each bind sets a new listener, replacing the old one, so the captured item and
            // position match the current data.
            checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collation.isSelected = !collation.isSelected;
                    checkView.setSelected(collation.isSelected);
                    if (listener != null) {
                        listener.onItemSelected(position, collation.isSelected);
                    }
                }
            });
        } else {
            // Outside edit mode the check is hidden and the overlay follows the item's progress
            // flags.
            updateProgress(collation);
            checkView.setVisibility(View.GONE);
        }
    }

    private void updateProgress(FZMyCollation collation) {
        // The overlay shows only while isShowProgress is set. Its label then depends on
        // isDownloading alone: one text while downloading and another otherwise.
        if (collation.isShowProgress) {
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress(collation.progress);
            progressText.setText("");
            if (collation.isDownloading) {
                progressText.setText("下载中...");
            } else {
                progressText.setText("暂停中");
            }
        } else {
            progressLayout.setVisibility(View.GONE);
        }
    }

    private void bindViews(View itemView) {
        coverView = itemView.findViewById(R.id.img_cover);
        checkView = itemView.findViewById(R.id.img_check);
        coverLayout = itemView.findViewById(R.id.layout_cover);
        titleView = itemView.findViewById(R.id.tv_title);
        progressBar = itemView.findViewById(R.id.progress);
        progressText = itemView.findViewById(R.id.tv_progress);
        progressLayout = itemView.findViewById(R.id.layout_progress);

        ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
        // The cover height matches the two-column frame height that findView sets on coverLayout.
        layoutParams.height = (int) ((FZUtils.getScreenWidth(mContext) + 0) / columns * 220f / 375f);
        coverView.setLayoutParams(layoutParams);

    }

}
