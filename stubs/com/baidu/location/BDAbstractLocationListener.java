// Stand-in for the Baidu location SDK (com.baidu.location), not served by Maven.
// The newer location listener.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
