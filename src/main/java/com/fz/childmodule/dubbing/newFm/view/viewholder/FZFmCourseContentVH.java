/*
 * Renders one course lesson row from an FZFmCourseContent and forwards taps on its play image to
 * an OnPlayListener given at construction. updateView casts the item and runs bindContent. That
 * method sets the divider, title and lock, delegates the count and duration texts to bindPlayCount
 * and bindDuration, and shows completion or progress. It then installs a fresh click listener
 * carrying the row position and styles the play icon, title color and play tag from isCurrent and
 * isPlaying. Views come from @BindView with R2 ids, and mContext comes from the base holder.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFmCourseContentVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the row position when the play image is tapped. The click handler calls it without
     * a check, so a holder built with null fails on the first tap.
     */
    public OnPlayListener playListener;
    @BindView(R2.id.img_play)
    public ImageView mImgPlay;
    @BindView(R2.id.tv_title)
    public TextView mTvTitle;
    @BindView(R2.id.img_lock)
    public ImageView mImgLock;
    @BindView(R2.id.view_line)
    public View mViewLine;
    @BindView(R2.id.tv_play_count)
    public TextView mTvPlayCount;
    @BindView(R2.id.tv_duration)
    public TextView mTvDuration;
    @BindView(R2.id.tv_play_progress)
    public TextView mTvPlayProgress;
    @BindView(R2.id.tv_play_tag)
    public TextView mTvPlayTag;


    public interface OnPlayListener {
        void onPlayClick(int position);
    }

    public FZFmCourseContentVH(OnPlayListener listener) {
        playListener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_fm_course_content;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 5054, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        bindContent((FZFmCourseContent) item, position);
    }

    private void bindContent(FZFmCourseContent content, int position) {
        if (PatchProxy.proxy(new Object[]{content, new Integer(position)}, this, changeQuickRedirect, false, 5051, new Class[]{FZFmCourseContent.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mTvTitle.setText(content.lesson_title);
        mImgLock.setVisibility(content.isFreeListen() ? View.GONE : View.VISIBLE);
        bindPlayCount(content);
        bindDuration(content);
        // 有播放进度时展示进度
        if (content.isPlayComplete()) {
            mTvPlayProgress.setVisibility(View.VISIBLE);
            mTvPlayProgress.setText(mContext.getString(R.string.play_complete));
            mTvPlayProgress.setTextColor(ContextCompat.getColor(mContext, R.color.fm_c5));
        } else if (content.getPlayProgress() > 0) {
            String progress = content.getPlayProgress() + "";
            mTvPlayProgress.setText(mContext.getString(R.string.play_progress, progress));
            mTvPlayProgress.setVisibility(View.VISIBLE);
            mTvPlayProgress.setTextColor(ContextCompat.getColor(mContext, R.color.fm_c1));
        } else {
            mTvPlayProgress.setVisibility(View.GONE);
        }

        // A new listener is set on every bind and replaces the previous one, so a reused holder
        // reports the position of its latest item.
        mImgPlay.setOnClickListener(new FZFmCourseContentVH$1(this, position));

        // Only the current lesson that is not playing gets the fm_c1 title color and the visible
        // play tag. The playing lesson and every non-current lesson share fm_c5 and hide the tag.
        if (content.isCurrent) {
            if (content.isPlaying) {
                // 正在播放的课程，显示 暂停样式
                mImgPlay.setImageResource(R.drawable.img_fm_pause);
                mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.fm_c5));
                mTvPlayTag.setVisibility(View.GONE);
            } else {
                // 已定位但未播放的课程，显示 播放样式
                mImgPlay.setImageResource(R.drawable.img_fm_play);
                mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.fm_c1));
                mTvPlayTag.setVisibility(View.VISIBLE);
            }
        } else {
            // 未选中的课程，显示 播放样式
            mImgPlay.setImageResource(R.drawable.img_fm_play);
            mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.fm_c5));
            mTvPlayTag.setVisibility(View.GONE);
        }
    }

    /**
     * Formats the view count. Counts up to 10000 appear as the plain number, and larger ones
     * appear as the float quotient by 10000 followed by the wan string. Anything above 99990000 is
     * capped at 9999 plus wan.
     */
    private void bindPlayCount(FZFmCourseContent content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 5052, new Class[]{FZFmCourseContent.class}, Void.TYPE).isSupported) {
            return;
        }

        String count = String.valueOf(content.views);
        // The comparison is strict, so exactly 10000 stays "10000", while 25000 becomes 2.5f and
        // prints as "2.5" before the suffix.
        if (content.views > 10000) {
            count = (float) content.views / 10000 + mContext.getString(R.string.wan);
        }
        // This check runs after the division and overrides it for very large counts; for example,
        // 123456789 ends as 9999 plus wan.
        if (content.views > 9999 * 10000) {
            count = "9999" + mContext.getString(R.string.wan);
        }
        mTvPlayCount.setText(count);
    }

    /**
     * Builds the duration text from content.duration. Below 60 the value is shown alone; otherwise
     * it is split by 60 into min and sec, and once min reaches 999 only sec is kept.
     */
    private void bindDuration(FZFmCourseContent content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 5053, new Class[]{FZFmCourseContent.class}, Void.TYPE).isSupported) {
            return;
        }

        String duration;
        if (content.duration < 60) {
            if (content.duration < 10) {
                duration = "" + content.duration;
            } else {
                duration = "" + content.duration;
            }
        } else {
            int min = content.duration / 60;
            int sec = content.duration % 60;
            if (min < 999) {
                if (min < 10) {
                    if (sec < 10) {
                        duration = "" + min + "" + sec;
                    } else {
                        duration = "" + min + "" + sec;
                    }
                } else {
                    if (sec < 10) {
                        duration = min + "" + sec;
                    } else {
                        duration = min + "" + sec;
                    }
                }
            } else {
                if (sec < 10) {
                    duration = "" + sec;
                } else {
                    duration = "" + sec;
                }
            }
        }
        mTvDuration.setText(duration);
    }
}
