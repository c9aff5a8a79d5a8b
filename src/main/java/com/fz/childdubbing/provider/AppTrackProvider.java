/*
 * Routes analytics and crash-report calls from other modules to the Sensors Analytics SDK and to
 * Bugtags, and is registered with ARouter at its @Route path. The static start() configures the
 * SDK, identifies the device by its UUID, registers super properties and then records the install
 * event. login() attaches the signed-in user's id and profile as super properties, logout() ends
 * the SDK login, and the track overloads send named events with or without properties. Every
 * method first consults Robust's PatchProxy and returns early when the call is reported as
 * supported.
 */
package com.fz.childdubbing.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bugtags.library.Bugtags;
import com.fz.childdubbing.PreferenceHelper;
import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.utils.FZLandUtils;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.prilavex.child.peiyin.DubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import org.json.JSONObject;

@Route(path = "/globalprovider/itrackprovider")
public class AppTrackProvider implements ITrackProvider {
    public static final String SA_SERVER_URL = " https://datax.analytics.example/sa?project=default";

    public static String VIDEO_SOURCES;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Context context) {
    }

    /**
     * Static and separate from the empty init(), so callers invoke AppTrackProvider.start(context)
     * directly for any SDK setup to happen.
     */
    public static void start(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 266, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception, including a JSONException from the put calls, is swallowed without
        // logging. A failure part way through leaves the later steps, such as identify or
        // trackInstallation, undone.
        try {
            SAConfigOptions sAConfigOptions = new SAConfigOptions(SA_SERVER_URL);
            // The stored track-control flag chooses between two auto-track settings: 15 when the
            // flag is set and 7 otherwise. Logging is disabled in both cases.
            if (PreferenceHelper.getInstance().getTrackControl()) {
                sAConfigOptions.setAutoTrackEventType(15).enableLog(false);
            } else {
                sAConfigOptions.setAutoTrackEventType(7).enableLog(false);
            }
            // The same device UUID is used as the Sensors distinct id and as the deviceId super
            // property.
            String uuid = Utils.getUuid(context);
            JSONObject properties = new JSONObject();
            properties.put("deviceId", uuid);
            StringBuilder sb = new StringBuilder();
            boolean isPad = FZLandUtils.getIsPad(DubbingApplication.getApplication());
            sb.append(isPad ? "横屏" : "竖屏");
            // Appending an empty string leaves the label unchanged, so start_model is just the
            // landscape or portrait label, chosen by whether FZLandUtils reports a pad.
            sb.append("");
            properties.put("start_model", sb.toString());
            SensorsDataAPI.sharedInstance().identify(uuid);
            SensorsDataAPI.sharedInstance(context).registerSuperProperties(properties);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
            SensorsDataAPI.startWithConfigOptions(context, sAConfigOptions);
            trackInstallation();
        } catch (Exception unused) {
        }
    }

    public static String getDistinctId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 275, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Context application = DubbingApplication.getApplication();
        String anonymousId = SensorsDataAPI.sharedInstance(application).getAnonymousId();
        // A null anonymous id is mapped to an empty string, so callers never receive null.
        return anonymousId != null ? anonymousId : "";
    }

    public static void trackInstallation() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 276, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            Context application = DubbingApplication.getApplication();
            // The install event carries the app channel as $utm_source, with an empty string as
            // the second argument to FZUtils.getChannel. Failures are printed and not rethrown.
            properties.put("$utm_source", FZUtils.getChannel(application, ""));
            SensorsDataAPI sharedInstance = SensorsDataAPI.sharedInstance(DubbingApplication.getApplication());
            sharedInstance.trackInstallation("AppInstall", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void BugtasSetUserData(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 272, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bugtags calls are passed straight through; key and value reach Bugtags unchanged.
        Bugtags.setUserData(key, value);
    }

    @Override
    public void BugtagsRemoveUserData(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 273, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Bugtags.removeUserData(key);
    }

    @Override
    public void BugtagsRemoveAllUserData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 274, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bugtags.removeAllUserData();
    }

    @Override
    public void login() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 269, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only users with a positive uid are reported; a uid of 0 or less leaves the Sensors
        // identity and super properties untouched.
        if (ProviderManager.getInstance().mLoginProvider.getUser().uid > 0) {
            User user = ProviderManager.getInstance().mLoginProvider.getUser();
            // The numeric uid becomes the Sensors login id as a string, so uid 123 logs in as
            // "123".
            SensorsDataAPI.sharedInstance(DubbingApplication.getApplication()).login(user.uid + "");
            try {
                JSONObject properties = new JSONObject();
                properties.put("Sex", user.sex);
                properties.put("nickname", user.nickname);
                properties.put("user_grade", user.grade);
                properties.put("user_level", user.ability_level + "");
                // user_style is first set from school_identity (0, 1 or 2) and then overwritten
                // when institution_identity is "1", "2" or "3", so the institution value wins. For
                // example, school_identity 2 with institution_identity "2" ends as the teacher
                // label. If neither field matches, no user_style is sent.
                if (user.school_identity == 0) {
                    properties.put("user_style", "未选择");
                } else if (user.school_identity == 1) {
                    properties.put("user_style", "老师");
                } else if (user.school_identity == 2) {
                    properties.put("user_style", "学生");
                }
                if ("1".equals(user.institution_identity)) {
                    properties.put("user_style", "普通用户");
                } else if ("2".equals(user.institution_identity)) {
                    properties.put("user_style", "老师");
                } else if ("3".equals(user.institution_identity)) {
                    properties.put("user_style", "学生");
                }
                // SVIP is checked before VIP, so a user for whom both isSVip() and isVip() are
                // true is reported as SVIP; anyone else keeps the non-member label.
                String vipType = "非会员";
                if (user.isSVip()) {
                    vipType = "SVIP";
                } else if (user.isVip()) {
                    vipType = "VIP";
                }
                properties.put("user_vip_type", vipType);
                StringBuilder sb = new StringBuilder();
                boolean isPad = FZLandUtils.getIsPad(DubbingApplication.getApplication());
                sb.append(isPad ? "横屏" : "竖屏");
                sb.append("");
                properties.put("start_model", sb.toString());
                // A failure here only drops peiyin_user_id and/or imei. The remaining properties
                // are still registered below.
                try {
                    properties.put("peiyin_user_id", user.uid);
                    properties.put("imei", Utils.getUuid(DubbingApplication.getApplication()));
                } catch (Exception unused) {
                }
                // Registered as super properties, so these values are attached to later events
                // sent through this SDK instance.
                SensorsDataAPI.sharedInstance(DubbingApplication.getApplication()).registerSuperProperties(properties);
                FZLogger.error(AppTrackProvider.class.getSimpleName(), "login: " + properties.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void logout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 270, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SensorsDataAPI.sharedInstance(DubbingApplication.getApplication()).logout();
    }

    @Override
    public void track(String event, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{event, map}, this, changeQuickRedirect, false, 267, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // A null or empty map sends the bare event with no properties.
            if (map != null && map.size() > 0) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    // Null values are replaced with empty strings in the caller's own map, which
                    // is changed in place. Putting to an existing key is not a structural change,
                    // so the iteration over entrySet continues.
                    if (entry.getValue() == null) {
                        map.put(entry.getKey(), "");
                    }
                }
                FZLogger.debug("FZSensorsTrack", event + "\n" + map.toString());
                JSONObject properties = new JSONObject(map);
                SensorsDataAPI.sharedInstance(DubbingApplication.getApplication()).track(event, properties);
                return;
            }
            // Any exception from the conversion or the SDK is swallowed, so the caller never sees
            // a tracking failure.
            SensorsDataAPI.sharedInstance(DubbingApplication.getApplication()).track(event);
        } catch (Exception unused) {
        }
    }

    @Override
    public void trackException(Throwable ex) {
        if (PatchProxy.proxy(new Object[]{ex}, this, changeQuickRedirect, false, 271, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Exceptions are reported to Bugtags, not to Sensors, unlike the track methods.
        Bugtags.sendException(ex);
    }

    @Override
    public void track(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 268, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the map overload, this one has no try/catch, so an exception from the SDK reaches
        // the caller.
        SensorsDataAPI.sharedInstance(DubbingApplication.getApplication()).track(event);
    }
}
