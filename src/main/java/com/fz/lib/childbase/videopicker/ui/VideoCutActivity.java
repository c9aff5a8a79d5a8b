/*
 * Runs the screen that previews a video or lets the user cut it. buildJump packs the path, the cut
 * flag and the duration and size limits into the launch intent, initData reads them back, and
 * createFragment passes them to the fragment. The title's right button shows only when cutting,
 * and its clicks go to the fragment's next step.
 */
package com.fz.lib.childbase.videopicker.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class VideoCutActivity extends FZBaseFragmentActivity {
    public String videoPath;
    public boolean needCut;

    public int durationLimit;
    public int sizeLimit;

    /**
     * The extra keys here must match the ones initData reads.
     */
    public static OriginJump buildJump(Context context, String videoPath, boolean needCut, int durationLimit, int sizeLimit) {
        return new OriginJump(context, VideoCutActivity.class)
                .putExtra("KEY_VIDEO_PATH", videoPath)
                .putExtra("KEY_NEED_CUT", needCut)
                .putExtra("KEY_DURATION_LIMIT", durationLimit)
                .putExtra("KEY_SIZE_LIMIT", sizeLimit);
    }

    @Override
    public void initData() {
        super.initData();
        videoPath = getIntent().getStringExtra("KEY_VIDEO_PATH");
        // A missing extra falls back to preview mode (needCut false) and to -1 for both limits.
        needCut = getIntent().getBooleanExtra("KEY_NEED_CUT", false);
        durationLimit = getIntent().getIntExtra("KEY_DURATION_LIMIT", -1);
        sizeLimit = getIntent().getIntExtra("KEY_SIZE_LIMIT", -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(needCut ? "编辑视频" : "预览视频");
        mTvTitleRight.setVisibility(needCut ? View.VISIBLE : View.GONE);
        mTvTitleRight.setText("下一步");
        mTvTitleRight.setOnClickListener(v -> {
            if (getFragment() != null) {
                getFragment().next();
            }
        });
    }

    @Override
    public Fragment createFragment() {
        // Uses the fields set in initData, so they must be read before the fragment is built.
        return VideoCutFragment.newInstance(videoPath, needCut, durationLimit, sizeLimit);
    }

    private VideoCutFragment getFragment() {
        // The cast holds because createFragment only ever returns a VideoCutFragment.
        return (VideoCutFragment) mFragment;
    }
}
