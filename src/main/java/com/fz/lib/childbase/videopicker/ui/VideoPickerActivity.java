/*
 * Opens a screen listing videos to pick from. The cut flag and the limits arrive as intent extras,
 * initData copies them into fields, and createFragment passes those fields to the fragment.
 */
package com.fz.lib.childbase.videopicker.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class VideoPickerActivity extends FZBaseFragmentActivity {

    public boolean needCut;
    public int durationLimit;
    public int sizeLimit;

    @Override
    public void initData() {
        super.initData();
        // A missing extra falls back to false for the cut flag and to -1 for both limits.
        needCut = getIntent().getBooleanExtra("KEY_NEED_CUT", false);
        durationLimit = getIntent().getIntExtra("KEY_DURATION_LIMIT", -1);
        sizeLimit = getIntent().getIntExtra("KEY_SIZE_LIMIT", -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("所有视频");
    }

    @Override
    public Fragment createFragment() {
        // Reads the fields set in initData, so initData must have run before this.
        return VideoPickerFragment.newInstance(needCut, durationLimit, sizeLimit);
    }

    /**
     * Writes the same three keys that initData reads back.
     */
    public static OriginJump buildJump(Context context, int durationLimit, boolean needCut, int sizeLimit) {
        return new OriginJump(context, VideoPickerActivity.class)
                .putExtra("KEY_DURATION_LIMIT", durationLimit)
                .putExtra("KEY_NEED_CUT", needCut)
                .putExtra("KEY_SIZE_LIMIT", sizeLimit);
    }
}
