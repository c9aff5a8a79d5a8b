/*
 * Supplies three image-and-audio pages for a horizontally paged list, each inflated from one item
 * layout. Each callback is first offered to the Robust patch proxy. onCreateViewHolder wraps the
 * inflated view in a WordAudioVH. onBindViewHolder casts to that holder and sets nothing, so every
 * page shows its layout's default content.
 */
package com.fz.childmodule.stage.question.word_5;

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

public class WordImgAudioAdaper extends RecyclerView.Adapter{
    /**
     * Patch handle used by each PatchProxy call in this adapter; when a patch supports a call, the
     * method returns the patch's result instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    public WordImgAudioAdaper(Activity activity) {
        this.activity=activity;
    }
    @Override
    public int getItemCount() {return 3;}

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22685, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        WordAudioVH wordAudioVH = (WordAudioVH) holder;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // First check uses the base holder return type, second uses WordAudioVH; a supported
        // result from either is returned, otherwise the item layout is inflated.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22686, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22684, new Class[]{ViewGroup.class, Integer.TYPE}, WordAudioVH.class);
        if (proxy2.isSupported) {
            return (WordAudioVH) proxy2.result;
        }else{
            // attachToRoot is false so RecyclerView attaches the view itself.
            View inflate = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_word_img_audio,parent,false);
            WordAudioVH vh=new WordAudioVH(inflate);
            return vh;
        }
    }
    public class WordAudioVH extends RecyclerView.ViewHolder{
        public WordAudioVH(@NonNull View itemView) {
            super(itemView);
        }
    }

}
