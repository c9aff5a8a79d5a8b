/*
 * Chooses the small label shown on a course item from a course video's flags. applyCourseTag and
 * applyCourseTagExcludingAlbum style a TextView and pick its text and background, while
 * assignVideoTag writes a tag text and color resource onto the data itself. Both view methods
 * first reset the style and make the view visible, then test the flags in a fixed order:
 * time-limited free, need-buy, VIP or SVIP, then album, evaluation, audio and the data's own tag.
 * The first flag that is true decides the label. The three alias methods at the end only forward
 * to applyCourseTag.
 */
package com.fz.lib.childbase.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.fz.lib.childbase.R;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.utils.FZUtils;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class FZCourseTag {
    /**
     * Sets white 10sp text, a 50 by 20 dp box and centered gravity, so a reused view carries no
     * size or color left over from another item. Any exception while styling is caught and
     * ignored, and the view then keeps whatever style it already had.
     */
    public static void resetTagStyle(TextView tv_tag) {
        if (tv_tag == null) {
            return;
        }
        try {
            tv_tag.setTextColor(Color.parseColor("#ffffff"));
            tv_tag.setTextSize(10);
            tv_tag.setWidth(FZUtils.dpToPx(tv_tag.getContext(), 50));
            tv_tag.setHeight(FZUtils.dpToPx(tv_tag.getContext(), 20));
            tv_tag.setGravity(Gravity.CENTER);
        } catch (Exception e) {

        }
    }

    /**
     * 按限时免费、付费、VIP、普通课程的顺序设置课程标签，VIP非专辑显示“音频”
     *
     * @param data
     * @param tv_tag
     */
    public static void applyCourseTag(FZICourseVideo data, TextView tv_tag) {
        if (data == null || tv_tag == null) {
            return;
        }
        resetTagStyle(tv_tag);
        tv_tag.setVisibility(VISIBLE);
        // Time-limited free is tested first, so such a course shows this label even when it also
        // needs buying or is VIP.
        if (data.isTimeLimitFree()) {
            tv_tag.setBackgroundResource(R.drawable.lib_childbase_bg_tag_time_limit_free);
            tv_tag.setText("限时免费");
        } else if (data.isNeedBuy()) {
            tv_tag.setBackgroundResource(R.drawable.lib_childbase_bg_tag_pay);
            //如果是专辑
            if (data.isAlbum()) {
                tv_tag.setText("付费");
            } else {
                tv_tag.setText("付费");
            }
        } else if (data.isVip() || data.isSvip()) {
            tv_tag.setBackgroundResource(R.drawable.lib_childbase_bg_tag_vip);
            // Within VIP, a free course shows the free-trial text, and its background replaces the
            // VIP one set just above.
            if (data.isFree()) {
                tv_tag.setText("免费试听");
                tv_tag.setBackgroundResource(R.drawable.lib_childbase_bg_tag_free_purchased);
            } else if (data.isAlbum()) {
                tv_tag.setText(data.isSvip() ? "SVIP专享" : "VIP专享");
            } else {
                // In this method a VIP item that is not an album is always labelled as audio,
                // whatever its media type. The excluding-album variant labels the same item as
                // video instead.
                tv_tag.setText(data.isSvip() ? "SVIP音频" : "VIP音频");
            }
        } else {
            //课程类型,视频，专辑，音频
            if (data.isAlbum()) {
                tv_tag.setBackgroundResource(R.drawable.lib_childbase_bg_tag_album);
                tv_tag.setText("专辑");
            } else if (data.isFreeEvalTime() > 0) {
                tv_tag.setText("评分限免");
                tv_tag.setBackgroundResource(R.drawable.lib_childbase_bg_tag_pay);
            } else if (data.isAudio()) {
                tv_tag.setBackgroundResource(R.drawable.lib_childbase_bg_tag_free_purchased);
                tv_tag.setText("音频");
            } else {
                if (TextUtils.isEmpty(data.getTag())) {
                    // Only this path hides the view; each call first sets it visible again, so a
                    // reused view shows the tag after a later call with a tag.
                    tv_tag.setVisibility(GONE);
                } else {
                    tv_tag.setText(data.getTag());
                    tv_tag.setBackgroundResource(R.drawable.lib_childbase_bg_tag_free_purchased);
                }
            }
        }

    }


    /**
     * 按限时免费、付费、VIP、普通课程的顺序设置课程标签，专辑课程不按专辑显示
     *
     * @param data
     * @param tv_tag
     */
    public static void applyCourseTagExcludingAlbum(FZICourseVideo data, TextView tv_tag) {
        // Follows applyCourseTag step by step, with one change: an item that is an album and also
        // an album course is not treated as an album. It falls through to the VIP video text, or
        // to the evaluation, audio and own-tag checks.
        if (data == null || tv_tag == null) {
            return;
        }
        resetTagStyle(tv_tag);
        tv_tag.setVisibility(VISIBLE);
        if (data.isTimeLimitFree()) {
            tv_tag.setBackgroundResource(R.drawable.lib_childbase_bg_tag_time_limit_free);
            tv_tag.setText("限时免费");
        } else if (data.isNeedBuy()) {
            tv_tag.setBackgroundResource(R.drawable.lib_childbase_bg_tag_pay);
            //如果是专辑
            if (data.isAlbum()) {
                tv_tag.setText("付费");
            } else {
                tv_tag.setText("付费");
            }
        } else if (data.isVip() || data.isSvip()) {
            tv_tag.setBackgroundResource(R.drawable.lib_childbase_bg_tag_vip);
            if (data.isFree()) {
                tv_tag.setText("免费试听");
                tv_tag.setBackgroundResource(R.drawable.lib_childbase_bg_tag_free_purchased);
            } else if (data.isAlbum() && !data.isAlbumCourse()) {
                // Example: isVip true, isAlbum true, isAlbumCourse true and isFree false skip this
                // branch and give "VIP视频" rather than "VIP专享".
                tv_tag.setText(data.isSvip() ? "SVIP专享" : "VIP专享");
            } else {
                tv_tag.setText(data.isSvip() ? "SVIP视频" : "VIP视频");
            }
        } else {
            //课程类型,视频，专辑，音频
            if (data.isAlbum() && !data.isAlbumCourse()) {
                tv_tag.setBackgroundResource(R.drawable.lib_childbase_bg_tag_album);
                tv_tag.setText("专辑");
            } else if (data.isFreeEvalTime() > 0) {
                tv_tag.setText("评分限免");
                tv_tag.setBackgroundResource(R.drawable.lib_childbase_bg_tag_pay);
            } else if (data.isAudio()) {
                tv_tag.setBackgroundResource(R.drawable.lib_childbase_bg_tag_free_purchased);
                tv_tag.setText("音频");
            } else {
                // As in applyCourseTag, an empty tag hides the view only until the next call sets
                // it visible again.
                if (TextUtils.isEmpty(data.getTag())) {
                    tv_tag.setVisibility(GONE);
                } else {
                    tv_tag.setText(data.getTag());
                    tv_tag.setBackgroundResource(R.drawable.lib_childbase_bg_tag_free_purchased);
                }
            }
        }

    }

    /***
     * 课程类型,视频，专辑，音频
     * 根据专辑、付费、VIP、超清设置标签文字和颜色
     * @param data
     */
    public static void assignVideoTag(FZICourseVideo data) {
        // Writes into the data rather than into a view. Albums are checked first and get a
        // need-buy, VIP or plain album text; other items get need-buy, VIP or isBlue text. Unlike
        // the view methods, this one never consults isSvip or time-limited free.
        if (data == null) return;
        //第一优先级，专辑
        if (data.isAlbum()) {
            if (data.isNeedBuy()) {
                data.setTagColorResId(R.color.c12);
                data.setTag("付费专辑");
            } else if (data.isVip()) {
                data.setTagColorResId(R.color.c11);
                data.setTag("VIP专辑");
            } else {
                data.setTagColorResId(R.color.c1);
                data.setTag("专辑");
            }
        } else {
            //第二优先级，可视频，是VIP还是免费还是付费
            if (data.isNeedBuy()) {
                data.setTagColorResId(R.color.c12);
                data.setTag("付费");
            } else if (data.isVip()) {
                data.setTagColorResId(R.color.c11);
                data.setTag("VIP");
            } else if (data.isBlue()) {
                data.setTagColorResId(R.color.c11);
                data.setTag("超清");
            } else {
                // No color resource is set on this path, so any color the data held before stays;
                // only the text is cleared.
                data.setTag("");
            }
        }
    }

    /*
     * The same under the names other screens call them by.
     */

    public static void setCourseTag(FZICourseVideo data, TextView tv_tag) {
        applyCourseTag(data, tv_tag);
    }

    public static void showTag(FZICourseVideo data, TextView tv_tag) {
        applyCourseTag(data, tv_tag);
    }

    public static void bindTag(FZICourseVideo data, TextView tv_tag) {
        applyCourseTag(data, tv_tag);
    }
}
