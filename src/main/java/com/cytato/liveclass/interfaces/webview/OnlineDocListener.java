/*
 * Exposes native functions to the online document page as a JavaScript bridge. Callback names sent
 * by the page are handed to the executor held by OnlineDocManager, which later calls them with
 * scores and messages. sendMessage wraps page messages in an onlineDoc envelope and sends them to
 * the teacher over MsgChannelManager, and on a successful reply processDocMessage feeds star
 * counts, student lists and score animations back through the executor and a broadcast. The
 * remaining methods expose user and document data and start or stop speech evaluation through
 * Speech.
 */
package com.cytato.liveclass.interfaces.webview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.c.a.f;
import com.cytato.liveclass.entity.MsgResultBase;
import com.cytato.liveclass.entity.OnlineDocInfo;
import com.cytato.liveclass.entity.ReportScoreBody;
import com.cytato.liveclass.entity.WCRClassJoinInfo;
import com.cytato.liveclass.manager.LiveClassManager;
import com.cytato.liveclass.manager.MsgChannelManager;
import com.cytato.liveclass.manager.OnlineDocManager;
import com.cytato.liveclass.ui.activity.BaseActivity;
import com.cytato.liveclass.utils.Json;
import com.cytato.liveclass.utils.LogUtils;
import com.cytato.liveclass.utils.Speech;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method annotated with JavascriptInterface can be called by script in the bound page.
 */
public class OnlineDocListener extends JsBaseListener {
    private Speech mSpeech;
    private BaseActivity mActivity;

    public OnlineDocListener(Context context, WebView webView, BaseActivity activity) {
        super(context, webView);
        mSpeech = Speech.getInstance(activity);
        mActivity = activity;
    }

    @JavascriptInterface
    public void setup(String version, String docinfo) {
        // The second argument is used as the message callback name, the same setter setMsgCallback
        // uses.
        OnlineDocManager.getInstance().getExcutor().setmOnlineDocCallback(docinfo);
    }

    @JavascriptInterface
    public void setMsgCallback(String callback) {
        OnlineDocManager.getInstance().getExcutor().setmOnlineDocCallback(callback);
    }

