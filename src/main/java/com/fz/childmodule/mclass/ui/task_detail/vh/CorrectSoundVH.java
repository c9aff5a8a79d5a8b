/*
 * Binds one report word into a list row that shows its English text, phonetic and meaning, and
 * wires three click listeners that each capture this holder and that word. The listeners read the
 * holder's provider fields, mediaPlayer and classModel directly. findView must run before
 * updateView, because it looks up the views and creates the player and model that the listeners
 * use.
 */
package com.fz.childmodule.mclass.ui.task_detail.vh;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.task_detail.bean.NewWord;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.studynavigation.service.IStudyNavigationProvider;
import com.fz.childmodule.vip.service.IVipProvider;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

public class CorrectSoundVH extends BaseViewHolder {
    /**
     * Created once per holder in findView and reused for every word it plays; the play listener
     * resets it before each new source.
     */
    public MediaPlayer mediaPlayer;
    @Autowired(name = "/navigation/router/IModuleStudyNavigationProvider")
    public IStudyNavigationProvider mIStudyNavigationProvider;
    @Autowired(name = "/vip/router/IVipProvider")
    public IVipProvider mIVipProvider;
    public TextView wordView;
    public TextView correctSoundView;
    public TextView newWordView;
    public TextView phoneticView;
    public LinearLayout audioLayout;
    public TextView meanView;
    public Activity activity;
    public ClassModel classModel;
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public CorrectSoundVH(Activity activity) {
        // Fills the @Autowired provider fields from the router, and the click listeners and
        // isTodayFree rely on these fields.
        ARouter.getInstance().inject(this);
        this.activity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_item_task_corrent_sound;
    }

    @Override
    public void findView(View view) {
        wordView = (TextView) view.findViewById(R.id.tv_word);
        correctSoundView = (TextView) view.findViewById(R.id.tv_correct_sound);
        newWordView = (TextView) view.findViewById(R.id.tv_new_word);
        phoneticView = (TextView) view.findViewById(R.id.tv_phonetic);
        audioLayout = (LinearLayout) view.findViewById(R.id.layout_audio);
        meanView = (TextView) view.findViewById(R.id.tv_mean);
        // The null checks stop the player and model from being replaced if findView runs again on
        // the same holder.
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        if (classModel == null) {
            classModel = new ClassModel();
        }
    }

    @Override
    public void updateView(Object entry, int position) {
        FZDubReportHandle.Word word = (FZDubReportHandle.Word) entry;
        updateView(word, position);
    }

    public void updateView(final FZDubReportHandle.Word word, int position) {
        if (word == null) {
            return;
        }
        // Each text is set only when it is non-empty, so an empty field leaves the view's existing
        // text in place.
        if (!TextUtils.isEmpty(word.valueEn)) {
            wordView.setText(word.valueEn);
        }
        if (!TextUtils.isEmpty(word.phoneticSpannableString)) {
            phoneticView.setText(word.phoneticSpannableString);
        }
        if (!TextUtils.isEmpty(word.valueCh)) {
            meanView.setText(word.valueCh);
        }
        // Each bind replaces the old listeners, so a reused row acts on the word it currently
        // shows.
        correctSoundView.setOnClickListener(new CorrectSoundVH$1(this, word));
        audioLayout.setOnClickListener(new CorrectSoundVH$2(this, word));
        newWordView.setOnClickListener(new CorrectSoundVH$3(this, word));
    }

    public void addNesWord(List<NewWord> newWords) {
        FZNetBaseSubscription.subscribe(classModel.addNewWords(newWords), new CorrectSoundVH$4(this));
    }

    /**
     * Returns true when no last-use time is saved for the current user (the stored value is 0), or
     * when getDaysDiff between now and that time is 1 or more. A diff of 0 returns false, and in
     * that case the correct-sound listener sends a non-VIP user to the VIP centre.
     */
    public boolean isTodayFree() {
        //判断当前时间是否大于免费期限
        long freeAiDubbingDuration = 0;
        SharedPreferences shared_course = activity.getSharedPreferences("module_main_course", Context.MODE_PRIVATE);
        // The key is built from the user's uid, so each user has their own saved time; this holder
        // only reads it.
        freeAiDubbingDuration = shared_course.getLong("dub_free_ai_key_" + mILoginProvider.getUser().uid, 0L);
//最后一次使用AI纠音的时间和当前时间是否为同一天，如果是则需要提示开通会员
        if (freeAiDubbingDuration != 0) {
            int day = FZUtils.getDaysDiff(System.currentTimeMillis(), freeAiDubbingDuration);
            if (day >= 1) {
//不是同一天
                return true;
            }
        } else {
//第一次使用AI纠音
            return true;
        }
        return false;
    }
}
