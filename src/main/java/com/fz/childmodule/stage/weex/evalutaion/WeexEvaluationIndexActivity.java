/*
 * Hosts a Weex page for the level test. On create it checks CPU support, then renders either the
 * bundled landing asset or the exam entry bundle, using a query URL built from the intent, and it
 * renders again the same way whenever a local "js_framework_reload" broadcast arrives. When the
 * static measureEntity is set, it refills the static questionList with the listen, colloquialism
 * or synthesize questions for the level and type stored through StageSPUtil. Back presses are
 * routed by WXEvaluationActivity.examType to an exit prompt, an immediate finish, or a pause
 * dialog that can reset stored progress. Every method except loadEntryBundle first calls
 * PatchProxy.proxy, and when that reports isSupported, the proxy's result replaces the method
 * body.
 */
package com.fz.childmodule.stage.weex.evalutaion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.StageProviderManager;
import com.fz.childmodule.stage.data.bean.MeasureQuestAllEntity;
import com.fz.childmodule.stage.evaluate.widget.FZMainDialog;
import com.fz.childmodule.stage.util.StageSPUtil;
import com.fz.childmodule.stage.weex.WXEvaluationActivity;
import com.fz.childmodule.stage.weex.module.FZWeexExamModule;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.WXSDKManager;
import org.apache.weex.common.WXErrorCode;
import org.apache.weex.utils.WXFileUtils;
import org.apache.weex.utils.WXSoInstallMgrSdk;

/**
 * 测试索引页.
 */
public class WeexEvaluationIndexActivity extends AbstractWeexActivity {

    /**
     * Static hook passed to every PatchProxy.proxy call in this class; the integer passed with it
     * tells which method is being intercepted.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shown on create and on each reload broadcast, and hidden by either render callback; when the
     * CPU check fails it is made invisible instead.
     */
    public ProgressBar progressBar;

    /**
     * Visible while loading and hidden on render success. After an exception it stays visible, and
     * its text changes only when the error is not a bundle download failure.
     */
    public TextView tipView;

    /**
     * Registered in onCreate only after the first render starts and unregistered in onDestroy;
     * when onCreate returns early on an unsupported CPU it is still null at destroy time.
     */
    public BroadcastReceiver receiver;

    /**
     * Static, so it outlives the activity and is shared by every instance; it is cleared and
     * refilled only when measureEntity is non-null at create time.
     */
    public static ArrayList questionList = new ArrayList<>();

    /**
     * Static; the pause dialog's leave button sets it to null, so the next create skips the
     * question list step entirely.
     */
    public static MeasureQuestAllEntity measureEntity;

    // "local" renders the bundled landing.weex.js asset; any other value renders the exam bundle (loadEntryBundle)
    public static String host;

    static {
        new ArrayList<>();
        // The default value is not "local", so unless it is changed elsewhere, onCreate and the
        // reload receiver take the exam bundle branch.
        host = "192.168.102.112";
    }

