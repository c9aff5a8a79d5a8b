/*
 * Builds the view for each option in the lower flow layout from the adapter's optionList. Each
 * SelectStringBean becomes a TextView whose background and text colour show whether it is
 * selected. The tag click listener changes isSelected and calls notifyDataChanged, which makes the
 * flow layout call getView again to show the new state.
 */
package com.fz.childmodule.stage.test.personQuest.senChooseCorrecctWord;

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

public class PersonSenChooseCorrectWordAdapter$2 extends TagAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonSenChooseCorrectWordAdapter.MyViewHolder holder;
    public final PersonSenChooseCorrectWordAdapter adapter;

    public PersonSenChooseCorrectWordAdapter$2(PersonSenChooseCorrectWordAdapter adapter, List list, PersonSenChooseCorrectWordAdapter.MyViewHolder holder) {
        super(list);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, Object item) {
        // The first patch check gets the raw item and the second gets the cast bean. Either one
        // can return the view in place of the code below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{flowLayout, new Integer(position), item}, this, changeQuickRedirect, false, 23179, new Class[]{FlowLayout.class, Integer.TYPE, Object.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        SelectStringBean selectStringBean = (SelectStringBean) item;
        PatchProxyResult beanResult = PatchProxy.proxy(new Object[]{flowLayout, new Integer(position), selectStringBean}, this, changeQuickRedirect, false, 23178, new Class[]{FlowLayout.class, Integer.TYPE, SelectStringBean.class}, View.class);
        if (beanResult.isSupported) {
            return (View) beanResult.result;
        }
        // The root of the option layout must be a TextView for this cast to work. attachToRoot is
        // false because the flow layout adds the view itself.
        TextView textView = (TextView) LayoutInflater.from(this.adapter.activity).inflate(R.layout.child_stage_item_word_classify_option, this.holder.optionFlowLayout, false);
        textView.setText(selectStringBean.text);
        // The selected state decides both colours. The background is chosen from the two
        // drawables, and the text colour comes from either the int below or the colour resource.
        if (selectStringBean.isSelected) {
            textView.setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
            // setTextColor takes an ARGB int, and -1 has every bit set, which is opaque white.
            textView.setTextColor(-1);
        } else {
            textView.setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            textView.setTextColor(this.adapter.activity.getResources().getColor(R.color.c2));
        }
        return textView;
    }
}
