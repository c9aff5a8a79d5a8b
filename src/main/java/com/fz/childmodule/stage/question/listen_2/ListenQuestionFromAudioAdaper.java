/*
 * Provides three pages of listening questions built from audio to a horizontal RecyclerView, each
 * inflated from the listen-question item layout into a WordAudioVH. Each overridden method asks
 * the Robust patch proxy first and returns a patched result when one exists. onCreateViewHolder
 * goes through a private helper that checks the proxy once more and otherwise inflates the page.
 */
package com.fz.childmodule.stage.question.listen_2;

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

public class ListenQuestionFromAudioAdaper extends RecyclerView.Adapter{
/**
 * A static hook read by every proxy call; while it holds no patch, the methods below run as
 * written.
 */
public static ChangeQuickRedirect changeQuickRedirect;
/**
 * Inflation context, required to be non-null before the first onCreateViewHolder call.
 */
public Activity activity;
public ListenQuestionFromAudioAdaper(Activity activity){
        this.activity = activity;
        }

@Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 22632, new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return ;
        }
        // A patched onCreateViewHolder returning another holder type would make this cast throw
        // ClassCastException.
        WordAudioVH myViewHolder = ((WordAudioVH) holder);
        }

@NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 22633, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        return  onWordAudioVH(parent, viewType);
        }



// Inflates the item view unless a hotfix patch supplies the holder
private WordAudioVH onWordAudioVH(ViewGroup parent, int viewType){
    PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 22631, new Class[]{ViewGroup.class, int.class}, WordAudioVH.class);
    // The inflater takes layout params from parent, while attachToRoot false leaves adding the
    // view to RecyclerView.
    return result.isSupported ? (WordAudioVH) result.result : new WordAudioVH(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_listen_question_from_aurio,parent,false));
}


@Override
public int getItemCount() {
        // Constant three pages, independent of any question data.
        return 3;
        }
public class WordAudioVH extends RecyclerView.ViewHolder{


    public WordAudioVH(@NonNull View itemView) {
        super(itemView);
        }


    }
}
