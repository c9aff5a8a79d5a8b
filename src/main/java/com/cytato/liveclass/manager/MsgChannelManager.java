package com.cytato.liveclass.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.c.a.f;
import com.cytato.liveclass.entity.MsgAckJoinRoom;
import com.cytato.liveclass.entity.MsgCacheData;
import com.cytato.liveclass.entity.MsgResultBase;
import com.cytato.liveclass.entity.WCRClassJoinInfo;
import com.cytato.liveclass.utils.Json;
import com.cytato.liveclass.utils.LogUtils;
import com.cytato.liveclass.utils.TimeUtils;
import com.cytato.liveclass.utils.ToastUtils;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgChannelManager {

    /**
     * Used here only to show the toast in onAuthenticateFail; uninit sets it to null.
     */
    private Context context;
    /**
     * User and class identity set by joinRoom; the authenticate and join payloads, uuids and
     * reports all read it, so any path reaching them needs joinRoom to have run first.
     */
    private WCRClassJoinInfo mJoininfo;
    private String mUrl;

    /**
     * Becomes true after the first successful join ack and stays true across reconnects. It
     * separates a first join (JoinListener answer, history fetch, retry budget) from a rejoin
     * (cache fetch and resend of queued messages).
     */
    private boolean mIsJoined;
    /**
     * True from a successful join ack until a disconnect; while it is false, new outgoing messages
     * are only queued, not sent.
     */
    private boolean mIsInroom;
    /**
     * Set while a cache_message request is waiting for its ack; onStream parks ordinary incoming
     * messages in mRecvNotifyMsgCache until then.
     */
    private boolean mIsCaching;
    /**
     * uuid of the most recent newly accepted incoming message, sent with cache_message after a
     * rejoin.
     */
    private String mCurrentUUID;

    private JoinListener mJoinCallBack;
    /**
     * Outgoing messages in send order. An entry leaves only when it and every entry before it have
     * been acknowledged, and sendCacheMsg resends whatever is still here after a rejoin.
     */
    private List<MsgCacheData> mSendMsgCacheDatas = new ArrayList<>();
    /**
     * uuid to time of incoming messages already seen, used by addRecvCache to drop duplicates.
     */
    private Map<String, Long> mRecvMsgCacheDatas = new HashMap<>();
    /**
     * Raw incoming stream payloads held while mIsCaching is true, replayed in arrival order by
     * notifyCacheMsg.
     */
    private List<String> mRecvNotifyMsgCache = new ArrayList<>();
    /**
     * Thread that ran init; clearCache refuses to run on any other thread.
     */
    private Thread mCurrentThread;
    /**
     * Listeners by key; every notification in this class is sent under the key "Stream".
     */
    private Map<String, List<RecvListener>> mRecvListenerMap = new HashMap<>();
    /**
     * Keeps the exact listener instances handed to the socket so offListenKeyMsg can pass the same
     * objects back when tearing down.
     */
    private Map<MsgTypeEnum, EmitterListener> mRecvListener = new HashMap<>();

    /**
     * Per-session counter embedded in each outgoing uuid and "index" field; resetParas sets it
     * back to 0.
     */
    private int mIndex;
    /**
     * Set on the first connect event and cleared on disconnect or connect error; it keeps
     * duplicate connect events from re-authenticating and gates the history and cache requests.
     */
    private boolean mIsConnect;
    private Socket mSocket;


    private boolean isInit;
    private MsgChannelStatus mState;

    /**
     * 1000 * 60 * 3 = 180000 ms, the time window for keeping uuids in mRecvMsgCacheDatas.
     */
    private final static long mCacheTime = 1000 * 60 * 3;

    private static MsgChannelManager mInstance;

    /**
     * Remaining reconnect attempts before the first join fails; enterInit and resetParas restore
     * it to 5, and both onConnectError and tryReconnect spend from it.
     */
    private int mConnectCount = 5;
    /**
     * Delay of 180000 ms (3 minutes) before a pending long_disconnect message fires.
     */
    private static final long DISCONNECT_MAX_TIME = 1000 * 60 * 3;
    private LongDisconnectListener mLongDisconnectCallBack;

    /**
     * Handler on the main looper that receives every socket event and every callInMainLoop
     * Runnable; null before init and after uninit, in which case posts are silently dropped.
     */
    Handler mMainHandler;

    /**
     * Lazily creates the single instance on first call; later calls return the same object.
     */
    public static MsgChannelManager getInstance() {
        if (mInstance == null)
            mInstance = new MsgChannelManager();
        return mInstance;
    }

    public boolean init(Context context, String baseUrl) {
        this.context = context;
        boolean ret = true;
        if (!isInit) {
            mState = MsgChannelStatus.NONE;
            Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
            builder.appendPath("control");
            mUrl = builder.build().toString();
            // Captured before any join so clearCache can compare against it.
            mCurrentThread = Thread.currentThread();
            initMainHandler();
            // Returns false only when the URL cannot be turned into a socket, which leaves mSocket
            // null and makes later joinRoom calls fail.
            ret = onListenKeyMsg();
            if (ret) {
                mState = MsgChannelStatus.READY;
            } else {
                mState = MsgChannelStatus.ERROR;
            }
            isInit = true;
        }
        return ret;
    }

    /**
     * Releases in a fixed order: the socket and its listeners go first, because offListenKeyMsg
     * needs mSocket and resetParas nulls it; nulling the handler afterwards makes late socket
     * events and callbacks be dropped.
     */
    public void uninit() {
        if (isInit) {
            if (mSocket != null) {
                mSocket.d();
                offListenKeyMsg();
            }
            resetParas();
            mCurrentThread = null;
            mMainHandler.removeCallbacks(null);
            mMainHandler = null;
            mState = MsgChannelStatus.NONE;
            isInit = false;
            context = null;
        }
    }

    /**
     * Returns true only when the join was started; the real outcome arrives later through callback
     * from dealJoinRoomAck, onConnectError or tryReconnect. When not initialised or without a
     * socket, callback is invoked at once with a failure, so it must be non-null. A room already
     * entered is left first, and enterInit must run on the init thread.
     */
    public boolean joinRoom(WCRClassJoinInfo joininfo, JoinListener callback) {
        boolean ret = false;
        if (!isInit) {
            MsgResultBase rs = new MsgResultBase();
            rs.setSuccess(false);
            rs.setErrorMsg("socket is not init or init failed");
            callback.OnResponse(rs);
        } else {
            if (mIsInroom) {
                leaveRoom();
            }

            mJoininfo = joininfo;
            mJoinCallBack = callback;
            enterInit();
            LogUtils.getInstance().e("Channel:", "join room!");
            if (mSocket != null) {
                // Passes 1 here; onConnect passes 2 for a connect that happens after the room was
                // already joined.
                ReportManager.reportChannelJoinRoom(mJoininfo.getUser().getUserId(), mJoininfo.getClassInfo().getClassID(), mJoininfo.getClassInfo().getInstitutionID(), 1);
                mSocket.b();
                ret = true;
            } else {
                MsgResultBase rs = new MsgResultBase();
                rs.setSuccess(false);
                rs.setErrorMsg("socket is not init or init failed");
                callback.OnResponse(rs);
            }
        }

        return ret;
    }

    /**
     * Sends leave_room only if a join had succeeded. mIsJoined is cleared before sending, so a
     * second call does nothing and a later connect is treated as a first join; the ack is ignored.
     */
    public void leaveRoom() {
        if (isInit) {
            LogUtils.getInstance().e("Channel:", "leaveRoom!");
            if (mIsJoined) {
                ReportManager.reportLeaveRoom(mJoininfo.getUser().getUserId(), mJoininfo.getClassInfo().getClassID(), mJoininfo.getClassInfo().getInstitutionID());
                JSONObject object = new JSONObject();
                mIsJoined = false;
                mSocket.a("leave_room", object, new Ack() {
                    @Override
                    public void call(Object... objects) {
                    }
                });
            }
        }
    }

    /**
     * Restores the retry budget and all join flags and empties every message cache, so a new join
     * starts as a first join.
     */
    private void enterInit() {
        mConnectCount = 5;
        mIsJoined = false;
        mIsInroom = false;
        mIsConnect = false;
        clearCache();
    }

    /**
     * Throws IllegalStateException unless called on the thread that ran init; init must therefore
     * have run, since mCurrentThread is read here.
     */
    private void clearCache() {
        if (Thread.currentThread().getId() != mCurrentThread.getId()) {
            throw new IllegalStateException("call sendStreamMsg must be in init thread!");
        }

        mSendMsgCacheDatas.clear();
        mRecvMsgCacheDatas.clear();
        mRecvNotifyMsgCache.clear();
    }

    /**
     * Sends an already built entry without adding it to the queue; used for new messages and for
     * resends. The ack arrives on the socket's thread and is moved to the main thread so
     * dealStreamAck changes the queue there.
     */
    public void sendStreamMsg(final MsgCacheData data) {

        if (isInit) {
            LogUtils.getInstance().e("Channel:", "stream send " + data.getData().toString());
            mSocket.a("stream", data.getData(), new Ack() {
                @Override
                public void call(Object... objects) {
                    final Object obj = objects[0];
                    LogUtils.getInstance().e("Channel:", "stream recv_ack " + data.getData().toString() + "  receive:" + obj);
                    callInMainLoop(new Runnable() {
                        @Override
                        public void run() {
                            dealStreamAck(data.getId(), obj);
                        }
                    });
                }
            });
        }
    }

    /**
     * Wraps r in a call_in_main Message; the handler runs it because its obj is not a String.
     * Nothing runs if the handler is null.
     */
    private void callInMainLoop(Runnable r) {
        if (mMainHandler != null) {
            Message msg = mMainHandler.obtainMessage(MsgTypeEnum.call_in_main.ordinal(), r);
            mMainHandler.sendMessage(msg);
        }
    }

    /**
     * Builds the payload on the caller's thread, where generateUuid raises mIndex, so "index"
     * equals the counter inside the uuid. Example: user "u1", role 2, first message gives uuid
     * "u1_2_1_<millis>" and index 1. The queue is changed only on the main thread; the message is
     * sent now if in a room, otherwise it waits for sendCacheMsg after a rejoin. A JSONException
     * is only printed and callback is never called.
     */
    public void sendStreamMsg(String key, String targetId, String msg, String broadcast, SendListener callback) {

        if (isInit) {
            try {
                JSONObject out = new JSONObject();
                final String uuid = generateUuid(mJoininfo.getUser().getUserId());
                out.put("uuid", uuid);
                out.put("index", mIndex);
                out.put("mtype", key);
                out.put("targetid", targetId);
                out.put("message", msg);
                out.put("save", broadcast);

                final MsgCacheData data = new MsgCacheData();
                data.setId(uuid);
                data.setData(out);
                data.setListerner(callback);
                LogUtils.getInstance().e("Channel:", "stream add queue:" + out.toString() + " uuid:" + uuid);
                callInMainLoop(new Runnable() {
                    @Override
                    public void run() {
                        mSendMsgCacheDatas.add(data);

                        if (mSocket != null && mIsInroom) {
                            sendStreamMsg(data);
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty targetId and save "0" for a message to the whole room.
     */
    public void sendBroadCastMsg(String msg, SendListener callback) {
        sendStreamMsg("stream", "", msg, "0", callback);
    }

    public void sendDirectionalMsg(String msg, String targetId, SendListener callback) {
        sendStreamMsg("stream", targetId, msg, "0", callback);
    }

    /**
     * Increments mIndex before use, so the first uuid of a session carries 1; combined with user
     * id, role and current millis.
     */
    private String generateUuid(String userid) {
        mIndex++;
        return userid + "_" + mJoininfo.getUser().getUserRole() + "_" + mIndex + "_" + System.currentTimeMillis();
    }

    /**
     * Runs only after the first join. The ack must carry a JSONObject; it is replayed on the main
     * thread, otherwise only an error is logged.
     */
    private void sendGetHistoryMsg() {
        if (mSocket != null && mIsConnect) {
            mSocket.a("history_message", new JSONObject(), new Ack() {
                @Override
                public void call(Object... args) {
                    if (args.length > 0 && args[0] instanceof JSONObject) {
                        final JSONObject data = (JSONObject) args[0];

                        callInMainLoop(new Runnable() {
                            @Override
                            public void run() {
                                dealHistoryMessage(data.toString());
                            }
                        });
                    } else {
                        f.b(getClass().getName(), "Channel:get history_message error!");
                    }
                }
            });
        }
    }

    /**
     * mIsCaching is set before sending so stream events arriving before the ack are held back. Any
     * ack, whatever it carries, ends the caching on the main thread.
     */
    private void sendGetCacheMsg() {
        if (mSocket != null && mIsConnect) {
            try {
                LogUtils.getInstance().e("", "Channel:stream send cache:" + mCurrentUUID);
                JSONObject params = new JSONObject();
                params.put("uuid", mCurrentUUID);

                mIsCaching = true;
                mSocket.a("cache_message", params, new Ack() {
                    @Override
                    public void call(Object... args) {
                        callInMainLoop(new Runnable() {
                            @Override
                            public void run() {
                                notifyCacheMsg();
                            }
                        });
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the flag before replaying so onStream processes the held messages instead of adding
     * them back to the list being iterated.
     */
    private void notifyCacheMsg() {
        LogUtils.getInstance().e("", "Channel:callback stream send cache:" + mCurrentUUID);
        mIsCaching = false;
        for (String data : mRecvNotifyMsgCache) {
            onStream(data);
        }
        mRecvNotifyMsgCache.clear();
    }

    /**
     * Resends every entry still in the queue, in order, including ones acknowledged but still
     * waiting behind an unacknowledged entry.
     */
    private void sendCacheMsg() {
        if (mSocket != null && mIsConnect) {
            LogUtils.getInstance().e("", "Channel:stream send cache list");
            ReportManager.reportResendCacheMessage(mJoininfo.getUser().getUserId(), mJoininfo.getClassInfo().getClassID(), mJoininfo.getClassInfo().getInstitutionID(), mSendMsgCacheDatas.size());
            for (MsgCacheData data : mSendMsgCacheDatas) {
                sendStreamMsg(data);
            }
        }
    }


    public void registeMsgListener(String key, RecvListener cb) {
        addRecvListener(key, cb);
    }

    public void unRegisteMsgListener(String key, RecvListener cb) {
        removeRecvListener(key, cb);
    }


    /**
     * Cancels a pending long_disconnect first, so the three-minute warning fires only if no
     * connect arrives within that time. Authentication is sent once per connection because
     * mIsConnect guards it; the "authenticated" reply then leads to onAuthenticate.
     */
    private void onConnect() {
        if (isInit && mMainHandler != null) {
            mMainHandler.removeMessages(MsgTypeEnum.long_disconnect.ordinal());
            if (!mIsConnect) {
                mIsConnect = true;
                LogUtils.getInstance().e("Channel:", "connected!");
                f.a("Channel:on connect");
                try {
                    JSONObject auth = new JSONObject();
                    auth.put("token", mJoininfo.getUser().getUserToken());
                    auth.put("room", mJoininfo.getClassInfo().getClassID());
                    auth.put("instid", mJoininfo.getClassInfo().getInstitutionID());
                    if (mIsJoined) {
                        ReportManager.reportChannelJoinRoom(mJoininfo.getUser().getUserId(), mJoininfo.getClassInfo().getClassID(), mJoininfo.getClassInfo().getInstitutionID(), 2);
                    }
                    mSocket.a("authenticate", auth);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Schedules the three-minute long_disconnect only when a joined room was open. Listeners
     * always get a connectstate disconnect notice, and tryReconnect acts only before the first
     * join.
     */
    private void onDisconnect() {
        f.a("Channel:disconnect");
        LogUtils.getInstance().e("Channel:", "disconnect!");
        if (mIsJoined && mIsInroom && mMainHandler != null) {
            ReportManager.reportChannelDisconnect(mJoininfo.getUser().getUserId(), mJoininfo.getClassInfo().getClassID(), mJoininfo.getClassInfo().getInstitutionID());
            Message m = Message.obtain(mMainHandler, MsgTypeEnum.long_disconnect.ordinal(), "");
            mMainHandler.sendMessageDelayed(m, DISCONNECT_MAX_TIME);
        }
        mIsConnect = false;

        mIsInroom = false;
        notifyRecvListener("Stream", "{\"api\":\"connectstate\",\"type\":\"disconnect\"}");
        tryReconnect("the connection disconnected");
    }

    /**
     * Acts only before the first join. Starting from 5, the first five errors count the budget
     * down to 0 and the sixth fails the join. The failure is built on the main thread, and
     * mJoinCallBack is checked again there because uninit may have cleared it meanwhile.
     */
    private void onConnectError() {
        mIsConnect = false;
        LogUtils.getInstance().e("Channel:", "connected error!");
        if (!mIsJoined) {
            if (mConnectCount > 0) {
                mConnectCount--;
            } else {
                if (mJoinCallBack != null) {
                    f.a("Channel:connect error to maxcount");
                    LogUtils.getInstance().e("Channel:", "connect error to maxcount!");

                    callInMainLoop(new Runnable() {
                        @Override
                        public void run() {
                            mSocket.d();
                            MsgResultBase ret = new MsgResultBase();
                            ret.setSuccess(false);
                            ret.setErrorMsg("connect error!");
                            ReportManager.reportChannelJoinRoomRet(mJoininfo.getUser().getUserId(), mJoininfo.getClassInfo().getClassID(), mJoininfo.getClassInfo().getInstitutionID(), 1, 1001);
                            if (mJoinCallBack != null) {
                                mJoinCallBack.OnResponse(ret);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Sends join_room with the user's identity and the fixed values playmode 1, device 4 and
     * classmode "1000". The ack is handled on the main thread, where mIsJoined still tells a first
     * join (report 1) from a rejoin (report 2); only a JSONObject ack reaches dealJoinRoomAck,
     * otherwise a failure code is reported.
     */
    private void onAuthenticate() {

        try {
            JSONObject join = new JSONObject();
            join.put("username", mJoininfo.getUser().getUserName());
            join.put("room", mJoininfo.getClassInfo().getClassID());
            join.put("userid", mJoininfo.getUser().getUserId());
            join.put("role", mJoininfo.getUser().getUserRole());
            join.put("avatar", mJoininfo.getUser().getAvatar());
            join.put("playmode", 1);
            join.put("device", 4);
            join.put("classmode", "1000");

            LogUtils.getInstance().e("Channel:", "authenticate success!" + join);
            mSocket.a("join_room", join, new Ack() {
                @Override
                public void call(Object... args) {

                    if (args.length > 0 && args[0] instanceof JSONObject) {
                        final JSONObject data = (JSONObject) args[0];

                        callInMainLoop(new Runnable() {
                            @Override
                            public void run() {
                                int joinModle = mIsJoined ? 2 : 1;
                                ReportManager.reportChannelJoinRoomRet(mJoininfo.getUser().getUserId(), mJoininfo.getClassInfo().getClassID(), mJoininfo.getClassInfo().getInstitutionID(), joinModle, 0);
                                dealJoinRoomAck(data.toString());
                            }
                        });
                    } else {
                        callInMainLoop(new Runnable() {
                            @Override
                            public void run() {
                                int joinModle = mIsJoined ? 2 : 1;
                                ReportManager.reportChannelJoinRoomRet(mJoininfo.getUser().getUserId(), mJoininfo.getClassInfo().getClassID(), mJoininfo.getClassInfo().getInstitutionID(), joinModle, 1);
                            }
                        });
                        f.b(getClass().getName(), "Channel:get history_message error!");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only shows a toast and logs; no retry and no JoinListener answer.
     */
    private void onAuthenticateFail() {
        ToastUtils.show(context, "授权失败");
        f.a("Channel:authenticate failed");
        LogUtils.getInstance().e("Channel:", "authenticate failed!");
    }

    /**
     * Acts only before the first join. With budget left it calls b() again and logs the attempt
     * number 5 - mConnectCount + 1, so the first retry logs 1. With the budget spent, the join
     * fails with error as its message.
     */
    private void tryReconnect(final String error) {
        if ((isInit || mSocket != null) && !mIsJoined) {
            if (mConnectCount > 0) {
                f.a("Channel:try reconnect");
                LogUtils.getInstance().e("Channel:", "try reconnect!");
                mSocket.b();
                f.a(String.format("第 %s 次连接失败，重新连接。", 5 - mConnectCount + 1));
                mConnectCount--;

            } else {
                if (mJoinCallBack != null) {
                    f.a("Channel:try reconnect to maxcount");
                    LogUtils.getInstance().e("Channel:", "try reconnect to maxcount!");

                    callInMainLoop(new Runnable() {
                        @Override
                        public void run() {
                            MsgResultBase ret = new MsgResultBase();
                            ret.setSuccess(false);
                            ret.setErrorMsg(error);
                            ReportManager.reportChannelJoinRoomRet(mJoininfo.getUser().getUserId(), mJoininfo.getClassInfo().getClassID(), mJoininfo.getClassInfo().getInstitutionID(), 1, 1001);
                            if (mJoinCallBack != null) {
                                mJoinCallBack.OnResponse(ret);
                            }
                        }
                    });

                }
            }
        }
    }

    /**
     * Each member event is parsed and passed on with its own label, which becomes the teacherstate
     * type; parse errors are only printed.
     */
    private void onJoinRoom(String join) {
        try {
            LogUtils.getInstance().e("Channel:", "on join room:" + join);
            dealMemberCountChanged(new JSONObject(join), "join");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onLeaveRoom(String leave) {
        try {
            LogUtils.getInstance().e("Channel:", "on leave room:" + leave);
            dealMemberCountChanged(new JSONObject(leave), "leave");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The payload is ignored; listeners always receive {"api":"forceexit","type":"exitnow"}.
     */
    private void onForceExit(String offical) {
        notifyRecvListener("Stream", String.format("{\"api\":\"forceexit\",\"type\":\"%s\"}", "exitnow"));
        LogUtils.getInstance().e("Channel:", "on force exit");
    }

    private void onOffline(String offline) {
        try {
            LogUtils.getInstance().e("Channel:", "on offline:" + offline);
            dealMemberCountChanged(new JSONObject(offline), "offline");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the matching entry acknowledged and takes its listener. The head of the queue is
     * trimmed only when the match was the head. Example: in queue [A,B,C], an ack for B only marks
     * B; a later ack for A removes A and B, leaving C. An unknown uuid changes nothing and calls
     * no listener.
     */
    private void dealStreamAck(String uuid, Object callbackData) {
        SendListener callback = null;
        MsgResultBase rs = new MsgResultBase();
        rs.setCallBackData(callbackData);
        rs.setSuccess(true);
        int index = 0;
        for (MsgCacheData data : mSendMsgCacheDatas) {
            if (data.getId().equals(uuid)) {
                callback = data.getListerner();
                data.setmHaveCallBack(true);
                break;
            }
            index++;
        }
        // drop acknowledged messages from the head of the queue
        if (index == 0 && mSendMsgCacheDatas.size() > 0) {
            MsgCacheData data = mSendMsgCacheDatas.get(0);
            while (data != null && data.ismHaveCallBack()) {
                mSendMsgCacheDatas.remove(0);
                if (mSendMsgCacheDatas.size() > 0) {
                    data = mSendMsgCacheDatas.get(0);
                } else {
                    data = null;
                }
            }
        }
        if (callback != null) {
            callback.OnResponse(rs);
        }
    }

    /**
     * Dispatch for events whose payload reached the handler as a String, which is every JSONObject
     * or empty payload from EmitterListener.
     */
    protected void dealMainLoopOnMsg(MsgTypeEnum key, String data) {
        switch (key) {
            case connect:
                onConnect();
                break;
            case authenticate:
                onAuthenticate();
                break;
            case authenticate_fail:
                onAuthenticateFail();
                break;
            case disconnect:
                onDisconnect();
                break;
            case connect_error:
                onConnectError();
                break;

            case stream:
                onStream(data);
                break;
            case join_room:
                onJoinRoom(data);
                break;
            case leave_room:
                onLeaveRoom(data);
                break;
            case offline:
                onOffline(data);
                break;
            case force_exit:
                onForceExit(data);
                break;
            case long_disconnect:
                onLongDisconnect();
                break;
            default:
                break;
        }
    }

    /**
     * Reached only when no connect arrived within DISCONNECT_MAX_TIME of a disconnect; the
     * listener is called if one is set.
     */
    private void onLongDisconnect() {
        f.b("长时间掉线，可能会导致消息丢失");
        LogUtils.getInstance().e("Channel", "长时间掉线，可能会导致消息丢失");
        if (mLongDisconnectCallBack != null) {
            mLongDisconnectCallBack.onLongDisconnect("long disconnect that will cause to lose message!");
        }
    }

    /**
     * Only Long payloads are passed on as a delay sample; anything else is dropped.
     */
    private void onPong(Object obj) {
        if (obj instanceof Long) {
            QualityStateManager.getInstance().addChannelDelayValue((Long) obj);
        }
    }

    /**
     * Dispatch for events whose payload is not a String; connect errors can come this way as well
     * as through dealMainLoopOnMsg.
     */
    protected void dealMainLoogMsg(MsgTypeEnum key, Object data) {
        switch (key) {
            case connect_error:
                onConnectError();
                break;
            case error:
                dealError(data);
                break;
            case pong:
                onPong(data);
                break;
            default:
                break;
        }
    }

    /**
     * msg.what is a MsgTypeEnum ordinal set by sendToMainLoop or callInMainLoop. String payloads
     * go to dealMainLoopOnMsg, call_in_main payloads are run as Runnables, and everything else
     * goes to dealMainLoogMsg.
     */
    private void initMainHandler() {
        Looper main = Looper.getMainLooper();
        if (main != null) {
            mMainHandler = new Handler(main, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    MsgTypeEnum key = MsgTypeEnum.values()[msg.what];
                    if (msg.obj instanceof String) {
                        String data = (String) msg.obj;
                        dealMainLoopOnMsg(key, data);
                    } else {
                        if (key == MsgTypeEnum.call_in_main) {
                            ((Runnable) msg.obj).run();
                        } else {
                            dealMainLoogMsg(key, msg.obj);
                        }
                    }
                    return false;
                }
            });
        }
    }

    private void dealError(Object error) {
        LogUtils.getInstance().e("Channel:", "erro :" + error);
    }

    /**
     * Returns true and records uuid only when it has not been seen; it also becomes mCurrentUUID.
     * Entries whose time differs from the new time by more than 180000 ms are dropped. Example: a
     * stored time of 0 and a new time of 200000 differ by 200000, so the old entry is removed.
     */
    private boolean addRecvCache(String uuid, String unixTime) {
        long time = Long.getLong(unixTime, 0);

        boolean ret = false;
        if (!mRecvMsgCacheDatas.containsKey(uuid)) {
            for (String key : mRecvMsgCacheDatas.keySet()) {
                if (Math.abs(time - mRecvMsgCacheDatas.get(key)) > mCacheTime) {
                    mRecvMsgCacheDatas.remove(key);
                }
            }
            ret = true;
            mRecvMsgCacheDatas.put(uuid, time);
            mCurrentUUID = uuid;
        }
        return ret;
    }

    /**
     * Routes one raw payload from the socket, history or a held replay. During a cache fetch only
     * payloads with "cache" equal to 1 go on, the rest are held. A non-empty uuid already seen
     * drops the message. mtype "stream" forwards the inner "message" to listeners, "class" goes to
     * dealClassMsg, and anything else, including a missing mtype that defaults to "message", is
     * ignored.
     */
    private void onStream(String data) {
        try {
            JSONObject recvData = new JSONObject(data);
            String uuid = recvData.optString("uuid", "");
            String index = recvData.optString("index", "");

            LogUtils.getInstance().e("Channel:", "stream notify " + data);

            // while cached messages are being fetched, only cached ones pass; others wait
            if (mIsCaching) {
                if (recvData.has("cache") && recvData.optInt("cache") == 1) {

                } else {
                    mRecvNotifyMsgCache.add(data);
                    return;
                }
            }
            String key = recvData.optString("mtype", "message");
            String unixTime = recvData.optString("unixtime");
            String msg = recvData.optString("message", "");

            if (!uuid.isEmpty() && !addRecvCache(uuid, unixTime)) {
                LogUtils.getInstance().e("Channel:", "stream notify deprecated" + data);
                return;
            }
            if (key.equals("stream")) {
                notifyRecvListener("Stream", msg);
            } else if (key.equals("class")) {
                dealClassMsg(msg, unixTime);
            }
        } catch (JSONException e) {
            LogUtils.getInstance().e("Channel:", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * A non-zero code fails only a first join and returns with the room not marked entered. On a
     * rejoin the cache fetch starts before the resend so stream replies are held while mIsCaching
     * is set. mIsJoined is set last so the first-join checks above still see false on the first
     * success.
     */
    private void dealJoinRoomAck(String ack) {
        LogUtils.getInstance().e("Channel:", "deal room ack:" + ack);
        MsgAckJoinRoom recv = Json.get().toObject(ack, MsgAckJoinRoom.class);
        if (recv.getCode() != 0) {
            LogUtils.getInstance().e("Channel:", "deal room ack:ret code is not ok");
            if (!mIsJoined && mJoinCallBack != null) {
                MsgResultBase rs = new MsgResultBase();
                rs.setSuccess(false);
                rs.setErrorMsg("join room failed");
                mJoinCallBack.OnResponse(rs);
            }
            return;
        }
        if (mIsJoined) {
            // not the first join
            //request cache message
            sendGetCacheMsg();
            //resend pending messages
            sendCacheMsg();

        }

        TimeUtils.updateTimeError(recv.getData().getUnixtime());
        mIsInroom = true;
        notifyRecvListener("Stream", "{\"api\":\"connectstate\",\"type\":\"connect\"}");
        if (!mIsJoined) {
            MsgResultBase rs = new MsgResultBase();
            rs.setSuccess(true);
            if (mJoinCallBack != null) {
                mJoinCallBack.OnResponse(rs);
            }

            //first join room
            sendGetHistoryMsg();
        }
        notifyMembercountChanged(recv.getData().getOnlinecounts());
        mIsJoined = true;
        f.a("Channel:join msg: " + ack);
    }

    private void dealLeaveRoomAck(String ack) {
        LogUtils.getInstance().e("Channel:", "deal leave room ack:" + ack);
        try {
            MsgAckJoinRoom recv = Json.get().toObject(ack, MsgAckJoinRoom.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns "start" and "end" cmdtype into startclass or endclass notices carrying roomId and the
     * outer unixtime; other types are ignored. Example: {"roomId":"r1","cmdtype":"start"} with
     * unixtime "123" gives {"api":"startclass","room":"r1","unixtime":"123"}.
     */
    private void dealClassMsg(String data, String unixtime) {
        try {
            JSONObject classdata = new JSONObject(data);
            String room = classdata.optString("roomId", "");
            String type = classdata.optString("cmdtype", "");
            if (type.equals("start")) {
                notifyRecvListener("Stream", String.format("{\"api\":\"startclass\",\"room\":\"%s\",\"unixtime\":\"%s\"}", room, unixtime));
            } else if (type.equals("end")) {
                notifyRecvListener("Stream", String.format("{\"api\":\"endclass\",\"room\":\"%s\",\"unixtime\":\"%s\"}", room, unixtime));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean isMe(String userid) {
        return mJoininfo.getUser().getUserId().equals(userid);
    }

    /**
     * The online count is passed on only for other users' events, with userid defaulting to "0".
     * When the user is the class's teacher, listeners also get teacherstate with type join, leave
     * or offline.
     */
    private void dealMemberCountChanged(JSONObject data, String type) {
        String userid = data.optString("userid", "0");
        if (!isMe(userid)) {
            int counts = data.optInt("onlinecounts", 0);
            notifyMembercountChanged(counts);

        }
        if (userid.equals(mJoininfo.getClassInfo().getTeacherID())) {
            notifyRecvListener("Stream", String.format("{\"api\":\"teacherstate\",\"type\":\"%s\"}", type));
        }
    }

    /**
     * Counts of 0 or below are not reported. Example: 12 gives {"api":"onlinecount","count":12}.
     */
    private void notifyMembercountChanged(int counts) {
        if (counts > 0) {
            notifyRecvListener("Stream", String.format("{\"api\":\"onlinecount\",\"count\":%d}", counts));
        }
    }

    /**
     * Takes the value of the first comma-separated part starting with "roomId=". Example:
     * "a=1,roomId=42,b=2" gives "42"; with no such part it returns "".
     */
    private String getRoomId(String data) {
        String roomId = "";
        String[] params = data.split(",");
        for (String param : params) {
            if (param.indexOf("roomId=") == 0) {
                roomId = param.substring("roomId=".length());
                break;
            }
        }
        return roomId;
    }

    /**
     * Expects {"data":{"history_list":[...]}} and replays each element through onStream, so
     * history gets the same de-duplication and routing as live messages. A missing "data" does
     * nothing; any other parse error is only printed.
     */
    private void dealHistoryMessage(String message) {
        try {
            JSONObject returndata = new JSONObject(message);
            JSONObject data = returndata.optJSONObject("data");
            if (data != null) {
                JSONArray historys = data.getJSONArray("history_list");
                int len = historys.length();
                for (int i = 0; i < len; i++) {
                    String message1 = historys.optString(i);
                    onStream(message1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the socket with websocket as its only transport and one EmitterListener per event
     * type, each kept in mRecvListener and handed to the socket with its event name. The
     * connect_error listener is also given for "connect_timeout", and the server names
     * "authenticated" and "unauthenticated" map to authenticate and authenticate_fail. Returns
     * false only on URISyntaxException.
     */
    private boolean onListenKeyMsg() {
        boolean ret = true;
        try {
            IO.Options options = new IO.Options();
            options.transports = new String[]{"websocket"};

            mSocket = IO.socket(mUrl, options);


            EmitterListener h = new EmitterListener(MsgTypeEnum.connect);
            mRecvListener.put(MsgTypeEnum.connect, h);
            mSocket.a("connect", h);

            h = new EmitterListener(MsgTypeEnum.disconnect);
            mRecvListener.put(MsgTypeEnum.disconnect, h);
            mSocket.a("disconnect", h);

            h = new EmitterListener(MsgTypeEnum.connect_error);
            mRecvListener.put(MsgTypeEnum.connect_error, h);
            mSocket.a("connect_error", h);
            mSocket.a("connect_timeout", h);

            h = new EmitterListener(MsgTypeEnum.error);
            mRecvListener.put(MsgTypeEnum.error, h);
            mSocket.a("error", h);

            h = new EmitterListener(MsgTypeEnum.pong);
            mRecvListener.put(MsgTypeEnum.pong, h);
            mSocket.a("pong", h);

            h = new EmitterListener(MsgTypeEnum.authenticate);
            mRecvListener.put(MsgTypeEnum.authenticate, h);
            mSocket.a("authenticated", h);


            h = new EmitterListener(MsgTypeEnum.authenticate_fail);
            mRecvListener.put(MsgTypeEnum.authenticate_fail, h);
            mSocket.a("unauthenticated", h);

            h = new EmitterListener(MsgTypeEnum.join_room);
            mRecvListener.put(MsgTypeEnum.join_room, h);
            mSocket.a("join_room", h);

            h = new EmitterListener(MsgTypeEnum.leave_room);
            mRecvListener.put(MsgTypeEnum.leave_room, h);
            mSocket.a("leave_room", h);

            h = new EmitterListener(MsgTypeEnum.offline);
            mRecvListener.put(MsgTypeEnum.offline, h);
            mSocket.a("offline", h);

            h = new EmitterListener(MsgTypeEnum.stream);
            mRecvListener.put(MsgTypeEnum.stream, h);
            mSocket.a("stream", h);

            h = new EmitterListener(MsgTypeEnum.force_exit);
            mRecvListener.put(MsgTypeEnum.force_exit, h);
            mSocket.a("force_exit", h);

        } catch (URISyntaxException e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    /**
     * Uses the same names and stored instances as onListenKeyMsg, including the connect_error
     * instance for "connect_timeout"; needs mSocket non-null and leaves it null with the map
     * emptied.
     */
    private void offListenKeyMsg() {
        mSocket.c("connect", mRecvListener.get(MsgTypeEnum.connect));
        mSocket.c("disconnect", mRecvListener.get(MsgTypeEnum.disconnect));
        mSocket.c("connect_error", mRecvListener.get(MsgTypeEnum.connect_error));
        mSocket.c("connect_timeout", mRecvListener.get(MsgTypeEnum.connect_error));
        mSocket.c("error", mRecvListener.get(MsgTypeEnum.error));
        mSocket.c("pong", mRecvListener.get(MsgTypeEnum.pong));

        mSocket.c("authenticated", mRecvListener.get(MsgTypeEnum.authenticate));
        mSocket.c("unauthenticated", mRecvListener.get(MsgTypeEnum.authenticate_fail));
        mSocket.c("join_room", mRecvListener.get(MsgTypeEnum.join_room));
        mSocket.c("leave_room", mRecvListener.get(MsgTypeEnum.leave_room));
        mSocket.c("offline", mRecvListener.get(MsgTypeEnum.offline));
        mSocket.c("stream", mRecvListener.get(MsgTypeEnum.stream));
        mSocket.c("force_exit", mRecvListener.get(MsgTypeEnum.force_exit));
        mSocket = null;
        mRecvListener.clear();
    }

    /**
     * Chosen when the payload is a String, so the handler sends it to dealMainLoopOnMsg.
     */
    private void sendToMainLoop(MsgTypeEnum type, String data) {
        if (mMainHandler != null) {
            Message msg = mMainHandler.obtainMessage(type.ordinal(), data);
            mMainHandler.sendMessage(msg);
        }
    }

    /**
     * The handler checks the payload type when the message arrives, so a String passed through
     * this overload still goes to dealMainLoopOnMsg.
     */
    private void sendToMainLoop(MsgTypeEnum type, Object data) {
        if (mMainHandler != null) {
            Message msg = mMainHandler.obtainMessage(type.ordinal(), data);
            mMainHandler.sendMessage(msg);
        }
    }

    /**
     * Empties only the held-notification list; the send queue and seen-uuid map are emptied by
     * enterInit on the next joinRoom.
     */
    private void resetParas() {
        mRecvNotifyMsgCache.clear();
        mIsJoined = false;
        mIsInroom = false;
        mIsConnect = false;
        mJoinCallBack = null;
        mIndex = 0;
        mSocket = null;
        mConnectCount = 5;
    }


    /**
     * Ignores an empty type or a null cb; a listener equal to one already registered under type is
     * logged and not added again.
     */
    private void addRecvListener(String type, RecvListener cb) {
        if (!TextUtils.isEmpty(type)) {
            if (cb != null) {
                boolean isExist = false;
                if (mRecvListenerMap.containsKey(type)) {
                    for (RecvListener entity : mRecvListenerMap.get(type)) {
                        if (entity.equals(cb)) {
                            f.b(entity.toString());
                            isExist = true;
                            break;
                        }
                    }
                }
                if (!isExist) {
                    if (mRecvListenerMap.containsKey(type)) {
                        mRecvListenerMap.get(type).add(cb);
                    } else {
                        List<RecvListener> listeners = new ArrayList<>();
                        listeners.add(cb);
                        mRecvListenerMap.put(type, listeners);
                    }
                }
            }
        }
    }

    /**
     * Removes the first entry that is the same object as cb, then drops type once its list is
     * empty.
     */
    private void removeRecvListener(String type, RecvListener cb) {
        if (!TextUtils.isEmpty(type)) {
            if (cb != null) {
                if (mRecvListenerMap.containsKey(type)) {
                    List<RecvListener> entities = mRecvListenerMap.get(type);
                    int len = entities.size();
                    for (int i = 0; i < len; i++) {
                        if (cb == entities.get(i)) {
                            entities.remove(i);
                            break;
                        }
                    }
                    if (entities.size() == 0) {
                        mRecvListenerMap.remove(type);
                    }
                }
            }
        }
    }

    /**
     * Delivers only while initialised; null entries are skipped, and each listener is called on
     * the current thread.
     */
    private void notifyRecvListener(String type, String data) {
        if (isInit) {
            if (mRecvListenerMap.containsKey(type)) {
                List<RecvListener> list = mRecvListenerMap.get(type);
                int len = list.size();
                for (int i = 0; i < len; i++) {
                    if (list.get(i) != null) {
                        list.get(i).onReceive(data);
                    }
                }
            }
        }
    }

    private void resetRecvListener() {
        for (List<RecvListener> entity : mRecvListenerMap.values()) {
            entity.clear();
        }
        mRecvListenerMap.clear();
    }

    public enum MsgChannelStatus {
        NONE,
        READY,
        ERROR,
        CONNECTING,
        RECONNECTING,
        CONNECTED,
        DISCONNECTED,
        AUTHENTICATING,
        AUTHENTICATED,
        AUTHENTICATE_FAIL,
        JOINING,
        JOINED,
        LEAVEED,
        GETING_HISTORY,
        GETED_HISTORY
    }

    /**
     * Ordinals serve as Message.what and are read back through values(), so both ends rely on the
     * same ordering.
     */
    public enum MsgTypeEnum {
        connect,
        disconnect,
        connect_error,
        authenticate,
        authenticate_fail,
        join_room,
        leave_room,
        offline,
        stream,
        force_exit,
        pong,
        error,
        call_in_main,
        long_disconnect
    }

    /**
     * For the "Stream" key, data is either a server message body or a synthesized {"api":...}
     * notice.
     */
    public interface RecvListener {
        void onReceive(String data);
    }

    /**
     * Receives the join outcome: success from dealJoinRoomAck, or failure with an error message
     * from joinRoom, dealJoinRoomAck, onConnectError or tryReconnect.
     */
    public interface JoinListener {
        void OnResponse(MsgResultBase rs);
    }

    /**
     * Receives a success result carrying the server's ack payload once dealStreamAck matches the
     * message's uuid.
     */
    public interface SendListener {
        void OnResponse(MsgResultBase rs);
    }

    public interface LongDisconnectListener {
        void onLongDisconnect(String error);
    }

    /**
     * Runs on the socket's thread and only forwards: a JSONObject first argument is sent as its
     * string, any other first argument as the object itself, and no arguments as "".
     */
    private class EmitterListener implements Emitter.Listener {
        private MsgTypeEnum mType;

        public EmitterListener(MsgTypeEnum key) {
            mType = key;
        }

        @Override
        public void call(Object... args) {
            if (args.length > 0) {
                if (args[0] instanceof JSONObject) {
                    JSONObject object = (JSONObject) args[0];
                    sendToMainLoop(mType, object.toString());
                    LogUtils.getInstance().e("SOCKET IO ORIGINAL DATA ===>>",mType+ args[0].toString());
                } else {
                    sendToMainLoop(mType, args[0]);
                }
            } else {
                sendToMainLoop(mType, "");

            }
        }
    }
}
