package com.fz.childdubbing.webview.intercept;

/**
 * Serves the same action under the "level_test" host as well.
 */
public class Level_TestIntercept extends LevelTestIntercept {
    @Override
    public String getHost() {
        return "level_test";
    }
}