    /**
     * The sending user's id is added as "from" when data parses as a JSON object; otherwise data
     * is sent as is. cmd and docinfo are checked again in processDocMessage because the reply
     * arrives later.
     */
    @JavascriptInterface
    public void sendMessage(String cmd, final String data) {
        final OnlineDocInfo docinfo = OnlineDocManager.getInstance().getDocInfo();
        if (docinfo == null || docinfo.getDocId().isEmpty()) {
            f.b("LCSDKLOG", "send onlinedoc message failed, doc info is empty");
            return;
        }
        if (TextUtils.isEmpty(cmd) || TextUtils.isEmpty(data)) {
            f.b("LCSDKLOG", "send onlinedoc message failed, para is empty");
            return;
        }
        String msgBody = data;
        try {
            JSONObject jsonObject = new JSONObject(data);
            jsonObject.put("from", LiveClassManager.getInstance().getClassInfo().getUser().getUserId());
            msgBody = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String body = msgBody;
        // body is inserted unquoted, so it must be valid JSON for the envelope to parse.
        String content = String.format("{\"cmd\": \"docSendMessage\",\"docID\": \"%s\",\"content\":{\"msg\":\"%s\", \"body\":%s}}",
                docinfo.getDocId(), cmd, body);
        String msg = String.format("{\"api\":\"onlineDoc\", \"command\": %s, \"version\": \"1.0\"}", content);
        WCRClassJoinInfo classInfo = LiveClassManager.getInstance().getClassInfo();
        // Messages go only to the class teacher's id.
        String to = classInfo.getClassInfo().getTeacherID();
        MsgChannelManager.getInstance().sendDirectionalMsg(msg, to, new MsgChannelManager.SendListener() {

            @Override
            public void OnResponse(MsgResultBase msgResultBase) {
                LogUtils.getInstance().e("upstarCount ===>>", msgResultBase.getCallBackData().toString());

                if (!msgResultBase.isSuccess()) {
                    f.b("send onlinedoc message failed, channel reason");
                } else {
                    processDocMessage(cmd, body, msgResultBase);
                }
            }
        });

    }

    @JavascriptInterface
    public void onError(String errorCode, String errorInfo) {
        //目前和原生没有交互
    }

    @JavascriptInterface
    public String getUser() {
        String ret = "";
        WCRClassJoinInfo classinfo = LiveClassManager.getInstance().getClassInfo();

        if (classinfo == null) {
            f.b("LCSDKLOG", "getUser: getClassInfo is empty");
            return ret;
        }
        WCRClassJoinInfo.User user = classinfo.getUser();
        WCRClassJoinInfo.ClassInfo classinfo2 = classinfo.getClassInfo();

        if (user == null || classinfo2 == null) {
            f.b("LCSDKLOG", "getUser: user is empty");
            return ret;
        }
        String isTeacher = "teacher".equals(user.getUserRole()) ? "true" : "false";
        String userId = user.getUserId();
        String classId = classinfo2.getOrginClassID();
        return String.format("{\"token\":\"%s\",\"isTeacher\":%s,\"userId\":\"%s\",\"classId\":\"%s\",\"version\":\"%s\"}",
                user.getUserToken(), isTeacher, userId, classId, "1.1.2");
    }

    @JavascriptInterface
    public String getDocId() {
        String ret = "";
        OnlineDocInfo docinfo = OnlineDocManager.getInstance().getDocInfo();
        if (docinfo == null) {
            f.b("LCSDKLOG", "getDocId: onlinedoc is empty");
            return ret;
        }
        return docinfo.getDocId();

    }

    @JavascriptInterface
    public void startSpeechEvaluation(final String language, final String callbackMethodName) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSpeech.startEvaluating(language, webView, callbackMethodName);
            }
        });

    }

    @JavascriptInterface
    public void duringSpeechEvaluation(String duration, String volume) {

    }

    @JavascriptInterface
    public void stopSpeechEvaluation() {
        mSpeech.stopEvaluating();
    }

    @JavascriptInterface
    public void getFinalScore(String callback) {
        OnlineDocManager.getInstance().getExcutor().setFinalScoreCallback(callback);
    }


    /**
     * Only two commands have replies handled; for any other command the reply is ignored.
     */
    private void processDocMessage(String cmd, String body, MsgResultBase msgResultBase) {
        OnlineDocInfo docinfo = OnlineDocManager.getInstance().getDocInfo();
        if (docinfo == null || docinfo.getDocId().isEmpty()) {
            f.b("LCSDKLOG", "send onlinedoc message failed, doc info is empty");
            return;
        }
        // The star count from the reply's data object is pushed to the page, then the original
        // body is used to broadcast the score animation.
        if ("report.test.score".equals(cmd)) {
            //从服务器返回的msg里面接收得分信息，传给网页和处理动画
            JSONObject data = ((JSONObject) msgResultBase.getCallBackData()).optJSONObject("data");
            if (data != null) {
                int starCount = data.optInt("starCount");
                OnlineDocManager.getInstance().getExcutor().updateStarCountInner(starCount);
            }
            dealScoreResultMsg(body);
        } else if ("requestStudentsList".equals(cmd)) {
            // The student array is wrapped with the current group id, e.g.
            // {"data":[...],"groupid":...}, before being passed to the page.
            JSONArray array = ((JSONObject) msgResultBase.getCallBackData()).optJSONArray("data");
            if (array != null) {
                JSONObject mJsonObject = new JSONObject();
                try {
                    mJsonObject.put("data", array);
                    mJsonObject.put("groupid", LiveClassManager.getInstance().getGroupMsg().getCommand().getGid());
                    OnlineDocManager.getInstance().getExcutor().updateStudentsList(mJsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Animation codes 1 to 4 map to question, read, timeout and wrong; other codes send the
     * broadcast with the score but no type extra.
     */
    private void dealScoreResultMsg(String Msg) {
        ReportScoreBody reportScoreBody = Json.get().toObject(Msg, ReportScoreBody.class);
        //发送广播更新动作
        Intent mIntent = new Intent("com.cytato.liveclass.score_evaluation_receiver");
        if (reportScoreBody.getAnimation() == 1) {
            mIntent.putExtra("evaluationtype_extra", "question");
        } else if (reportScoreBody.getAnimation() == 2) {
            mIntent.putExtra("evaluationtype_extra", "read");
        } else if (reportScoreBody.getAnimation() == 3) {
            mIntent.putExtra("evaluationtype_extra", "timeout");
        } else if (reportScoreBody.getAnimation() == 4) {
            mIntent.putExtra("evaluationtype_extra", "wrong");
        }
        mIntent.putExtra("evaluationscore_extra", reportScoreBody.getScore());
        context.sendBroadcast(mIntent);
    }
}
