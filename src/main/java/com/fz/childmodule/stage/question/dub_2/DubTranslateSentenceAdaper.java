/*
 * Supplies a fixed run of three pages for a horizontally paging RecyclerView, each inflated from
 * the dub translate sentence item layout. Each overridden method first asks the Robust patch proxy
 * whether a hotfix replaces it, and runs its own body only when none does. View creation then goes
 * through a private helper that makes the same check again before inflating.
 */
package com.fz.childmodule.stage.question.dub_2;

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

public class DubTranslateSentenceAdaper extends RecyclerView.Adapter{
/**
 * Static hook that every PatchProxy.proxy call here consults; while no patch installs one, each
 * method runs its own body.
 */
public static ChangeQuickRedirect changeQuickRedirect;
/**
 * Context for LayoutInflater; it must be non-null before the first holder is created.
 */
public Activity activity;
public DubTranslateSentenceAdaper(Activity activity){
        this.activity = activity;
        }

@Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 22619, new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return ;
        }
        MyViewHolder myViewHolder = ((MyViewHolder) holder);
        }

@NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 22620, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        return onCreateMyViewHolder(parent, viewType);
        }



// Inflates the item view unless a hotfix patch supplies the holder
private MyViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 22617, new Class[]{ViewGroup.class, int.class}, MyViewHolder.class);
    // attachToRoot is false because RecyclerView adds the view itself; passing parent still gives
    // the view its layout params.
    return result.isSupported ? (MyViewHolder) result.result : new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_dub_translate_sentence,parent,false));
}


@Override
public int getItemCount() {
        // Constant count, so positions 0, 1 and 2 exist whatever the data.
        return 3;
        }
public class MyViewHolder extends RecyclerView.ViewHolder{


    public MyViewHolder(@NonNull View itemView) {
        super(itemView);
        }


    }
}
