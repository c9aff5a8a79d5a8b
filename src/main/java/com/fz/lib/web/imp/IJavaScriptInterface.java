/*
 * Pairs a JavaScript-facing name with the JavaScriptJump object exposed under it.
 */
package com.fz.lib.web.imp;

import com.fz.lib.web.simple.JavaScriptJump;

public interface IJavaScriptInterface<T extends JavaScriptJump> {
    String getJsName();
    T getJavaScriptJump();
}
