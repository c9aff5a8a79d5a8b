/*
 * Builds the option chips for the spelling flow layout: each chip is a TextView inflated from the
 * option layout, labelled with the matching entry of the adapter's optionBeans and styled by its
 * isSelected flag. The list handed to TagAdapter and the list read here must stay index-aligned;
 * onBindViewHolder passes optionBeans itself, so they are the same list.
 */
package com.fz.childmodule.stage.dubpass.question.wordListenSpell;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.stage.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class AutoWordListenSpellAdaper$1 extends TagAdapter {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final AutoWordListenSpellAdaper adapter;

  public final AutoWordListenSpellAdaper.MyViewHolder myHolder;

  public AutoWordListenSpellAdaper$1(AutoWordListenSpellAdaper adapter, List list, AutoWordListenSpellAdaper.MyViewHolder myHolder) {
    super(list);
    this.adapter = adapter;
    this.myHolder = myHolder;
  }

  @Override
  public View getView(FlowLayout parent, int position, Object item) {
    // When PatchProxy reports the call as handled, its returned view is used and no chip is
    // inflated.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { parent, Integer.valueOf(position), item }, this, changeQuickRedirect, false, 22190, new Class[] { FlowLayout.class, Integer.TYPE, Object.class }, View.class);
    if (result.isSupported)
      return (View)result.result;
    TextView textView = (TextView)LayoutInflater.from(this.adapter.activity).inflate(R.layout.child_stage_item_word_classify_option, this.myHolder.flowLayout, false);
    textView.setText(this.adapter.optionBeans.get(position).text);
    // Selected chips get the filled background and white text (-1 is the ARGB int for opaque
    // white); unselected chips get the light background and colour c2.
    if (this.adapter.optionBeans.get(position).isSelected) {
      textView.setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
      textView.setTextColor(-1);
    } else {
      textView.setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
      textView.setTextColor(this.adapter.activity.getResources().getColor(R.color.c2));
    } 
    return textView;
  }
}
