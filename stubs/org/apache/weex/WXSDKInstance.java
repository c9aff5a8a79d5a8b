// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// an instance can't render a page, so render() reports WX_ERR_JS_FRAMEWORK through the app's own
// IWXRenderListener.onException, on the main thread, as the SDK reports a failed render.
package org.apache.weex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.apache.weex.bridge.WXBridgeManager;
import org.apache.weex.common.WXErrorCode;
import org.apache.weex.common.WXRenderStrategy;
import org.apache.weex.ui.component.NestedContainer;

import java.util.Map;

public class WXSDKInstance {
    public interface NestedInstanceInterceptor {
        void onCreateNestInstance(WXSDKInstance instance, NestedContainer container);
    }

    public WXBridgeManager.BundType bundleType;

    private final Context mContext;
    private IWXRenderListener mRenderListener;
    private NestedInstanceInterceptor mNestedInstanceInterceptor;
    private RenderContainer mRenderContainer;
    private boolean mTrackComponent;
    private boolean mDestroyed;

    public WXSDKInstance(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        mRenderListener = listener;
    }

    public void setNestedInstanceInterceptor(NestedInstanceInterceptor interceptor) {
        mNestedInstanceInterceptor = interceptor;
    }

    public void setTrackComponent(boolean trackComponent) {
        mTrackComponent = trackComponent;
    }

    public void setRenderContainer(RenderContainer container) {
        mRenderContainer = container;
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData,
                       WXRenderStrategy flag) {
        reportRenderFailure("no Weex JS engine on this device: " + pageName);
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData,
                            WXRenderStrategy flag) {
        reportRenderFailure("no Weex JS engine on this device: " + url);
    }

    private void reportRenderFailure(final String msg) {
        final IWXRenderListener listener = mRenderListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed) {
                    listener.onException(WXSDKInstance.this, WXErrorCode.WX_ERR_JS_FRAMEWORK.getErrorCode(), msg);
                }
            }
        });
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        // no page is running, so no script listens
    }

    public void onActivityCreate() {
    }

    public void onActivityStart() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        mDestroyed = true;
        mRenderListener = null;
    }

    public void resetDeviceDisplayOfPage() {
        // no page is laid out, so there is no display size to re-read
    }

    public void reloadPageLayout() {
        // no page is laid out
    }

    public boolean isDestroy() {
        return mDestroyed;
    }
}
