// Stand-in for xUtils 2's com.lidroid.xutils.BitmapUtils: the app only creates one (it loads images
// through its own loader), so the stand-in keeps just the context it was made for.
package com.lidroid.xutils;

import android.content.Context;

public class BitmapUtils {
    private final Context context;

    public BitmapUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
