package com.fz.childmodule.match.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fz.childmodule.match.ui.presenter.FZContestCoursesPresenter;
import com.fz.childmodule.match.utils.FZPickVideoHelper;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置比赛视频: the videos picked for a contest (or one of its groups). Videos are added through
 * the video picker and removed in edit mode; leaving the screen answers RESULT_OK with the list
 * under "KEY_COURSE_LIST".
 */
public class FZPickedVideoListActivity extends FZBaseFragmentActivity<FZPickedVideoListFragment> {
    public static final String KEY_MAX_SIZE = "KEY_MAX_SIZE";
    public static final String KEY_COURSE_LIST = "KEY_COURSE_LIST";

    public FZContestCoursesPresenter presenter;

    public static OriginJump createJump(Context context, int maxSize, List<? extends FZICourseVideo> courses, String jumpFrom) {
        ArrayList<FZICourseVideo> list = new ArrayList<>();
        if (courses != null) {
            list.addAll(courses);
        }
        return new OriginJump(context, FZPickedVideoListActivity.class)
                .putExtra(KEY_MAX_SIZE, maxSize)
                .putExtra(KEY_COURSE_LIST, list)
                .putExtra(KEY_JUMP_FROM, jumpFrom);
    }

    @Override
    protected void initData() {
        // The picker screens add to and remove from the shared list of picked videos.
        List<FZICourseVideo> courses = (List<FZICourseVideo>) getIntent().getSerializableExtra(KEY_COURSE_LIST);
        FZPickVideoHelper.getInstance().clear();
        if (courses != null) {
            FZPickVideoHelper.getInstance().videos.addAll(courses);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment draws its own management toolbar (type 1).
        hideToolbar();
        presenter = new FZContestCoursesPresenter(mFragment, 0);
        presenter.type = 1;
        presenter.maxSize = getIntent().getIntExtra(KEY_MAX_SIZE, 10);
    }

    @Override
    protected FZPickedVideoListFragment createFragment() {
        return new FZPickedVideoListFragment();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(KEY_COURSE_LIST, new ArrayList<>(FZPickVideoHelper.getInstance().videos));
        setResult(RESULT_OK, data);
        finish();
    }
}
