/*
 * Connects a student to a live class. A lazily created singleton keeps one Socket.IO connection.
 * That connection logs in with the user id and passes each "message" payload to an IBack callback,
 * off the socket's thread. Entry is gated in order: getserves checks the network, then
 * clickEnterLive checks microphone permission and the shared FLTVModel.liveInIsClick flag before
 * calling FLTVModel. The static enterLive turns a string-keyed map into WCRClassJoinInfo user and
 * class records, installs a speech evaluator that links the live-class SDK to SpeechManager and
 * uploads recorded audio, and then joins the room.
 */
package cn.galvetor.fltv.configs;

import android.app.Activity;
import android.text.TextUtils;

import cn.galvetor.fltv.application.BaseApplication;
import cn.galvetor.fltv.constant.Constants;
import cn.galvetor.fltv.impl.IBack;
import cn.galvetor.fltv.impl.IBribery;
import cn.galvetor.fltv.net.HttpUtils;
import cn.galvetor.fltv.utils.AsyncRunUtils;
import cn.galvetor.fltv.utils.LogUtils;
import cn.galvetor.fltv.utils.PermissionUtils;
import cn.galvetor.fltv.utils.SpeechEvaluation.SpeechEngine;
import cn.galvetor.fltv.utils.SpeechEvaluation.SpeechListener;
import cn.galvetor.fltv.utils.SpeechEvaluation.SpeechManager;
import cn.galvetor.fltv.utils.UploadAudioUtils;

