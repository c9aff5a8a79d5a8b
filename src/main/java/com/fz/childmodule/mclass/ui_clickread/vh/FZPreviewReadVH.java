/*
 * Binds one track of a preview list to a row showing its position out of a fixed total, its text
 * and genre, an original-sound play button and an optional select box. The adapter passes the item
 * and position to updateView, which rebuilds both click handlers each time so they act on the
 * track now shown. Selection lives on the track object itself, so toggling a row changes the
 * shared data, and the owner is then told through Callback to recompute its summary. The player
 * listener methods only write debug logs.
 */
package com.fz.childmodule.mclass.ui_clickread.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.lib.logger.FZLogger;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * @Desc Preview list item for one track: index, text, original-sound button and select box
 */
public class FZPreviewReadVH extends BaseViewHolder implements FZCollationIJKPlayer.CollationIJKPlayerListener {

    public TextView tvIndex, tvSrt, tvTransform;
    public ImageView ivYuanyin;
    public ImageView imgSelect;
    /**
     * Total number of tracks, used as the denominator of the index label.
     */
    public int count;
    public Callback callback;

    /**
     * Fixed for the life of the holder; when true the select box is hidden and rows get no click
     * handler, so callback is never called in that mode.
     */
    public boolean hideSelect;

    public FZPreviewReadVH(int count, boolean hideSelect, Callback callback) {
        this.count = count;
        this.callback = callback;
        this.hideSelect = hideSelect;
    }

    @Override
    public void onTrackStart(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
        FZLogger.debug("FZPreviewReadVH", "onTractRepeatsPlay");
    }

    @Override
    public void onComplete(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
        FZLogger.debug("FZPreviewReadVH", "onTractPlayComplete");
    }

    @Override
    public void onError(FZMaterialJsonData.BookBean.PageBean.TrackBean currSBean) {
        FZLogger.debug("FZPreviewReadVH", "onTractPlayError");
    }

    @Override
    public void onProgress(FZMaterialJsonData.BookBean.PageBean.TrackBean currSBean) {
        FZLogger.debug("FZPreviewReadVH", "onTractShowSeekProgress");
    }

    @Override
    public void onSeekComplete(FZMaterialJsonData.BookBean.PageBean.TrackBean currSBean) {
        FZLogger.debug("FZPreviewReadVH", "onTractSeekComplete");
    }

    @Override
    public void findView(View view) {
        tvIndex = view.findViewById(R.id.tv_index);
        tvSrt = view.findViewById(R.id.tv_srt);
        tvTransform = view.findViewById(R.id.tv_transform);
        ivYuanyin = view.findViewById(R.id.iv_yuanyin);
        imgSelect = view.findViewById(R.id.mImageSelect);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_preview_vh;
    }

    @Override
    public void updateView(Object data, int position) {
        final FZMaterialJsonData.BookBean.PageBean.TrackBean bean = (FZMaterialJsonData.BookBean.PageBean.TrackBean) data;
        if (bean != null) {
            // One-based label, e.g. position 0 with count 12 shows "1/12".
            tvIndex.setText((position + 1) + "/" + count);
            tvSrt.setText(bean.track_txt);
            tvTransform.setText(bean.track_genre);
            if (bean.isSelect) {
                imgSelect.setImageResource(R.drawable.child_class_icon_checkbox_selected);
            } else {
                imgSelect.setImageResource(R.drawable.child_class_icon_checkbox_unselected);
            }
            // The shared player is released before this track is played, so earlier playback is
            // torn down first; any exception from the player is printed and swallowed.
            ivYuanyin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        FZCollationIJKPlayer.getInstance().release();
                        FZCollationIJKPlayer.getInstance().playTrack(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (hideSelect) {
                imgSelect.setVisibility(View.GONE);
            } else {
                imgSelect.setVisibility(View.VISIBLE);
                // Reassigned on every bind so the closure toggles the track now shown, not one
                // left from an earlier recycle.
                mItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the flag on the data item, then calls refreshSummary before
                        // redrawing the icon, so the owner sees the new state when it recounts.
                        bean.isSelect = !bean.isSelect;
                        callback.refreshSummary();
                        if (bean.isSelect) {
                            imgSelect.setImageResource(R.drawable.child_class_icon_checkbox_selected);
                        } else {
                            imgSelect.setImageResource(R.drawable.child_class_icon_checkbox_unselected);
                        }
                    }
                });
            }


        }
    }

    /**
     * Implemented by the list owner to recompute totals after a row's selection changes.
     */
    public interface Callback {
        void refreshSummary();
    }
}
