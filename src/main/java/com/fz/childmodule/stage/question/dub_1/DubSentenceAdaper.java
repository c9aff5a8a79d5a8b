/*
 * Supplies a fixed three items, each inflated from the dub-sentence item layout into a plain
 * holder; binding only casts the holder and sets no data, so every item shows that layout
 * unchanged.
 */
package com.fz.childmodule.stage.question.dub_1;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;

public class DubSentenceAdaper extends RecyclerView.Adapter {

    public Activity activity;

    public DubSentenceAdaper(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder holder = null;
        // Passing false for attachToRoot lets the RecyclerView add the view itself while the
        // parent still supplies its layout params.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_dub_sentence, parent, false);
        holder = new MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        // A constant count: the list always has three items, whatever data exists.
        return 3;
    }

    /**
     * 声明holder
     **/
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
