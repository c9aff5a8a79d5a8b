// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// the base of the app's native components: holds the instance, the declared attributes and the host
// view made by initComponentHostView; events go nowhere since no script runs.
package org.apache.weex.ui.component;

import android.content.Context;
import android.view.View;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;

import java.util.Map;

public abstract class WXComponent<T extends View> {
    private final WXSDKInstance mInstance;
    private final WXVContainer mParent;
    private final BasicComponentData mBasicComponentData;
    private T mHost;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        mInstance = instance;
        mParent = parent;
        mBasicComponentData = basicComponentData != null ? basicComponentData : new BasicComponentData();
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        this(instance, parent, basicComponentData);
    }

    /** Lazy creation makes no difference here: the host view is made on createView either way. */
    public WXComponent(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        this(instance, parent, basicComponentData);
    }

    public WXComponent(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        this(instance, parent, basicComponentData);
    }

    protected T initComponentHostView(Context context) {
        return null;
    }

    protected void onHostViewInitialized(T host) {
    }

    public void createView() {
        if (mHost == null && mInstance != null) {
            mHost = initComponentHostView(mInstance.getContext());
            if (mHost != null) {
                onHostViewInitialized(mHost);
            }
        }
    }

    public T getHostView() {
        return mHost;
    }

    public WXSDKInstance getInstance() {
        return mInstance;
    }

    public Context getContext() {
        return mInstance != null ? mInstance.getContext() : null;
    }

    public WXVContainer getParent() {
        return mParent;
    }

    public BasicComponentData getBasicComponentData() {
        return mBasicComponentData;
    }

    public void fireEvent(String type, Map<String, Object> params) {
        // no script listens
    }

    public void fireEvent(String type) {
        fireEvent(type, null);
    }

    public void destroy() {
    }
}
