/*
 * Exposes Weex JS methods that start native screens, send tracking events and broadcast title
 * changes. enterGameTest copies its parameters into the shared static mUnitMap, tracks them, and
 * opens the check-point activity through the stage service. enterVideoList parses three numeric
 * ids and opens the course list. sensorsAnalytics forwards events as they are. updateTitle
 * broadcasts the new title to any registered receiver.
 */
package com.fz.childdubbing.weex.module;

import android.app.Activity;
import android.content.Intent;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.weex.loseWeight.BoundItem;
import com.fz.childdubbing.weex.magicSchoolUI.MagicCourseListActivity;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.stage.service.data.TrackData;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.weex.WXEnvironment;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.common.WXModule;

public class FZWeexMagicSchoolModule extends WXModule {

    public static final String TAG = "FZWeexMagicSchoolModule";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so every module instance shares it; keys are added on each enterGameTest call and
     * never removed here, so values from earlier calls stay.
     */
    public static Map<String, Object> mUnitMap = new HashMap<>();

    private Activity getCurActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1105, new Class[0], Activity.class);
        if (result.isSupported) {
            return (Activity) result.result;
        }
        return ProviderManager.getInstance().mIPlatformProvider.getCurActivity();
    }

    @JSMethod(uiThread = true)
    public void enterGameTest(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1101, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a checkPointID key, nothing else happens.
        FZLogger.debug(TAG, "enterGameTest, checkPointId == " + params.get("checkPointID"));
        if (params.containsKey("checkPointID")) {
            try {
                MagicExtra magicExtra = new MagicExtra("", params.get("checkPointID"));
                String levelName = params.get("levelID");
                try {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // 标签是否首次
                        if ("is_first_access".equals(entry.getKey())) {
                            // The first-access flag is stored as a Boolean that is true only when
                            // the value is "1"; other entries are stored as strings.
                            mUnitMap.put(entry.getKey(), "1".equals(entry.getValue()));
                        } else {
                            mUnitMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // Tracking failures are swallowed so that navigation below still runs.
                    ProviderManager.getInstance().mTrackProvider.track("magic_unittest_click", mUnitMap);
                } catch (Exception e) {

                }
                // Hands over the same map object, not a copy, so later changes to mUnitMap can be
                // seen through TrackData.
                TrackData.mCheckPosintMap = mUnitMap;
                ProviderManager.getInstance().mStageService.
                        openMagicCheckPointActivity(getCurActivity(), magicExtra.trainId, "魔法学院");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JSMethod(uiThread = true)
    public void enterVideoList(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1100, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (params.containsKey("checkPointID")) {
            try {
                String checkPointId = params.get("checkPointID");
                String levelId = params.get("levelID");
                String levelIndex = params.get("checkPointIndex");
                // A missing or non-numeric value throws NumberFormatException; the catch swallows
                // it and no screen opens. For example, "12" becomes 12.
                int mCheckPointId = Integer.parseInt(checkPointId);
                int mLevelId = Integer.parseInt(levelId);
                int mLevelIndex = Integer.parseInt(levelIndex);
                MagicCourseListActivity.createJump(getCurActivity(), mCheckPointId, mLevelId, mLevelIndex).jump();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @JSMethod(uiThread = false)
    public void sensorsAnalytics(Map<String, Object> params, String eventId) {
        if (PatchProxy.proxy(new Object[]{params, eventId}, this, changeQuickRedirect, false, 1103, new Class[]{Map.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Runs off the UI thread; the event id and params go to the track provider unchanged,
            // and any failure is ignored.
            ProviderManager.getInstance().mTrackProvider.track(eventId, params);
        } catch (Exception e) {
        }
    }

    @JSMethod(uiThread = true)
    public void showChestAwardAnimotion(List<BoundItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 1104, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "showChestAwardAnimotion ... ");

    }

    @JSMethod(uiThread = false)
    public void updateTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 1102, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "更新标题" + title);
        // Uses the application context from WXEnvironment, so no activity is needed; receivers
        // must register exactly this action string and read KEY_TITLE.
        Intent i = new Intent(".action.magic.ACTION_UPDATE_LEVEL_TITLE");
        i.putExtra("KEY_TITLE", title);
        WXEnvironment.getApplication().sendBroadcast(i);
    }
}
