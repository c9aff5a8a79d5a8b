/*
 * Meets the shared MatchService contract by handing out jump objects for the contest home screens.
 * There are three: the plain entry, one carrying PK mode, contest key and coin amount, and one
 * that also carries a freeze flag for the class contest screen. All arguments are passed through
 * unchanged.
 */
package com.fz.childmodule.match;

import android.content.Context;

import com.fz.childmodule.match.ui.FZClassContestHomeActivity2;
import com.fz.childmodule.match.ui.FZContestHomeActivity;
import com.fz.childmodule.match.ui.FZContestHomeActivity2;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.router.service.MatchService;

/**
 * @FileName: com.fz.childmodule.match.ModuleMatchService.java
 */

public class ModuleMatchService implements MatchService{
    @Override
    public OriginJump createOriginJump(Context context) {
        return FZContestHomeActivity.createJump(context);
    }

    @Override
    public OriginJump createJump(Context context, boolean isPk, String contestKey, String coinNum) {
        return FZContestHomeActivity2.createJump(context,isPk,contestKey,coinNum);
    }

    @Override
    public OriginJump createJumpWithOptions(Context context, boolean isPk, boolean isFreeze, String contestKey, String coinNum) {
        return FZClassContestHomeActivity2.createJump(context,isPk,isFreeze,contestKey,coinNum);
    }
}
