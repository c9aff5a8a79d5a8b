/*
 * A contract for building OriginJump objects from a context plus optional flags and strings.
 * _RouterFactory supplies DefaultMatchService as the implementation.
 */
package com.fz.lib.childbase.router.service;

import android.content.Context;

import com.fz.lib.childbase.common.OriginJump;

public interface MatchService {
    OriginJump createJump(Context context, boolean flag, String param, String extra);

    OriginJump createJumpWithOptions(Context context, boolean flag, boolean extraFlag, String param, String extra);

    OriginJump createOriginJump(Context context);
}
