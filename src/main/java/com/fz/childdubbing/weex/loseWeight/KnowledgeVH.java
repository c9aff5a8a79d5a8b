/*
 * Renders one knowledge card in a reusable holder. After bindView finds the views, updateView
 * clears the content container and, based on the bean's type, inflates a child holder into it for
 * each word (KnowledgeWordVH) or each sentence (KnowledgeSentenceVH). Only the first four entries
 * are built on bind, and the rest are appended when the more button is clicked. The level,
 * checkpoint id and title given to the constructor are passed to every word row.
 */
package com.fz.childdubbing.weex.loseWeight;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fz.childmodule.stage.service.R;
import com.fz.lib.childbase.FZBaseViewHolder;

public class KnowledgeVH extends FZBaseViewHolder {

    @Override
    public int getLayoutResId() {
        return R.layout.item_knowledge_norm;
    }

    public TextView mTvStatistics;
    public TextView mTvMore;
    public ViewGroup mLayoutContent;
    /**
     * These three strings are passed unchanged to each KnowledgeWordVH so that its play click can
     * be tracked with them; sentence rows do not receive them.
     */
    public String mTitle, mLevel, mCheckPointId;


    public KnowledgeVH(String level, String checkPointId, String title) {
        mLevel = level;
        mCheckPointId = checkPointId;
        mTitle = title;
    }

    @Override
    public void findView(View itemView) {
        mTvStatistics = (TextView) itemView.findViewById(R.id.tvStatistics);
        mLayoutContent = (ViewGroup) itemView.findViewById(R.id.mLayoutContent);
        mTvMore = (TextView) itemView.findViewById(R.id.tvMore);
    }

    @Override
    public void updateView(Object object, int adapterPosition) {
        updateView((IKnowledgeBean) object, adapterPosition);
    }

    public void updateView(final IKnowledgeBean data, int adapterPosition) {
        // Clearing first matters because holders are reused: without it, rows from a previous card
        // or from an expanded more list would stay above the new ones.
        mLayoutContent.removeAllViews();
        // Type 1 lists words and type 2 lists sentences. Any other type leaves the container empty
        // and keeps the statistics text and more button as the last bind left them.
        if (data.getType() == 1) {
            mTvStatistics.setText(data.getWordList().size() + "");
            // The loop runs to four, but the inner check skips indexes past the list end, so a
            // two-word list builds only rows 0 and 1.
            for (int i = 0; i < 4; i++) {
                if (i < data.getWordList().size()) {
                    KnowledgeWordVH knowledgeWordVH = new KnowledgeWordVH(mLevel, mCheckPointId, mTitle);
                    View itemView = LayoutInflater.from(mContext).inflate(knowledgeWordVH.getLayoutResId(), mLayoutContent, false);
                    knowledgeWordVH.bindView(itemView);
                    knowledgeWordVH.updateView((WordPks) data.getWordList().get(i), i);
                    mLayoutContent.addView(itemView);
                }
            }
            // Example: six words give statistics text 6, rows 0 to 3 and a visible more button,
            // while exactly four words hide the button.
            if (data.getWordList().size() > 4) {
                mTvMore.setVisibility(View.VISIBLE);
            } else {
                mTvMore.setVisibility(View.GONE);
            }
            // The listener is replaced on each bind and captures this bind's data. A click hides
            // the button and appends rows from index 4 upward, so in the six-word example rows 4
            // and 5 follow row 3.
            mTvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvMore.setVisibility(View.GONE);
                    for (int i = 4; i < data.getWordList().size(); i++) {
                        KnowledgeWordVH knowledgeWordVH = new KnowledgeWordVH(mLevel, mCheckPointId, mTitle);
                        View itemView = LayoutInflater.from(mContext).inflate(knowledgeWordVH.getLayoutResId(), mLayoutContent, false);
                        knowledgeWordVH.bindView(itemView);
                        knowledgeWordVH.updateView((WordPks) data.getWordList().get(i), i);
                        mLayoutContent.addView(itemView);
                    }
                }
            });
        } else if (data.getType() == 2) {
            mTvStatistics.setText(data.getSentenceList().size() + "");
            for (int i = 0; i < 4; i++) {
                if (i < data.getSentenceList().size()) {
                    KnowledgeSentenceVH knowledgeSentenceVH = new KnowledgeSentenceVH();
                    View itemView = LayoutInflater.from(mContext).inflate(knowledgeSentenceVH.getLayoutResId(), mLayoutContent, false);
                    knowledgeSentenceVH.bindView(itemView);
                    knowledgeSentenceVH.updateView((SentencePks) data.getSentenceList().get(i), i);
                    mLayoutContent.addView(itemView);
                }
            }
            if (data.getSentenceList().size() > 4) {
                mTvMore.setVisibility(View.VISIBLE);
            } else {
                mTvMore.setVisibility(View.GONE);
            }
            mTvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvMore.setVisibility(View.GONE);
                    for (int i = 4; i < data.getSentenceList().size(); i++) {
                        KnowledgeSentenceVH knowledgeSentenceVH = new KnowledgeSentenceVH();
                        View itemView = LayoutInflater.from(mContext).inflate(knowledgeSentenceVH.getLayoutResId(), mLayoutContent, false);
                        knowledgeSentenceVH.bindView(itemView);
                        knowledgeSentenceVH.updateView((SentencePks) data.getSentenceList().get(i), i);
                        mLayoutContent.addView(itemView);
                    }
                }
            });
        }
    }

}
