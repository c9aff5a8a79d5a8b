/*
 * Deprecated helper that navigates through ARouter to the medal page at
 * RouterContents.MAINROUTER_MEDALACTIVITY, passing count as an int extra under
 * IntentKey.KEY_COUNT.
 */
package com.fz.childmodule.service.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.constants.IntentKey;
import com.fz.childmodule.service.constants.RouterContents;

@Deprecated
public final class MainRouter {

    /**
     * 打开勋章页面
     *
     * @param count 数量
     */
    @Deprecated
    public static void openMedalActivity(int count) {
        ARouter.getInstance()
                .build(RouterContents.MAINROUTER_MEDALACTIVITY)
                .withInt(IntentKey.KEY_COUNT, count).navigation();
    }
}
