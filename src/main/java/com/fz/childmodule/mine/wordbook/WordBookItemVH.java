/*
 * Shows one word of the word book in a list row and plays its pronunciation on request. updateView
 * reads the Word's flags. In select mode it hides the meaning, speaker and fold icon and shows a
 * checked or unchecked mark. Otherwise it shows the fold icon and reveals the meaning and speaker
 * only while the word is expanded. updateView also records the word in currentWord, which onClick
 * later speaks through a MediaPlayer that this holder creates once and reuses. The view fields are
 * filled by the matching ButterKnife binding class, which also routes taps on the speak icon to
 * onClick.
 */
package com.fz.childmodule.mine.wordbook;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLEncoder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class WordBookItemVH extends BaseViewHolder {
    /**
     * Patch hook that every PatchProxy.proxy call in this class consults; when the proxy reports a
     * call as supported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.word)
    public TextView tvWord;
    @BindView(R2.id.fold)
    public ImageView ivFold;
    @BindView(R2.id.select_iv)
    public ImageView ivSelect;
    @BindView(R2.id.phonetic)
    public TextView tvPhonetic;
    @BindView(R2.id.speakerlayout)
    public LinearLayout speakerlayout;
    @BindView(R2.id.meaning)
    public TextView tvExplanation;
    /**
     * Set by each updateView and read by onClick, so it must hold a word before the speak icon is
     * tapped.
     */
    public Word currentWord;
    /**
     * Created on the first updateView and kept for the life of this holder; every speak tap resets
     * and reuses it instead of creating another player.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public int getLayoutResId() {
        // Row layout inflated for each word; it must contain every id bound by the binding class.
        return R.layout.module_mine_view_item_word_book;
    }

    @Override
    public void findView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 20640, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills the @BindView fields and attaches the speak click listener through the generated
        // binding class.
        ButterKnife.bind(this, convertView);
    }

    @Override
    public void updateView(Object obj, int position) {
        // Patch check for the generic signature; the next check repeats it for the Word-typed
        // signature after the cast.
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 20643, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Throws ClassCastException if the adapter passes anything other than a Word.
        Word word = (Word) obj;
        if (PatchProxy.proxy(new Object[]{word, new Integer(position)}, this, changeQuickRedirect, false, 20641, new Class[]{Word.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        currentWord = word;
        // Edit mode wins over the expanded state, so a word that was open shows only its select
        // mark while selecting.
        if (word.isCanSelect) {
            tvExplanation.setVisibility(View.GONE);
            speakerlayout.setVisibility(View.GONE);
            ivFold.setVisibility(View.GONE);
            ivSelect.setVisibility(View.VISIBLE);
            if (word.isSelected) {
                ivSelect.setImageResource(R.drawable.select_flag);
            } else {
                ivSelect.setImageResource(R.drawable.unselect_flag);
            }
        } else {
            ivFold.setVisibility(View.VISIBLE);
            ivSelect.setVisibility(View.GONE);
            // Expansion is driven by isLaunch, which the presenter sets true for at most one word
            // at a time.
            if (!word.isLaunch) {
                tvExplanation.setVisibility(View.GONE);
                speakerlayout.setVisibility(View.GONE);
                ivFold.setImageResource(R.drawable.word_close);
            } else {
                tvExplanation.setVisibility(View.VISIBLE);
                speakerlayout.setVisibility(View.VISIBLE);
                ivFold.setImageResource(R.drawable.word_opened);
            }
        }
        // Texts are set in every mode, so the meaning is already filled in when the row is later
        // expanded.
        tvExplanation.setText(word.meaning);
        tvWord.setText(word.word);
        // The phonetic line is built through CommonHelper from an opening bracket and the US
        // phonetic.
        CommonHelper.setTextBuilderTwoStrings(CommonHelper.newBuilderOf("["), word.usphonetic, "", tvPhonetic);
    }

    // Plays the word's pronunciation and animates the speaker icon until playback completes
    @OnClick({R2.id.speak})
    @SensorsDataInstrumented
    public void onClick(final View view) {
        // Even when a patch handles the tap, the click is still reported to the analytics helper
        // before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20642, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (view.getId() == R.id.speak) {
            String text = currentWord.word;
            // Reset returns the player to its idle state, because setting a new data source on a
            // player that has already loaded one throws IllegalStateException.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            final AnimationDrawable animationDrawable;
            try {
                // The word is URL-encoded as UTF-8 so that spaces and non-ASCII letters survive in
                // the query, for example "ice cream" becomes "ice+cream".
                mediaPlayer.setDataSource("http://dict.youdao.com/dictvoice?audio=" + URLEncoder.encode(text, "UTF-8") +
                "");
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                // Preparation runs without blocking the UI thread, and playback starts only in
                // onPrepared.
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                // A failure here is only printed, and the speaker animation below still starts.
                e.printStackTrace();
            }

            ((ImageView) view).setImageResource(R.drawable.module_mine_word_audio_ripple);
            // The cast assumes the ripple drawable resource is an animation list.
            animationDrawable = (AnimationDrawable) ((ImageView) view).getDrawable();
            animationDrawable.start();


            // The listener captures this tap's view and drawable, so completion stops that
            // animation and restores the static speaker icon.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 20644, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    animationDrawable.stop();
                    ((ImageView) view).setImageResource(R.drawable.loud3);

                }
            });


        }
        // Every tap that was not handled by a patch is reported here, including taps on views
        // other than the speak icon.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

}
