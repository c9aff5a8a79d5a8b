/*
 * Draws each sentence option as a tag in the question's flow layout. The adapter hands over its
 * options list and view holder, and TagFlowLayout calls getView once per item and again after each
 * notifyDataChanged, so a tag's look follows its bean's isSelected flag.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceFormWord;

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
 * Option renderer tied to one view holder; it takes the activity for inflation and colors from the
 * adapter.
 */
public class TestSentenceFormWordAdaper$1 extends TagAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TestSentenceFormWordAdaper.MyViewHolder holder;
    public final TestSentenceFormWordAdaper adapter;

    public TestSentenceFormWordAdaper$1(TestSentenceFormWordAdaper adapter, List list, TestSentenceFormWordAdaper.MyViewHolder holder) {
        super(list);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public View getView(final FlowLayout parent, final int position, Object item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(position), item}, this, changeQuickRedirect, false, 22375, new Class[]{FlowLayout.class, Integer.TYPE, Object.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        SelectStringBean bean = (SelectStringBean) item;
        PatchProxyResult beanResult = PatchProxy.proxy(new Object[]{parent, new Integer(position), bean}, this, changeQuickRedirect, false, 22374, new Class[]{FlowLayout.class, Integer.TYPE, SelectStringBean.class}, View.class);
        if (beanResult.isSupported) {
            return (View) beanResult.result;
        }
        // Inflated against optionsLayout with attachToRoot false, so the layout params suit the
        // flow layout while the flow layout adds the view itself.
        TextView tv = (TextView) LayoutInflater.from(this.adapter.activity).inflate(R.layout.child_stage_item_word_classify_option, this.holder.optionsLayout, false);
        tv.setText(bean.text);
        // Selected options get the highlighted background and white text (-1 is opaque white as an
        // ARGB int); the others get the plain background and color c2.
        if (bean.isSelected) {
            tv.setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
            tv.setTextColor(-1);
        } else {
            tv.setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            tv.setTextColor(this.adapter.activity.getResources().getColor(R.color.c2));
        }
        return tv;
    }
}
