/*
 * Builds one view per sentence token for the upper flow layout. Each TargetStringBean in the
 * adapter's targetWords list becomes an inflated word-and-line item. Plain words show their text
 * with no line, while blanks always show a line and show their word only when isVisible is set.
 * The option click listener changes these beans and calls notifyDataChanged, which has the flow
 * layout ask getView for fresh views.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceComplement;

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

public class TestSentenceComplementAdaper$1 extends TagAdapter {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final TestSentenceComplementAdaper adapter;

  public final TestSentenceComplementAdaper.MyViewHolder holder;

  public TestSentenceComplementAdaper$1(TestSentenceComplementAdaper adapter, List datas, TestSentenceComplementAdaper.MyViewHolder holder) {
    super(datas);
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public View getView(FlowLayout parent, int position, Object object) {
    // A supported patch result replaces the whole view build; the second proxy call below does the
    // same for the typed bean.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(position), object}, this, changeQuickRedirect, false, 22309, new Class[]{FlowLayout.class, int.class, Object.class}, View.class);
    if (result.isSupported) {
      return (View)result.result;
    }
    TargetStringBean bean = (TargetStringBean)object;
    PatchProxyResult result1 = PatchProxy.proxy(new Object[]{parent, new Integer(position), bean}, this, changeQuickRedirect, false, 22308, new Class[]{FlowLayout.class, int.class, TargetStringBean.class}, View.class);
    if (result1.isSupported) {
      return (View)result1.result;
    }
    // Inflating against the tag layout with attachToRoot false gives the item that parent's layout
    // params without attaching it here.
    LinearLayout itemLayout = (LinearLayout)LayoutInflater.from(this.adapter.activity).inflate(R.layout.child_stage_item_word_select_flow, this.holder.tagLayout, false);
    final TextView textView = (TextView)itemLayout.findViewById(R.id.tv_word);
    final View lineView = itemLayout.findViewById(R.id.view_line);
    textView.setText(bean.text);
    // isTarget marks a blank: its line is always shown, and isVisible alone decides whether the
    // filled word can be seen.
    if (bean.isTarget) {
      lineView.setVisibility(View.VISIBLE);
      if (bean.isVisible) {
        textView.setVisibility(View.VISIBLE);
      } else {
        // INVISIBLE, not GONE, keeps the hidden word's measured width. For a blank built from the
        // answer "apple", the text still measures "apple", so its underline is that wide before
        // anything is filled.
        textView.setVisibility(View.INVISIBLE);
      }
    } else {
      lineView.setVisibility(View.GONE);
      textView.setVisibility(View.VISIBLE);
    }
    //将view大小作为view宽度
    textView.getViewTreeObserver().addOnGlobalLayoutListener(new TestSentenceComplementAdaper$1$1(this, textView, lineView));
    return itemLayout;
  }
}