import com.cytato.liveclass.entity.WCRClassJoinInfo;
import com.cytato.liveclass.iflytek.result.Result;
import com.cytato.liveclass.interfaces.webview.WCRClassRoom;
import com.cytato.liveclass.listener.WCREvaluatorListener;
import com.cytato.liveclass.listener.WCRSpeechEvaluator;
import com.cytato.liveclass.manager.LiveClassManager;
import com.cytato.liveclass.utils.ClassStatus;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.File;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class LITVModel {
    /**
     * The current connection; connectedSocketIO replaces it whenever it is null or not connected.
     */
    private Socket socket;
    private static LITVModel instance = null;
    /**
     * Task id from the most recent startEvaluating call; onResult reads it to tag the uploaded
     * audio, so it always carries the latest evaluation's id.
     */
    private static int tid;

    private LITVModel() {

    }

    /**
     * Creates the instance on first use and re-checks inside the class lock, so concurrent first
     * callers build it only once.
     */
    public static LITVModel getInstance() {
        if (instance == null) {
            synchronized (LITVModel.class) {
                if (instance == null) {
                    instance = new LITVModel();
                }
            }
        }
        return instance;
    }

    /**
     * 断开 socket
     */
    public void disconnectedSocketIo() {
        // Does nothing when no socket exists; otherwise it disconnects and closes but keeps the
        // reference, which connectedSocketIO then sees as not connected.
        if (socket != null) {
            socket.disconnect();
            socket.close();
        }
    }

    /**
     * Delegates teardown to the live-class SDK manager; the socket is untouched and needs
     * disconnectedSocketIo separately.
     */
    public void destoryLiveClass() {
        LiveClassManager.getInstance().destoryLiveClass();
    }

    /**
     * Does nothing while the existing socket is connected, so repeated calls do not open duplicate
     * connections; otherwise the old socket is closed first and a new one is built.
     */
    public void connectedSocketIO(final long userId, final IBack iBack, String token) {
        if (socket == null || !socket.connected()) {
            disconnectedSocketIo();
            try {
                IO.Options options = new IO.Options();
                options.reconnectionAttempts = Integer.MAX_VALUE;//设置重连次数为n，Integer.MAX_VALUE为无限重连
                // Connection timeout of 3000 ms.
                options.timeout = 3000;
                // The URL is the base socket address, then the "?token=" prefix, then the token;
                // e.g. token abc gives base + "?token=abc".
                socket = IO.socket(BaseApplication.SOCKET_URL + Constants.TOKEN + token, options);
                socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        try {
                            // Login payload is built by string concatenation; e.g. userId 42 sends
                            // {"sid":"42"}.
                            socket.emit("login", "{\"sid\":\"" + userId + "\"}");
                            LogUtils.d("socket= " + userId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).on("message", new Emitter.Listener() {
                    @Override
                    public void call(final Object... args) {
                        // Handling moves off the socket's event thread through AsyncRunUtils; only
                        // the first argument is passed on, and events with no arguments are
                        // dropped.
                        AsyncRunUtils.run(new Runnable() {
                            @Override
                            public void run() {
                                if (null != args && args.length > 0) {
                                    iBack.goldData(String.valueOf(args[0].toString()));
                                    LogUtils.d("socket1= " + String.valueOf(args[0].toString()));
                                }
                            }
                        });
                    }
                }).on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {

                    }
                });
                // connect() returns at once; the listeners above fire later from the socket's own
                // thread.
                socket.connect();
                if (null != socket) {
                    socket.connected();
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查网络后进入直播
     */
    public void getserves(Activity activity, Map<String, Object> configsMap, IBribery iBribery) {
        // A network state of 0 counts as offline and is reported through onProgress instead of
        // entering.
        if (HttpUtils.getNetworkState() == 0) {
            iBribery.onProgress("网络异常");
        } else {
            clickEnterLive(activity, configsMap, iBribery);
        }
    }

    private void clickEnterLive(Activity activity, Map<String, Object> configsMap, IBribery iBribery) {
        // Checks run in order, microphone permission first and then the click flag; each failure
        // reports a message through onProgress and stops.
        if (isPermissionDialog()) {
            if (!FLTVModel.liveInIsClick) {
                // The flag is set before loading, so a second call while it stays true reports
                // "重复进入" instead of loading again; nothing in this class clears it.
                FLTVModel.liveInIsClick = true;
                FLTVModel.loadEnterClassRoomToMyServer(activity, configsMap, iBribery);
            } else {
                iBribery.onProgress("重复进入");
            }
        } else {
            iBribery.onProgress("开启麦克风权限");
        }
    }

    /**
     * 检测麦克风权限
     *
     * @return true 拥有权限  false 没有权限
     */
    private boolean isPermissionDialog() {
        return PermissionUtils.isHasPermission();
    }

    /**
     * 组装用户与课程信息，设置语音评测并进入教室
     */
    public static void enterLive(Activity mActivity, final Map<String, Object> configsMap, final IBribery iBribery) {
        // Every value passes through String.valueOf, so a missing key becomes the text "null", not
        // a null reference.
        final String lessonId = String.valueOf(configsMap.get("lessonId")).toString();
        final String userName = String.valueOf(configsMap.get("userName")).toString();
        final String userId = String.valueOf(configsMap.get("userId")).toString();
        final String userAvatar = String.valueOf(configsMap.get("userAvatar")).toString();
        final String token = String.valueOf(configsMap.get("token")).toString();
        String teacherName = String.valueOf(configsMap.get("teacherName")).toString();
        String teacherId = String.valueOf(configsMap.get("teacherId")).toString();
        String teacherAvatar = String.valueOf(configsMap.get("teacherAvatar")).toString();
        String initPage = String.valueOf(configsMap.get("initPage")).toString();
        String classTitle = String.valueOf(configsMap.get("classTitle")).toString();
        String defaultDocOnClassEnded = String.valueOf(configsMap.get("defaultDocOnClassEnded")).toString();
        String actual_start_time = String.valueOf(configsMap.get("actual_start_time")).toString();
        String actual_end_time = String.valueOf(configsMap.get("actual_end_time")).toString();
        String start_time = String.valueOf(configsMap.get("start_time")).toString();
        String end_time = String.valueOf(configsMap.get("end_time")).toString();
        String duration = String.valueOf(configsMap.get("duration")).toString();
        String status = String.valueOf(configsMap.get("status")).toString();
        // duration and status must be integer text: "null" from a missing key, or any non-numeric
        // value, makes Integer.valueOf throw NumberFormatException before any setup is done.
        int durationValue = Integer.valueOf(duration);
        int statusCode = Integer.valueOf(status);

        // SpeechManager gets this activity as its context before any evaluation can start.
        SpeechManager.getInstance().setContext(mActivity);
        // The evaluator is registered before the join call below; each SpeechListener callback it
        // relays to the SDK listener is posted to the UI thread.
        LiveClassManager.getInstance().setSpeechEvaluator(new WCRSpeechEvaluator() {
            @Override
            public boolean duringSpeachEvaluation() {
                // Always reports that no evaluation is in progress.
                return false;
            }

            @Override
            public void joinRoom() {
                // Tells the caller the room was entered with code 1; leaveRoom uses 0.
                iBribery.shitData(1, null);
            }

            @Override
            public void leaveRoom() {
                iBribery.shitData(0, null);
                // Leaving stops any running evaluation and deletes the "/cacheMusic" directory
                // through SpeechManager.
                SpeechManager.getInstance().stopEvaluating();
                SpeechManager.getInstance().deleteDir("/cacheMusic");
            }

            @Override
            public int startEvaluating(Result result, final WCREvaluatorListener wcrEvaluatorListener) {
                String text = result.getData().getSentence();
                tid = result.getTid();
                List<String> words = result.getData().getWords();
                // When the sentence is empty, the words are joined with no separator; e.g. words
                // [good, morning] give "goodmorning".
                if (TextUtils.isEmpty(text)) {
                    String s = "";
                    for (int i = 0; i < words.size(); i++) {
                        s += words.get(i);
                    }
                    text = s;
                }
                int timeout = result.getTimeout();
                // Runs on the LLS engine with the timeout supplied by the SDK result.
                SpeechManager.getInstance().startEvaluating(mActivity, text, timeout, new SpeechListener() {
                    @Override
                    public void onVolumeChanged(final int i) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the volume level is passed on; the audio buffer is always
                                // an empty byte array.
                                wcrEvaluatorListener.onVolumeChanged(i, new byte[0]);
                            }
                        });
                    }

                    @Override
                    public void onBeginOfSpeech() {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                wcrEvaluatorListener.onBeginOfSpeech();
                            }
                        });
                    }

                    @Override
                    public void onEndOfSpeech() {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                wcrEvaluatorListener.onEndOfSpeech();
                            }
                        });

                    }

                    @Override
                    public void onResult(final int score, String path) {
                        File file = new File(path);
                        // Audio is uploaded only when the recording file exists, tagged with tid,
                        // lesson id and user id; the score is reported either way.
                        if (file.exists()) {
                            UploadAudioUtils.getInstance();
                            UploadAudioUtils.uploadAudio(path, String.valueOf(tid), lessonId, userId);
                        }
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The score is scaled by 0.05 and always flagged true; e.g. a
                                // score of 80 is reported as 4.0.
                                wcrEvaluatorListener.onResult(score * 0.05, true);
                            }
                        });
                    }

                    @Override
                    public void onError(final int i, String s) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                wcrEvaluatorListener.onError(i);
                            }
                        });
                    }
                }, SpeechEngine.LLS);
                // Returns 0 right after starting; results arrive later through the listener.
                return 0;
            }

            @Override
            public void stopEvaluating() {
                // Stopping is posted to the UI thread, like the listener callbacks.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SpeechManager.getInstance().stopEvaluating();
                    }
                });
            }
        });

        WCRClassJoinInfo.User mUser = new WCRClassJoinInfo.User();
        mUser.setUserName(userName);
        mUser.setUserId(userId);
        mUser.setAvatar(userAvatar);
        mUser.setUserToken(token);
        // The role is fixed as "student" whatever the map holds.
        mUser.setUserRole("student");

        WCRClassJoinInfo.ClassInfo mClassInfo = new WCRClassJoinInfo.ClassInfo();
        mClassInfo.setClassID(lessonId);

        ClassStatus classStatus;
        // Codes 0 to 3 map to prepare, ongoing, over and expire; anything outside that range falls
        // back to CLASS_PREPARE, e.g. 7 gives CLASS_PREPARE.
        if (statusCode < 0 || statusCode > 3) {
            classStatus = ClassStatus.CLASS_PREPARE;
        } else {
            switch (statusCode) {
                case 0:
                    classStatus = ClassStatus.CLASS_PREPARE;
                    break;
                case 1:
                    classStatus = ClassStatus.CLASS_ONGOING;
                    break;
                case 2:
                    classStatus = ClassStatus.CLASS_OVER;
                    break;
                case 3:
                    classStatus = ClassStatus.CLASS_EXPIRE;
                    break;
                default:
                    classStatus = ClassStatus.CLASS_PREPARE;
                    break;
            }
        }

        mClassInfo.setClassState(classStatus);
        mClassInfo.setTeacherName(teacherName);
        mClassInfo.setTeacherID(teacherId);
        mClassInfo.setTeacherAvatar(teacherAvatar);
        mClassInfo.setDocInitPage(initPage);
        mClassInfo.setClassTitle(classTitle);
        // The institution id is fixed here, not read from the map.
        mClassInfo.setInstitutionID("22");
        mClassInfo.setDuration(durationValue);
        // The defaultDocOnClassEnded value becomes the class-ended URL.
        mClassInfo.setEndClassUrl(defaultDocOnClassEnded);

        // All four times are read as "yyyy-MM-dd HH:mm:ss" text in GMT+8 and turned into epoch
        // milliseconds; e.g. "1970-01-01 08:00:00" becomes 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        // Unparseable text, including "null" from a missing key, gives -1.
        long actualStartTime;
        try {
            Date date = format.parse(actual_start_time);
            actualStartTime = date.getTime();
        } catch (ParseException e) {
            actualStartTime = -1;
            e.printStackTrace();
        }

        long actualEndTime;
        try {
            Date date = format.parse(actual_end_time);
            actualEndTime = date.getTime();
            // A pre-epoch time is set to -1, so -1 covers both bad and early input; e.g.
            // "1970-01-01 07:59:59" parses to -1000 and is stored as -1.
            if (actualEndTime < 0) {
                actualEndTime = -1;
            }
        } catch (ParseException e) {
            actualEndTime = -1;
            e.printStackTrace();
        }
        long start_time_;
        try {
            Date date = format.parse(start_time);
            start_time_ = date.getTime();
            if (start_time_ < 0) {
                start_time_ = -1;
            }
        } catch (ParseException e) {
            start_time_ = -1;
            e.printStackTrace();
        }

        long end_time_;
        try {
            Date date = format.parse(end_time);
            end_time_ = date.getTime();
            if (end_time_ < 0) {
                end_time_ = -1;
            }
        } catch (ParseException e) {
            end_time_ = -1;
            e.printStackTrace();
        }
        // Actual times come from the actual_* keys; scheduled times come from start_time and
        // end_time.
        mClassInfo.setActualStartTime(actualStartTime);
        mClassInfo.setActualEndTime(actualEndTime);
        mClassInfo.setSchedualStartTime(start_time_);
        mClassInfo.setSchedualEndTime(end_time_);

        WCRClassJoinInfo wcrClassJoinInfo = new WCRClassJoinInfo(mUser, mClassInfo);
        // Joining comes last, once the evaluator and every join field are set.
        WCRClassRoom.joinRoom(mActivity, wcrClassJoinInfo);
    }

}
