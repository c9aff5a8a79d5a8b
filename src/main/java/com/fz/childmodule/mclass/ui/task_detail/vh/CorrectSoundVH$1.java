/*
 * Handles a tap on one word's correct-sound button: it tracks a my_homework_click event, then
 * opens either the sound-rectifying screen for that word or the VIP centre. Super-VIP users always
 * reach the rectifying screen; other users reach it only when isTodayFree returns true. The
 * click_skipping entry records which destination was chosen and is added before the event is
 * tracked.
 */
package com.fz.childmodule.mclass.ui.task_detail.vh;

import android.content.Intent;
import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.util.ClassSPUtil;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;

import java.util.Map;

public class CorrectSoundVH$1 implements View.OnClickListener {
    public final CorrectSoundVH vh ;
    public final FZDubReportHandle.Word word;

    public CorrectSoundVH$1(CorrectSoundVH vh, FZDubReportHandle.Word word) {
        this.vh  = vh;
        this.word = word;
    }

    @Override
    public void onClick(View v) {
        // page_status comes from the saved task completion status, and falls back to a fixed
        // default string when none has been stored.
        Map<String, Object> map = CommonHelper.hashMapOfTwo("page_status", (String) ClassSPUtil.getValue(vh.mContext, "task_detail_complete_status", "有未完成得活动"), "click_location", "纠音");
        if (vh.mILoginProvider.getUser().isSVip()) {
            map.put("click_skipping", "纠音页面");
            vh.mITrackProvider.track("my_homework_click", map);
            vh.mContext.startActivity(vh.mIStudyNavigationProvider.getSoundRectifyingActivity(vh.mContext, word.valueEn, word.phonetic, word.phoneticUs, word.errorPhoneme, "我的活动页"));
            return;
        }
        if (vh.isTodayFree()) {
            map.put("click_skipping", "纠音页面");
            vh.mITrackProvider.track("my_homework_click", map);
            vh.mContext.startActivity(vh.mIStudyNavigationProvider.getSoundRectifyingActivity(vh.mContext,word.valueEn, word.phonetic, word.phoneticUs, word.errorPhoneme, "我的活动页"));
        } else {
            map.put("click_skipping", "会员中心");
            vh.mITrackProvider.track("my_homework_click", map);
            Intent intent = vh.mIVipProvider.createVipIntentWithMode(vh.mContext, "活动报告", 1);
            vh.mContext.startActivity(intent);
        }
    }
}
