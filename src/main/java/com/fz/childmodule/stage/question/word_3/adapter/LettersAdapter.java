/*
 * Supplies a list of exactly ten cells, each inflated from one letter item layout. Every list
 * callback is first offered to the Robust patch proxy, and a patch can replace it.
 * onCreateViewHolder builds a LettersVH around the inflated view. onBindViewHolder only casts the
 * holder back to that type, so each cell shows whatever its layout holds.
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

public class LettersAdapter extends RecyclerView.Adapter{
    /**
     * Patch handle passed to every PatchProxy call in this class; when the proxy reports a call as
     * supported, the method body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    public LettersAdapter(Activity activity){
        this.activity=activity;
    }
    @Override
    public int getItemCount(){return 10;}

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22679, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast expects every holder to come from onCreateViewHolder below.
        LettersVH lettersVH = (LettersVH)holder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Two proxy checks run in turn, one typed for the base holder and one for LettersVH; the
        // first a patch supports supplies the holder, and only when neither does is the layout
        // inflated.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22680, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22678, new Class[]{ViewGroup.class, Integer.TYPE}, LettersVH.class);
        if (proxy2.isSupported) {
            return (LettersVH) proxy2.result;
        }else{
            // attachToRoot is false because RecyclerView adds the view itself; the parent is still
            // passed so the item's layout params are resolved.
            View inflate = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_word_spell_letter,parent,false);
            LettersVH vh=new LettersVH(inflate);
            return vh;
        }
    }
    public class LettersVH extends RecyclerView.ViewHolder{
        public LettersVH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
