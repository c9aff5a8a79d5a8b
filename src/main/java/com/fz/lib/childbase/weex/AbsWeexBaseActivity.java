/*
 * Renders a Weex page from a script file inside an Android activity. onCreate inflates the layout,
 * covers it with a loading placeholder, loads the script through WXFileUtils and starts an
 * asynchronous Vue render; the Weex instance then reports back through the IWXRenderListener
 * callbacks here. onViewCreated places the rendered view, possibly swapped by the analyzer, into
 * the container and hides the placeholder, while onException turns a still-visible placeholder
 * into the error state. onPause, onResume, onStop and onDestroy forward to the Weex instance, and
 * these plus onCreate and onStart forward by reflection to the optional analyzer in
 * WXAnalyzerDelegate. Each overridden callback first asks Robust's PatchProxy whether a redirect
 * takes the call over, and returns at once if so.
 */
package com.fz.lib.childbase.weex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.R;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.RenderContainer;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.bridge.WXBridgeManager;
import org.apache.weex.common.WXRenderStrategy;
import org.apache.weex.ui.component.NestedContainer;
import org.apache.weex.utils.WXFileUtils;

/**
 * T is the presenter type handed on to FZBaseActivity; subclasses supply initData, getJsFileName
 * and getBundleUrl.
 */
public abstract class AbsWeexBaseActivity<T extends IBasePresenter> extends FZBaseActivity<T> implements IWXRenderListener, WXSDKInstance.NestedInstanceInterceptor {

