/*
 * Click handler for a text pick list that accepts one answer. The tap writes the chosen row index
 * into every item and marks each item as answered. It then scores the tap against the question's
 * mode through the shared handleAnswer and refreshes the adapter so each row redraws its mark.
 * Finally it detaches itself.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;

import com.fz.childmodule.studypark.data.javabean.PickData;
import com.fz.childmodule.studypark.data.javabean.PickText;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class PickPictureTextTestVH$3 implements CommonRecyclerAdapter.OnItemClickListener {
    public final PickPictureTextTestVH vh;
    public final CommonRecyclerAdapter adapter;
    public final PickText text;

    public PickPictureTextTestVH$3(PickPictureTextTestVH vh, PickText text, CommonRecyclerAdapter adapter) {
        this.vh = vh;
        this.text = text;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Every item gets the same chosen index, so each row can tell, when redrawn, whether it
        // was picked.
        for(PickData.Item item: text.items){
            item.position = position;
            item.correct = true;
        }
        // The answer counts as right only when the tapped index equals text.mode; for example,
        // tapping row 2 when mode is 1 scores 0.
        PickPictureTextTestVH.handleAnswer(vh,position == text.mode);
        adapter.notifyDataSetChanged();
        // After this, a later tap is no longer handled by this listener.
        adapter.setOnItemClickListener(null);
    }
}
