/*
 * Shows a sentence with underlined blanks and a flow of tappable option chips, and each tap fills
 * the next blank in order. bindTest rebuilds the text and chips from the test's word list and
 * recounts blankCount, filledCount and allCorrect from each word's marked and checked flags, so a
 * rebound item keeps its progress. markSentence is called from the chip listener. It finds the
 * blank whose text equals filledCount as a string, compares the answer with correctList at that
 * index, rewrites the word and redraws every span. Then it advances filledCount, and when that
 * reaches blankCount it reports completion and saves the result.
 */
package com.fz.childmodule.studypark.vh;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.FillOption;
import com.fz.childmodule.studypark.data.javabean.FillSentenceTest;
import com.fz.childmodule.studypark.data.javabean.FillTest;
import com.fz.childmodule.studypark.data.javaimpl.TestListener;
import com.fz.childmodule.studypark.utils.BottomLineSpan;
import com.fz.lib.childbase.widget.flowlayout.FlowLayout;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 填词～句应用
 */
public class FillSentenceTestVH<D extends FillSentenceTest> extends BaseFillTestVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the option chips, cleared and refilled on each bind.
     */
    public FlowLayout wordLayout;
    public TextView sentenceView;
    /**
     * Counted up once per blank word in bindTest, starting again from zero on each bind.
     */
    public int blankCount;
    public boolean allCorrect = true; // 是否全部正确
    /**
     * Also the index into correctList for the next answer and the placeholder text that
     * markSentence looks for.
     */
    public int filledCount; // 已填

    public FillSentenceTestVH(TestListener listener) {
        super(listener);
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 25416, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        wordLayout = itemView.findViewById(R.id.layout_word);
        sentenceView = itemView.findViewById(R.id.tv_sentence);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_lesson_test_fill_sentence;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 25420, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes the adapter only hands this holder FillSentenceTest data; any other
        // type throws ClassCastException.
        bindTest((FillSentenceTest) data, position);
    }

    private void bindTest(final FillSentenceTest test, int position) {
        if (PatchProxy.proxy(new Object[]{test, new Integer(position)}, this, changeQuickRedirect, false, 25417, new Class[]{FillSentenceTest.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        ArrayList<BottomLineSpan> bottomLineSpans = new ArrayList<>();
        // Reset because the holder is reused for other items, so counts from a previous test must
        // not carry over.
        blankCount = 0;
        filledCount = 0;
        allCorrect = true;

        for (FillTest.Word word : test.getWordList()) {
            if (word.blank) {
                blankCount++;
                if (word.marked) {
                    filledCount++;
                    // Only filled blanks affect allCorrect; an unfilled blank leaves it true.
                    if (!word.checked) {
                        allCorrect = false;
                    }
                }
                // The span starts at the current length before this word is appended. For example,
                // after "I " (length 2), a blank with text "0" gets start 2 and end 3.
                bottomLineSpans.add(new BottomLineSpan(mContext, false, 0, sb.length(), sb.length() + word.text.length()));
            }

            // Words are joined with no separator, so blank and plain text follow each other
            // exactly as stored.
            sb.append(word.text);
        }

        SpannableString spannableString = new SpannableString(sb);
        for (BottomLineSpan span : bottomLineSpans) {
            spannableString.setSpan(span, span.spanStart, span.spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sentenceView.setText(spannableString);

        // Old chips from a previous bind are removed before new ones are added.
        wordLayout.removeAllViews();

        for (final FillOption option : test.getFillOptionList()) {
            TextView fo = new TextView(mContext);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            // Margins and padding are given in dp and converted to pixels for the current screen.
            params.rightMargin = FZUtils.dpToPx(mContext, 10);
            params.leftMargin = FZUtils.dpToPx(mContext, 10);
            params.bottomMargin = FZUtils.dpToPx(mContext, 15);
            fo.setLayoutParams(params);
            fo.setTextColor(Color.WHITE);
            fo.setTextSize(18);
            fo.setBackgroundResource(R.drawable.module_studypark_bg_option);
            fo.setPadding(FZUtils.dpToPx(mContext, 10), FZUtils.dpToPx(mContext, 8), FZUtils.dpToPx(mContext, 10), FZUtils.dpToPx(mContext, 8));
            wordLayout.addView(fo);
            fo.setText(option.text);
            // The listener captures this holder, the chip and the option so that a tap can hide
            // the chip and mark the sentence.
            fo.setOnClickListener(new FillSentenceTestVH$1(this, fo, test, option));
        }
    }

    /**
     * Fills the current blank with answer and scores it. It rebuilds the whole sentence so that
     * earlier filled blanks keep their colours and open blanks keep a plain underline.
     */
    void markSentence(FillSentenceTest test, String answer) {
        if (PatchProxy.proxy(new Object[]{test, answer}, this, changeQuickRedirect, false, 25418, new Class[]{FillSentenceTest.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        int color;
        ArrayList<BottomLineSpan> bottomLineSpans = new ArrayList<>();

        for (FillTest.Word word : test.getWordList()) {
            if (word.blank) {
                // The blank to fill is the one whose text is the decimal string of filledCount.
                // For example, after two fills filledCount is 2, so the blank with text "2" is
                // replaced.
                if ((filledCount + "").equals(word.text)) {
                    // correctList is indexed by fill order; a list shorter than the number of
                    // blanks throws IndexOutOfBoundsException here.
                    boolean correct = test.getCorrectList().get(filledCount).equals(answer);
                    if (!correct) {
                        allCorrect = false;
                    }
                    word.checked = correct;
                    // Replacing the text means this blank no longer matches a later filledCount
                    // and shows the answer on rebind.
                    word.text = answer;
                    word.marked = true;
                    // Resource c1 is used for a right answer and c10 for a wrong one. The next
                    // line resolves the chosen resource to a colour value.
                    color = correct ? R.color.c1 : R.color.c10;
                    color = ContextCompat.getColor(mContext, color);
                    bottomLineSpans.add(new BottomLineSpan(mContext, true, color, sb.length(), sb.length() + answer.length()));
                    sb.append(answer);
                } else {
                    // 被选择
                    if (word.marked) {
                        // Blanks filled earlier are redrawn in the colour recorded in their
                        // checked flag.
                        color = word.checked ? R.color.c1 : R.color.c10;
                        color = ContextCompat.getColor(mContext, color);
                        bottomLineSpans.add(
                                new BottomLineSpan(mContext, true, color, sb.length(), sb.length() + word.text.length()));
                        sb.append(word.text);
                    } else {
                        // Blanks not yet filled get the same plain underline that bindTest draws.
                        bottomLineSpans.add(new BottomLineSpan(mContext, false, 0, sb.length(), sb.length() + word.text.length()));
                        sb.append(word.text);
                    }
                }
            } else {
                sb.append(word.text);
            }
        }

        SpannableString spannableString = new SpannableString(sb);
        for (BottomLineSpan span : bottomLineSpans) {
            spannableString.setSpan(span, span.spanStart, span.spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sentenceView.setText(spannableString);

        // The count is raised only after the loop, because the loop used it to find the current
        // blank and its correct answer.
        filledCount++;
        // Completion fires on the fill that makes the counts equal. The listener's guard stops any
        // further calls.
        if (filledCount == blankCount) {
            completeTest(allCorrect);
            saveAnswer(test.getTestId(), allCorrect);
        }
    }
}
