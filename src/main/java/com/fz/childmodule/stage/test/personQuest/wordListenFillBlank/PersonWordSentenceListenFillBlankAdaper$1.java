/*
 * Builds one tile of the sentence row for each TargetStringBean in the adapter's targetList,
 * inflating it into the holder's target flow layout. Blank tiles show an underline and take their
 * text color from the grading flags isSure and isCorrect, which the confirm click sets before
 * calling notifyDataChanged; plain characters hide the underline. The list given to the
 * constructor is the adapter's own targetList, so text placed into blanks by the option listener
 * appears on the next refresh.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenFillBlank;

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

public class PersonWordSentenceListenFillBlankAdaper$1 extends TagAdapter<TargetStringBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonWordSentenceListenFillBlankAdaper.MyViewHolder holder;
    public final PersonWordSentenceListenFillBlankAdaper adapter;

    public PersonWordSentenceListenFillBlankAdaper$1(PersonWordSentenceListenFillBlankAdaper adapter, List list, PersonWordSentenceListenFillBlankAdaper.MyViewHolder holder) {
        super(list);
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public View getView(FlowLayout parent, int position, TargetStringBean data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(position), data}, this, changeQuickRedirect, false, 23494, new Class[]{FlowLayout.class, Integer.TYPE, TargetStringBean.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflating with attachToRoot false lets the flow layout add the view itself while the
        // layout params still come from the parent.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(adapter.activity).inflate(R.layout.child_stage_item_person_word_fill_blank, this.holder.targetFlowLayout, false);
        TextView textView = layout.findViewById(R.id.tv_word);
        View view = layout.findViewById(R.id.view_line);
        textView.setText(data.text);
        // Before grading a blank is black; after grading it is green when correct and red when
        // wrong. isCorrect is read only once isSure is set.
        if (data.isTarget) {
            view.setVisibility(View.VISIBLE);
            if (data.isSure) {
                if (data.isCorrect) {
                    textView.setTextColor(adapter.activity.getResources().getColor(R.color.child_stage_green_4DD250));
                } else {
                    textView.setTextColor(adapter.activity.getResources().getColor(R.color.child_stage_red_ff5555));
                }
            } else {
                textView.setTextColor(adapter.activity.getResources().getColor(R.color.child_stage_black));
            }
        } else {
            view.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
        return layout;
    }
}
