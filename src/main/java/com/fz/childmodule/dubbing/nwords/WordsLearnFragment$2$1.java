/*
 * Click listener shared by the word header's controls, which compares the clicked view against the
 * holder's fields. Depending on the view, it plays the standard pronunciation, requests the
 * microphone before recording, or plays the saved recording. It can also stop a running recording,
 * open the membership page, or start pronunciation correction. position is -1 for the header, and
 * url is the recording path read when the header was last bound.
 */
package com.fz.childmodule.dubbing.nwords;

import android.Manifest;
import android.view.View;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.nwords.presenter.FZWordsLearnPresenter;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;

import java.util.ArrayList;
import java.util.List;

public class WordsLearnFragment$2$1 implements View.OnClickListener {
    public final WordsLearnFragment$2 holder;
    public final int position;
    public final String url;

    public WordsLearnFragment$2$1(WordsLearnFragment$2 holder, int position, String url) {
        this.holder = holder;
        this.position = position;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        if (holder.originalAudioLayout == v) {
            holder.fragment.playWordAudio(holder.fragment.currentWord.word);
            holder.fragment.trackClick("按钮", "标准", "单词");
        } else if (holder.audioRecordLayout == v) {
            List<FZPermissionItem> permissionItemList = new ArrayList<>();
            // The request is for RECORD_AUDIO only. Recording starts in the permission callback,
            // not here.
            permissionItemList.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO, "录音权限", "开启录音权限,才能进行录音哦~", "您未打开\"示例应用\"访问您的手机麦克风的权限，请在手机的设置中进行开启", WordsLearnFragment$2$1.class.getSimpleName()));
            FZPermissionSDK.requestPermissions(new ArrayList<>(permissionItemList), new WordsLearnFragment$2$1$1(this));
            holder.fragment.trackClick("按钮", "点击录音", "单词");
        } else if (holder.myAudioLayout == v) {
            // url was captured at bind time, so a recording made after the last bind plays only
            // once the header has been rebound.
            if (url != null)
                holder.fragment.playUrl(url, 0);

            holder.fragment.trackClick("按钮", "我的", "单词");
        } else if (holder.waveView == v) {
            holder.waveView.setVisibility(View.GONE);
            holder.tipsText.setVisibility(View.GONE);
            holder.audioLayout.setVisibility(View.VISIBLE);
            // The pending automatic stop is cancelled before stopping now. The rebind then hands
            // the new recording's path and score to a fresh listener.
            holder.fragment.handler.removeCallbacks(holder.fragment.refreshRunnable);
            ((FZWordsLearnPresenter) holder.fragment.mPresenter).stopRecording();
            holder.fragment.adapter.notifyDataSetChanged();
        } else if (holder.scoreText == v) {
            // Mode 0 is passed for a general member who is not a super member, and 1 for everyone
            // else.
            holder.fragment.mActivity.startActivity(DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(holder.fragment.getContext(), "词汇学习页会员提醒", holder.fragment.loginProvider.getUser().isGeneralVip() && !holder.fragment.loginProvider.getUser().isSVip() ? 0 : 1));
            holder.fragment.trackClick("icon", "查看评分提醒", "单词");
        } else if (holder.aiSymbolsText == v) {
            // Needs showScore to have found a word result first, because aiCorrection reads
            // fragment.wordResult and fragment.phonograms.
            WordsLearnFragment.aiCorrection(holder.fragment);
        }
    }
}
