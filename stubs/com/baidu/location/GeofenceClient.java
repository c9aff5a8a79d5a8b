// Stand-in for the Baidu location SDK (com.baidu.location), not served by Maven.
// Geofencing; nothing is watched here.
package com.baidu.location;

import android.content.Context;

public class GeofenceClient {
    public GeofenceClient(Context context) {
    }
}
