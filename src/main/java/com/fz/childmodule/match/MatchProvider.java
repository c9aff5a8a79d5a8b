/*
 * Routes other modules to the contest home screen by path, without them depending on its activity
 * class; init does nothing.
 */
package com.fz.childmodule.match;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.match.service.IMatchProvider;
import com.fz.childmodule.match.ui.FZContestHomeActivity;

/**
 * Callers find this provider by this path, so renaming it breaks every lookup.
 */
@Route(path = "/match/router/IMatchProvider")
public class MatchProvider implements IMatchProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public Intent createHomeIntent(Context context) {
        // Builds the jump and returns its Intent without starting it, so the caller decides when
        // and how to launch.
        return FZContestHomeActivity.createJump(context).getIntent();
    }

    @Override
    public void openHome(Context context, boolean isFromMatchPlay, String releaseId) {
        // Starts the home screen at once, passing the match-play flag and release id on.
        FZContestHomeActivity.createJump(context, isFromMatchPlay, releaseId).start();
    }
}
