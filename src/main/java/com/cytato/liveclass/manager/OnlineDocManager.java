/*
 * Drives an online document web view from commands that arrive over the message channel. init must
 * run first: it wraps the web view in an executor and creates an empty doc info. While the
 * executor is null, as after release, onReceiveDocCmdFromNet does nothing. Each incoming JSON
 * command is typed by its command name and then opens a document, jumps to a page and step,
 * forwards a content payload to the page, or passes group score data through. The testing flag is
 * kept between calls and reported to the question listener, and opening a document also sends a
 * sync request to the teacher.
 */
package com.cytato.liveclass.manager;

import android.text.TextUtils;

import com.logging.core.Logger;
import com.cytato.liveclass.entity.MsgResultBase;
import com.cytato.liveclass.entity.OnlineDocCmdDocSync;
import com.cytato.liveclass.entity.OnlineDocCmdGoto;
import com.cytato.liveclass.entity.OnlineDocCmdOpen;
import com.cytato.liveclass.entity.OnlineDocCmdTypeParser;
import com.cytato.liveclass.entity.OnlineDocInfo;
import com.cytato.liveclass.interfaces.webview.OnlineDocExecutor;
import com.cytato.liveclass.utils.FileLoger;
import com.cytato.liveclass.utils.Json;
import com.cytato.liveclass.utils.PreferenceUtils;
import com.cytato.liveclass.widget.CustomWebView;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineDocManager {

    private static OnlineDocManager mInstance;

    private OnlineDocInfo mDocInfo;
    private OnlineDocExecutor mExcutor;

    private int mOnTesting; // 是否在答题页面，  0 不在， 1 在

    public static OnlineDocManager getInstance() {
        if (mInstance == null) {
            mInstance = new OnlineDocManager();
        }
        return mInstance;
    }

    /**
     * Replaces any earlier executor and doc info. The listener given here goes to the executor,
     * while onReceiveDocCmdFromNet takes its own listener for its callbacks.
     */
    public void init(OnQuestionListener listener, CustomWebView webView) {
        mExcutor = new OnlineDocExecutor(webView);
        mExcutor.setQuestionListener(listener);
        mDocInfo = new OnlineDocInfo();
    }

    public OnlineDocInfo getDocInfo() {
        return mDocInfo;
    }

    public OnlineDocExecutor getExcutor() {
        return mExcutor;
    }

    /**
     * Sets the energy_pool preference to 0, resets the executor and drops both references, so
     * incoming commands are ignored until init runs again.
     */
    public void release() {
        PreferenceUtils.getInstance().setIntValue("energy_pool",0);
        if (mExcutor != null) {
            mExcutor.reset();
        }
        mExcutor = null;
        mDocInfo = null;
    }

    /**
     * 处理从网络收到的在线文档指令
     */
    public void onReceiveDocCmdFromNet(String json, OnQuestionListener listener) {
        if (mExcutor == null) {
            return;
        }
        OnlineDocCmdTypeParser docType = new OnlineDocCmdTypeParser();
        // Needs LiveClassManager's join info with a user; this id decides whether a command aimed
        // at a target user applies here.
        String userId = LiveClassManager.getInstance().getClassInfo().getUser().getUserId();
        LiveClassManager.getInstance().getClassInfo().getClassInfo().getClassID();
        LiveClassManager.getInstance().getClassInfo().getClassInfo().getInstitutionID();
        // parseType only reads the command name; each branch below parses the full JSON again into
        // its own command type.
        docType.parseType(json);
        if ("openDoc".equals(docType.getCmd())) {
            // Action 0 is sent on every openDoc, before the target-user check.
            listener.onFinalScoreCallBack(0);
            OnlineDocCmdOpen doc = Json.get().toObject(json, OnlineDocCmdOpen.class);
            // An empty target user means the command is for everyone; otherwise it applies only
            // when it equals this user's id.
            if (TextUtils.isEmpty(doc.getCommand().getTargetUser()) || doc.getCommand().getTargetUser().equals(userId)) {
                // Only doc types 4 and 5 are opened, and type 4 loads about:blank instead of the
                // sent URL; any other type is dropped.
                if (doc.getCommand().getDocType() == 4 || doc.getCommand().getDocType() == 5) {
                    if (doc.getCommand().getDocType() == 4) {
                        doc.getCommand().setDocUrl("about:blank");
                    }
                    mDocInfo.setDocId(doc.getCommand().getDocID());
                    mDocInfo.setDocUrl(doc.getCommand().getDocUrl());
                    Logger.log("online doc message:" + "openDoc" + docType.getCmd());
                    mOnTesting = doc.getCommand().getOnTesting();
                    // openDoc only ever reports a denial; unlike gotoDocPage, it never calls
                    // onQuestionDeny(false).
                    if (mOnTesting == 1) {
                        listener.onQuestionDeny(true);
                    }
                    // The doc opens before the sync request goes out, and sendDocSyncRequest reads
                    // the doc id stored just above.
                    mExcutor.openDoc(mDocInfo);
                    sendDocSyncRequest();
                }
            }
        } else if ("gotoDocPage".equals(docType.getCmd())) {
            OnlineDocCmdGoto gotoer = Json.get().toObject(json, OnlineDocCmdGoto.class);
            if (TextUtils.isEmpty(gotoer.getCommand().getTargetUser()) || gotoer.getCommand().getTargetUser().equals(userId)) {
                // Each matching goto updates the testing flag and reports it either way, with 1
                // meaning deny.
                mOnTesting = gotoer.getCommand().getOnTesting();
                if (mOnTesting == 1) {
                    listener.onQuestionDeny(true);
                } else {
                    listener.onQuestionDeny(false);
                }
                String docID = gotoer.getCommand().getDocID();
                int pageIdx = gotoer.getCommand().getPageIndex();
                int stepIdx = gotoer.getCommand().getStepIndex();
                Logger.log("online doc message:" + "gotoDocPage" + docType.getCmd());
                mExcutor.gotoSlide(docID, pageIdx, stepIdx);
            }
        } else if("docSendMessage".equals(docType.getCmd())){
            try {
                // Sends command.content to the page as a JSON string. A missing command or content
                // throws a NullPointerException inside the try, which is only printed.
                JSONObject result = new JSONObject(json);
                JSONObject command = result.optJSONObject("command");
                JSONObject content = command.optJSONObject("content");
                String contentStr = content.toString();
                mExcutor.sendCmdToDoc(contentStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if("syncOrderGroupList".equals(docType.getCmd())){
            // Action 8 reaches the listener before the payload is built, even if parsing then
            // fails.
            listener.onFinalScoreCallBack(8);
            try {
                // Copies only praise, group, student, groups and students into a new object. A
                // missing praise becomes 0, and a missing object or array puts null, which removes
                // that key.
                JSONObject result = new JSONObject();
                JSONObject allResult = new JSONObject(json);
                JSONObject command = allResult.optJSONObject("command");
                result.put("praise",command.optInt("praise"));
                result.put("group",command.optJSONObject("group"));
                result.put("student",command.optJSONObject("student"));
                result.put("groups",command.optJSONArray("groups"));
                result.put("students",command.optJSONArray("students"));
                mExcutor.finalScoreCallback(result.toString());
            }catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public int getOnTesting() {
        return mOnTesting;
    }

    /**
     * Request-id counter for sendDocSyncRequest: it starts at 0, rises by one per sync and is not
     * reset by release.
     */
    private int index = 0;

    /**
     * Asks the teacher for the state of the doc just opened; for example, the third sync since the
     * manager was created carries request id "2". A failed send is only written to the file log.
     */
    private void sendDocSyncRequest() {
        OnlineDocCmdDocSync sync = new OnlineDocCmdDocSync();
        OnlineDocCmdDocSync.Command cmd = new OnlineDocCmdDocSync.Command();
        String reqId = String.format(Locale.ENGLISH, "%d", index);
        String user = LiveClassManager.getInstance().getClassInfo().getUser().getUserId();
        cmd.setRequestID(reqId);
        cmd.setDocID(mDocInfo.getDocId());
        cmd.setFrom(user);

        sync.setCommand(cmd);

        String sendStr = Json.get().toJson(sync);
        String to = LiveClassManager.getInstance().getClassInfo().getClassInfo().getTeacherID();
        MsgChannelManager.getInstance().sendDirectionalMsg(sendStr, to, new MsgChannelManager.SendListener() {
            @Override
            public void OnResponse(MsgResultBase msgResultBase) {
                if (!msgResultBase.isSuccess()) {
                    FileLoger.Log("error", "sendDocSyncRequest faile");
                }
            }
        });
        index++;
    }

    /**
     * Callbacks raised by incoming commands: onQuestionDeny carries the testing flag, and
     * onFinalScoreCallBack carries an action code, 0 on openDoc and 8 on syncOrderGroupList.
     */
    public interface OnQuestionListener {
        void onQuestionDeny(boolean deny);

        void onFinalScoreCallBack(int action);
    }
}
