/*
 * Builds one chip view for each answer piece in the flow layout. Each chip is styled by the
 * selected flag of its entry in the adapter's shared options list. The tag click listener flips
 * that flag and calls notifyDataChanged, which asks this adapter for new views, so the chip
 * colours follow the current selection.
 */
package com.fz.childmodule.stage.test.autoQuest.wordListenSpell;

import android.graphics.Color;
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

public class AutoWordListenSpellAdaper$1 extends TagAdapter{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoWordListenSpellAdaper.MyViewHolder holder;
    public final AutoWordListenSpellAdaper adapter;
    /**
     * handlerOptions passes the adapter's own options list here, so a position from the flow
     * layout indexes the same list that getView reads.
     */
    public AutoWordListenSpellAdaper$1(final AutoWordListenSpellAdaper adapter, List list, final AutoWordListenSpellAdaper.MyViewHolder holder) {
        super(list);
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public View getView(FlowLayout parent, final int position, Object s){
        // If a loaded patch handles the call, its view is returned and none of the code below
        // runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(position), s}, this, changeQuickRedirect, false, 23018, new Class[]{FlowLayout.class, Integer.TYPE, Object.class},View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            // The chip is inflated with holder.tagLayout as parent but not attached, so it gets
            // that layout's params and the flow layout adds it itself.
            TextView tv = (TextView) LayoutInflater.from(adapter.activity).inflate(R.layout.child_stage_item_word_classify_option,
                    holder.tagLayout, false);
            tv.setText(adapter.options.get(position).text);
            // Selected pieces get the filled background with white text; unselected pieces get the
            // light background with colour c2.
            if (adapter.options.get(position).isSelected) {
                tv.setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
                tv.setTextColor(Color.WHITE);
            } else {
                tv.setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
                tv.setTextColor(adapter.activity.getResources().getColor(R.color.c2));
            }
            return tv;
        }
    }
}
