/*
 * Click handler for a picture pick list that accepts one answer. The tap stamps the chosen index
 * into every item and flags them as answered. It then scores the tap against picture.mode through
 * the shared handleAnswer and refreshes the adapter so rows draw their right or wrong marks. Last,
 * it removes itself from the adapter.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;

import com.fz.childmodule.studypark.data.javabean.PickData;
import com.fz.childmodule.studypark.data.javabean.PickPicture;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class PickPictureTextTestVH$9 implements CommonRecyclerAdapter.OnItemClickListener {
    public final PickPictureTextTestVH vh;
    public final CommonRecyclerAdapter adapter;
    public final PickPicture picture;

    public PickPictureTextTestVH$9(PickPictureTextTestVH vh, PickPicture picture, CommonRecyclerAdapter adapter) {
        this.vh = vh;
        this.picture = picture;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        for(PickData.Item item: picture.items){
            item.position = position;
            item.correct = true;
        }
        // Right only when the tapped index equals picture.mode; mode is the index of the right
        // option.
        PickPictureTextTestVH.handleAnswer(vh,position == picture.mode);
        adapter.notifyDataSetChanged();
        // Unhooking the listener keeps this handler from scoring a second tap on the same
        // question.
        adapter.setOnItemClickListener(null);
    }
}
