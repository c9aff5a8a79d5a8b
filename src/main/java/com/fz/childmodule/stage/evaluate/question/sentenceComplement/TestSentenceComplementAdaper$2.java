/*
 * Builds the option chips for the lower flow layout. Each SelectStringBean in the adapter's
 * selectOptions list becomes an inflated TextView that shows its text and is styled by whether it
 * is selected. The option click listener flips isSelected and calls notifyDataChanged, so the
 * layout asks this adapter for views again and each chip's look follows its bean.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceComplement;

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

public class TestSentenceComplementAdaper$2 extends TagAdapter {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final TestSentenceComplementAdaper adapter;

  public final TestSentenceComplementAdaper.MyViewHolder holder;

  public TestSentenceComplementAdaper$2(TestSentenceComplementAdaper adapter, List datas, TestSentenceComplementAdaper.MyViewHolder holder) {
    super(datas);
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public View getView(FlowLayout parent, int position, Object object) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(position), object}, this, changeQuickRedirect, false, 22312, new Class[]{FlowLayout.class, int.class, Object.class}, View.class);
    if (result.isSupported) {
      return (View)result.result;
    }
    SelectStringBean bean = (SelectStringBean)object;
    PatchProxyResult result1 = PatchProxy.proxy(new Object[]{parent, new Integer(position), bean}, this, changeQuickRedirect, false, 22311, new Class[]{FlowLayout.class, int.class, SelectStringBean.class}, View.class);
    if (result1.isSupported) {
      return (View)result1.result;
    }
    // The cast assumes the option item's root view is a TextView; optionLayout serves only as the
    // inflation parent.
    TextView textView = (TextView)LayoutInflater.from(this.adapter.activity).inflate(R.layout.child_stage_item_word_classify_option, this.holder.optionLayout, false);
    textView.setText(bean.text);
    // Both branches set the background and the text color, so a reused look never carries over:
    // selected chips get the selected drawable with white text, others the plain drawable with
    // color c2.
    if (bean.isSelected) {
      textView.setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
      textView.setTextColor(Color.WHITE);
    } else {
      textView.setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
      textView.setTextColor(this.adapter.activity.getResources().getColor(R.color.c2));
    }
    return textView;
  }
}
