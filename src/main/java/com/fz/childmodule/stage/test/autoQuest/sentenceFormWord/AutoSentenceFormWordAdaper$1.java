/*
 * Builds the view for each option chip in the adapter's TagFlowLayout. Each SelectStringBean in
 * the list given to the constructor becomes a TextView inflated from the option layout, showing
 * its text with a selected or unselected style. Only the selection state is read here. The tap
 * listener in AutoSentenceFormWordAdaper$2 flips isSelected and calls notifyDataChanged, and the
 * flow layout then asks for the views again, so the chip styles follow the state.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceFormWord;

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

public class AutoSentenceFormWordAdaper$1 extends TagAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final AutoSentenceFormWordAdaper adapter;

    public final AutoSentenceFormWordAdaper.MyViewHolder holder;

    public AutoSentenceFormWordAdaper$1(AutoSentenceFormWordAdaper adapter, List datas, AutoSentenceFormWordAdaper.MyViewHolder holder) {
        super(datas);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // Two patch checks run, one on the raw Object and one after the cast. If either reports
        // support, its view is returned and no chip is inflated.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(position), o}, this, changeQuickRedirect, false, 22951, new Class[]{FlowLayout.class, Integer.TYPE, Object.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The cast holds because the adapter fills options only with SelectStringBean items before
        // handing the list to this class.
        SelectStringBean data = (SelectStringBean) o;
        PatchProxyResult dataResult = PatchProxy.proxy(new Object[]{parent, new Integer(position), data}, this, changeQuickRedirect, false, 22950, new Class[]{FlowLayout.class, Integer.TYPE, SelectStringBean.class}, View.class);
        if (dataResult.isSupported) {
            return (View) dataResult.result;
        }
        // The view is inflated against the holder's flow layout with attachToRoot false, so its
        // layout params come from that parent and the flow layout adds the view itself.
        TextView tv = (TextView) LayoutInflater.from(this.adapter.activity).inflate(R.layout.child_stage_item_word_classify_option, this.holder.flowLayout, false);
        tv.setText(data.text);
        if (data.isSelected) {
            tv.setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
            // -1 is the int value of opaque white (0xFFFFFFFF), so a selected chip shows white
            // text on the filled background.
            tv.setTextColor(-1);
        } else {
            tv.setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            tv.setTextColor(this.adapter.activity.getResources().getColor(R.color.c2));
        }
        return tv;
    }
}
