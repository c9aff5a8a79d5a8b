/*
 * Feeds a RecyclerView with sentence rows inflated from child_stage_item_sentence_resolve. Each
 * row is bound by appending a sound icon to its English sentence text. It reads no data list; the
 * row count is fixed in getItemCount, and binding only decorates the view that the holder looked
 * up.
 */
package com.fz.childmodule.stage.resolve.person;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;

public class PersonResolveAdapter extends RecyclerView.Adapter{

    public Activity activity;

    public PersonResolveAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_sentence_resolve, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder myViewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) myViewHolder;
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.child_stage_icon_sound);
        ImageSpan imageSpan = new ImageSpan(activity, bitmap);
        // The two leading spaces separate the icon from the sentence. The span covers indices 2 to
        // 6, which are the four characters of "icon", so those letters are drawn as the image
        // instead of text.
        SpannableString spannableString = new SpannableString("  icon");
        spannableString.setSpan(imageSpan, 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append keeps the existing text, so each bind of the same holder adds another icon after
        // the earlier ones.
        holder.sentenceEn.append(spannableString);
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView sentenceEn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            sentenceEn = itemView.findViewById(R.id.tv_sentence_en);
            TextView sentenceCh = itemView.findViewById(R.id.tv_sentence_ch);
        }
    }
}
