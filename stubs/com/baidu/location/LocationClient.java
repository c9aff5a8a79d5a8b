// Stand-in for the Baidu location SDK (com.baidu.location), not served by Maven.
// The location client. No Baidu location service (or network) is here: each start reports one
// failed location (type 63, network error) to the registered listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<BDLocationListener> mListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<BDAbstractLocationListener> mAbstractListeners = new CopyOnWriteArrayList<>();
    private LocationClientOption mOption;
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null) {
            mListeners.addIfAbsent(listener);
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            mAbstractListeners.addIfAbsent(listener);
        }
    }

    public void start() {
        mStarted = true;
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                BDLocation failed = new BDLocation(BDLocation.TypeNetWorkException);
                for (BDLocationListener listener : mListeners) {
                    listener.onReceiveLocation(failed);
                }
                for (BDAbstractLocationListener listener : mAbstractListeners) {
                    listener.onReceiveLocation(failed);
                }
            }
        });
    }

    public void stop() {
        mStarted = false;
    }

    public boolean isStarted() {
        return mStarted;
    }
}
