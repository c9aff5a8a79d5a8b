// Stand-in for the Baidu mobile ads SDK (com.baidu.mobads), a vendor jar not served by Maven: no ad
// SDK runs here, so there is nothing to shut down on exit.
package com.baidu.mobads.production;

public class BaiduXAdSDKContext {
    public static void exit() {
    }
}
