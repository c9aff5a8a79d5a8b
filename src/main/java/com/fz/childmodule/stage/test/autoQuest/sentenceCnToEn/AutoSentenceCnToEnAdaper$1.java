/*
 * Builds one tag view per option for the options flow layout, styled by whether that option is
 * currently selected. The tag click listener toggles SelectStringBean.isSelected and calls
 * notifyDataChanged, which makes the layout call getView again, so each tag's background and text
 * colour follow the new state. Inflation uses the adapter's activity and the holder's options
 * layout.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceCnToEn;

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

public class AutoSentenceCnToEnAdaper$1 extends TagAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoSentenceCnToEnAdaper adapter;
    public final AutoSentenceCnToEnAdaper.MyViewHolder holder;

    public AutoSentenceCnToEnAdaper$1(AutoSentenceCnToEnAdaper adapter, List datas, AutoSentenceCnToEnAdaper.MyViewHolder holder) {
        super(datas);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object item) {
        // Two PatchProxy checks run in turn, one for the raw Object item and one after the cast to
        // SelectStringBean; if either reports supported, its view is returned instead of building
        // one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(position), item}, this,
                changeQuickRedirect, false, 22915, new Class[]{FlowLayout.class, Integer.TYPE, Object.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        SelectStringBean bean = (SelectStringBean) item;
        PatchProxyResult beanResult = PatchProxy.proxy(new Object[]{parent, new Integer(position), bean}, this,
                changeQuickRedirect, false, 22914, new Class[]{FlowLayout.class, Integer.TYPE, SelectStringBean.class},
                View.class);
        if (beanResult.isSupported) {
            return (View) beanResult.result;
        }
        // attachToRoot is false so the flow layout adds the returned view itself; the parent is
        // passed only to resolve layout params.
        TextView view = (TextView) LayoutInflater.from(this.adapter.activity).inflate(R.layout.child_stage_item_word_classify_option, this.holder.optionsLayout, false);
        view.setText(bean.text);
        if (bean.isSelected) {
            view.setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
            // -1 is the ARGB int 0xFFFFFFFF, opaque white text over the selected background.
            view.setTextColor(-1);
        } else {
            view.setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            view.setTextColor(this.adapter.activity.getResources().getColor(R.color.c2));
        }
        return view;
    }
}
