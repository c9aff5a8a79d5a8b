/*
 * Builds the view for each token of the sentence in the upper flow layout. Each TargetStringBean
 * in the adapter's targetList becomes a word with an underline below it. Plain words show without
 * a line. Blanks show the line, hide their text until an option fills them, and turn green or red
 * once the confirm handler has checked them. Each view gets a one-shot layout listener that
 * matches the line width to the word.
 */
package com.fz.childmodule.stage.test.personQuest.senChooseCorrecctWord;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.evaluate.bean.TargetStringBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class PersonSenChooseCorrectWordAdapter$1 extends TagAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonSenChooseCorrectWordAdapter.MyViewHolder holder;
    public final PersonSenChooseCorrectWordAdapter adapter;

    public PersonSenChooseCorrectWordAdapter$1(PersonSenChooseCorrectWordAdapter adapter, List list, PersonSenChooseCorrectWordAdapter.MyViewHolder holder) {
        super(list);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, Object item) {
        // There are two patch checks, first on the raw item and then on the cast bean. Either one
        // can supply the view and skip the inflation below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{flowLayout, new Integer(position), item}, this, changeQuickRedirect, false, 23176, new Class[]{FlowLayout.class, Integer.TYPE, Object.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Every item in the list is expected to be a TargetStringBean; any other type makes this
        // cast throw.
        TargetStringBean targetStringBean = (TargetStringBean) item;
        PatchProxyResult beanResult = PatchProxy.proxy(new Object[]{flowLayout, new Integer(position), targetStringBean}, this, changeQuickRedirect, false, 23175, new Class[]{FlowLayout.class, Integer.TYPE, TargetStringBean.class}, View.class);
        if (beanResult.isSupported) {
            return (View) beanResult.result;
        }
        // attachToRoot is false because TagFlowLayout adds the returned view itself. Passing the
        // flow layout as parent still lets the item's layout params be read.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this.adapter.activity).inflate(R.layout.child_stage_item_word_select_flow, this.holder.flowLayout, false);
        TextView textView = (TextView) linearLayout.findViewById(R.id.tv_word);
        View lineView = linearLayout.findViewById(R.id.view_line);
        textView.setText(targetStringBean.text);
        // Cases: a plain word gets its line GONE and its text visible. An empty blank shows the
        // line with its text INVISIBLE. A filled but unchecked blank keeps the default colour. A
        // checked blank turns green when isCorrect and red otherwise.
        if (targetStringBean.isTarget) {
            lineView.setVisibility(View.VISIBLE);
            if (targetStringBean.isVisible) {
                textView.setVisibility(View.VISIBLE);
                if (targetStringBean.isSure) {
                    if (targetStringBean.isCorrect) {
                        textView.setTextColor(this.adapter.activity.getResources().getColor(R.color.child_stage_green_4DD250));
                    } else {
                        textView.setTextColor(this.adapter.activity.getResources().getColor(R.color.child_stage_red_ff5555));
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the word's space and measured width, so the
                // blank's line stays as wide as its hidden text.
                textView.setVisibility(View.INVISIBLE);
            }
        } else {
            lineView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
        // A new listener is added on each getView. It is needed after every notifyDataChanged,
        // because the text, and so the width, may have changed.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new PersonSenChooseCorrectWordAdapter$1$1(this, textView, lineView));
        return linearLayout;
    }
}
