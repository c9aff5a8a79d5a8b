/*
 * Supplies a RecyclerView with three pages, each inflated from the sentence_entoch item layout
 * using the adapter's Activity as the inflater context. Binding only casts the holder and sets no
 * data, so every page shows the layout exactly as inflated.
 */
package com.fz.childmodule.stage.question.sentence_1;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;

public class SentenceChToEnAdaper extends RecyclerView.Adapter {
    public Activity activity;

    public SentenceChToEnAdaper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // The second argument is the view type, which is ignored here because every page uses the
        // same layout.
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_sentence_entoch,parent,false));
    }

    @Override
    public int getItemCount() {
        // The count is fixed, so the list always has three pages, whatever data exists elsewhere.
        return 3;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(@NonNull View view) {
            super(view);

        }
    }

}
