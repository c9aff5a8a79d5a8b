// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// the app's listener for script errors.
package org.apache.weex.adapter;

import org.apache.weex.common.WXJSExceptionInfo;

public interface IWXJSExceptionAdapter {
    void onJSException(WXJSExceptionInfo exception);
}
