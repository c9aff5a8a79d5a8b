/*
 * Supplies the option chips for a sentence_3 card: each option string that
 * SentenceSelectWordAdaper.showData passes in becomes a TextView inflated from the option layout,
 * and the options flow layout places it.
 */
package com.fz.childmodule.stage.question.sentence_3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.stage.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class SentenceSelectWordAdaper$2 extends TagAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SentenceSelectWordAdaper adapter;
    public final SentenceSelectWordAdaper.MyViewHolder holder;
    /**
     * Same array as the tag data handed to super, so positions index it directly.
     */
    public final String[] words;

    public SentenceSelectWordAdaper$2(SentenceSelectWordAdaper adapter, Object[] datas, SentenceSelectWordAdaper.MyViewHolder holder, String[] words) {
        super(datas);
        this.adapter = adapter;
        this.holder = holder;
        this.words = words;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // When PatchProxy reports a supported result, that view is returned and the inflation
        // below is skipped.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(position), o}, this, changeQuickRedirect, false, 22655, new Class[]{FlowLayout.class, Integer.TYPE, Object.class}, View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        // The cast requires the option layout's root view to be a TextView, otherwise a
        // ClassCastException is thrown here.
        TextView inflate = (TextView) LayoutInflater.from(adapter.activity).inflate(R.layout.child_stage_item_word_classify_option, holder.optionsLayout, false);
        inflate.setText(words[position]);
        return inflate;
    }
}
