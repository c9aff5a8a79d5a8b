/*
 * Shows one word knowledge point as a row with its English root, Chinese meaning and soundmark,
 * and plays the word's audio when the play icon is clicked. findView attaches the click listener
 * once, while updateView stores the current WordPks in mData, so each click plays whichever item
 * was bound last.
 */
package com.fz.childdubbing.weex.loseWeight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childdubbing.ProviderManager;
import com.fz.childmodule.stage.service.R;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.utils.FZAudioHelper;

import java.util.HashMap;

public class KnowledgeWordVH extends FZBaseViewHolder {

    @Override
    public int getLayoutResId() {
        return R.layout.item_knowledge_word_joint;
    }

    public TextView mTvWord, mTvMean, mTvSound;
    public ImageView mImagePlay;
    public WordPks mData;
    public String mTitle, mLevel, mCheckPointId;

    public KnowledgeWordVH(String level, String checkPointId, String title) {
        mLevel = level;
        mCheckPointId = checkPointId;
        mTitle = title;
    }

    @Override
    public void findView(View itemView) {
        mTvWord = (TextView) itemView.findViewById(R.id.tvWord);
        mTvMean = (TextView) itemView.findViewById(R.id.tvMean);
        mTvSound = (TextView) itemView.findViewById(R.id.tvSound);
        mImagePlay = (ImageView) itemView.findViewById(R.id.imagePlay);
        // Playback runs before the try block, so exceptions are swallowed only for the tracking
        // call, and a tracking failure cannot stop audio that has already started.
        mImagePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FZAudioHelper.getInstance().playFile(mContext, mData.audio, 0);
                try {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put(MagicConstants.P_MAGIC_THEME_LEVEL, mLevel);
                    param.put(MagicConstants.P_MAGIC_CHAPTER_ID, mCheckPointId);
                    param.put(MagicConstants.P_MAGIC_CHAPTER_TITLE, mTitle);
                    // The click location is sent as an empty string; the level, chapter id and
                    // title come from the constructor.
                    param.put(MagicConstants.P_CLICK_LOCATION, "");
                    ProviderManager.getInstance().mTrackProvider.track(MagicConstants.K_MAGIC_ACADEMY_VIDEOLIST_CLICK, param);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void updateView(Object object, int adapterPosition) {
        updateView((WordPks) object, adapterPosition);
    }

    public void updateView(WordPks data, int adapterPosition) {
        // This must run before the play icon is clicked, because the listener reads mData.audio.
        mData = data;
        mTvWord.setText(mData.root_en);
        mTvMean.setText(mData.cn);
        mTvSound.setText("[" + mData.soundmark + "");
    }
}
