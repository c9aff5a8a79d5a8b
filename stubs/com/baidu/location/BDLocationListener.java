// Stand-in for the Baidu location SDK (com.baidu.location), not served by Maven.
// The older location listener.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
