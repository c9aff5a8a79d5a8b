/*
 * Builds the token views for the sentence row of a sentence_3 card, from the token array that
 * SentenceSelectWordAdaper.showData passes in. getView inflates a LinearLayout that holds a
 * TextView and an underline view, and fills the text from words by position. Tokens that start
 * with "word" or "you're" become blanks: the underline is shown and the text is made invisible. A
 * one-shot global layout listener then gives the underline the text's measured width, so each
 * blank is as wide as the word it hides.
 */
package com.fz.childmodule.stage.question.sentence_3;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.childmodule.stage.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class SentenceSelectWordAdaper$1 extends TagAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Outer adapter whose activity field supplies the LayoutInflater; holder supplies the flow
     * layout used as the inflate parent.
     */
    public final SentenceSelectWordAdaper adapter;
    public final SentenceSelectWordAdaper.MyViewHolder holder;
    /**
     * Same array that is passed to super as the tag data, so a position from the flow layout
     * indexes it directly.
     */
    public final String[] words;

    public SentenceSelectWordAdaper$1(SentenceSelectWordAdaper adapter, Object[] datas, SentenceSelectWordAdaper.MyViewHolder holder, String[] words) {
        super(datas);
        this.adapter = adapter;
        this.holder = holder;
        this.words = words;
    }

    @Override
    public View getView(FlowLayout parent, final int position, Object o) {
        // When PatchProxy reports a supported result, that view is returned and the inflation
        // below is skipped.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(position), o}, this, changeQuickRedirect, false, 22653, new Class[]{FlowLayout.class, Integer.TYPE, Object.class}, View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        // Inflated with attachToRoot false, so the flow layout attaches the returned view itself.
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(adapter.activity).inflate(R.layout.child_stage_item_word_select_flow, holder.flowLayout, false);
        final TextView tvContent = inflate.findViewById(R.id.tv_word);
        final View wordLine = inflate.findViewById(R.id.view_line);
        // TextUtils.isEmpty is true for both null and "", so such tokens skip this block and keep
        // the layout's default text and line state.
        if (!TextUtils.isEmpty(words[position])) {
            tvContent.setText(words[position]);
            // INVISIBLE rather than GONE keeps the hidden word's width, which the listener below
            // needs. With the sample sentence this matches "you're" at index 1 and "word" at index
            // 7.
            if (words[position].startsWith("word")) {
                wordLine.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.INVISIBLE);
            }
            if (words[position].startsWith("you're")) {
                wordLine.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.INVISIBLE);
            }
        }
//                获取文字的宽度，动态设置横线的宽度
        tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22654, new Class[0], Void.TYPE);
                if (patchProxyResult.isSupported) {
                    return;
                }
                // Removed first so the width is applied once, not on every later layout pass.
                tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The measured width is valid even for an INVISIBLE TextView, so a blank matches
                // its hidden word.
                int tvWidth = tvContent.getMeasuredWidth();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) wordLine.getLayoutParams();
                layoutParams.width = tvWidth;
                wordLine.setLayoutParams(layoutParams);
            }
        });
        return inflate;
    }
}
