/*
 * Binds one word row in the mastery list. The divider is hidden on the first row, the phonetic and
 * translation lines appear only when their text is present, and the word itself is always set.
 */
package com.fz.childmodule.studypark.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.MasterList;
import com.fz.lib.childbase.FZBaseViewHolder;

public class MasterWordVH<D extends MasterList.MasterWord> extends FZBaseViewHolder<D> {
    public TextView wordView;
    public View dividerLine;
    public TextView phoneticView;
    public TextView translateView;

    @Override
    public void findView(View inflaterView) {
        wordView = inflaterView.findViewById(R.id.tv_word);
        dividerLine = inflaterView.findViewById(R.id.view_line);
        phoneticView = inflaterView.findViewById(R.id.tv_phonetic);
        translateView = inflaterView.findViewById(R.id.tv_translate);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_master_word;
    }

    @Override
    public void updateView(D masterWord, int position) {
        dividerLine.setVisibility(position == 0? View.GONE: View.VISIBLE);
        // A null or empty phonetic hides its view. Otherwise the text is set and the view is made
        // visible again, which a recycled row needs if it was hidden on an earlier bind.
        if (TextUtils.isEmpty(masterWord.getPhonetic())) {
            phoneticView.setVisibility(View.GONE);
        } else {
            phoneticView.setText(masterWord.getPhonetic());
            phoneticView.setVisibility(View.VISIBLE);
        }

        // The translation follows the same rule as the phonetic: it is hidden when null or empty
        // and shown with its text otherwise.
        if (TextUtils.isEmpty(masterWord.getTranslate())) {
            translateView.setVisibility(View.GONE);
        } else {
            translateView.setText(masterWord.getTranslate());
            translateView.setVisibility(View.VISIBLE);
        }

        wordView.setText(masterWord.getWord());

    }
}
