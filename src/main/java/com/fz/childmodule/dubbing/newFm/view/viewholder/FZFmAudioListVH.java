/*
 * Fills one row of an audio list from an FZFmCourseContent. updateView casts the item and hands it
 * to bindAudioListVH, which sets the divider, lock icon, title and playing indicator. The four
 * views are injected through @BindView using R2 ids, while the layout returned by getLayoutResId
 * is referenced through R.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFmAudioListVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.view_line)
    public View mViewLine;
    @BindView(R2.id.img_playing)
    public ImageView mImgPlaying;
    @BindView(R2.id.tv_title)
    public TextView mTvTitle;
    @BindView(R2.id.img_lock)
    public ImageView mImgLock;

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_fm_audio_list;
    }

    @Override
    public void updateView(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 5049, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The cast throws ClassCastException if the adapter passes any other item type to this
        // holder.
        bindAudioListVH((FZFmCourseContent) object, position);
    }

    private void bindAudioListVH(FZFmCourseContent content, int position) {
        if (PatchProxy.proxy(new Object[]{content, new Integer(position)}, this, changeQuickRedirect, false, 5048, new Class[]{FZFmCourseContent.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The row at position 0 hides its divider line, and every later row shows it.
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mImgLock.setVisibility(content.isFreeListen() ? View.GONE : View.VISIBLE);
        mTvTitle.setText(content.lesson_title);
        // The title's selected state follows isCurrent, and only the current row shows the playing
        // image. Its drawable then switches on isPlaying: other_play while playing and icon_play
        // otherwise.
        mTvTitle.setSelected(content.isCurrent);
        if (content.isCurrent) {
            mImgPlaying.setVisibility(View.VISIBLE);
            if (content.isPlaying) {
                mImgPlaying.setImageResource(R.drawable.other_play);
            } else {
                mImgPlaying.setImageResource(R.drawable.icon_play);
            }
        } else {
            mImgPlaying.setVisibility(View.GONE);
        }
    }
}
