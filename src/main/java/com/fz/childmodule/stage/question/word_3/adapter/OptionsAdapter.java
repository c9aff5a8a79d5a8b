/*
 * Supplies a list of exactly fifteen option cells, all inflated from one option item layout. As
 * with the letters list, each callback first goes through the Robust patch proxy and runs its own
 * body only when no patch claims it. Created holders are OptionVH instances. Binding only casts to
 * that type, so cells keep their inflated layout content.
 */
package com.fz.childmodule.stage.question.word_3.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class OptionsAdapter extends RecyclerView.Adapter{
    /**
     * Patch handle read by every PatchProxy call below; a supported result makes the method return
     * early with the patch's outcome.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    public OptionsAdapter(Activity activity) {
        this.activity=activity;

    }
    @Override
    public int getItemCount() {
        // Fixed count, independent of any data, so fifteen option cells are always laid out.
        return 15;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22682, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Valid only because onCreateViewHolder here returns OptionVH in every path, the patched
        // path included when patched correctly.
        OptionVH optionVH = (OptionVH) holder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Checked first with the base holder type, then with OptionVH; either supported result is
        // returned as is, and inflation runs only if both decline.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22683, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22681, new Class[]{ViewGroup.class, Integer.TYPE}, OptionVH.class);
        if (proxy2.isSupported) {
            return (OptionVH) proxy2.result;
        }else{
            // Inflated without attaching, leaving RecyclerView to add the view.
            View inflate = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_word_spell_option,parent,false);
            OptionVH vh=new OptionVH(inflate);
            return vh;
        }

    }
    public class OptionVH extends RecyclerView.ViewHolder{
        public OptionVH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
