package com.fz.childmodule.mine.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.fz.childmodule.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build's pipeline end to end: aapt's resources with pinned numbers, inflation, ButterKnife binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FZFollowViewTest {

    @Test
    public void inflatesBindsAndShowsTheFollowedText() {
        Context context = RuntimeEnvironment.getApplication();
        FZFollowView view = new FZFollowView(context);

        // the id keeps the number of the decompiled table, and the bound view is the layout's
        assertEquals(2131299856, R.id.tv_follow);
        assertSame(view.findViewById(R.id.tv_follow), view.mTvFollow);

        view.setFollowStyle(2);
        assertEquals(context.getString(R.string.module_mine_followed), view.mTvFollow.getText().toString());
        assertEquals(false, view.mTvFollow.getText().toString().isEmpty());

        view.setLoading(true);
        assertEquals(View.VISIBLE, view.mProgressBar.getVisibility());
        assertEquals(View.GONE, view.mLayoutImg.getVisibility());
    }
}