    /**
     * Static bridge so the anonymous receiver can reach buildEntryUrl through the outer activity;
     * it passes through its own proxy check first.
     */
    public static String getEntryUrl(WeexEvaluationIndexActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 23773, new Class[]{WeexEvaluationIndexActivity.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return activity.buildEntryUrl();
    }

    public final String buildEntryUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23772, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // examType is always 3 and isWarmUp is always "1" here. For example, a key_jump_from extra
        // of "home" yields "pages/exercise/entry.js?examType=3&pageSource=home&isWarmUp=1".
        String prefix = "pages/exercise/entry.js?examType=" + 3 + "&pageSource=";
        String pageSource;
        // A separate proxy id lets the page source alone be replaced while the rest of the URL is
        // still built here.
        PatchProxyResult pageSourceResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23771, new Class[0], String.class);
        if (pageSourceResult.isSupported) {
            pageSource = (String) pageSourceResult.result;
        } else {
            pageSource = getIntent().getStringExtra("key_jump_from");
            // A missing extra falls back to the fixed label "未知", so the query never carries
            // "null".
            if (pageSource == null) {
                pageSource = "未知";
            }
        }
        return prefix + pageSource + "&isWarmUp=" + "1";
    }

    /** The exam bundle: the copy in the stage weex folder when there is one, else the asset. */
    private String loadEntryBundle() {
        String path = "pages/exercise/entry.js";
        // A downloaded copy under FZWeexExamModule.mWeexLocalPath wins over the asset only if the
        // file exists; otherwise the relative path is read from assets.
        String localPath = FZWeexExamModule.mWeexLocalPath + "/" + path;
        return WXFileUtils.loadFileOrAsset(Utils.isFileExist(localPath) ? localPath : path, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23761, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // ARouter fills any route-annotated fields of this activity before the layout and
        // rendering steps use them.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.child_stage_activity_test_index);


        CollectionHints = (ViewGroup) findViewById(R.id.index_container);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));


        getWindow().setFormat(PixelFormat.TRANSLUCENT);


        progressBar = (ProgressBar)findViewById(R.id.index_progressBar);
        tipView = (TextView) findViewById(R.id.index_tip);

        progressBar.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.VISIBLE);
        // On an unsupported CPU, onCreate returns before rendering, registering the receiver or
        // filling questionList, and leaves the tip visible.
        if (!WXSoInstallMgrSdk.isCPUSupport()) {
            progressBar.setVisibility(View.INVISIBLE);
            return;
        }


        // Both branches pass the same entry URL; only the script source differs.
        if (TextUtils.equals(host, "local")) {
            renderPage(WXFileUtils.loadAsset("landing.weex.js", this), buildEntryUrl());
        } else {
            renderPage(loadEntryBundle(), buildEntryUrl());
        }

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 23774, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The running instance is torn down first, so the reload replaces the page instead
                // of adding a second render.
                destroyWeexInstance();
                if (TextUtils.equals(host, "local")) {
                    // getEntryUrl re-reads the same intent extra, so a reloaded page gets the same
                    // query as the first render.
                    renderPage(WXFileUtils.loadAsset("landing.weex.js", getApplicationContext()), getEntryUrl(WeexEvaluationIndexActivity.this));
                } else {
                    renderPage(loadEntryBundle(), getEntryUrl(WeexEvaluationIndexActivity.this));
                }
                progressBar.setVisibility(View.VISIBLE);
            }
        };
        // The action string must match whatever sender posts the reload; the broadcast is local,
        // so only this app's broadcasts reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("js_framework_reload"));
        if (measureEntity != null) {
            // A second proxy id can take over the question-list step; if it does, onCreate ends
            // here with questionList left as it was.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23762, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Cleared first, so a grade or type combination that matches no branch leaves the list
            // empty rather than stale.
            questionList.clear();
            int grade = StageSPUtil.getTestLevel(this);
            int levelType = StageSPUtil.getTestLevelType(this);
            // Grade 0, 1 and 2 pick L1, L2 and L3; type 0, 1 and 2 pick listen, colloquialism and
            // synthesize. For example, grade 1 with type 2 copies L2.synthesize.
            if (grade == 0 && levelType == 0) {
                questionList.addAll(measureEntity.L1.listen);
            } else if (grade == 1 && levelType == 0) {
                questionList.addAll(measureEntity.L2.listen);
            } else if (grade == 2 && levelType == 0) {
                questionList.addAll(measureEntity.L3.listen);
            } else if (grade == 0 && levelType == 1) {
                questionList.addAll(measureEntity.L1.colloquialism);
            } else if (grade == 1 && levelType == 1) {
                questionList.addAll(measureEntity.L2.colloquialism);
            } else if (grade == 2 && levelType == 1) {
                questionList.addAll(measureEntity.L3.colloquialism);
            } else if (grade == 0 && levelType == 2) {
                questionList.addAll(measureEntity.L1.synthesize);
            } else if (grade == 1 && levelType == 2) {
                questionList.addAll(measureEntity.L2.synthesize);
            } else if (grade == 2 && levelType == 2) {
                questionList.addAll(measureEntity.L3.synthesize);
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{menu}, this, changeQuickRedirect, false, 23763, new Class[]{Menu.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Returns true without inflating any items, so the toolbar shows no menu entries from
        // here.
        TextUtils.equals(host, "local");

        return true;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 23765, new Class[]{MenuItem.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean handled = (Boolean) result.result;
            // The menu click is reported to analytics on the proxied path too, so tracking happens
            // whichever path produced the result.
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return handled;
        }
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23764, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // examType is read from WXEvaluationActivity's static field at press time. Values outside
        // 0 to 3 match no case, so the back press does nothing, and super is never called.
        switch (WXEvaluationActivity.examType) {
            case 0: //试题页返回弹框
            case 1:
                // Cancel ("仍旧退出") leaves the page and confirm ("继续学习") stays; both record a stage
                // click.
                MagicSimpleDialog dialog = new MagicSimpleDialog(this)
                        .setMessageText("中途退出将不保留已练习记录哦").setCancelText("仍旧退出").setConfirmText("继续学习");
                dialog.simpleDialogListener = new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onCancelClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23775, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        //写埋点
                        if (WXEvaluationActivity.examType == 0)
                            FZWeexExamModule.trackStageClick("返回", null, true);
                        finish();
                    }

                    @Override
                    public void onConfirmClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23776, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZWeexExamModule.trackStageClick("继续学习", null, false);
                    }
                };
                dialog.show();
                break;
            case 2:
                // examType 2 leaves at once, with no prompt.
                finish();
                break;
            case 3:
                // Pause dialog: the left button quits and resets the stored progress, and the
                // right button only records the choice and keeps the page open.
                FZMainDialog.Builder builder = new FZMainDialog.Builder(WeexEvaluationIndexActivity.this);
                builder.titleResId = R.string.child_stage_pause_test;
                builder.messageResId = R.string.child_stage_pause_test_content;
                builder.showButtons = true;
                //左边按钮，去意已决
                builder.leftColor = ContextCompat.getColor(this, R.color.child_stage_green);
                builder.leftTextResId = R.string.child_stage_resolve_to_decide;
                builder.leftClickListener = new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23778, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // finish() only schedules the close, so the tracking and reset lines below
                        // still run in this call.
                        finish();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("click_location", "去意已决");
                        // Both buttons send the same event name; click_location is what tells
                        // leave and continue apart.
                        StageProviderManager.getInstance().mTrackProvider.track("assessment_page_pause", map);
                        //恢复从1开始测
                        if (measureEntity != null)
                            measureEntity = null;
                        // Resetting type and level to 0 makes the next create with data pick
                        // L1.listen, so the test starts over from the first level.
                        StageSPUtil.setTestLevelType(WeexEvaluationIndexActivity.this, 0);
                        StageSPUtil.setTestLevel(WeexEvaluationIndexActivity.this, 0);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                };

                //右边按钮，继续测试
                builder.rightColor = ContextCompat.getColor(this, R.color.child_stage_green);
                builder.rightTextResId = R.string.child_stage_continue_test;
                builder.rightClickListener = new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23777, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("click_location", "继续测试");
                        // Continuing sends only the tracking event; it leaves level, type and
                        // measureEntity unchanged.
                        StageProviderManager.getInstance().mTrackProvider.track("assessment_page_pause", map);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                };

                FZMainDialog mainDialog = builder.build();
                mainDialog.show();
                break;
        }
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        if (PatchProxy.proxy(new Object[]{instance, errCode, msg}, this, changeQuickRedirect, false, 23768, new Class[]{WXSDKInstance.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class handles the error first; this override then only adjusts the two loading
        // views.
        super.onException(instance, errCode, msg);
        progressBar.setVisibility(View.GONE);
        tipView.setVisibility(View.VISIBLE);
        // For a bundle download failure, the tip keeps whatever text it had; any other error code
        // replaces it with the Weex message.
        if (!TextUtils.equals(errCode, WXErrorCode.WX_DEGRAD_ERR_NETWORK_BUNDLE_DOWNLOAD_FAILED.getErrorCode())) {
            tipView.setText("network render error:" + msg);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        if (PatchProxy.proxy(new Object[]{instance, width, height}, this, changeQuickRedirect, false, 23767, new Class[]{WXSDKInstance.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onRenderSuccess(instance, width, height);
        // A successful render hides both loading views; a later reload broadcast shows the
        // progress bar again until the next callback.
        progressBar.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();

        // Unregistering here pairs with the registration in onCreate, so the reload receiver does
        // not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23770, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Each pause asks the Weex SDK to write a JS heap snapshot into a fixed directory on
        // external storage.
        WXSDKManager.getInstance().takeJSHeapSnapshot("/sdcard/weex/");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 23766, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 shows a toast when the result array is empty or its first entry is not 0
        // (the granted value); code 2 and any other code do nothing beyond the super call.
        switch (requestCode) {
            case 1:
                if (grantResults.length <= 0 || grantResults[0] != 0) {
                    Toast.makeText(
                            this,
                            "request camara permission fail!",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 2:
                if (grantResults.length > 0) {
                    int i = grantResults[0];
                    return;
                }
                return;
            default:
                return;
        }
    }
}
