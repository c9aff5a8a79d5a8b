package com.fz.childmodule.square.ui.seriesList;

import android.content.Context;
import android.content.Intent;

/**
 * A theme bag on pads: the same tabs with the landscape lists.
 */
public class LandSeriesListActivity extends SeriesListActivity {

    public static Intent createIntent(Context context, String seriesId) {
        return new Intent(context, LandSeriesListActivity.class).putExtra(KEY_SERIES_ID, seriesId);
    }

    @Override
    public String getLayoutMode() {
        return "land";
    }
}
