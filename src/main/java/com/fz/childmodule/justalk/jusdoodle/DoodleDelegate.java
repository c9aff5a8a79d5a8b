/*
 * Keeps one shared, all-static doodle session for a call and mirrors it with the peer over the
 * call's stream data and file channels. init opens the session and registers local broadcast
 * receivers; the stream receiver dispatches on the data name, and each name matches a sender here:
 * start_doodle from startDoodleActivity, data_name_action from sendCurrentAction, data_name_clean
 * from sendCleanPage, data_name_select from sendSelectPage. Remote strokes, clears and images are
 * stored in the session and passed to the weakly held Callback, whose replayPageActions and
 * notifyPageImages later redraw a page from the session. Coordinates travel normalized to -1..1
 * and brush widths as a fraction of canvas width, so setCanvasSize must run before any stroke is
 * sent or drawn.
 */
package com.fz.childmodule.justalk.jusdoodle;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.childmodule.justalk.data.javabean.Prefs;
import com.fz.childmodule.justalk.mtc.CallControl;
import com.fz.childmodule.justalk.mtc.sdk.MtcCallDelegate;
import com.fz.childmodule.justalk.ui.CallActivity;
import com.fz.childmodule.justalk.utils.JustTalkIdCreater;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.justalk.cloud.lemon.MtcCall;
import com.justalk.cloud.lemon.MtcConstants;
import com.justalk.cloud.lemon.MtcDoodle;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DoodleDelegate
{
    /**
     * Weak, so this static holder does not keep the callback, in practice a drawing activity,
     * alive; getCallback returns null once it is collected.
     */
    private static WeakReference<Callback> callbackRef;

    /**
     * Set at the end of init and cleared by release; while true, a repeated init only resets the
     * selected page.
     */
    private static boolean initialized;
    private static Context appContext;
    /**
     * Call that every outgoing stream send targets; the file receivers drop notifications for any
     * other call.
     */
    private static int callId = MtcConstants.INVALIDID;

    /* 涂鸦操作局部广播的消息变量 */
    private static BroadcastReceiver streamDataReceiver = null;

    private static BroadcastReceiver fileSendOkReceiver = null;

    private static BroadcastReceiver fileSendFailReceiver = null;

    private static BroadcastReceiver fileReceivedReceiver = null;

    private static LocalBroadcastManager broadcastManager;

    /**
     * Native session handle created by init; every stored action and image is added to it.
     */
    private static long sessionId;

    /**
     * Handle of the local stroke being built, made by createCurrentAction and deleted by
     * sendCurrentAction, so each stroke needs a new one.
     */
    private static long currentAction;

    private static long receivedAction;

    /**
     * Pixel size used to convert between screen points and the normalized coordinates on the wire.
     */
    private static int canvasWidth;

    private static int canvasHeight;

    /**
     * Height is derived from width at 16:9 with integer division, e.g. 720 gives 1280 and 100
     * gives 1600 / 9 = 177.
     */
    public static void setCanvasSize(int width )
    {
        canvasWidth = width ;
        canvasHeight = width * 16 / 9;

    }

    public static void createCurrentAction()
    {
        // Must come before setBrushAction and addActionPosition, which both write into this
        // handle.
        currentAction = MtcDoodle.Mtc_DoodleCreateAction();
    }

    /**
     * Opens the session, remembers the context and call, and registers the four receivers; it must
     * run before any send, since they all use callId and sessionId.
     */
    public static void init(Context context_ ,int callId_ )
    {

        FZLogger.debug("DoodleDelegate" , "init .. in .." ) ;
		// Done before the initialized check, so every call resets the stored page to 0.
		Prefs.getInstance().setSelectedPosition(0);
        if ( initialized )
        {
            return ;
        }

        appContext = context_;
        callId = callId_;

        sessionId = MtcDoodle.Mtc_DoodleCreateSession();

        // Each receiver is created and registered only when its field is null, so a second pass
        // never registers a duplicate.
        broadcastManager = LocalBroadcastManager.getInstance(appContext);
        if (streamDataReceiver == null )
        {
            streamDataReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    FZLogger.debug("DoodleDelegate" , "\u6536\u5230\u5bf9\u65b9\u64cd\u4f5c\u7684 action  .. " );
                    // Any parse failure, including a missing key or a non-numeric page value, is
                    // caught below and the message is dropped.
                    int thisCallId = MtcConstants.INVALIDID;
                    String dataName = null;
                    try {
                        String extraInfo = intent.getStringExtra("extra_info");
                        JSONObject jsonObject = (JSONObject) new JSONTokener(extraInfo).nextValue();
                        thisCallId = jsonObject.getInt("MtcCallIdKey");
                        dataName = jsonObject.getString("MtcCallDataNameKey");
                        String dataValue = jsonObject.getString("MtcCallDataValueKey");

                        if ( dataName.equals("start_doodle") )
                        {
                            startRemoteDoodle(dataValue);
                        }
                        else  if ( dataName.equals("stop_doodle") )
                        {
                            // a remote stop needs no handling here
                        }
                        else if ( dataName.equals("data_name_action") )
                        { //解析一个画笔实体对象，回调
                            FZLogger.debug("DoodleDelegate" , "\u6536\u5230\u5bf9\u65b9\u6d82\u9e26\u7684\u64cd\u4f5c action  == " +dataName);

                            handleRemoteAction(dataValue);
                        }
                        else if ( dataName.equals("data_name_clean") )
                        { //清除数据，需要更新回调
                            onRemoteClean(dataValue);
                        }else if ( dataName.equals("data_name_select") )
                        { //翻页后执行回调
                            onRemoteSelect(dataValue);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // The receiver is registered on the local broadcast manager, so only broadcasts sent
            // through that same manager reach it.
            broadcastManager.registerReceiver(streamDataReceiver , new IntentFilter("MtcCallStreamDataReceivedNotification"));

        }
        if (fileSendOkReceiver == null )
        {
            fileSendOkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int thisCallId = MtcConstants.INVALIDID;
                    String fileName = null;
                    try {
                        String extraInfo = intent.getStringExtra("extra_info");
                        JSONObject jsonObject = (JSONObject) new JSONTokener(extraInfo).nextValue();
                        thisCallId = jsonObject.getInt("MtcCallIdKey");
                        fileName = jsonObject.getString("MtcCallFileNameKey");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    if (callId != thisCallId) {
                        return;
                    }
                }
            };
            broadcastManager.registerReceiver(fileSendOkReceiver , new IntentFilter("MtcCallStreamFileSendOkNotification"));
        }

        if (fileSendFailReceiver == null)
        {
            fileSendFailReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int thisCallId = MtcConstants.INVALIDID;
                    String fileName = null;
                    try {
                        String extraInfo = intent.getStringExtra("extra_info");
                        JSONObject jsonObject = (JSONObject) new JSONTokener(extraInfo).nextValue();
                        thisCallId = jsonObject.getInt("MtcCallIdKey");
                        fileName = jsonObject.getString("MtcCallFileNameKey");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    if (callId != thisCallId) {
                        return;
                    }
                }
            };
            broadcastManager.registerReceiver(fileSendFailReceiver, new IntentFilter("MtcCallStreamFileSendDidFailNotification"));
        }

        if ( fileReceivedReceiver == null){
            fileReceivedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int thisCallId = MtcConstants.INVALIDID;
                    String fileName = null;
                    String filePath = null;
                    String userData = null;
                    try {
                        String extraInfo = intent.getStringExtra("extra_info");
                        JSONObject jsonObject = (JSONObject) new JSONTokener(extraInfo).nextValue();
                        thisCallId = jsonObject.getInt("MtcCallIdKey");
                        fileName = jsonObject.getString("MtcCallFileNameKey");
                        filePath = jsonObject.getString("MtcCallFilePathKey");
                        userData = jsonObject.getString("MtcUserDataKey");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    if (callId != thisCallId) {
                        return;
                    }
                    // Only a file for the current call reaches the session and callback.
                    onImageReceived(fileName, filePath, userData);
                }
            };
            broadcastManager.registerReceiver(fileReceivedReceiver, new IntentFilter("MtcCallStreamFileReceivedNotification"));
        }
        initialized = true;
    }

    /**
     * Returns at once if init never ran, since there is then no broadcast manager to unregister
     * from.
     */
    public static void release() {
        if (broadcastManager == null) {
            return;
        }
        if ( streamDataReceiver != null )
        {
            MtcDoodle.Mtc_DoodleDeleteSession(sessionId);

            broadcastManager.unregisterReceiver(streamDataReceiver);
            streamDataReceiver = null;

            appContext = null ;
            initialized = false;
            callId = MtcConstants.INVALIDID;
            // Closes the activity behind the callback last, after the session handle is gone.
            finishCallbackActivity();
        }
    }

    public static Callback getCallback()
    {
        return callbackRef == null ? null : callbackRef.get();
    }

    /**
     * Requires the callback to be an Activity; any other implementation fails the cast.
     */
    private static void finishCallbackActivity() {
        Callback cb = getCallback();
        if (cb == null) {
            return;
        }

        if (cb != null) {
            ((Activity) cb).finish();
        }
    }

    /**
     * The peer opened the doodle board, and the value is its page count.
     */
    private static void startRemoteDoodle( String dataValue  ) {
        CallActivity curActivity = (CallActivity) MtcCallDelegate.getCurrentActivity();
        if (curActivity == null) {
            return;
        }

        // When muted or the call's id yields uid 0, no board is opened; at most the call screen is
        // hidden if the doodle screen is not already in front.
        if (CallControl.getInstance().isMuted
                || JustTalkIdCreater.parseUid(CallControl.getInstance().callId) == 0
                )
        {
            if ( !Utils.isActivityOnTop(JustalkProviderManager.getInstance().getApplication() , DoodleActivity.class.getName())
                    )
                curActivity.animateHideCall();
        }
        else {
            // A non-numeric value throws here and is caught by the stream receiver, so nothing
            // opens.
            int draftSize = Integer.parseInt(dataValue);
            Intent intent = new Intent(appContext, DoodleActivity.class);
            // NEW_TASK is needed because appContext may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("page_count", draftSize);
            intent.putExtra("background_images", curActivity.listDoodleFiles());
            appContext.startActivity(intent);

            curActivity.shrinkToFloatWindow(false);
            // Marking the call muted sends any later start_doodle down the first branch above, so
            // the board is not opened twice.
            CallControl.getInstance().isMuted = true;
        }
    }

    /*  对方回调过来的选择页面  */
    private static void  onRemoteSelect(String actionJson)
    {
        CallActivity curActivity = (CallActivity) MtcCallDelegate.getCurrentActivity() ;
        if ( curActivity != null )
        {
            if ( !Utils.isActivityOnTop(JustalkProviderManager.getInstance().getApplication() , DoodleActivity.class.getName())
                    )
            {
                curActivity.animateHideCall();
            }
        }
        // The peer sends a bare page number, as built by sendSelectPage.
        int pageId = Integer.parseInt(actionJson);
        FZLogger.debug("DoodleDelegate" , "parseSelectAction .. in .. pageId == " + pageId );

        Callback cb = getCallback();
        if (cb == null)
        {
            FZLogger.debug("DoodleDelegate" , "callback == null \u6267\u884c\u5199\u5165 .. " );
            // With no callback attached, the page is kept in Prefs instead of being lost.
            Prefs.getInstance().setSelectedPosition(pageId);
            return;
        }
        if ( cb != null )
            cb.onPageSelected2(pageId );
    }

    /**
     * Decodes a peer's stroke, stores it in the session and, when a callback exists, plays it back
     * point by point in pixels.
     */
    private static void handleRemoteAction(String actionJson) throws Exception {
        CallActivity curActivity = (CallActivity) MtcCallDelegate.getCurrentActivity() ;
        if ( curActivity != null )
        {
            if ( !Utils.isActivityOnTop(JustalkProviderManager.getInstance().getApplication() , DoodleActivity.class.getName())
                    )
            {
                curActivity.animateHideCall();
            }
        }

        receivedAction = MtcDoodle.Mtc_DoodleParseAction(actionJson);
        // Remote actions are added with false, local ones in sendCurrentAction and sendCleanPage
        // with true; stored either way, replayPageActions can replay it later.
        MtcDoodle.Mtc_DoodleSessionAddAction(sessionId, false, receivedAction);

        Callback cb = getCallback();
        if (cb == null) {
            // Without a callback only the session keeps the stroke; the parsed handle is still
            // freed.
            MtcDoodle.Mtc_DoodleDeleteAction(receivedAction);
            return;
        }

        String actionAttr = MtcDoodle.Mtc_DoodleGetActionAttr(receivedAction);
        JSONObject jsonObject = (JSONObject)new JSONTokener(actionAttr).nextValue();
        int actionType = jsonObject.getInt("MtcDoodleActionTypeKey");
        int pageId = jsonObject.getInt("MtcDoodlePageIdKey");

        JSONObject brushAttr = jsonObject.getJSONObject("MtcDoodleBrushKey");

        float brushWidth = (float) brushAttr.getDouble("MtcDoodleWidthKey");
        int brushColor = brushAttr.getInt("MtcDoodleColorKey");

        //画笔开始位置
        if ( cb != null )
            cb.onActionBrush(actionType, pageId ,brushWidth * canvasWidth , brushColor);

        int positionCount = MtcDoodle.Mtc_DoodleGetActionPositionCount(receivedAction);

        for ( int i = 0; i < positionCount ; i++ )
        {
            float x = MtcDoodle.Mtc_DoodleGetActionPositionX(receivedAction, i);
            float y = MtcDoodle.Mtc_DoodleGetActionPositionY(receivedAction, i);

            // Maps -1..1 to 0..size, e.g. with 720x1280, x = 0 gives 360 and y = -1 gives 0.
            float ax = (float) ( (x + 1.0) * canvasWidth / 2.0 );
            float ay = (float) ( (y + 1.0) * canvasHeight / 2.0 );

            if ( cb != null )
                cb.onActionPoint( i ,ax, ay, i == positionCount - 1 );
        }

        MtcDoodle.Mtc_DoodleDeleteAction(receivedAction);
    }

    /**
     * Stores a peer's clear action; only type 2 reaches onPageCleared.
     */
    private static void onRemoteClean(String actionJson) throws Exception {
        long action = MtcDoodle.Mtc_DoodleParseAction(actionJson);
        MtcDoodle.Mtc_DoodleSessionAddAction(sessionId, false, action);

        Callback cb = getCallback();
        if (cb == null) {
            MtcDoodle.Mtc_DoodleDeleteAction(action);
            return;
        }

        String actionAttr = MtcDoodle.Mtc_DoodleGetActionAttr(action);
        JSONObject jsonObject = (JSONObject)new JSONTokener(actionAttr).nextValue();
        int actionType = jsonObject.getInt("MtcDoodleActionTypeKey");
        int pageId = jsonObject.getInt("MtcDoodlePageIdKey");

        if ( cb != null )
        {
            // action type 2 clears a page
            if (actionType == 2)
                cb.onPageCleared(pageId);
        }
        MtcDoodle.Mtc_DoodleDeleteAction(action);
    }

    /**
     * If userData is not valid JSON, pageId stays -1 and the image is still reported and stored
     * under that page.
     */
    private static void onImageReceived(String imageName, String imagePath, String userData) {
        JSONObject jsonObject;
        int pageId = -1;
        try {
            jsonObject = (JSONObject) new JSONTokener(userData).nextValue();
            pageId = jsonObject.getInt("MtcDoodlePageIdKey");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Callback cb = getCallback();
        if ( cb != null )
            cb.onImageAdded(imageName, imagePath, pageId);
        addImage(imageName, imagePath, pageId);
    }



    /**
     * Stores each non-empty path as the background of the page matching its array index, e.g.
     * index 2 goes to page 2.
     */
    public static void addBackgroundImages(String[] images)
    {
        for (int i = 0; i < images.length; i++)
        {
            if (images == null || images[i].isEmpty())
            {
                continue;
            }

            String imageName = "";
            int startPos = images[i].lastIndexOf("/");
            int endPos = images[i].lastIndexOf(".");
            // The name is the text between the last slash and the last dot; without a slash, or
            // without a dot after it, it stays empty.
            if (startPos > -1 && endPos > startPos && endPos < images[i].length() - 1)
                imageName = images[i].substring(startPos + 1, endPos);
            addImage(imageName, images[i], i);
        }
    }

    public static void setCallback(Callback cb)
    {
        // A null argument clears the reference, so getCallback then returns null.
        callbackRef = cb == null ? null : new WeakReference<>(cb);
    }

    /**
     * Opens the local doodle screen and tells the peer, whose startRemoteDoodle reads the page
     * count; it does nothing until init has stored a context.
     */
    public static void startDoodleActivity(int pageCount, String[] backgrounds, int requestCode) {
        if (appContext == null) {
            return;
        }
        Intent intent = new Intent(appContext, DoodleActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("page_count", pageCount);
        intent.putExtra("background_images", backgrounds);
        // An Activity context can return a result under requestCode; any other context needs
        // NEW_TASK.
        if (appContext instanceof Activity) {
            ((Activity) appContext).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }


        String s = Integer.toString(pageCount);
        // The page count goes as a decimal string because the receiver parses it with
        // Integer.parseInt.
        MtcCall.Mtc_CallSendStreamData(callId, true, "start_doodle", s);
    }

    public static void stopDoodle()
    {
        // The peer's receiver takes no action on stop_doodle.
        MtcCall.Mtc_CallSendStreamData(callId, true, "stop_doodle" , "stopdoodle");
    }

    /**
     * Walks every action in the session and replays only those for pageId, in stored order, so a
     * page is redrawn strokes and clears alike.
     */
    public static void replayPageActions(int pageId) {
        Callback cb = getCallback();
        if (cb == null) {
            return;
        }

        int count = MtcDoodle.Mtc_DoodleSessionGetActionCount(sessionId);
        try {
            for (int i = 0; i < count; i++)
            {
                long action = MtcDoodle.Mtc_DoodleSessionEnumAction(sessionId, i);
                String actionAttr = MtcDoodle.Mtc_DoodleGetActionAttr(action);
                JSONObject jsonObject = (JSONObject) new JSONTokener(actionAttr).nextValue();
                int actionType = jsonObject.getInt("MtcDoodleActionTypeKey");
                int aPageId = jsonObject.getInt("MtcDoodlePageIdKey");
                if (aPageId != pageId)
                    continue;

                // action types 0 and 1 are strokes, 2 clears the page
                if (actionType == 0
                    || actionType == 1)
                {
                    //画笔属性
                    JSONObject brushAttr = jsonObject.getJSONObject("MtcDoodleBrushKey");
                    float brushWidth = (float) brushAttr.getDouble("MtcDoodleWidthKey");
                    int brushColor = brushAttr.getInt("MtcDoodleColorKey");
                    if ( cb != null )
                        cb.onActionBrush(actionType, aPageId ,brushWidth * canvasWidth , brushColor);

                    //画笔路径属性
                    int actionPositionCount = MtcDoodle.Mtc_DoodleGetActionPositionCount(action);
                    for ( int j = 0; j < actionPositionCount ; j++ )
                    {
                        float x = MtcDoodle.Mtc_DoodleGetActionPositionX(action, j);
                        float y = MtcDoodle.Mtc_DoodleGetActionPositionY(action, j);

                        float ax = (float) ( (x + 1.0) * canvasWidth / 2.0 );
                        float ay = (float) ( (y + 1.0) * canvasHeight / 2.0 );

                        if ( cb != null )
                            cb.onActionPoint( j ,ax, ay, j == actionPositionCount - 1 );
                    }
                }
                else if (actionType == 2)
                {
                    if (cb != null)
                    {
                        cb.onPageCleared(aPageId);
                    }
                }

            }
        } catch (Exception e) {
            // replay stops at the first action that cannot be read
        }
    }

    /**
     * Sends the image with its page in userData, read back by the peer's fileReceivedReceiver,
     * then records it locally and reports it like a received one.
     */
    public static void sendImageFile(String fileName, String imagePath, int pageId) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("MtcDoodlePageIdKey", pageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String userData = jsonObject.toString();
        MtcCall.Mtc_CallSendStreamFile(callId, fileName, imagePath, userData);
        addImage(fileName, imagePath, pageId);

        Callback cb = getCallback();

        if ( cb != null )
            cb.onImageAdded(fileName, imagePath, pageId);
    }

    /**
     * Fills the attributes of the current stroke; width is stored relative to canvas width, e.g.
     * 7.2 px on 720 becomes 0.01.
     */
    public static void setBrushAction(int actionType, int seqNo, int pageId, float brushWidth, int brushColor)
    {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MtcDoodleActionTypeKey", actionType);
            jsonObject.put("MtcDoodleSeqNoKey", seqNo);
            jsonObject.put("MtcDoodlePageIdKey", pageId);

            JSONObject brushAttr = new JSONObject();
            brushAttr.put("MtcDoodleWidthKey", brushWidth / canvasWidth);
            brushAttr.put("MtcDoodleColorKey", brushColor);
            jsonObject.put("MtcDoodleBrushKey", brushAttr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = jsonObject.toString();
        MtcDoodle.Mtc_DoodleSetActionAttr(currentAction, jsonString);
    }

    /**
     * Inverse of the receive mapping: with 720x1280, (360, 0) becomes (0, -1).
     */
    public static void addActionPosition(float x, float y)
    {
        x = (float) (x * 2.0F / canvasWidth - 1.0);
        y = (float) (y * 2.0F / canvasHeight - 1.0);

        MtcDoodle.Mtc_DoodleAddActionPosition(currentAction, x, y);
    }

    /**
     * Order matters: the action is stored and printed before its handle is deleted, so a new
     * createCurrentAction is needed for the next stroke.
     */
    public static void sendCurrentAction()
    {
        MtcDoodle.Mtc_DoodleSessionAddAction(sessionId, true, currentAction);
        String actionData = MtcDoodle.Mtc_DoodlePrintAction(currentAction);
        MtcCall.Mtc_CallSendStreamData(callId, true, "data_name_action", actionData);
        MtcDoodle.Mtc_DoodleDeleteAction(currentAction);
    }

    /**
     * Builds a one-off type 2 action with sequence 0, stores it locally and sends it for the
     * peer's onRemoteClean.
     */
    public static void sendCleanPage(int pageId)
    {
        long action;
        action = MtcDoodle.Mtc_DoodleCreateAction();
        JSONObject actionAttr = new JSONObject();
        try {
            actionAttr.put("MtcDoodleActionTypeKey", 2);
            actionAttr.put("MtcDoodleSeqNoKey", 0);
            actionAttr.put("MtcDoodlePageIdKey", pageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MtcDoodle.Mtc_DoodleSetActionAttr(action, actionAttr.toString());
        MtcDoodle.Mtc_DoodleSessionAddAction(sessionId, true, action);
        String actionData = MtcDoodle.Mtc_DoodlePrintAction(action);
        MtcCall.Mtc_CallSendStreamData(callId, true, "data_name_clean", actionData);
        MtcDoodle.Mtc_DoodleDeleteAction(action);
    }

    /**
     * The page number travels as a plain string, parsed by the peer's onRemoteSelect.
     */
    public static void sendSelectPage(int pageId )
    {
        String actionData = Integer.toString(pageId);
        MtcCall.Mtc_CallSendStreamData(callId, true, "data_name_select", actionData);
    }

    /**
     * Reports each stored image whose page matches pageId; a JSON failure stops the scan at that
     * image.
     */
    public static void notifyPageImages(int pageId) {
        Callback cb = getCallback();
        if (cb == null) {
            return;
        }

        int count = MtcDoodle.Mtc_DoodleSessionGetImageCount(sessionId);
        for (int i = 0; i < count; i++)
        {
            JSONObject jsonObject;
            try {
                long image = MtcDoodle.Mtc_DoodleSessionEnumImage(sessionId, i);
                String imageAttr = MtcDoodle.Mtc_DoodleGetImageAttr(image);
                jsonObject = (JSONObject) new JSONTokener(imageAttr).nextValue();

                String imageName = jsonObject.getString("MtcDoodleImageNameKey");
                String imagePath = jsonObject.getString("MtcDoodleImageUriKey");

                int pid = jsonObject.getInt("MtcDoodlePageIdKey");
                if (pid == pageId)
                {
                    if (cb != null)
                        cb.onImageAdded(imageName, imagePath, pid);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * Stores image metadata with the same keys notifyPageImages reads back; the image handle is
     * deleted once added to the session.
     */
    private static void addImage(String imageName, String imagePath, int pageId)
    {
        long image = MtcDoodle.Mtc_DoodleCreateImage();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MtcDoodleImageNameKey", imageName);
            jsonObject.put("MtcDoodleImageUriKey", imagePath);
            jsonObject.put("MtcDoodlePageIdKey", pageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String imageAttr = jsonObject.toString();
        MtcDoodle.Mtc_DoodleSetImageAttr(image, imageAttr);
        MtcDoodle.Mtc_DoodleSessionAddImage(sessionId, image);
        MtcDoodle.Mtc_DoodleDeleteImage(image);
    }

    /**
     * Receives drawing events in pixels; onActionBrush starts a stroke and the following
     * onActionPoint calls carry its points.
     */
    public static interface Callback
    {
        public void onActionBrush(int actionType,  int pageId , float brushWidth, int brushColor  ) ;

        /**
         * count is the point's index within the stroke and isFinish is true only for the last one.
         */
        public void onActionPoint( int count ,  float x , float y  , boolean isFinish );

        /**
         * Called when the peer changes page.
         */
        public void onPageSelected2( int pageId );

        public void onPageCleared( int pageId );
        public void onImageAdded( String imageName, String imagePath, int pageId );
    }
}
