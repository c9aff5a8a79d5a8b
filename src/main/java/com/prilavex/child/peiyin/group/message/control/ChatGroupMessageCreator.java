/*
 * Builds outgoing GroupChatMessage objects for one kind each: group work, text, audio, picture and
 * dubbing art. Each builder checks its arguments and logs and returns null on the first null one.
 * It then fills the same shared fields: account and user id from the user's uid, the current time
 * as create time, state 1, not received, the group's Gotye id, user type 2, the group's nickname
 * as sender name, the user's avatar and the group's level name. The builders differ in message
 * type, content, file keys, data length and whether a tyid is set.
 */
package com.prilavex.child.peiyin.group.message.control;

import android.content.Context;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.database.group.message.GroupChatMessage;
import com.prilavex.child.peiyin.group.wrapper.GroupWork;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.view.CLog;

import java.util.Random;


public class ChatGroupMessageCreator {
    private static final String TAG = "ChatGroupMessageCreator";

    /**
     * Builds a type 5 message from a group work, with tyid set to the work id. Returns null if any
     * argument or the work's member list is null.
     */
    public GroupChatMessage creatWorkMsg(Context context, ChatGroup chatGroup, GroupWork groupWork, User user) {
        GroupChatMessage groupChatMessage = null;

        if (groupWork == null) {
            CLog.d(TAG, "creatWorkMsg groupWork == null");
            return groupChatMessage;
        }
        if (context == null) {
            CLog.d(TAG, "creatWorkMsg context == null");
            return groupChatMessage;
        }
        if (chatGroup == null) {
            CLog.d(TAG, "creatWorkMsg chatGroup == null");
            return groupChatMessage;
        }

        if (user == null) {
            CLog.d(TAG, "creatWorkMsg user == null");
            return groupChatMessage;
        }

        if (groupWork.course_member_list == null) {
            CLog.d(TAG, "creatWorkMsg groupWork.course_member_list == null");
            return groupChatMessage;
        }
        groupChatMessage = new GroupChatMessage();
        groupChatMessage.setAccountName(user.uid + "");
        groupChatMessage.setCreateTime(System.currentTimeMillis());
        groupChatMessage.setMsgType(5);
        groupChatMessage.setState(1);
        // Joins the member works' images with ';'; a.jpg and b.jpg give "a.jpg;b.jpg". Because a
        // null or empty key is replaced rather than appended to, a leading null or empty image is
        // dropped: null then b.jpg gives "b.jpg". An empty member list leaves "".
        String picFileKey = "";
        for (GroupWork.Work work : groupWork.course_member_list) {
            if (picFileKey == null || picFileKey.isEmpty()) {
                picFileKey = work.img;
            } else {
                picFileKey += ";" + work.img;
            }
        }
        groupChatMessage.setPicFileKey(picFileKey);
        groupChatMessage.setAvFileKey(null);
        // A null or empty remark falls back to a random tip, so content is never left empty here.
        if (groupWork.remark == null || groupWork.remark.isEmpty()) {

            groupChatMessage.setContent(getDefaultWorkContent(context));
        } else {

            groupChatMessage.setContent(groupWork.remark);
        }
        // Data length is fixed at "1" here, unlike the text builder, which stores the character
        // count.
        groupChatMessage.setDataLen("" + 1);
        groupChatMessage.setReceive(false);
        groupChatMessage.setGytoGroupId(chatGroup.getGotyeId());
        groupChatMessage.setUserId(user.uid + "");
        groupChatMessage.setUserType(2);
        groupChatMessage.setUserName(chatGroup.getNickName());
        groupChatMessage.setUserAvatarUrl(user.avatar);

        groupChatMessage.setTyid(groupWork.id);
        groupChatMessage.setLevelName(chatGroup.getLevelName());

        return groupChatMessage;
    }

