/*
 * Binds Word rows in two modes. In edit mode, each row shows a select icon and hides its meaning
 * and speaker. Otherwise, at most one row, unFoldPos, is expanded to show its meaning, speaker and
 * highlighted background. A single MediaPlayer serves all rows: tapping a speaker streams the
 * word's pronunciation from an online dictionary endpoint and animates the icon until playback
 * completes.
 */
package com.prilavex.child.peiyin.space.word;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLEncoder;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.word.Word;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

public class WordBookListAdapter extends BaseListAdapter<Word> implements
		View.OnClickListener {

	private boolean isEditState;
	private Context context;
	/**
	 * One player is shared by every row. It is reset on each tap, so a new tap replaces any sound
	 * already playing.
	 */
	private MediaPlayer mediaPlayer;

	public WordBookListAdapter(Context context) {
		this.context = context;
		mediaPlayer = new MediaPlayer();
	}

	public void setEditState(boolean isEditState) {
		this.isEditState = isEditState;
		// Redraws every row so all of them switch mode together.
		notifyDataSetChanged();
	}

	public boolean isEditState() {
		return isEditState;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Word word = getItem(position);

		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_item_word_book, null);
			viewHolder = new ViewHolder();
			viewHolder.tvWord = (TextView) convertView.findViewById(R.id.word);
			viewHolder.tvExplanation = (TextView) convertView
					.findViewById(R.id.meaning);
			viewHolder.vSpeak = convertView.findViewById(R.id.speak);
			viewHolder.ivFold = (ImageView) convertView.findViewById(R.id.fold);
			viewHolder.ivSelect = (ImageView) convertView
					.findViewById(R.id.select_iv);
			viewHolder.tvPhonetic = (TextView) convertView
					.findViewById(R.id.phonetic);
			viewHolder.speakerlayout = (LinearLayout) convertView
					.findViewById(R.id.speakerlayout);
			viewHolder.mainlayout = (LinearLayout) convertView
					.findViewById(R.id.mainlayout);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Each branch sets visibility explicitly, because a recycled row may still carry the other
		// mode's state.
		if (isEditState) {
			viewHolder.tvExplanation.setVisibility(View.GONE);
			viewHolder.speakerlayout.setVisibility(View.GONE);
			viewHolder.mainlayout.setBackgroundColor(0xffffff);
			viewHolder.ivFold.setVisibility(View.GONE);
			viewHolder.ivSelect.setVisibility(View.VISIBLE);
			if (word.isSelected) {
				viewHolder.ivSelect
						.setImageResource(R.drawable.select_flag);
			} else {
				viewHolder.ivSelect
						.setImageResource(R.drawable.unselect_flag);
			}
		} else {
			viewHolder.ivFold.setVisibility(View.VISIBLE);
			viewHolder.ivSelect.setVisibility(View.GONE);
			// Only the row equal to unFoldPos expands; -1 expands none.
			if (unFoldPos != position) {
				viewHolder.tvExplanation.setVisibility(View.GONE);
				viewHolder.speakerlayout.setVisibility(View.GONE);
				viewHolder.mainlayout.setBackgroundColor(0xffffff);
				viewHolder.ivFold.setImageResource(R.drawable.word_close);
			} else {
				viewHolder.tvExplanation.setVisibility(View.VISIBLE);
				viewHolder.speakerlayout.setVisibility(View.VISIBLE);
				viewHolder.mainlayout
						.setBackgroundResource(R.color.word_open_bg);
				viewHolder.ivFold.setImageResource(R.drawable.word_opened);
			}
		}
		viewHolder.tvExplanation.setText(word.meaning);
		viewHolder.tvWord.setText(word.word);
		// The phonetic text is wrapped in brackets, so "kat" is shown as "[kat]".
		viewHolder.tvPhonetic.setText("[" + word.usphonetic + "]");
		// The word text rides on the speaker view as its tag, which onClick reads back.
		viewHolder.vSpeak.setTag(word.word);
		viewHolder.vSpeak.setOnClickListener(this);
		return convertView;
	}

	private class ViewHolder {
		public TextView tvWord;
		public TextView tvExplanation;
		public TextView tvPhonetic;
		public View vSpeak;
		public ImageView ivFold;
		public ImageView ivSelect;
		public LinearLayout speakerlayout;
		public LinearLayout mainlayout;

	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.speak:
			// The word is URL-encoded, and preparation runs asynchronously so the calling thread
			// is not blocked.
			String word = (String) v.getTag();
			// reset returns the player to idle so setDataSource can be called again after an
			// earlier playback.
			mediaPlayer.reset();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			try {
				// Encoding keeps spaces and symbols valid in the query, so "ice cream" is sent as
				// "ice+cream".
				mediaPlayer.setDataSource("http://dict.youdao.com/dictvoice?audio="
						+ URLEncoder.encode(word, "UTF-8") + "&type=1");

				mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					public void onPrepared(MediaPlayer mp) {
						mp.start();
					}
				});
				mediaPlayer.prepareAsync();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Playback starts once preparation completes; exceptions are only logged.
			((ImageView) v).setImageResource(R.anim.word_audio_ripple);
			final AnimationDrawable animation = (AnimationDrawable) ((ImageView) v)
					.getDrawable();
			// The animation starts right away, whether or not preparation later succeeds.
			animation.start();
			// The listener is set before playback starts, and on completion it restores the static
			// speaker icon on this view.
			mediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							animation.stop();
							((ImageView) v)
									.setImageResource(R.drawable.loud3);
						}
					});
			break;
		}

	}

	/**
	 * -1 means no row is expanded.
	 */
	private int unFoldPos = -1;

	public void setUnFoldPos(int unFoldPos) {
		// Toggles the expanded row. With row 3 open, tapping 3 gives -1 and tapping 5 gives 5.
		this.unFoldPos = this.unFoldPos == unFoldPos ? -1 : unFoldPos;
		notifyDataSetChanged();
	}
}
