/*
 * Turns each option bean into a chip view for the question's flow layout, so the options appear as
 * tappable tags whose look shows whether they are picked. When $2 flips a bean's isSelected flag,
 * it calls notifyDataChanged. The flow layout then asks getView again for each position and
 * restyles every chip from its current flag.
 */
package com.fz.childmodule.stage.test.personQuest.senGroupWordsToSen;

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

public class PersonSenGroupWordsToSenAdapter$1 extends TagAdapter<SelectStringBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonSenGroupWordsToSenAdapter adapter;
    public final PersonSenGroupWordsToSenAdapter.MyViewHolder holder;

    /**
     * In the adapter's bind, datas is the adapter's optionBeans list itself, so the flags changed
     * through the adapter are the ones read here.
     */
    public PersonSenGroupWordsToSenAdapter$1(PersonSenGroupWordsToSenAdapter adapter, List datas, PersonSenGroupWordsToSenAdapter.MyViewHolder holder) {
        super(datas);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public View getView(FlowLayout parent, int position, SelectStringBean bean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(position), bean}, this, changeQuickRedirect, false, 23296, new Class[]{FlowLayout.class, Integer.TYPE, Object.class}, View.class);
        if (proxyResult.isSupported) return (View) proxyResult.result;
        return createOptionView(parent, position, bean);
    }

    private View createOptionView(FlowLayout parent, int position, SelectStringBean bean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(position), bean}, this, changeQuickRedirect, false, 23295, new Class[]{FlowLayout.class, Integer.TYPE, SelectStringBean.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // The item layout's root must be a TextView for this cast. holder.flowLayout only supplies
        // layout parameters, because attachToRoot is false and the returned view is added by the
        // caller.
        TextView tv = (TextView) LayoutInflater.from(adapter.activity).inflate(R.layout.child_stage_item_word_classify_option, holder.flowLayout, false);
        tv.setText(bean.text);
        // Selected chips get the filled background and white text, and unselected ones get the
        // light background with colour c2, so each redraw sets both style properties again.
        if (bean.isSelected) {
            tv.setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            tv.setTextColor(adapter.activity.getResources().getColor(R.color.c2));
        }
        return tv;
    }
}
