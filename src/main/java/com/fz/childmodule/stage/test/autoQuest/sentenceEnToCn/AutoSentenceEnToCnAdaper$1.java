/*
 * Builds the chip view for each answer option in one row's options flow layout. getView inflates a
 * text chip for the SelectStringBean at that position and styles it by its isSelected flag. After
 * the tap handler flips a flag and calls notifyDataChanged, selected chips are redrawn highlighted
 * and the rest plain. The adapter supplies the activity used for inflation, and the holder
 * supplies the parent layout.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceEnToCn;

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

public class AutoSentenceEnToCnAdaper$1 extends TagAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final AutoSentenceEnToCnAdaper adapter;

    public final AutoSentenceEnToCnAdaper.MyViewHolder holder;

    public AutoSentenceEnToCnAdaper$1(AutoSentenceEnToCnAdaper adapter, List list, AutoSentenceEnToCnAdaper.MyViewHolder holder) {
        super(list);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // Two patch-proxy checks run in turn, first on the generic signature and then on the
        // bean-typed one; either may supply the view instead of inflating one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(position), o}, this, changeQuickRedirect, false, 22933, new Class[]{FlowLayout.class, Integer.TYPE, Object.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            // Items must be SelectStringBean; the adapter passes its options list, which holds
            // only that type.
            SelectStringBean bean = (SelectStringBean) o;
            PatchProxyResult beanResult = PatchProxy.proxy(new Object[]{parent, new Integer(position), bean}, this, changeQuickRedirect, false, 22932, new Class[]{FlowLayout.class, Integer.TYPE, SelectStringBean.class}, View.class);
            View wordView;
            if (beanResult.isSupported) {
                wordView = (View) beanResult.result;
            } else {
                // attachToRoot is false, so the chip is returned unattached and optionsLayout is
                // used only to build its layout parameters.
                TextView wordTv = (TextView) LayoutInflater.from(this.adapter.activity).inflate(R.layout.child_stage_item_word_classify_option, this.holder.optionsLayout, false);
                wordView = wordTv;
                wordTv.setText(bean.text);
                if (bean.isSelected) {
                    wordTv.setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
                    // -1 is 0xFFFFFFFF, opaque white, which stands out on the selected background.
                    wordTv.setTextColor(-1);
                } else {
                    wordTv.setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
                    wordTv.setTextColor(this.adapter.activity.getResources().getColor(R.color.c2));
                }
            }

            return wordView;
        }
    }
}
