/*
 * Pages through three word-spelling items. Each bind fills two nested lists inside the item: a
 * horizontal row backed by LettersAdapter and a five-column grid backed by OptionsAdapter. The
 * holder finds both nested RecyclerViews once, when it is created, and each bind reuses them.
 */
package com.fz.childmodule.stage.question.word_3;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.question.word_3.adapter.LettersAdapter;
import com.fz.childmodule.stage.question.word_3.adapter.OptionsAdapter;

public class WordSpellAdaper extends RecyclerView.Adapter {

	public Activity activity;

	public WordSpellAdaper(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		WordAudioVH vh = (WordAudioVH) holder;
		// Both helpers build a new adapter and layout manager on every bind, so a recycled holder
		// drops the nested lists it showed before. The position is passed in, but neither helper
		// reads it.
		initLetters(vh, position);
		initOptions(vh, position);
	}

	private void initLetters(WordAudioVH holder, int position) {
		LettersAdapter adapter = new LettersAdapter(activity);
		holder.lettersRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
		holder.lettersRecycler.setAdapter(adapter);
	}

	private void initOptions(WordAudioVH holder, int position) {
		OptionsAdapter adapter = new OptionsAdapter(activity);
		// Options fill rows of five columns and then wrap, so seven options would fill one row of
		// 5 and a second row of 2.
		holder.optionsRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
		holder.optionsRecycler.setAdapter(adapter);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		WordAudioVH holder;
		// The word-spell layout must contain the recycler_letters and recycler_options ids,
		// because the holder reads them into its fields.
		View view = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_word_spell, parent, false);
		holder = new WordAudioVH(view);
		return holder;
	}

	@Override
	public int getItemCount() {
		return 3;
	}

	public class WordAudioVH extends RecyclerView.ViewHolder {

		public RecyclerView lettersRecycler;
		public RecyclerView optionsRecycler;

		/**
		 * The holder looks up the item's views once. Only the two RecyclerViews are kept in
		 * fields; the TextViews it finds stay local to this constructor.
		 */
		public WordAudioVH(@NonNull View itemView) {
			super(itemView);
			TextView audioBtn = itemView.findViewById(R.id.tv_audio);
			lettersRecycler = itemView.findViewById(R.id.recycler_letters);
			optionsRecycler = itemView.findViewById(R.id.recycler_options);
			TextView sureBtn = itemView.findViewById(R.id.tv_sure);
			TextView contentBtn = itemView.findViewById(R.id.tv_content);
			TextView analysisBtn = itemView.findViewById(R.id.tv_analysis);
		}
	}
}
