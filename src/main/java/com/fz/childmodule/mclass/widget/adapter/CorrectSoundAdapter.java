/*
 * Inflates the correct-sound item layout and wraps it in CorrectSoundVH, which caches its seven
 * child views by id. getItemCount returns 0, so RecyclerView never requests a holder or binding
 * for any position.
 */
package com.fz.childmodule.mclass.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;

public class CorrectSoundAdapter extends RecyclerView.Adapter {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CorrectSoundVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.child_class_item_correct_sound, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CorrectSoundVH vh = (CorrectSoundVH) holder;
        // getItemCount() always returns 0, so no item is ever bound
        throw null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Inner (non-static) holder, so each instance keeps a reference to the adapter that created
     * it.
     */
    public class CorrectSoundVH extends RecyclerView.ViewHolder {
        public ImageView playCorrectSoundImage;

        public TextView wordText;
        public TextView supText;

        public ImageView playOriginalImage;
        public TextView correctSoundText;

        public TextView leftText;
        public TextView rightText;

        /**
         * Looks up every child view once per holder so later binding can reuse the references
         * instead of searching the item tree again; a missing id leaves that field null.
         */
        public CorrectSoundVH(@NonNull View itemView) {
            super(itemView);
            this.playCorrectSoundImage = itemView.findViewById(R.id.img_play_correct_sound);

            this.wordText = itemView.findViewById(R.id.tv_word);
            this.supText = itemView.findViewById(R.id.tv_sup);

            this.playOriginalImage = itemView.findViewById(R.id.img_play_orignal);
            this.correctSoundText = itemView.findViewById(R.id.tv_correct_sound);

            this.leftText = itemView.findViewById(R.id.tv_left);
            this.rightText = itemView.findViewById(R.id.tv_right);
        }
    }
}
