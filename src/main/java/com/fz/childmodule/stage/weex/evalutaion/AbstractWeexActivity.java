package com.fz.childmodule.stage.weex.evalutaion;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.fz.lib.logger.FZLogger;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.common.WXRenderStrategy;

/**
 * Base of a screen that shows one Weex page in the view the subclass puts in CollectionHints.
 * renderPage renders a script already loaded, renderPageByUrl one that the instance fetches;
 * destroyWeexInstance ends the current page (and takes its view away) so another can be rendered.
 * Subclasses override the render callbacks and call these through super.
 */
public abstract class AbstractWeexActivity extends AppCompatActivity implements IWXRenderListener {
    public static final String TAG = "AbstractWeexActivity";

    /** The view the rendered page is put in. */
    public ViewGroup CollectionHints;
    public WXSDKInstance mInstance;
    /** The page's view in CollectionHints, taken out again when the instance is destroyed. */
    private View mRenderedView;

    /** Renders template (the page's script); source is the address the script came from. */
    public void renderPage(String template, String source) {
        createWeexInstance();
        mInstance.render(TAG, template, bundleOptions(source), null, WXRenderStrategy.APPEND_ASYNC);
    }

    /** Renders the page whose script the instance loads from url. */
    public void renderPageByUrl(String url) {
        createWeexInstance();
        mInstance.renderByUrl(TAG, url, bundleOptions(url), null, WXRenderStrategy.APPEND_ASYNC);
    }

    /** Ends the current page, if any: the instance is destroyed and its view removed. */
    public void destroyWeexInstance() {
        if (mInstance != null) {
            mInstance.registerRenderListener(null);
            mInstance.onActivityDestroy();
            mInstance = null;
        }
        if (mRenderedView != null && CollectionHints != null) {
            CollectionHints.removeView(mRenderedView);
        }
        mRenderedView = null;
    }

    private void createWeexInstance() {
        destroyWeexInstance();
        mInstance = new WXSDKInstance(this);
        mInstance.registerRenderListener(this);
        mInstance.onActivityCreate();
    }

    private Map<String, Object> bundleOptions(String url) {
        Map<String, Object> options = new HashMap<>();
        options.put("bundleUrl", url);
        return options;
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        if (CollectionHints == null || view == null || view.getParent() != null) {
            return;
        }
        if (mRenderedView != null) {
            CollectionHints.removeView(mRenderedView);
        }
        mRenderedView = view;
        CollectionHints.addView(view);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        FZLogger.debug(TAG, "onRenderSuccess " + width + "x" + height);
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        FZLogger.debug(TAG, "onRefreshSuccess " + width + "x" + height);
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        FZLogger.error(TAG, "onException errCode == " + errCode + ", msg == " + msg);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mInstance != null) {
            mInstance.onActivityStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mInstance != null) {
            mInstance.onActivityResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mInstance != null) {
            mInstance.onActivityPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mInstance != null) {
            mInstance.onActivityStop();
        }
    }

    @Override
    public void onDestroy() {
        destroyWeexInstance();
        super.onDestroy();
    }
}
