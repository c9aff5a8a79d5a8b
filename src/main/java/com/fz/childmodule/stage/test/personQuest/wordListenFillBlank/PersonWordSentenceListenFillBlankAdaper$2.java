/*
 * Renders the answer options as tags in the holder's option flow layout, one TextView for each
 * SelectStringBean in the adapter's optionList. A selected option gets the selected background and
 * white text; an unselected one gets the other background and color c2. The option click listener
 * flips isSelected and calls notifyDataChanged, which makes getView run again for every tag.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenFillBlank;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.dubpass.bean.SelectStringBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class PersonWordSentenceListenFillBlankAdaper$2 extends TagAdapter<SelectStringBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonWordSentenceListenFillBlankAdaper.MyViewHolder holder;
    public final PersonWordSentenceListenFillBlankAdaper adapter;

    public PersonWordSentenceListenFillBlankAdaper$2(PersonWordSentenceListenFillBlankAdaper adapter, List list, PersonWordSentenceListenFillBlankAdaper.MyViewHolder holder) {
        super(list);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public View getView(FlowLayout parent, int position, SelectStringBean data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(position), data}, this, changeQuickRedirect, false, 23496, new Class[]{FlowLayout.class, Integer.TYPE, SelectStringBean.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The inflated root is cast straight to TextView, so the option item layout's root view
        // must be a TextView.
        TextView tv = (TextView) LayoutInflater.from(adapter.activity).inflate(R.layout.child_stage_item_word_classify_option, this.holder.optionFlowLayout, false);
        tv.setText(data.text);
        // Selection is the only state read here; whether an option is right is never shown on the
        // option itself.
        if (data.isSelected) {
            tv.setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            tv.setTextColor(adapter.activity.getResources().getColor(R.color.c2));
        }
        return tv;
    }
}