    /**
     * nextInt(3) returns 0 to 2, so n runs from 1 to 3 and each of the three tips is equally
     * likely.
     */
    private String getDefaultWorkContent(Context context) {
        Random rand = new Random();
        int n = rand.nextInt(3) + 1; // picks one of the three tips
        String content;
        switch (n) {
            case 1:
                content = context.getString(R.string.task_tip_text1);
                break;
            case 2:
                content = context.getString(R.string.task_tip_text2);
                break;
            case 3:
                content = context.getString(R.string.task_tip_text3);
                break;
            default:
                content = context.getString(R.string.task_tip_text3);
                break;
        }
        return content;
    }


    /**
     * Builds a type 0 text message with no file keys. A null user, group or text gives null, but
     * an empty text is accepted.
     */
    public GroupChatMessage creatTextMsg(String msgText, ChatGroup chatGroup, User user) {

        GroupChatMessage  groupChatMessage =  null;

        if (user == null) {
            CLog.d(TAG, "creatTextMsg user == null");
            return groupChatMessage;
        }
        if (chatGroup == null) {
            CLog.d(TAG, "creatTextMsg chatGroup == null");
            return groupChatMessage;
        }
        if (msgText == null) {
            CLog.d(TAG, "creatTextMsg content == null");
            return groupChatMessage;
        }
        groupChatMessage = new GroupChatMessage();
        groupChatMessage.setAccountName(user.uid + "");
        groupChatMessage.setCreateTime(System.currentTimeMillis());
        groupChatMessage.setMsgType(0);
        groupChatMessage.setState(1);
        groupChatMessage.setPicFileKey(null);
        groupChatMessage.setAvFileKey(null);
        groupChatMessage.setContent(msgText);
        // Stores the character count as a string; "hello" gives "5".
        groupChatMessage.setDataLen("" + msgText.length());
        groupChatMessage.setReceive(false);
        groupChatMessage.setGytoGroupId(chatGroup.getGotyeId());
        groupChatMessage.setUserId(user.uid + "");
        groupChatMessage.setUserType(2);
        groupChatMessage.setUserName(chatGroup.getNickName());
        groupChatMessage.setUserAvatarUrl(user.avatar);
        groupChatMessage.setLevelName(chatGroup.getLevelName());

        return groupChatMessage;

    }


    /**
     * Builds a type 2 audio message whose content is the audio file path. Only the user and group
     * are checked, so a null path is stored as is.
     */
    public GroupChatMessage creatAudioMsg(ChatGroup chatGroup, String audioFilePath, int voiceTime, User user) {
        GroupChatMessage  groupChatMessage = null;

        if (user == null) {
            CLog.d(TAG, "creatAudioMsg user == null");
            return groupChatMessage;
        }

        if (chatGroup == null) {
            CLog.d(TAG, "creatAudioMsg chatGroup == null");
            return groupChatMessage;
        }

        groupChatMessage = new GroupChatMessage();
        groupChatMessage.setAccountName(user.uid + "");
        groupChatMessage.setCreateTime(System.currentTimeMillis());
        groupChatMessage.setMsgType(2);
        groupChatMessage.setState(1);
        groupChatMessage.setPicFileKey(null);
        groupChatMessage.setAvFileKey(null);
        groupChatMessage.setContent(audioFilePath);
        // The voice time is stored as text in the data length field; 12 gives "12".
        groupChatMessage.setDataLen("" + voiceTime);
        groupChatMessage.setReceive(false);
        groupChatMessage.setGytoGroupId(chatGroup.getGotyeId());
        groupChatMessage.setUserId(user.uid + "");
        groupChatMessage.setUserType(2);
        groupChatMessage.setUserName(chatGroup.getNickName());
        groupChatMessage.setUserAvatarUrl(user.avatar);
        groupChatMessage.setLevelName(chatGroup.getLevelName());

        return groupChatMessage;
    }


