/*
 * Lists exactly three rows, each inflated from the word-resolve item layout, which holds English
 * and Chinese sentence views. Binding appends a sound-icon image span after whatever text the
 * English sentence view already holds; this adapter sets no sentence text itself. The Activity
 * supplies both the inflater and the resources for the icon bitmap. Each method first defers to a
 * hot patch when PatchProxy reports one.
 */
package com.fz.childmodule.stage.resolve.auto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AutoResolveAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;

    public AutoResolveAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 22708, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        MyViewHolder holder = (MyViewHolder) viewHolder;

        // After the cast, a second patch check on the typed holder can take over the rest of the
        // binding.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, 22707, new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Append a sound icon after the sentence text
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.child_stage_icon_sound);
        // Passing the Activity lets the span wrap the bitmap in a drawable that uses the
        // Activity's resources.
        ImageSpan imgSpan = new ImageSpan(activity, bmp);
        String text = "  icon";
        SpannableString spannableString = new SpannableString(text);
        // Indices 2 to 6 of "  icon" cover the four letters of "icon", which are drawn as the
        // image. The two leading spaces stay as a gap between the sentence and the icon.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either end out of the span.
        spannableString.setSpan(imgSpan, 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // append adds to the current text rather than replacing it, so the icon lands after any
        // sentence already in the view.
        holder.sentenceEn.append(spannableString);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 22709, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) return (RecyclerView.ViewHolder) proxyResult.result;
        MyViewHolder holder;
        PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 22706, new Class[]{ViewGroup.class, Integer.TYPE}, MyViewHolder.class);
        if (proxyResult1.isSupported) {
            holder = (MyViewHolder) proxyResult1.result;
        } else {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_word_resolve, viewGroup, false);
            holder = new MyViewHolder(inflate);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows; no list backs this adapter.
        return 3;
    }

    /**
     * Holds the English sentence view so that binding can append to it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public  TextView  sentenceEn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            sentenceEn = itemView.findViewById(R.id.tv_sentence_en);
            TextView sentenceChn = itemView.findViewById(R.id.tv_sentence_ch);

        }


    }
}
