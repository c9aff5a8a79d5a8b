/*
 * Supplies a RecyclerView with exactly three pages, each inflated from the word-spell audio-image
 * item layout. onCreateViewHolder builds a MyViewHolder, whose constructor looks up the flow
 * layout in the item view. onBindViewHolder only casts the holder, so every page shows the layout
 * as inflated. The Activity is kept to get a LayoutInflater. Each overridden method first asks
 * PatchProxy whether a hot patch replaces it, and returns the patch's result when one does.
 */
package com.fz.childmodule.stage.question.word_7;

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
import com.zhy.view.flowlayout.TagFlowLayout;

public class WordSpellAudioImgAdaper extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;

    public WordSpellAudioImgAdaper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 22698, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        WordSpellAudioImgAdaper.MyViewHolder holder = (WordSpellAudioImgAdaper.MyViewHolder) viewHolder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 22699, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) return (RecyclerView.ViewHolder) proxyResult.result;
        WordSpellAudioImgAdaper.MyViewHolder holder;
        // A second patch lookup, typed to MyViewHolder, lets a patch supply the holder. The layout
        // is inflated only when neither lookup is supported.
        PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 22696, new Class[]{ViewGroup.class, Integer.TYPE}, WordSpellAudioImgAdaper.MyViewHolder.class);
        if (proxyResult1.isSupported) {
            holder = (WordSpellAudioImgAdaper.MyViewHolder) proxyResult1.result;
        } else {
            // Passing the parent with attachToRoot false gives the item the RecyclerView's layout
            // params, while leaving it to the RecyclerView to attach the view.
            View inflate = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_word_spell_audio_img, viewGroup, false);
            holder = new WordSpellAudioImgAdaper.MyViewHolder(inflate);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // The count is a constant and not tied to any data.
        return 3;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            TagFlowLayout tagFlowLayout = (TagFlowLayout) itemView.findViewById(R.id.flow_layout);
        }
    }
}
