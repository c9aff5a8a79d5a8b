/*
 * RecyclerView adapter for a voice practice item whose layout shows progress, the word, its
 * phonetic text, a WaveformView, a source icon, a score and a record button. onCreateViewHolder
 * inflates that layout and the holder fills its annotated fields through ButterKnife. getItemCount
 * returns 0, so no holder is created or bound.
 */
package com.fz.childmodule.mclass.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.widget.WaveformView;

public class FZVoicePractceAdapter extends RecyclerView.Adapter {
    public Context context;

    public FZVoicePractceAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VoicePracticeViewHolder(LayoutInflater.from(context).inflate(R.layout.child_class_item_voice_practice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VoicePracticeViewHolder viewHolder = (VoicePracticeViewHolder) holder;
        // getItemCount() always returns 0, so no item is ever bound
        throw null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class VoicePracticeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Annotations use R2 ids because resource ids in a library module are not compile-time
         * constants; the runtime lookup in the binding class uses the matching R ids.
         */
        @BindView(R2.id.tv_progress)
        public TextView mTvProgress;
        @BindView(R2.id.tv_word)
        public TextView mTvWord;
        @BindView(R2.id.tv_souding)
        public TextView mTvUsphonetic;
        @BindView(R2.id.view_wave)
        public WaveformView mWaveFormView;
        @BindView(R2.id.img_voice_source)
        public ImageView mImgVoiceSource;
        @BindView(R2.id.tv_score)
        public TextView mTvScore;
        @BindView(R2.id.btn_record)
        public Button mBtnRecord;

        public VoicePracticeViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView; a missing or wrongly typed view fails
            // here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
