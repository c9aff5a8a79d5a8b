/*
 * List header view holder that shows the fragment's current word: its phonetic, meaning and
 * practice counters, the record and playback buttons, and the score of the header recording, which
 * the presenter addresses as position -1. findView binds the views and also hands aiSymbolsText,
 * readsText and audioImage to the fragment, which updates those directly outside a bind.
 * updateView refills everything from currentWord and the presenter and attaches one new click
 * listener carrying the recording path. Each bind hides the score views before deciding what to
 * show, so rebinding after a recording starts or stops redraws the whole header consistently.
 */
package com.fz.childmodule.dubbing.nwords;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.nwords.presenter.FZWordsLearnPresenter;
import com.fz.lib.ui.view.WaveformView;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.io.File;

public class WordsLearnFragment$2 extends BaseViewHolder {
    public TextView wordText;
    public TextView symbolsText;
    public TextView aiSymbolsText;
    public TextView explainText;
    public TextView readsText;
    public View audioLayout;
    public View originalAudioLayout;
    public View audioRecordLayout;
    public View myAudioLayout;
    public TextView scoreText;
    public TextView seeScoreText;
    public WaveformView waveView;
    public ImageView myAudioIcon;
    public TextView tipsText;
    public final WordsLearnFragment fragment;

    public WordsLearnFragment$2(WordsLearnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_words_learn_header;
    }

    @Override
    public void updateView(Object object, int position) {
        // Nothing is drawn until a word has been chosen, so the views keep their previous
        // contents.
        if (fragment.currentWord == null) return;

        wordText.setText(fragment.currentWord.word);
        symbolsText.setText(String.format("[%s]", fragment.currentWord.usphonetic));
        symbolsText.setVisibility(FZUtils.isEmptyString(fragment.currentWord.usphonetic) ? View.GONE : View.VISIBLE);
        explainText.setText(fragment.currentWord.meaning);
        // Both counters add a server total, parsed from a string, to this session's count: reads
        // come from the presenter and video plays from the fragment. For example, reads "4" with 2
        // session reads shows 6. Type 3 hides this line instead.
        if (fragment.type != 3)
            readsText.setText(String.format("已跟读 %d 次，看过%d个关联视频", Integer.valueOf(fragment.currentWord.reads) + ((FZWordsLearnPresenter) fragment.mPresenter).readCount, Integer.valueOf(fragment.currentWord.course_views) + fragment.playCount));
        readsText.setVisibility(fragment.type == 3 ? View.GONE : View.VISIBLE);

        // A null path, or a path whose file does not exist, means the word has no recording yet in
        // this session.
        String audioPath = ((FZWordsLearnPresenter) fragment.mPresenter).getRecordText(-1);

        // One listener instance serves every clickable view of the header. It tells the views
        // apart by identity.
        WordsLearnFragment$2$1 listener = new WordsLearnFragment$2$1(this, -1, audioPath);
        originalAudioLayout.setOnClickListener(listener);
        audioRecordLayout.setOnClickListener(listener);
        fragment.aiSymbolsText.setOnClickListener(listener);
        // The score, see-score and corrected-phonetic views start hidden on every bind. Only the
        // recording branch below can show them again.
        scoreText.setVisibility(View.GONE);
        seeScoreText.setVisibility(View.GONE);
        fragment.aiSymbolsText.setVisibility(View.GONE);

        if (audioPath != null && new File(audioPath).exists()) {
            myAudioIcon.setImageResource(R.drawable.ic_my_voice2);
            // When the presenter reports that membership is needed, only an empty locked badge is
            // shown, and tapping it opens the membership page instead of revealing the score.
            if (((FZWordsLearnPresenter) fragment.mPresenter).needVip) {
                scoreText.setText("");
                scoreText.setVisibility(View.VISIBLE);
                scoreText.setBackgroundResource(R.drawable.dubbing_img_viewratings);
                scoreText.setOnClickListener(listener);
            } else {
                fragment.showScore(-1, scoreText, seeScoreText, null);
            }
        } else {
            myAudioIcon.setImageResource(R.drawable.ic_my_voice);
        }

        // If the header is rebound while still recording, the wave layout is restored and the
        // fragment's waveView is re-pointed at this holder's view, so amplitude keeps arriving.
        if (((FZWordsLearnPresenter) fragment.mPresenter).isRecordingAt(-1)) {
            waveView.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.VISIBLE);
            audioLayout.setVisibility(View.GONE);
            fragment.waveView = waveView;
        } else {
            waveView.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
            audioLayout.setVisibility(View.VISIBLE);
        }
        myAudioLayout.setOnClickListener(listener);
        waveView.setOnClickListener(listener);
    }

    @Override
    public void findView(View view) {
        wordText = view.findViewById(R.id.tv_word);
        symbolsText = view.findViewById(R.id.tv_symbols);
        // The chained assignment keeps the fragment's field and the holder's field on the same
        // view, which showScore relies on.
        fragment.aiSymbolsText = aiSymbolsText = view.findViewById(R.id.tv_ai_symbols);
        explainText = view.findViewById(R.id.tv_explain);
        fragment.readsText = readsText = view.findViewById(R.id.tv_reads);
        audioLayout = view.findViewById(R.id.rl_audio);
        originalAudioLayout = view.findViewById(R.id.ll_original_audio);
        audioRecordLayout = view.findViewById(R.id.ll_audio_record);
        myAudioLayout = view.findViewById(R.id.ll_my_audio);
        myAudioIcon = view.findViewById(R.id.iv_my_audio);
        waveView = view.findViewById(R.id.wave_view);
        tipsText = view.findViewById(R.id.tv_tips);
        scoreText = view.findViewById(R.id.tv_score);
        seeScoreText = view.findViewById(R.id.tv_see_score);
        fragment.audioImage = view.findViewById(R.id.imgAudio);
    }
}
