/*
 * Runs a fill-in-word test with two horizontal lists: a word row that shows the blanks and an
 * option row. bindTest stores the test and builds both adapters. Tapping an option goes through
 * FillWordTestVH$2 to markWord, which writes the option into the first blank whose text is empty,
 * scores it against correctList at index filledCount, and refreshes the word row. isFinished
 * compares filledCount with the size of correctList, and when they match the result is reported
 * and saved.
 */
package com.fz.childmodule.studypark.vh;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.FillOption;
import com.fz.childmodule.studypark.data.javabean.FillTest;
import com.fz.childmodule.studypark.data.javabean.FillWordTest;
import com.fz.childmodule.studypark.data.javaimpl.TestListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * 填词～词应用
 */
public class FillWordTestVH<D extends FillWordTest> extends BaseFillTestVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView wordRecycler, optionRecycler;
    public CommonRecyclerAdapter<FillTest.Word> wordAdapter;
    /**
     * Set by bindTest; isFinished and markWord read it, so bindTest must run before any tap.
     */
    public D test;
    public boolean allCorrect = true; // 是否全部正确
    /**
     * Also the index into correctList for the next answer.
     */
    public int filledCount; // 已填

    public FillWordTestVH(TestListener listener) {
        super(listener);
    }

    /**
     * Returns true when as many blanks have been filled as correctList has entries, for example 3
     * answers with filledCount 3.
     */
    public final boolean isFinished() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25426, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return test.getCorrectList().size() == filledCount;
        }
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 25423, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        wordRecycler = itemView.findViewById(R.id.rv_word);
        optionRecycler = itemView.findViewById(R.id.rv_fill_option);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_lesson_test_fill_word;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 25428, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindTest((FillWordTest) data, position);
    }

    @SuppressWarnings("unchecked")
    private void bindTest(final FillWordTest test, int position) {
        if (PatchProxy.proxy(new Object[]{test, new Integer(position)}, this, changeQuickRedirect, false, 25424, new Class[]{FillWordTest.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unchecked cast to the holder's type parameter; the value is stored so that the click
        // path can reach the test later.
        this.test = (D) test;

        // New adapters are built on every bind, and their listeners capture this holder and the
        // new option adapter.
        CommonRecyclerAdapter<FillOption> optionAdapter = new FillWordTestVH$1(this, test.getFillOptionList());
        optionAdapter.setOnItemClickListener(new FillWordTestVH$2(this, optionAdapter));
        // Both rows scroll horizontally in normal left-to-right order.
        optionRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        optionRecycler.setAdapter(optionAdapter);

        wordAdapter = new FillWordTestVH$3(this, this.test.getWordList());
        wordRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        wordRecycler.setAdapter(wordAdapter);
    }

    void markWord(FillOption option) {
        if (PatchProxy.proxy(new Object[]{option}, this, changeQuickRedirect, false, 25425, new Class[]{FillOption.class}, Void.TYPE).isSupported) {
            return;
        }
        // If the test is already finished, the result is reported and saved again and no blank is
        // touched.
        if (isFinished()) {
            completeTest(allCorrect);
            saveAnswer(test.getTestId(), allCorrect);
            return;
        }
        for (FillTest.Word word : test.getWordList()) {
            if (word.blank) {
                // The first blank with empty text is the next one to fill, so blanks fill left to
                // right. For example, if blanks one and two are filled, the third gets this
                // option.
                if (TextUtils.isEmpty(word.text)) {
                    // The correct answer is looked up before filledCount is raised, so the first
                    // fill checks index 0.
                    boolean correct = option.text.equals(test.getCorrectList().get(filledCount));
                    if (!correct) {
                        allCorrect = false;
                    }
                    word.checked = correct;
                    word.text = option.text;
                    filledCount++;
                    wordAdapter.notifyDataSetChanged();
                    // Checked right after the fill so that the last answer triggers completion at
                    // once.
                    if (isFinished()) {
                        completeTest(allCorrect);
                        saveAnswer(test.getTestId(), allCorrect);
                    }
                    // Returning here means one tap fills only one blank; if no empty blank exists,
                    // nothing changes.
                    return;
                }
            }
        }
    }
}
