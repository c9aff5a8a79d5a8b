/*
 * Sends prepared group chat messages through the Gotye API as one fixed sender. The constructor
 * takes the Gotye singleton, builds the sender from the user's uid and gives ConvertToMessage a
 * Gson with underscore field names and a fixed date format. sendMessage then converts each
 * GroupChatMessage, sends it and writes an id back into the message.
 */
package com.prilavex.child.peiyin.group.message.control;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeUser;
import com.prilavex.child.peiyin.database.group.message.GroupChatMessage;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.services.message.ConvertToMessage;
import com.prilavex.child.peiyin.view.CLog;

/**
 * 群消息发送控制
 */

public class GruopChatControl {


    public static final int CODE_PARAM_ERROR = 0x01;
    public static final String CODE_PARAM_ERROR_DEC = "param error";
    public static final int CODE_GET_ERROR = 0x02;
    public static final String CODE_GET_ERROR_DEC = "get error";

    private static final String TAG = "GruopChatControl";

    private GotyeAPI gotyeAPI ;
    private GotyeUser sender;
    private Gson gson;
    private ConvertToMessage convertToMessage;



    /**
     * The user must be non-null, because its uid is read immediately for the sender and the
     * converter.
     */
    public GruopChatControl(Context context, User user) {
      this.gotyeAPI = GotyeAPI.getInstance();

        this.sender = new GotyeUser(user.uid + "");
        gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setDateFormat("yyyy-MM-dd HH:mm:ss").create();

        this.convertToMessage = new ConvertToMessage(gson, user);
    }

    /**
     * send GroupChatMessage
     */

    public boolean sendMessage(GroupChatMessage groupChatMessage) {
        boolean flag = false;
        if (groupChatMessage == null) {
            CLog.e(TAG, "sendMessage fail message == null");
            return flag;
        }
        // When offline, nothing is sent, but the message still gets an id of '#' plus its create
        // time, such as "#12345", and the method returns false.
        if (gotyeAPI.isOnLine() == 0) {
            CLog.e(TAG, "sendMessage fail gotyeAPI.getOnLineState() == 0");
            groupChatMessage.setId("#" + groupChatMessage.getCreateTime());
            return flag;
        }
        GotyeMessage message = convertToMessage.getGotyeMessageFromGroupMsg(sender, groupChatMessage);
        int code = this.gotyeAPI.sendMessage(message);
        CLog.e(TAG, "sendMessage GotyeMessage.DbId" + message.getDbId());
        // The id is the group's Gotye id and the message's db id joined as strings, so "g1" and 42
        // give "g142". It is written back before the send code is checked.
        String id = groupChatMessage.getGytoGroupId() + message.getDbId();
        CLog.e(TAG, "sendMessage GroupChatMessage.id" + id);

        groupChatMessage.setId(id);
        // Only a send code of exactly -1 makes this method return true.
        if (code != -1) {
            CLog.e(TAG, "sendMessage fail code != -1");
        } else {
            CLog.e(TAG, "sendMessage success");
            flag =  true;
        }
        return flag;
    }
}
