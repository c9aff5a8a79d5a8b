/*
 * Bottom dialog that shows a looked-up word with its meaning and US phonetic. When a grade result
 * is supplied, it also shows the graded phonetic with low-scoring sounds tinted. The constructor
 * only stores the listener, translation and grade result; onCreate builds the views from them,
 * matches the word to its per-word grade, and chooses between a wide add-to-word-book button and a
 * narrow one beside an AI correction button. onCreate also plays the pronunciation. Clicks go
 * through onClick, which marks the word added, shows the AI correction message, or replays the
 * sound.
 */
package com.fz.childmodule.dubbing.newFm.baseUI;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.translate.TranslateInfo;
import com.fz.lib.lib_grade.GradePhonogram;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeUtils;
import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class GlossaryDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 添加到生词本
     */
    public TextView addToBookView;
    /**
     * 添加到生词本宽
     */
    public ConstraintLayout addToBookLayout;
    /**
     * 添加到生词本窄
     */
    public TextView addToBookSmallView;
    /**
     * ai矫正
     */
    public TextView aiCorrectionView;
    /**
     * 正确音标
     */
    public TextView correctPhoneticView;
    /**
     * 错误音标
     */
    public TextView errorPhoneticView;

    /**
     * Checked in onClick before a word is marked added; a null listener throws there.
     */
    public GlossaryDialogListener listener;
    /**
     * Maps phone codes to phonograms; loaded in onCreate only when a translation and a grade
     * result are both present.
     */
    public Map<String, GradePhonogram> phonogramMap;
    public TranslateInfo translateInfo;
    public GradeResult gradeResult;
    /**
     * Per-word grade whose word equals the translated word, ignoring case, set in onCreate. It
     * stays null when there is no translation, no grade result or no match. hasAICorrection and
     * toAiCorrection read its phone results.
     */
    public GradeResult.WordResult wordResult;

    public GlossaryDialog(@NonNull Context context, @NonNull GlossaryDialogListener listener, @Nullable TranslateInfo translateInfo, GradeResult gradeResult) {
        super(context, R.style.QpyBottomDialog);
        this.listener = listener;
        this.translateInfo = translateInfo;
        this.gradeResult = gradeResult;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Click tracking is recorded on both exits, including when PatchProxy handles the click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4418, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Either add-to-book control leads here; the label switches to "added" and addToBookView
        // is disabled.
        if (addToBookLayout == view ||
                addToBookSmallView == view) {
            if (listener == null) {
                throw new NullPointerException();
            }
            addToBookView.setText(R.string.added);
            addToBookView.setEnabled(false);
        } else if (aiCorrectionView == view) {
            toAiCorrection();
            dismiss();
        } else if (errorPhoneticView == view || correctPhoneticView == view) {
            if (translateInfo != null) {
                playPronunciation(translateInfo.word);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4417, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls that follow.
        setContentView(R.layout.dialog_layout_show_word);
        TextView wordView = findViewById(R.id.tv_word);
        TextView explanationView = findViewById(R.id.tv_explanation);
        addToBookView = findViewById(R.id.tv_add_to_book);
        correctPhoneticView = findViewById(R.id.textCorrectPhonetic);
        errorPhoneticView = findViewById(R.id.textErrorPhonetic);
        addToBookSmallView = findViewById(R.id.tv_add_to_book_small);
        aiCorrectionView = findViewById(R.id.tv_ai_correction);
        addToBookLayout = findViewById(R.id.layout_add_to_book);
        // addToBookLayout gets its listener later, and only in the wide-button branch.
        correctPhoneticView.setOnClickListener(this);
        errorPhoneticView.setOnClickListener(this);
        addToBookSmallView.setOnClickListener(this);
        aiCorrectionView.setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDlgAnim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (translateInfo != null) {
            wordView.setText(translateInfo.word);
            explanationView.setText(translateInfo.meaning);
            // Fills in the US phonetic only when the view has no text yet, so text already in the
            // view is kept.
            if (FZUtils.isEmptyString(correctPhoneticView.getText().toString())) {
                correctPhoneticView.setText(getContext().getString(R.string.phonetic, translateInfo.usphonetic));
            }
            if (gradeResult != null) {
                phonogramMap = GradeUtils.getGradePhonograms(getContext().getApplicationContext());
                // Takes the first per-word grade whose word equals the translation's word,
                // ignoring case. The loop variable shadows the field, so the field is set through
                // this.
                for (GradeResult.WordResult wordResult : gradeResult.getWordResultList()) {
                    if (translateInfo.word.equalsIgnoreCase(wordResult.getWord())) {
                        this.wordResult = wordResult;
                        break;
                    }
                }
                if (wordResult != null && FZUtils.isNotEmptyList(wordResult.getPhoneResults())) {
                    ArrayList<String> errPhonogram = new ArrayList<>();
                    StringBuilder builder = CommonHelper.newBuilderOf("/");
                    for (GradeResult.WordPhoneResult phoneResult : wordResult.getPhoneResults()) {
                        // Phones missing from phonogramMap add nothing to the string; each mapped
                        // phone scoring below 60 is also collected for tinting.
                        GradePhonogram phonogram = phonogramMap.get(phoneResult.getPhone());
                        if (phonogram != null) {
                            builder.append(phonogram.en);
                            if (phoneResult.getScore() < 60) {
                                errPhonogram.add(phonogram.en);
                            }
                        }
                    }
                    builder.append("/");
                    SpannableString spannableString = new SpannableString(builder);
                    if (FZUtils.isNotEmptyList(errPhonogram)) {
                        for (String s : errPhonogram) {
                            // indexOf finds only the first occurrence, so when a symbol appears
                            // twice the tint lands on its first place even if the later one scored
                            // low.
                            int start = builder.indexOf(s);
                            int end = start + s.length();
                            // Rejects a symbol that is not found (-1) or starts at index 0, and
                            // one that runs to the last character. In "/kæt/", "æ" spans offsets 2
                            // to 3 and is tinted.
                            if (start > 0 && start < end && end < builder.length()) {
                                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.c10)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                    errorPhoneticView.setText(spannableString);
                }
            }
            // Uses the narrow layout when the word scored below 60 and hasAICorrection agrees. The
            // wide layout's click is removed, so only the small button adds to the word book, and
            // the AI correction button is shown.
            if (gradeResult != null && wordResult != null && wordResult.getScore() < 60 && hasAICorrection()) {
                addToBookLayout.setOnClickListener(null);
                addToBookView.setVisibility(View.GONE);
                addToBookSmallView.setVisibility(View.VISIBLE);
                aiCorrectionView.setVisibility(View.VISIBLE);
                addToBookSmallView.setText(R.string.text_add_to_word_book);
                addToBookSmallView.setEnabled(true);
            } else {
                // Otherwise the wide layout takes the click and the AI correction button stays
                // hidden.
                addToBookLayout.setOnClickListener(this);
                addToBookView.setVisibility(View.VISIBLE);
                addToBookSmallView.setVisibility(View.GONE);
                aiCorrectionView.setVisibility(View.GONE);
                addToBookView.setEnabled(true);
                addToBookView.setText(R.string.text_add_to_word_book);
            }
        } else {
            // Without a translation, only this message is shown and no pronunciation is played.
            explanationView.setText(R.string.no_transform);
        }
        if (translateInfo != null) {
            playPronunciation(translateInfo.word);
        }
    }

    /**
     * Reads wordResult's phone results, so it must run only after wordResult is set. It sorts a
     * copy by ascending score, then returns false unless PatchProxy supplies a result.
     */
    private boolean hasAICorrection() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4419, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Sorting a copy leaves the word result's own phone order, which the phonetic string used,
        // as it is.
        ArrayList<GradeResult.WordPhoneResult> phoneResults = new ArrayList<>(wordResult.getPhoneResults());
        if (FZUtils.isNotEmptyList(phoneResults)) {
            Collections.sort(phoneResults, (o1, o2) -> {
                PatchProxyResult compareResult = PatchProxy.proxy(new Object[]{o1, o2}, null, changeQuickRedirect, true, 4423, new Class[]{GradeResult.WordPhoneResult.class, GradeResult.WordPhoneResult.class}, Integer.TYPE);
                if (compareResult.isSupported) {
                    return (Integer) compareResult.result;
                }
                // Orders by score after an int cast, ascending; for scores of 45 and 80 this gives
                // -35, so 45 sorts first.
                return (int) o1.getScore() - (int) o2.getScore();
            });
            GradeResult.WordPhoneResult lowestScore = phoneResults.get(0);
        }
        return false;
    }

    /**
     * Reached from the AI correction button. Sorts a copy of the phone results like
     * hasAICorrection, then shows the no-AI-correction toast; onClick dismisses the dialog
     * afterwards.
     */
    private void toAiCorrection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4420, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ArrayList<GradeResult.WordPhoneResult> phoneResults = new ArrayList<>(wordResult.getPhoneResults());
        if (FZUtils.isNotEmptyList(phoneResults)) {
            Collections.sort(phoneResults, (o1, o2) -> {
                PatchProxyResult compareResult = PatchProxy.proxy(new Object[]{o1, o2}, null, changeQuickRedirect, true, 4422, new Class[]{GradeResult.WordPhoneResult.class, GradeResult.WordPhoneResult.class}, Integer.TYPE);
                if (compareResult.isSupported) {
                    return (Integer) compareResult.result;
                }
                return (int) o1.getScore() - (int) o2.getScore();
            });
            GradeResult.WordPhoneResult lowestScore = phoneResults.get(0);
        }
        FZToast.showResToast(getContext(), R.string.no_ai_correction);
    }

    public final void playPronunciation(String word) {
        if (PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 4421, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Appends the word as given to an online dictionary voice request and plays it through the
        // shared static audio player.
        FZStaticAudioPlayer.getInstance().play("http://dict.youdao.com/dictvoice?audio=" + word + "&amp;type=1");
    }

    public interface GlossaryDialogListener {

    }
}
