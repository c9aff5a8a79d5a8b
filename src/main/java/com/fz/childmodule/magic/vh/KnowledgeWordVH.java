/*
 * Shows one vocabulary row: the word, its Chinese meaning and its phonetic symbol, plus a play
 * button. The click handler plays the stored word's audio, then sends a tracking event with the
 * theme and chapter values given to the constructor.
 */
package com.fz.childmodule.magic.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.magic.MagicProviderManager;
import com.fz.childmodule.magic.R;
import com.fz.childmodule.magic.data.javabean.WordPks;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.utils.FZAudioHelper;

import java.util.HashMap;
import java.util.Map;

public class KnowledgeWordVH extends FZBaseViewHolder {

    public TextView wordText;
    public TextView meanText;
    public TextView soundText;
    public ImageView playImage;
    /**
     * Set by bindWord and read by the play click, so the row must be bound before the button is
     * tapped.
     */
    private WordPks wordPks;
    private String themeLevel;
    private String chapterId;
    private String chapterTitle;

    public KnowledgeWordVH(String themeLevel, String chapterId, String chapterTitle) {
        this.themeLevel = themeLevel;
        this.chapterId = chapterId;
        this.chapterTitle = chapterTitle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_magic_vh_knowledge_word;
    }

    @Override
    public void findView(View view) {
        wordText = view.findViewById(R.id.mTvWord);
        meanText = view.findViewById(R.id.mTvMean);
        soundText = view.findViewById(R.id.mTvSound);
        playImage = view.findViewById(R.id.mImagePlay);
        playImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback starts before tracking. The tracking call sits in a try whose
                // exceptions are dropped, so a tracking failure does not affect the sound.
                FZAudioHelper.getInstance().play(mContext, wordPks.audio, 0);
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("magic_theme_level", themeLevel);
                    map.put("magic_chapter_id", chapterId);
                    map.put("magic_chapter_title", chapterTitle);
                    map.put("click_location", "播放标准读音");
                    MagicProviderManager.getInstance().mTrackProvider.track("magic_academy_videolist_click", map);
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void updateView(Object data, int position) {
        bindWord((WordPks) data, position);
    }

    public void bindWord(WordPks mKnowledge, int position) {
        wordPks = mKnowledge;
        wordText.setText(wordPks.root_en);
        meanText.setText(wordPks.cn);
        // The phonetic text is wrapped in square brackets, so a soundmark s is shown as [s].
        soundText.setText("[" + wordPks.soundmark + "]");
    }
}
