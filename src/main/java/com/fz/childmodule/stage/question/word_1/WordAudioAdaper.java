/*
 * Supplies a RecyclerView with a fixed three pages, each inflated from the word-audio item layout
 * through the stored Activity. Binding casts the holder to WordAudioVH but sets no content, so
 * each page shows the layout exactly as inflated.
 */
package com.fz.childmodule.stage.question.word_1;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;

public class WordAudioAdaper extends RecyclerView.Adapter {

	public Activity activity;

	public WordAudioAdaper(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		WordAudioVH vh = (WordAudioVH) holder;

	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		WordAudioVH holder;
		// Passing parent with attachToParent false gives the view its layout params while leaving
		// RecyclerView to add it itself.
		View view = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_word_audio, parent, false);
		holder = new WordAudioVH(view);
		return holder;
	}

	@Override
	public int getItemCount() {
		// The count is a constant and does not depend on any data.
		return 3;
	}

	public class WordAudioVH extends RecyclerView.ViewHolder {

		public WordAudioVH(@NonNull View itemView) {
			super(itemView);
		}
	}
}
