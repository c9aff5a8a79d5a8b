package com.fz.childmodule.mclass.ui.task_detail.vh;

import android.media.MediaPlayer;
import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.util.ClassSPUtil;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;

import java.util.Map;

/**
 * Click on the audio area: tracks the click, then streams the word's standard reading from the
 * dictionary voice service.
 */
public class CorrectSoundVH$2 implements View.OnClickListener {
    public final CorrectSoundVH vh ;
    public final FZDubReportHandle.Word word;


    public CorrectSoundVH$2(CorrectSoundVH vh, FZDubReportHandle.Word word){
        this.vh  = vh;
        this.word = word;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> map = CommonHelper.hashMapOfTwo("page_status", (String) ClassSPUtil.getValue(vh.mContext, "task_detail_complete_status", "有未完成得活动"), "click_location", "播放标准读音");
        vh.mITrackProvider.track("my_homework_click", map);
        // The word is appended unencoded, so spaces or symbols in valueEn go into the query as is.
        String url = "http://dict.youdao.com/dictvoice?audio=" + word.valueEn + "&type=1";
        try {
            // reset is required before setDataSource when the player was used for an earlier word.
            // prepareAsync readies the stream off the UI thread and playback starts once it is ready.
            // Failures are not shown to the user, so a bad url plays nothing.
            vh.mediaPlayer.reset();
            vh.mediaPlayer.setDataSource(url);
            vh.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            vh.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