    /**
     * Builds a type 1 picture message whose content is the image path and whose data length is
     * "1". Only the user and group are checked.
     */
    public GroupChatMessage creatPicMsg(String imageFilePath, ChatGroup chatGroup, User user) {
GroupChatMessage  groupChatMessage = null;

        if (user == null) {
            CLog.d(TAG, "creatPicMsg user == null");
            return groupChatMessage;
        }


        if (chatGroup == null) {
            CLog.d(TAG, "creatPicMsg chatGroup == null");
            return groupChatMessage;
        }

        groupChatMessage = new GroupChatMessage();
        groupChatMessage.setAccountName(user.uid + "");
        groupChatMessage.setCreateTime(System.currentTimeMillis());
        groupChatMessage.setMsgType(1);
        groupChatMessage.setState(1);
        groupChatMessage.setPicFileKey(null);
        groupChatMessage.setAvFileKey(null);
        groupChatMessage.setContent(imageFilePath);
        groupChatMessage.setDataLen("" + 1);
        groupChatMessage.setReceive(false);
        groupChatMessage.setGytoGroupId(chatGroup.getGotyeId());
        groupChatMessage.setUserId(user.uid + "");
        groupChatMessage.setUserType(2);
        groupChatMessage.setUserName(chatGroup.getNickName());
        groupChatMessage.setUserAvatarUrl(user.avatar);

        groupChatMessage.setLevelName(chatGroup.getLevelName());

        return groupChatMessage;
    }


    /**
     * answer dubbingArt
     */
    public GroupChatMessage creatDubartMsg(Context context, ChatGroup chatGroup, DubbingArt dubbingArt, User user) {
        // Builds a type 4 message for a dubbing art, using the art's picture as picture key and
        // its id as tyid. Arguments are checked in the order user, art, group, context.
        GroupChatMessage  groupChatMessage = null;
        if (user == null) {
            CLog.d(TAG, "creatDubartMsg user == null");
            return groupChatMessage;
        }

        if (dubbingArt == null) {
            CLog.d(TAG, "creatDubartMsg dubbingArt == null");
            return groupChatMessage;
        }

        if (chatGroup == null) {
            CLog.d(TAG, "creatDubartMsg chatGroup == null");
            return groupChatMessage;
        }

        if (context == null) {
            CLog.d(TAG, "creatDubartMsg context == null");
            return groupChatMessage;
        }

        groupChatMessage = new GroupChatMessage();
        groupChatMessage.setAccountName(user.uid + "");
        groupChatMessage.setCreateTime(System.currentTimeMillis());
        groupChatMessage.setMsgType(4);
        groupChatMessage.setState(1);
        groupChatMessage.setPicFileKey(dubbingArt.getPic());
        groupChatMessage.setAvFileKey(null);
        String content;
        // When the art's uid equals the user's uid, the text uses the group nickname with dub_text
        // and the audio/video key stays null. Otherwise it uses the art's nickname with
        // other_dub_text, and a title goes into the audio/video key. The course title is wrapped
        // in << >>, so a title Cat appears as "<<Cat>>".
        if(dubbingArt.getUid()==user.uid){
            content = chatGroup.getNickName()+context.getString(R.string.dub_text)+"<<"+dubbingArt.getCourse_title()+">>";
        }else{
            content = dubbingArt.getNickname()+context.getString(R.string.other_dub_text)+"<<"+dubbingArt.getCourse_title()+">>";
            groupChatMessage.setAvFileKey(dubbingArt.getNickname()+context.getString(R.string.other_dub_title_text));
        }
        groupChatMessage.setContent(content);
        groupChatMessage.setDataLen("" + 1);
        groupChatMessage.setReceive(false);
        groupChatMessage.setGytoGroupId(chatGroup.getGotyeId());
        groupChatMessage.setUserId(user.uid + "");
        groupChatMessage.setUserType(2);
        groupChatMessage.setUserName(chatGroup.getNickName());
        groupChatMessage.setUserAvatarUrl(user.avatar);

        groupChatMessage.setTyid(dubbingArt.getId());
        groupChatMessage.setLevelName(chatGroup.getLevelName());

        return groupChatMessage;
    }

}
