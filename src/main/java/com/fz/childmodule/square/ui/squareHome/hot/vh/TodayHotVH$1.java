/*
 * Handles a tap on a hot word. It sends a "square_hot_hotword" tracking event with the word, then
 * starts the search screen the square service provides, using the owning holder's providers and
 * context.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import android.content.Intent;

import app.util.CommonHelper;

import com.fz.childmodule.square.ui.squareHome.hot.TodayHotAdapter;

import java.util.HashMap;

public class TodayHotVH$1 implements TodayHotAdapter.OnClickHotListener {

    public final TodayHotVH vh;

    @Override
    public void onHotClick(String hot) {

        HashMap<String, Object> data1 = CommonHelper.hashMapOfOne("search_words", hot);
        vh.mITrackProvider.track("square_hot_hotword", data1);
        // The first argument is left empty; only the tapped word is passed as the search text.
        Intent intent = vh.mISquareServiceProvider.toSearch(vh.mContext, "", hot);
        vh.mContext.startActivity(intent);
    }

    public TodayHotVH$1(final TodayHotVH vh) {
        this.vh = vh;
    }
}
