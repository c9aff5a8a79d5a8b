/*
 * Renders each classification option as a chip in the holder's flow layout from the shared
 * SelectStringBean list that the adapter fills on bind. The chip click listener flips isSelected
 * and calls notifyDataChanged, which sends every chip back through getView with its new look.
 */
package com.fz.childmodule.stage.test.personQuest.wordClassify;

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

/**
 * 选项
 */
public class PersonWordClassifyAdaper$1 extends TagAdapter<SelectStringBean> {

    /**
     * PatchProxy.proxy reads this hook; while the hook reports a call as supported, the patch's
     * result is returned instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PersonWordClassifyAdaper.MyViewHolder holder;

    public final PersonWordClassifyAdaper adapter;

    public PersonWordClassifyAdaper$1 (PersonWordClassifyAdaper adapter, List<SelectStringBean> datas, PersonWordClassifyAdaper.MyViewHolder holder) {
        super(datas);
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public View getView(FlowLayout parent, int position, SelectStringBean s) {
        // Two hook checks run in turn, one for the Object signature and one for the
        // SelectStringBean signature, so a patch written against either form can take over.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(position), s}, this, changeQuickRedirect, false, 23421, new Class[]{FlowLayout.class, Integer.TYPE, Object.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{parent, new Integer(position), s}, this, changeQuickRedirect, false, 23420, new Class[]{FlowLayout.class, Integer.TYPE, SelectStringBean.class}, View.class);
        if (proxyResult2.isSupported) {
            return (View) proxyResult2.result;
        }
        // The activity supplies the inflater, and attachToRoot is false because the flow layout
        // adds the returned view itself.
        TextView tv = (TextView) LayoutInflater.from(adapter.activity).inflate(R.layout.child_stage_item_word_classify_option,
                holder.optionsLayout, false);
        tv.setText(s.text);
        // Selected and unselected chips differ only in background and text colour; the text is
        // always the option string.
        if (s.isSelected) {
            tv.setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
            tv.setTextColor(0xffffffff);
        } else {
            tv.setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            tv.setTextColor(adapter.activity.getResources().getColor(R.color.c2));
        }
        return tv;
    }
}
