/*
 * Shows a knowledge point's words in a MultiTextLayout and applies its select-all or select-none
 * flag on each bind. The listener given to the constructor is attached in findView, so findView
 * must run before updateView. updateView keeps the last bound bean to decide whether the word list
 * must be reset.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZKnowledgePointBean;
import com.fz.childmodule.mclass.data.bean.TopicBean;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.MultiTextLayout;

import java.util.ArrayList;
import java.util.List;

public class FZKnowledgePointVH extends FZBaseViewHolder {

    public MultiTextLayout multiTextLayout;
    public MultiTextLayout.OnChangedListener changeListener;
    public FZKnowledgePointBean pointBean;

    public FZKnowledgePointVH(MultiTextLayout.OnChangedListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public void findView(View contentView) {
        multiTextLayout = contentView.findViewById(R.id.mMultiTextLayout);
        multiTextLayout.setOnChangedListener(changeListener);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_knowledgepoint;
    }

    @Override
    public void updateView(Object data, int position) {
        // The old bean is saved before it is overwritten, so the identity check below can compare
        // the old bean with the new one.
        FZKnowledgePointBean previousBean = pointBean;
        pointBean = (FZKnowledgePointBean) data;

        // The word list is set while the layout holds no words or when the holder is bound to a
        // different bean; a rebind with the same bean keeps the current words.
        if (Utils.isListEmpty(multiTextLayout.words) || previousBean != pointBean) {
            multiTextLayout.setWordList(getRootWords(pointBean.mList));
        }

        // If both flags are set, select-all wins. If neither is set, no call is made and the
        // layout keeps its current selection.
        if (pointBean.isSelectedAll) {
            multiTextLayout.setSelectAll(true);
        } else if (pointBean.isSelectedNone) {
            multiTextLayout.setSelectNone(true);
        }
    }

    private ArrayList<String> getRootWords(List<TopicBean.WordBean> wordBeans) {
        ArrayList<String> rootWords = new ArrayList<>();
        // Only each word's root_en is kept, in list order; two word beans give the layout a
        // two-string list.
        for (TopicBean.WordBean wordBean : wordBeans) {
            rootWords.add(wordBean.root_en);
        }
        return rootWords;
    }

}
