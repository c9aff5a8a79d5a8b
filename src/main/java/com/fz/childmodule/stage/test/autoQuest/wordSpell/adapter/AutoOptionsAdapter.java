/*
 * Lists the letter options of a word-spell quest, each a TextView styled from its
 * SelectStringBean.isSelected: a selected option gets the highlight background and white text, the
 * others get the plain background and c2 text. While clickable is true, each bind attaches a new
 * AutoOptionsAdapter$1 carrying the bound position and bean. That handler reaches the rest of the
 * quest through the listener field, which it casts to OptionClickListener. A null options list
 * shows as zero items.
 */
package com.fz.childmodule.stage.test.autoQuest.wordSpell.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.dubpass.bean.SelectStringBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AutoOptionsAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    public List<SelectStringBean> options;
    /**
     * Read at bind time, so a change affects only rows bound after it, for example after
     * notifyDataSetChanged.
     */
    public boolean clickable = true;


    public AutoOptionsAdapter(Activity activity, List<SelectStringBean> options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                23055, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list gives zero rows, so binding never indexes into it.
        return options != null ? options.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this,
                changeQuickRedirect, false, 23056, new Class[]{RecyclerView.ViewHolder.class,
                        Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast holds for holders built by onCreateViewHolder's own path, which returns
        // OptionVH.
        OptionVH vh = (OptionVH) holder;
        // Second check, for the typed binding step; returning here skips the whole bind.
        if (PatchProxy.proxy(new Object[]{vh, new Integer(position)}, this,
                changeQuickRedirect, false, 23054, new Class[]{OptionVH.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        if (options != null) {
            SelectStringBean bean = options.get(position);
            vh.textView.setText(bean.text);
            // Both branches set the background and the text colour because rows are recycled and
            // must not keep a previous option's look.
            if (bean.isSelected) {
                vh.textView.setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
                vh.textView.setTextColor(Color.WHITE);
            } else {
                vh.textView.setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
                vh.textView.setTextColor(activity.getResources().getColor(R.color.c2));
            }
            if (clickable) {
                // A new handler replaces the view's earlier one, so the captured position and bean
                // are always those of this bind.
                vh.itemView.setOnClickListener(new AutoOptionsAdapter$1(this, position, bean));
            }
        }
    }

    /**
     * Null means a click does nothing but the click tracking in the handler.
     */
    public OnClickOptionListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 23057, new Class[]{ViewGroup.class, Integer.TYPE},
                RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        PatchProxyResult vhResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 23053, new Class[]{ViewGroup.class, Integer.TYPE},
                OptionVH.class);
        if (vhResult.isSupported) {
            return (OptionVH) vhResult.result;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_auto_word_spell_option, parent, false);
        return new OptionVH(view);
    }

    /**
     * Declares no methods; the handler casts the listener to OptionClickListener to reach the
     * quest state.
     */
    public interface OnClickOptionListener {
    }


    public class OptionVH extends RecyclerView.ViewHolder {
        public TextView textView;

        public OptionVH(@NonNull View itemView) {
            super(itemView);
            // Looks up the option's TextView once, when the holder is created, so binds do not
            // search the view tree again.
            textView = itemView.findViewById(R.id.tv_option);
        }
    }
}
