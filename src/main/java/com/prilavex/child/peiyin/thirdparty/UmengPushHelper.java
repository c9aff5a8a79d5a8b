/*
 * Connects the app to the Umeng push SDK: the constructor gets the PushAgent and installs a
 * message handler, a notification-click handler and register/unregister callbacks, and
 * startUmengPush/stopUmengPush then enable or disable delivery. Pass-through messages and clicked
 * notifications both carry JSON with a "type" and a "data" field. Pass-through live-class events
 * become one app-wide broadcast. Clicks open a browser, the home screen, an album or a course.
 * When no user is logged in, a click opens LoginActivity instead; for album and course clicks this
 * helper is the login listener, and onLoginSuccess replays the stored payload in pushText.
 */
package com.prilavex.child.peiyin.thirdparty;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.welvonor.publicutils.SystemUtils;
import com.prilavex.child.peiyin.CourseAlbum.AlbumActivity;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.Room.Course.CourseActivity;
import com.prilavex.child.peiyin.dubHome.MainActivity;
import com.prilavex.child.peiyin.login.LoginActivity;
import com.prilavex.child.peiyin.view.CLog;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengPushHelper implements LoginActivity.OnLoginSuccessListener {

    /**
     * Static, so constructing a second helper replaces the callbacks stored by the first.
     */
    public static IUmengRegisterCallback mRegisterCallback;
    public static IUmengUnregisterCallback mUnregisterCallback;
    private PushAgent mPushAgent;
    private Application mApplication;
    public static final String CALLBACK_RECEIVER_ACTION = "callback_receiver_action";

    private static final String TAG = "UmengPushHelper";
    /**
     * Last clicked notification payload, kept so onLoginSuccess can run the same click again after
     * login.
     */
    private String pushText;
    /**
     * Set to true after an album or course screen is opened from a click; nothing in this class
     * resets it.
     */
    private boolean isFromReceiver;

    /**
     * Added as one of the device's push tags in registerAndSet.
     */
    protected static final String LIVE_CLASS_TAG = "liveclass";

    public UmengPushHelper(Application application) {
        this.mApplication = application;

        // Handlers and callbacks are installed here, in the constructor, so they are in place
        // before startUmengPush enables the agent.
        initUmengPush();
    }

    private void initUmengPush() {
        mPushAgent = PushAgent.getInstance(mApplication);

        mPushAgent.setDebugMode(true);

        mPushAgent.setMergeNotificaiton(false);
        
        setMessageHandler();
        setNotificationClickHandler();


        setRegisterCallback();
        setUnregisterCallback();
    }

    /**
     * 功能描述:
     * 启动推送服务
     */
    public void startUmengPush() {
        mPushAgent.enable();
    }

    /**
     * 功能描述:
     * 停止推送服务
     */
    public void stopUmengPush() {
        mPushAgent.disable();
    }

    /**
     * 功能描述:
     * 设置自定义的通知处理方式
     */
    private void setMessageHandler() {
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Pass-through messages with no custom payload are dropped in handleMessageNofity.
                handleMessageNofity(msg, context);
            }

            @Override
            public Notification getNotification(Context context,
                                                UMessage msg) {
                // Notification building is left to the SDK default.
                return super.getNotification(context, msg);
            }
        };
        
        mPushAgent.setMessageHandler(messageHandler);
    }

    private void handleMessageNofity(UMessage msg, Context context) {
        if (msg.custom != null) {
            broastMesage(context, msg.custom);
        }
    }
    //模型从透传消息接收
    private void broastMesage(Context context, String msg) {
        String type;
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // Example payload: {"type":"end_live","data":...}. "data" is read as a string, and
            // each broast method parses it again as JSON.
            type = jsonObject.getString("type");
            String data = jsonObject.getString("data");
            // Types other than these three are ignored without logging; parse errors are only
            // printed.
            if (type.equals("start_live")) {
                broastCourseStartMessage(context, data);
            } else if (type.equals("end_live")) {
                broastCourseEndMessage(context, data);
            } else if (type.equals("teacher_flowers")) {
                broastFlowerMessage(context, data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void broastFlowerMessage(Context context, String data) throws JSONException {
        CLog.d(TAG, "broastFlowerMessage data：" + data);

        // Missing "tyid" or "flowers" throws JSONException, which broastMesage catches, so no
        // broadcast is sent.
        String tyid = new JSONObject(data).getString("tyid");
        int flowers = new JSONObject(data).getInt("flowers");

        // The start, end and flowers broadcasts all use this one action and differ only in the
        // "nofity_type_key" extra, so receivers must branch on that extra.
        Intent intent = new Intent("com.prilavex.child.peiyin.receivers.ACTION_ALL_NOTIFY_MESSAGE_SHOW");
        intent.putExtra("nofity_type_key", "flowers");
        intent.putExtra("tyid_key", tyid);
        intent.putExtra("flower_count_key", flowers);

        context.sendBroadcast(intent);
    }

    private void broastCourseEndMessage(Context context, String data) throws JSONException {
        CLog.d(TAG, "broastCourseEndMessage data：" + data);

        String tyid = new JSONObject(data).getString("tyid");

        Intent intent = new Intent("com.prilavex.child.peiyin.receivers.ACTION_ALL_NOTIFY_MESSAGE_SHOW");
        intent.putExtra("nofity_type_key", "end_live");
        intent.putExtra("tyid_key", tyid);

        context.sendBroadcast(intent);
    }

    private void broastCourseStartMessage(Context context, String data) throws JSONException {
        CLog.d(TAG, "broastCourseStartMessage data：" + data);

        String tyid = new JSONObject(data).getString("tyid");

        Intent intent = new Intent("com.prilavex.child.peiyin.receivers.ACTION_ALL_NOTIFY_MESSAGE_SHOW");
        intent.putExtra("nofity_type_key", "start_live");
        intent.putExtra("tyid_key", tyid);

        context.sendBroadcast(intent);

    }

    /**
     * 功能描述:
     * 设置通知的打开方式.
     */
    private void setNotificationClickHandler() {
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                CLog.d(TAG, "dealWithCustomAction 携带数据：" + msg);
                // Clicks whose message has no custom payload do nothing.
                if (null != msg && null != msg.custom) {
                    handleOpenNofity(msg.custom, context);
                }
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * 功能描述:
     * 处理通知点击时候的数据.
     **/
    private void handleOpenNofity(String msg, Context context) {
        CLog.d(TAG, "handleOpenNofity 携带数据：" + msg);
        onNotificationClick(context, msg);
    }

    private void onNotificationClick(Context context, String msg) {
        // Stored before parsing so that a replay after login sees the same text.
        pushText = msg;
        String type;
        try {
            JSONObject jsonObject = new JSONObject(pushText);
            type = jsonObject.getString("type");
            String data = jsonObject.getString("data");
            // One empty Intent is handed to whichever handler matches, and that handler fills in
            // the target.
            Intent i = new Intent();
            if (type.equals("system")) {
                handleSystemNotify(i, context);
            } else if (type.equals("version")) {
                handleVersionNotify(i, context, data);
            } else if (type.equals("course")) {
                handleCourseNotify(i, context, data);
            } else if (type.equals("album")) {
                handleAlbumNotify(i, context, data);
            } else if (!type.equals("guestbook") &&
                    !type.equals("bestshow") &&
                    !type.equals("shows") &&
                    !type.equals("member")) {
                handleOtherNotify(i, context);
            }
        } catch (JSONException e) {
            // Bad JSON, a non-numeric course id and any other failure are only logged, so a click
            // never crashes the app.
            CLog.e(TAG, "onNotificationClick JSONException:", e);
        } catch (Exception e) {
            CLog.e(TAG, "onNotificationClick Exception:", e);
        }
    }

    private void handleVersionNotify(Intent i, Context context, String data) throws JSONException {
        CLog.d(TAG, "handleVersionNotify data:" + data);
        // "download" must hold a URL string; it is opened with ACTION_VIEW so the system picks the
        // viewer.
        String download_content = new JSONObject(data).getString("download");
        i.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(download_content);
        // NEW_TASK is required because the context here may not be an Activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(content_url);
        context.startActivity(i);
    }


    private void handleOtherNotify(Intent i, Context context) {
        CLog.d(TAG, "handleOtherNotify");
        boolean isLogin = false;
        // Login is judged only by whether getUser_2 returns non-null.
        isLogin = IShowDubbingApplication.getInstance().getUser_2() != null;

        if (!isLogin) {
            // A null listener means nothing is replayed after login; the user just lands wherever
            // LoginActivity goes.
            gotoLogin(context, null);
        } else {
            // 跳转到首页
            i.setClass(context, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }


    private void handleAlbumNotify(Intent i, Context context, String data) throws JSONException {
        CLog.d(TAG, "handleAlbumNotify data:" + data);
        boolean isLogin = false;
        isLogin = IShowDubbingApplication.getInstance().getUser_2() != null;
        if (!isLogin) {
            // Passing this makes onLoginSuccess reopen the same album after the user logs in.
            gotoLogin(context, this);
        } else {
            String album_id = new JSONObject(data).getString("tyid");
            i.setClass(context, AlbumActivity.class);
            i.putExtra("album_id", album_id);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(i);

            setFromReceiver(true);
        }
    }

    private void handleCourseNotify(Intent i, Context context, String data) throws JSONException {
        CLog.d(TAG, "handleCourseNotify data:" + data);
        boolean isLogin = false;
        isLogin = IShowDubbingApplication.getInstance().getUser_2() != null;
        if (!isLogin) {
            gotoLogin(context, this);
        } else {

            String course_id = new JSONObject(data).getString("tyid");
            // tyid must be a decimal string, for example "305" becomes 305L; otherwise
            // NumberFormatException reaches onNotificationClick's catch.
            i.putExtra("course_id", Long.parseLong(course_id));
            i.setClass(context, CourseActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

            setFromReceiver(true);
        }
    }

    private void handleSystemNotify(Intent i, Context context) {
        CLog.d(TAG, "handleCourseNotify");
        boolean isLogin = false;
        isLogin = IShowDubbingApplication.getInstance().getUser_2() != null;

        if (!isLogin) {
            gotoLogin(context, null);
        } else {
            // 跳转到首页
            i.setClass(context, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }


    private void gotoLogin(Context context, LoginActivity.OnLoginSuccessListener listener) {

        // The listener is stored statically on LoginActivity, replacing any earlier one.
        LoginActivity.setListener(listener);
        Intent i = new Intent(context, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

    }

    private void setRegisterCallback() {
        //注册推送服务 每次调用register都会回调该接口
        mRegisterCallback = new IUmengRegisterCallback() {
            @Override
            public void onRegistered(String registrationId) {
                // Each register call triggers this callback, so tags are re-added every time.
                handleRegisterNotify(registrationId);
                Log.v("UmengPushHelper", "registrationId");
            }
        };
        mPushAgent.setRegisterCallback(mRegisterCallback);
    }

    /**
     * 功能描述:
     * 处理注册成功后返回的设备标识.
     **/
    private void handleRegisterNotify(String deviceToken) {
        CLog.d(TAG, "handleRegisterNotify 携带数据：" + deviceToken);
        registerAndSet(deviceToken);
    }

    private void registerAndSet(final String device_token) {

        // Tag work runs on a new thread so it stays off the SDK callback thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 设置Tag
                String flag_sys = getVersionTag(mApplication);
                try {
                    // Adds three tags: the dotless version string, "liveclass" and "tag". Any
                    // failure is printed and then ignored.
                    mPushAgent.getTagManager().add(flag_sys, LIVE_CLASS_TAG, "tag");
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (IShowDubbingApplication.getInstance().getUser_2() != null) {
                }
            }
        }).start();


    }

    /**
     * Removes every '.' from the version name, so "2.3.1" becomes "231"; a null or empty name
     * gives "".
     */
    private String getVersionTag(Context context) {
        String VersionName = SystemUtils.getAppVersionName(context);
        String VersionTag = "";
        if (null != VersionName && !VersionName.isEmpty()) {

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < VersionName.length(); i++) {
                if (VersionName.charAt(i) != '.') {
                    sb.append(VersionName.charAt(i));
                }
            }
            VersionTag = sb.toString();
        }

        return VersionTag;
    }

    private void setUnregisterCallback() {
        // The unregister callback is registered but does nothing.
        mUnregisterCallback = new IUmengUnregisterCallback() {

            @Override
            public void onUnregistered(String registrationId) {
            }
        };
        mPushAgent.setUnregisterCallback(mUnregisterCallback);
    }

    @Override
    public void onLoginSuccess(Context context) {
        // 登录成功之后的处理
        onNotificationClick(context, pushText);
    }

    public boolean isFromReceiver() {
        return isFromReceiver;
    }

    public void setFromReceiver(boolean isFromReceiver) {
        this.isFromReceiver = isFromReceiver;
    }
}
