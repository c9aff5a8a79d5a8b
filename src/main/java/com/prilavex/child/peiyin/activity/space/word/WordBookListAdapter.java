/*
 * Renders word rows in one of two layouts. In edit mode each row shows a select icon that reflects
 * the word's selected flag. Otherwise it shows a fold icon, plus the meaning and speaker area for
 * the single expanded row. Tapping the speaker streams a pronunciation of the row's word through
 * one shared MediaPlayer, with a ripple animation until playback completes. Changes to mode or
 * expansion call notifyDataSetChanged so visible rows are rebuilt.
 */
package com.prilavex.child.peiyin.activity.space.word;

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

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;
import com.prilavex.child.peiyin.model.database.word.Word;

public class WordBookListAdapter extends BaseListAdapter<Word> implements View.OnClickListener {
    /**
     * Index of the one expanded row, or -1 when none, so at most one row is open at a time.
     */
    private int expandedPosition = -1;
    private Context context;
    private boolean editMode;
    /**
     * One player serves all rows, so a new tap resets it and cuts off any sound still playing.
     */
    private MediaPlayer player;

    public WordBookListAdapter(Context context) {
        super();
        this.context = context;
        player = new MediaPlayer();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Word item = getItem(position);
        ViewHolder holder;

        // New rows keep their child views in a ViewHolder tag, so recycled rows skip the
        // findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_word_book, null);
            holder = new ViewHolder();

            holder.wordText = (TextView) convertView.findViewById(R.id.word);
            holder.meaningText = (TextView) convertView.findViewById(R.id.meaning);
            holder.speakView = convertView.findViewById(R.id.speak);
            holder.foldIcon = (ImageView) convertView.findViewById(R.id.fold);
            holder.selectIcon = (ImageView) convertView.findViewById(R.id.select_iv);
            holder.phoneticText = (TextView) convertView.findViewById(R.id.phonetic);
            holder.speakerLayout = (LinearLayout) convertView.findViewById(R.id.speakerlayout);
            holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.mainlayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set every visibility because a recycled view may still carry the other
        // mode's state.
        if (editMode) {
            holder.meaningText.setVisibility(View.GONE);
            holder.speakerLayout.setVisibility(View.GONE);
            holder.foldIcon.setVisibility(View.GONE);
            holder.selectIcon.setVisibility(View.VISIBLE);
            if (item.isSelected) {
                holder.selectIcon.setImageResource(R.drawable.select_flag);
            } else {
                holder.selectIcon.setImageResource(R.drawable.unselect_flag);
            }
        } else {
            holder.foldIcon.setVisibility(View.VISIBLE);
            holder.selectIcon.setVisibility(View.GONE);
            if (expandedPosition != position) {
                holder.meaningText.setVisibility(View.GONE);
                holder.speakerLayout.setVisibility(View.GONE);
                holder.foldIcon.setImageResource(R.drawable.word_close);
            } else {
                holder.meaningText.setVisibility(View.VISIBLE);
                holder.speakerLayout.setVisibility(View.VISIBLE);
                holder.foldIcon.setImageResource(R.drawable.word_opened);
            }
        }

        // Text is bound in both modes; in edit mode the meaning is only hidden, not cleared.
        holder.meaningText.setText(item.meaning);
        holder.wordText.setText(item.word);
        holder.phoneticText.setText("[" + item.usphonetic + "]");
        // Storing the word on the speak view lets onClick know which word to play without needing
        // the row position.
        holder.speakView.setTag(item.word);
        holder.speakView.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.speak) {
            String word = (String) v.getTag();
            // reset returns the player to idle, so a new data source can be set even after an
            // earlier playback.
            player.reset();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            try {
                player.setDataSource("http://dict.youdao.com/dictvoice?audio=" + word+"&amp;type=1");
                // prepareAsync() loads the audio source without blocking the calling thread.
                player.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                // If setting the source or starting preparation throws, the method returns before
                // the animation starts and the icon stays unchanged.
                return;
            }
            // start() runs from the prepared listener once the source is loaded.
            ((ImageView) v).setImageResource(R.drawable.word_audio_ripple);
            final AnimationDrawable animation = (AnimationDrawable) ((ImageView) v)
                    .getDrawable();
            animation.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion the ripple stops and the static speaker image is restored.
                    animation.stop();
                    ((ImageView) v).setImageResource(R.drawable.loud3);
                }
            });

        }

    }

    public void toggleExpand(int position) {
        // For example, with row 2 open, tapping 2 sets -1 and collapses it, while tapping 5 opens
        // row 5 and closes row 2.
        expandedPosition = expandedPosition == position ? -1 : position;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        public TextView wordText;
        public TextView meaningText;
        public TextView phoneticText;
        public View speakView;
        public ImageView foldIcon;
        public LinearLayout speakerLayout;
        public LinearLayout mainLayout;
        public ImageView selectIcon;
    }
}