  public static final String TAG = AbsWeexBaseActivity.class.getSimpleName();
  /**
   * Passed to PatchProxy.proxy by each callback below; when it handles a call, the result's
   * isSupported is true and the method body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Created in onCreate, but onCreate can return early, so the lifecycle methods check it for
   * null.
   */
  public WXSDKInstance mWxsdkInstance;
  /**
   * Container that receives the rendered Weex view in onViewCreated.
   */
  public ViewGroup mWeexView;
  public WXAnalyzerDelegate mWxAnalyzerDelegate;
  /**
   * Shows loading from onCreate until a render callback hides it, or the error state from
   * onException.
   */
  public ChildPlaceHolderView mPlaceHolderView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // A handled redirect skips all setup below, including super.onCreate, leaving the fields null.
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28745, new Class[]{Bundle.class}, Void.TYPE).isSupported)
      return;
    super.onCreate(savedInstanceState);
    // Runs before setContentView, so state a subclass prepares here is ready when getLayoutId,
    // getJsFileName and getBundleUrl are read.
    initData();
    setContentView(getLayoutId());
    // The layout must hold a ViewGroup with this id, because the result is used as a ViewGroup and
    // onViewCreated adds into it.
    mWeexView = findViewById(getWeexViewId());
    mPlaceHolderView = new ChildPlaceHolderView(this);

    // The toolbar stays hidden until onViewCreated or onException shows it again, and only if
    // showToolBar returns true.
    hideToolbar();
    mPlaceHolderView.addIfGroup(rootView);
    mPlaceHolderView.showLoading();

    // 初始化weex
    mWxsdkInstance = new WXSDKInstance(this);
    // Registering this activity routes onViewCreated, onRenderSuccess, onRefreshSuccess and
    // onException back here.
    mWxsdkInstance.registerRenderListener(this);
    mWxsdkInstance.setNestedInstanceInterceptor(this);
    mWxsdkInstance.setTrackComponent(true);
    RenderContainer container = new RenderContainer(this);
    mWxsdkInstance.setRenderContainer(container);
    // Page options handed to render: the subclass's bundle URL and the platform name.
    HashMap<String, Object> options = new HashMap<>();
    options.put("bundleUrl", getBundleUrl());
    options.put("os", "android");
    // The instance gets its create signal before render starts, matching the lifecycle calls that
    // follow later.
    mWxsdkInstance.onActivityCreate();
    mWxsdkInstance.bundleType = WXBridgeManager.BundType.Vue;
    String path = getJsFileName();
    String jsContent = WXFileUtils.loadFileOrAsset(path, this);
    // APPEND_ASYNC returns immediately; the view and any error arrive later through the listener
    // callbacks.
    mWxsdkInstance.render("ChildDub", jsContent, options, null, WXRenderStrategy.APPEND_ASYNC);

    mWxAnalyzerDelegate = new WXAnalyzerDelegate(this);
    // getDeclaredMethod finds only methods declared on the analyzer's own class, not inherited
    // ones. Any failure, such as a missing hook, is caught and printed, so the activity carries
    // on.
    if (!PatchProxy.proxy(new Object[0], mWxAnalyzerDelegate, WXAnalyzerDelegate.changeQuickRedirect, false, 28756, new Class[0], Void.TYPE).isSupported) {
      Object analyzer = mWxAnalyzerDelegate.analyzer;
      if (analyzer != null) {
        try {
          analyzer.getClass().getDeclaredMethod("onCreate").invoke(mWxAnalyzerDelegate.analyzer);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

  }

  /**
   * 视图创建后是否显示ToolBar
   */
  public boolean showToolBar() {
    // Default keeps the toolbar; returning false leaves it hidden as onCreate set it.
    return true;
  }

  @Override
  public void onCreateNestInstance(WXSDKInstance parent, NestedContainer container) {
    if (PatchProxy.proxy(new Object[]{parent, container}, this, changeQuickRedirect, false, 28755, new Class[]{WXSDKInstance.class, NestedContainer.class}, Void.TYPE).isSupported)
      return;
    // Nested instances are only logged; nothing else is done with them.
    FZLogger.debug(TAG, "Nested Instance created.");
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28754, new Class[0], Void.TYPE).isSupported)
      return;
    // The Weex instance is torn down before the analyzer is told and before super.onDestroy runs
    // last.
    if (mWxsdkInstance != null) {
      mWxsdkInstance.onActivityDestroy();
    }
    if (mWxAnalyzerDelegate != null) {
      if (!PatchProxy.proxy(new Object[0], mWxAnalyzerDelegate, WXAnalyzerDelegate.changeQuickRedirect, false, 28761, new Class[0], Void.TYPE).isSupported) {
        Object analyzer = mWxAnalyzerDelegate.analyzer;
        if (analyzer != null) {
          try {
            analyzer.getClass().getDeclaredMethod("onDestroy").invoke(mWxAnalyzerDelegate.analyzer);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
    super.onDestroy();
  }

  @Override
  public void onException(WXSDKInstance instance, String errCode, String msg) {
    if (PatchProxy.proxy(new Object[]{instance, errCode, msg}, this, changeQuickRedirect, false, 28749, new Class[]{WXSDKInstance.class, String.class, String.class}, Void.TYPE).isSupported)
      return;
    if (mWxAnalyzerDelegate != null) {
      // Forwarded only if errCode or msg has text: errCode empty with msg "timeout" is forwarded,
      // both empty or null is not. The log and the placeholder steps below run either way.
      if (!PatchProxy.proxy(new Object[]{instance, errCode, msg}, mWxAnalyzerDelegate, WXAnalyzerDelegate.changeQuickRedirect, false, 28764, new Class[]{WXSDKInstance.class, String.class, String.class}, Void.TYPE).isSupported
          && mWxAnalyzerDelegate.analyzer != null && (!TextUtils.isEmpty(errCode) || !TextUtils.isEmpty(msg))) {
        try {
          mWxAnalyzerDelegate.analyzer.getClass()
              .getDeclaredMethod("onException", WXSDKInstance.class, String.class, String.class)
              .invoke(mWxAnalyzerDelegate.analyzer, instance, errCode, msg);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    FZLogger.error(TAG, "onException， 发生异常, errCode == " + errCode + ", msg == " + msg);
    // onCreate hid the toolbar, so an error brings it back unless showToolBar returns false.
    if (showToolBar()) {
      showToolbar();
    }
    // A render that fails before any view arrives turns the loading placeholder into the error
    // state; a script error on a page already shown leaves the page as it is.
    if (mPlaceHolderView != null && mPlaceHolderView.getView().getVisibility() == View.VISIBLE) {
      mPlaceHolderView.showError();
    }
  }

  @Override
  public void onPause() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28752, new Class[0], Void.TYPE).isSupported)
      return;
    // Unlike onDestroy, super runs first here, then the Weex instance and the analyzer.
    super.onPause();
    if (mWxsdkInstance != null) {
      mWxsdkInstance.onActivityPause();
    }
    if (mWxAnalyzerDelegate != null) {
      if (!PatchProxy.proxy(new Object[0], mWxAnalyzerDelegate, WXAnalyzerDelegate.changeQuickRedirect, false, 28759, new Class[0], Void.TYPE).isSupported) {
        Object analyzer = mWxAnalyzerDelegate.analyzer;
        if (analyzer != null) {
          try {
            analyzer.getClass().getDeclaredMethod("onPause").invoke(mWxAnalyzerDelegate.analyzer);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  @Override
  public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
    if (PatchProxy.proxy(new Object[]{instance, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 28748, new Class[]{WXSDKInstance.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
      return;
    FZLogger.debug(TAG, "onRefreshSuccess， 刷新成功");
    // hide() clears whatever the placeholder shows, including an error left by an earlier
    // onException.
    mPlaceHolderView.hide();
  }

  @Override
  public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
    if (PatchProxy.proxy(new Object[]{instance, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 28747, new Class[]{WXSDKInstance.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
      return;
    if (mWxAnalyzerDelegate != null) {
      if (!PatchProxy.proxy(new Object[]{instance}, mWxAnalyzerDelegate, WXAnalyzerDelegate.changeQuickRedirect, false, 28762, new Class[]{WXSDKInstance.class}, Void.TYPE).isSupported) {
        Object analyzer = mWxAnalyzerDelegate.analyzer;
        // The analyzer hook is skipped when the SDK passes a null instance.
        if (analyzer != null && instance != null) {
          try {
            analyzer.getClass().getDeclaredMethod("onWeexRenderSuccess", WXSDKInstance.class)
                .invoke(mWxAnalyzerDelegate.analyzer, instance);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
    FZLogger.debug(TAG, "onRenderSuccess， 渲染成功");
    // Hides the placeholder again in case onViewCreated did not run first.
    mPlaceHolderView.hide();
  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28751, new Class[0], Void.TYPE).isSupported)
      return;
    super.onResume();
    if (mWxsdkInstance != null) {
      // Weex resumes only after the activity's own onResume.
      mWxsdkInstance.onActivityResume();
    }
    if (mWxAnalyzerDelegate != null) {
      if (!PatchProxy.proxy(new Object[0], mWxAnalyzerDelegate, WXAnalyzerDelegate.changeQuickRedirect, false, 28758, new Class[0], Void.TYPE).isSupported) {
        Object analyzer = mWxAnalyzerDelegate.analyzer;
        if (analyzer != null) {
          try {
            analyzer.getClass().getDeclaredMethod("onResume").invoke(mWxAnalyzerDelegate.analyzer);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28750, new Class[0], Void.TYPE).isSupported)
      return;
    // Only the analyzer is told of onStart; the Weex instance has no start call here.
    super.onStart();
    if (mWxAnalyzerDelegate != null) {
      if (!PatchProxy.proxy(new Object[0], mWxAnalyzerDelegate, WXAnalyzerDelegate.changeQuickRedirect, false, 28757, new Class[0], Void.TYPE).isSupported) {
        Object analyzer = mWxAnalyzerDelegate.analyzer;
        if (analyzer != null) {
          try {
            analyzer.getClass().getDeclaredMethod("onStart").invoke(mWxAnalyzerDelegate.analyzer);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  @Override
  public void onStop() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28753, new Class[0], Void.TYPE).isSupported)
      return;
    super.onStop();
    if (mWxsdkInstance != null) {
      mWxsdkInstance.onActivityStop();
    }
    if (mWxAnalyzerDelegate != null) {
      if (!PatchProxy.proxy(new Object[0], mWxAnalyzerDelegate, WXAnalyzerDelegate.changeQuickRedirect, false, 28760, new Class[0], Void.TYPE).isSupported) {
        Object analyzer = mWxAnalyzerDelegate.analyzer;
        if (analyzer != null) {
          try {
            analyzer.getClass().getDeclaredMethod("onStop").invoke(mWxAnalyzerDelegate.analyzer);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  @Override
  public void onViewCreated(WXSDKInstance instance, View view) {
    if (PatchProxy.proxy(new Object[]{instance, view}, this, changeQuickRedirect, false, 28746, new Class[]{WXSDKInstance.class, View.class}, Void.TYPE).isSupported)
      return;
    FZLogger.debug(TAG, "onViewCreated， 视图回调成功");
    // The first view is the moment the toolbar comes back, unless showToolBar returns false.
    if (showToolBar()) {
      showToolbar();
    }
    mPlaceHolderView.hide();

    // Picks the view to attach: a redirect's result, else the analyzer's return value, else the
    // view Weex created. With no analyzer or a null return, convertView falls back to view.
    View convertView = null;
    if (mWxAnalyzerDelegate != null) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{instance, view}, mWxAnalyzerDelegate, WXAnalyzerDelegate.changeQuickRedirect, false, 28765, new Class[]{WXSDKInstance.class, View.class}, View.class);
      // A handled redirect supplies the view directly and the reflective call is skipped.
      if (result.isSupported) {
        convertView = (View) result.result;
      } else {
        Object analyzer = mWxAnalyzerDelegate.analyzer;
        if (analyzer != null && instance != null && view != null) {
          try {
            convertView = (View) analyzer.getClass()
                .getDeclaredMethod("onWeexViewCreated", WXSDKInstance.class, View.class)
                .invoke(mWxAnalyzerDelegate.analyzer, instance, view);
          } catch (Exception e) {
            e.printStackTrace();
            // If the analyzer hook throws or is missing, the original Weex view is used.
            convertView = view;
          }
        }
      }
    }
    if (convertView == null) {
      convertView = view;
    }
    // A view that already has a parent is not added, since addView rejects a child attached
    // elsewhere; this also stops a double add on a repeated callback.
    if (convertView.getParent() == null) {
      mWeexView.addView(convertView);
    }
    // Relayout runs even when nothing was added, so a reused view is measured again.
    mWeexView.requestLayout();

  }

  /**
   * Overridable; a replacement layout must still contain the view id returned by getWeexViewId.
   */
  public int getLayoutId() {
    return R.layout.lib_childbase_activity_weex;
  }

  public int getWeexViewId() {
    return R.id.mWeexView;
  }

  /**
   * Called in onCreate right after super.onCreate and before the layout is set.
   */
  public abstract void initData();

  /**
   * Path read with WXFileUtils.loadFileOrAsset, either a file path or an asset name; its text is
   * the script that is rendered.
   */
  public abstract String getJsFileName();

  /**
   * Stored under the "bundleUrl" render option.
   */
  public abstract String getBundleUrl();

}
