/*
 * Builds each word slot in the answer row of a sentence_4 card: every token gets a text view plus
 * an underline. After the first layout pass, the listener sets the underline to the text's
 * measured width. For the last token, or for one whose right edge plus that width reaches the flow
 * layout's width, it then stretches the underline from the tag's left edge to the layout's right
 * edge. It reads the wrapping TagView from holder.resultLayout by position, so the child order
 * there must follow the token order.
 */
package com.fz.childmodule.stage.question.sentence_4;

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
import com.zhy.view.flowlayout.TagView;

public class SentenceSelectWordChAdaper$1 extends TagAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SentenceSelectWordChAdaper adapter;
    public final SentenceSelectWordChAdaper.MyViewHolder holder;
    public final String[] words;

    public SentenceSelectWordChAdaper$1(SentenceSelectWordChAdaper adapter, Object[] datas, SentenceSelectWordChAdaper.MyViewHolder holder, String[] words) {
        super(datas);
        this.adapter = adapter;
        this.holder = holder;
        this.words = words;
    }

    @Override
    public View getView(FlowLayout parent, final int position, Object o) {
        // When PatchProxy reports a supported result, that view is returned and the inflation
        // below is skipped.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(position), o}, this, changeQuickRedirect, false, 22661, new Class[]{FlowLayout.class, Integer.TYPE, Object.class}, View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        // Inflated with attachToRoot false; the flow layout wraps the returned view in a TagView,
        // which is why the listener casts the child to TagView.
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(adapter.activity).inflate(R.layout.child_stage_item_word_classify_result, holder.resultLayout, false);
        final TextView tvWord = inflate.findViewById(R.id.tv_word);
        tvWord.setText(words[position]);
        final View wordLine = inflate.findViewById(R.id.view_line);
//                获取文字的宽度，动态设置横线的宽度
        tvWord.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22662, new Class[0], Void.TYPE);
                if (patchProxyResult.isSupported) {
                    return;
                }
                // Removed first so the sizing runs once, not on every later layout pass.
                tvWord.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = tvWord.getMeasuredWidth();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) wordLine.getLayoutParams();
                layoutParams.width = width;
                wordLine.setLayoutParams(layoutParams);
//                        设置最有一个词的横线
                TagView tagView = (TagView) holder.resultLayout.getChildAt(position);
                int left = tagView.getLeft();
                int right = tagView.getRight();
                int flowWidth = holder.resultLayout.getMeasuredWidth();
                // Example: in a 1000 px wide layout, a tag at left 700 and right 880 with a 150 px
                // word gives 880 + 150 = 1030 ≥ 1000. The line then becomes 1000 − 700 = 300 px,
                // filling the rest of the row.
                if (right + width >= flowWidth || position == words.length - 1) {
                    int lineW = flowWidth - left;
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) wordLine.getLayoutParams();
                    layoutParams2.width = lineW;
                    wordLine.setLayoutParams(layoutParams2);
                }
            }
        });
        return inflate;
    }
}
