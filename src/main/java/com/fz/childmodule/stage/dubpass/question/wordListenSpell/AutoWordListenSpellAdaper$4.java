/*
 * Drives the button under a listen-and-spell question, picking its branch from the button's
 * current label. On "确定" it requires every option to be selected, compares the spelled text with
 * the right word, plays the correct or error sound through the adapter's shared MediaPlayer,
 * colours the result, locks the chips and reports the outcome through the listener. A correct
 * answer on a non-final question advances after 800 ms; a wrong one relabels the button "下一题", so
 * the next click takes that branch. On a final question the button takes endButtonText, whose
 * click records the trophy feedback and calls onLastQuestDone.
 */
package com.fz.childmodule.stage.dubpass.question.wordListenSpell;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.dubpass.bean.PassUploadBean;
import com.fz.childmodule.stage.dubpass.bean.SelectStringBean;
import com.fz.childmodule.stage.service.data.questType.AutoGroupWord;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;

public class AutoWordListenSpellAdaper$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the Handler only while the 800 ms auto-advance is pending; the Runnable clears it
     * after firing and the wrong-answer path clears it too.
     */
    public Handler handler;
    public final AutoWordListenSpellAdaper adapter;
    public final AutoWordListenSpellAdaper.MyViewHolder myHolder;
    public final AutoGroupWord word;

    public AutoWordListenSpellAdaper$4(AutoWordListenSpellAdaper adapter, AutoWordListenSpellAdaper.MyViewHolder myHolder, AutoGroupWord word) {
        this.adapter = adapter;
        this.myHolder = myHolder;
        this.word = word;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22193, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The label acts as the state: "确定" before judging, "下一题" after a wrong answer, and
        // endButtonText once a final question has been judged.
        String buttonText = this.myHolder.sureButton.getText().toString().trim();
        if (buttonText.equals("确定")) {
            // A spelling is judged only when all pieces are placed: one unselected option shows a
            // toast and stops here.
            for (SelectStringBean selectStringBean : this.adapter.optionBeans) {
                if (!selectStringBean.isSelected) {
                    Toast.makeText(this.adapter.activity, "请将单词拼写完整", Toast.LENGTH_SHORT).show();
                    // The analytics call is repeated on this early return so that every exit path
                    // reports the click.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }
            String textSelected = this.myHolder.wordText.getText().toString().trim();
            String textCorrect = this.word.in_group_word.right_word;
            SpannableString spannableString = new SpannableString(textSelected);
            // Makes sure a player exists before reset() is called on it below.
            if (this.adapter.mediaPlayer == null) {
                this.adapter.mediaPlayer = new MediaPlayer();
            }
            // Exact match of the trimmed text; with pieces "wa" and "ter" and right_word "water",
            // "water" is correct and "terwa" is wrong.
            if (textSelected.equals(textCorrect)) {
                this.adapter.answerResult = 1;
                this.myHolder.wordText.setTextColor(this.adapter.activity.getResources().getColor(R.color.child_stage_green_4DD250));
                // reset() returns the player to its idle state so a new data source can be set,
                // even after an earlier sound.
                this.adapter.mediaPlayer.reset();
                AssetFileDescriptor afd = this.adapter.activity.getResources().openRawResourceFd(R.raw.stage_correct);
                try {
                    // The raw resource is read through the APK's file descriptor by offset and
                    // length; prepare() is synchronous, so start() below can play at once.
                    this.adapter.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    this.adapter.mediaPlayer.prepare();
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.adapter.mediaPlayer.setVolume(0.5f, 0.5f);
                this.adapter.mediaPlayer.start();
            } else {
                this.adapter.mediaPlayer.reset();
                AssetFileDescriptor afd = this.adapter.activity.getResources().openRawResourceFd(R.raw.stage_error);
                try {
                    this.adapter.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    this.adapter.mediaPlayer.prepare();
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.adapter.mediaPlayer.setVolume(0.5f, 0.5f);
                this.adapter.mediaPlayer.start();
                this.adapter.answerResult = 0;
                this.myHolder.analysisButton.setVisibility(View.VISIBLE);
                // Each piece is coloured by comparing its first index in the spelled text with its
                // first index in the right word: equal gives green, different gives c10. E.g.
                // right "water", spelled "terwa": "ter" is at 0 vs 2 and "wa" at 3 vs 0, so both
                // turn c10. A piece missing from the right word gets index -1 there and so also
                // c10.
                for (int i = 0; i < this.adapter.optionBeans.size(); i++) {
                    String wordText = this.adapter.optionBeans.get(i).text;
                    int startIndex = textCorrect.indexOf(wordText);
                    int start = textSelected.indexOf(wordText);
                    // If the piece is not found, start is -1 and the piece is skipped.
                    if (start < 0) {
                        continue;
                    }
                    int end = start + wordText.length();
                    if (start == startIndex) {
                        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the colour does not spread to
                        // text inserted at the span edges.
                        spannableString.setSpan(new ForegroundColorSpan(this.adapter.activity.getResources().getColor(R.color.child_stage_green_4DD250)), start, end, 33);
                    } else {
                        spannableString.setSpan(new ForegroundColorSpan(this.adapter.activity.getResources().getColor(R.color.c10)), start, end, 33);
                    }
                }
            }
            // Set on both branches; after a correct answer the string has no spans, so the green
            // text colour set above shows on all of it.
            this.myHolder.wordText.setText(spannableString);
            // Swapping in a listener that returns false stops further taps from editing the judged
            // answer, and the chips are then hidden.
            this.myHolder.flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.zhy.view.flowlayout.TagFlowLayout.OnTagClickListener
                public boolean onTagClick(View tagView, int tagPosition, FlowLayout parent) {
                    return false;
                }
            });
            this.myHolder.flowLayout.setVisibility(View.GONE);
            this.adapter.trackParams.put("click_location", "确定");
            if (this.adapter.answerResult == 1) {
                this.adapter.trackParams.put("click_feedback", "正确");
                this.myHolder.referenceLayout.setVisibility(View.GONE);
                this.myHolder.rightIcon.setVisibility(View.VISIBLE);
                // Auto-advance applies unless this is the final question with a finish label. The
                // button stays "确定" but is greyed and disabled, so the answer cannot be judged
                // twice before onOptionSelected fires 800 ms later.
                if (this.adapter.questBean.is_end != 1 || TextUtils.isEmpty(this.adapter.endButtonText)) {
                    this.myHolder.sureButton.setEnabled(false);
                    this.myHolder.sureButton.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                    this.handler = new Handler();
                    this.handler.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // java.lang.Runnable
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22194, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            if (AutoWordListenSpellAdaper$4.this.adapter.listener != null) {
                                AutoWordListenSpellAdaper$4.this.adapter.listener.onOptionSelected();
                            }
                            AutoWordListenSpellAdaper$4.this.handler = null;
                        }
                    }, 800L);
                }
            } else {
                // A wrong answer never auto-advances: the enabled button is relabelled so the next
                // click takes the "下一题" branch, and the right word is shown as the reference
                // answer.
                this.myHolder.sureButton.setText("下一题");
                this.handler = null;
                this.myHolder.sureButton.setEnabled(true);
                this.myHolder.sureButton.setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                this.adapter.trackParams.put("click_feedback", "错误");
                this.myHolder.referenceLayout.setVisibility(View.VISIBLE);
                this.myHolder.rightIcon.setVisibility(View.GONE);
                this.myHolder.referenceText.setText(this.word.in_group_word.right_word);
            }
            this.adapter.trackParams.put("knowledge_level", this.adapter.questBean.level);
            this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
            // Exactly one result is reported per judged answer, built from answerResult and the
            // question's identifiers.
            PassUploadBean passUploadBean = new PassUploadBean(this.adapter.answerResult, this.adapter.questBean.is_auto_generate, this.adapter.questBean.id, this.adapter.questBean.grasp_type, this.adapter.questBean.ai_exercise_type);
            if (this.adapter.listener != null) {
                this.adapter.listener.passUploadSingle(passUploadBean);
            }
            // On a final question this overrides either "下一题" or the still-enabled "确定", so the
            // next click takes the endButtonText branch.
            if (this.adapter.questBean.is_end == 1 && !TextUtils.isEmpty(this.adapter.endButtonText)) {
                this.myHolder.sureButton.setText(this.adapter.endButtonText);
            }
        } else if (buttonText.equals("下一题")) {
            this.adapter.trackParams.put("knowledge_level", this.adapter.questBean.level);
            this.adapter.trackParams.put("click_location", "下一题");
            this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
            if (this.adapter.listener != null) {
                this.adapter.listener.onOptionSelected();
            }
        } else if (buttonText.equals(this.adapter.endButtonText)) {
            this.adapter.trackParams.put("knowledge_level", this.adapter.questBean.level);
            this.adapter.trackParams.put("click_location", "完成闯关");
            // Runs before track() so the trophy value it puts into click_feedback goes out with
            // this event.
            this.adapter.updateStarOrde();
            this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
            if (this.adapter.listener != null) {
                this.adapter.listener.onLastQuestDone();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
