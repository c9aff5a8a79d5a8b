/*
 * Renders one knowledge card whose content is either words (type 1) or sentence patterns (type 2)
 * from an IKnowledgeBean. It writes the item count into statisticsText and builds child rows by
 * hand from KnowledgeWordVH or KnowledgeSentenceVH inside contentLayout, showing the first four.
 * The more button appends the rest when tapped. The theme level, chapter id and title given to the
 * constructor are passed on to each word row.
 */
package com.fz.childmodule.magic.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fz.childmodule.magic.R;
import com.fz.childmodule.magic.data.javabean.SentencePks;
import com.fz.childmodule.magic.data.javabean.WordPks;
import com.fz.childmodule.magic.data.javaimpl.IKnowledgeBean;
import com.fz.lib.childbase.FZBaseViewHolder;

public class KnowledgeVH extends FZBaseViewHolder {
    public TextView statisticsText;
    public ViewGroup contentLayout;
    public TextView moreText;
    /**
     * Kept only to hand to each KnowledgeWordVH, which sends them with its click tracking.
     */
    private String themeLevel;
    private String chapterId;
    private String chapterTitle;

    public KnowledgeVH(String themeLevel, String chapterId, String chapterTitle) {
        this.themeLevel = themeLevel;
        this.chapterId = chapterId;
        this.chapterTitle = chapterTitle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_magic_vh_knowledge;
    }

    @Override
    public void findView(View view) {
        statisticsText = view.findViewById(R.id.mTvStatistics);
        contentLayout = view.findViewById(R.id.mLayoutContent);
        moreText = view.findViewById(R.id.mTvMore);
    }

    @Override
    public void updateView(Object data, int position) {
        bindKnowledge((IKnowledgeBean) data, position);
    }

    /**
     * Earlier child rows are removed from contentLayout before new ones are appended; any other
     * type leaves the rows empty.
     */
    public void bindKnowledge(final IKnowledgeBean knowledge, int position) {
        contentLayout.removeAllViews();

        // Worked example: 7 words set the count text to 7, add rows 0 to 3 and show the more
        // button; tapping it adds rows 4 to 6.
        if (knowledge.getType() == 1) {
            statisticsText.setText(knowledge.getWordList().size() + "个单词");
            // Each row gets its own holder. Inflating with contentLayout as parent but without
            // attaching gives the row that parent's layout params before addView attaches it.
            for (int i = 0; i < 4 && i < knowledge.getWordList().size(); i++) {
                KnowledgeWordVH mKnowledgeWordVH = new KnowledgeWordVH(themeLevel, chapterId, chapterTitle);
                View wordView = LayoutInflater.from(mContext).inflate(mKnowledgeWordVH.getLayoutResId(), contentLayout, false);
                mKnowledgeWordVH.bindView(wordView);
                mKnowledgeWordVH.bindWord((WordPks) knowledge.getWordList().get(i), i);
                contentLayout.addView(wordView);
            }
            // With four or fewer items nothing is hidden, so the button is hidden.
            if (knowledge.getWordList().size() > 4) {
                moreText.setVisibility(View.VISIBLE);
            } else {
                moreText.setVisibility(View.GONE);
            }
            // The listener is set even when the button is hidden. It captures this bind's
            // knowledge, so a recycled card expands the data it now shows.
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hiding the button first means the expansion runs once. The loop starts at 4,
                    // so no row built above is added twice.
                    moreText.setVisibility(View.GONE);
                    for (int i = 4; i < knowledge.getWordList().size(); i++) {
                        KnowledgeWordVH mKnowledgeWordVH = new KnowledgeWordVH(themeLevel, chapterId, chapterTitle);
                        View wordView = LayoutInflater.from(mContext).inflate(mKnowledgeWordVH.getLayoutResId(), contentLayout, false);
                        mKnowledgeWordVH.bindView(wordView);
                        mKnowledgeWordVH.bindWord((WordPks) knowledge.getWordList().get(i), i);
                        contentLayout.addView(wordView);
                    }
                }
            });
        } else if (knowledge.getType() == 2) {
            // Follows the same rules as the word branch, with sentence rows that take no
            // constructor arguments.
            statisticsText.setText(knowledge.getSentenceList().size() + "个句型");
            for (int i = 0; i < 4 && i < knowledge.getSentenceList().size(); i++) {
                KnowledgeSentenceVH mKnowledgeSentenceVH = new KnowledgeSentenceVH();
                View wordView = LayoutInflater.from(mContext).inflate(mKnowledgeSentenceVH.getLayoutResId(), contentLayout, false);
                mKnowledgeSentenceVH.bindView(wordView);
                mKnowledgeSentenceVH.bindSentence((SentencePks) knowledge.getSentenceList().get(i), i);
                contentLayout.addView(wordView);
            }
            if (knowledge.getSentenceList().size() > 4) {
                moreText.setVisibility(View.VISIBLE);
            } else {
                moreText.setVisibility(View.GONE);
            }
            moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moreText.setVisibility(View.GONE);
                    for (int i = 4; i < knowledge.getSentenceList().size(); i++) {
                        KnowledgeSentenceVH mKnowledgeSentenceVH = new KnowledgeSentenceVH();
                        View wordView = LayoutInflater.from(mContext).inflate(mKnowledgeSentenceVH.getLayoutResId(), contentLayout, false);
                        mKnowledgeSentenceVH.bindView(wordView);
                        mKnowledgeSentenceVH.bindSentence((SentencePks) knowledge.getSentenceList().get(i), i);
                        contentLayout.addView(wordView);
                    }
                }
            });
        }
    }
}
