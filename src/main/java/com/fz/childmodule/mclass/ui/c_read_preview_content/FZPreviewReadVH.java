/*
 * Binds one track row in the preview list, showing its position out of the total, its text and its
 * genre. Tapping the source-audio icon stops the shared player and plays only that track. The
 * class also implements the player listener interface, but each callback only writes a debug log.
 */
package com.fz.childmodule.mclass.ui.c_read_preview_content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.lib.logger.FZLogger;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 预览跟读 item
 */
public class FZPreviewReadVH extends BaseViewHolder<FZCollationData.BookBean.PageBean.TrackBean> implements FZCollationIJKPlayer.CollationIJKPlayerListener {
    private TextView indexView;
    private TextView srtView;
    private TextView transformView;
    private ImageView sourceView;
    /**
     * Number of tracks in the list, set once by the constructor and used as the denominator of the
     * index label.
     */
    private int total;

    @Override
    public void updateView(FZCollationData.BookBean.PageBean.TrackBean data, int position) {
        // The adapter calls this for each row; the work is done in bindView.
        bindView(data, position);
    }

    public FZPreviewReadVH(int total) {
        this.total = total;
    }

    @Override
    public void findView(View convertView) {
        indexView = (TextView) convertView.findViewById(R.id.tv_index);
        srtView = (TextView) convertView.findViewById(R.id.tv_srt);
        transformView = (TextView) convertView.findViewById(R.id.tv_transform);
        sourceView = (ImageView) convertView.findViewById(R.id.iv_yuanyin);
    }

    public void bindView(final FZCollationData.BookBean.PageBean.TrackBean obj, final int position) {
        // The position is zero-based, so the first of 12 rows reads "1/12".
        indexView.setText((position + 1) + "/" + total);
        srtView.setText(obj.track_txt);
        transformView.setText(obj.track_genre);
        // A new click listener replaces the old one on each bind, so a recycled row always plays
        // its current track.
        sourceView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Stopping first ends any track already playing before the tapped one starts.
                    FZCollationIJKPlayer.getInstance().stop();
                    FZCollationIJKPlayer.getInstance().playTrack(obj);
                } catch (Exception e) {
                    // Playback failures are printed and swallowed, so a bad track does not crash
                    // the list.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_preview_vh;
    }

    @Override
    public void onTractRepeatsPlay(FZCollationData.BookBean.PageBean.TrackBean trackBean) {
        FZLogger.debug("FZPreviewReadVH", "onTractRepeatsPlay");
    }

    @Override
    public void onTractPlayComplete(FZCollationData.BookBean.PageBean.TrackBean trackBean) {
        FZLogger.debug("FZPreviewReadVH", "onTractPlayComplete");
    }

    @Override
    public void onTractPlayError(FZCollationData.BookBean.PageBean.TrackBean trackBean) {
        FZLogger.debug("FZPreviewReadVH", "onTractPlayError");
    }

    @Override
    public void onTractSeekComplete(FZCollationData.BookBean.PageBean.TrackBean trackBean) {
        FZLogger.debug("FZPreviewReadVH", "onTractSeekComplete");
    }

    @Override
    public void onTractShowSeekProgress(FZCollationData.BookBean.PageBean.TrackBean trackBean) {
        FZLogger.debug("FZPreviewReadVH", "onTractShowSeekProgress");
    }
}
