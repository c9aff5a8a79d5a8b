/*
 * Serialises message objects to JSON, logs each one and hands it to MsgChannelManager, either as a
 * broadcast or addressed to one user. sendJoinToTeacher builds a join message for the current
 * student from the join info and sends it straight to the class's teacher.
 */
package com.cytato.liveclass.manager;

import com.logging.core.Logger;
import com.cytato.liveclass.entity.MsgBody;
import com.cytato.liveclass.entity.MsgResultBase;
import com.cytato.liveclass.entity.StreamJoin;
import com.cytato.liveclass.entity.WCRClassJoinInfo;
import com.cytato.liveclass.utils.Json;

public class MsgSendManager {

    private static MsgSendManager mInstance;
    public static MsgSendManager getInstance(){
        if (mInstance == null){
            mInstance = new MsgSendManager();
        }
        return mInstance;
    }

    /**
     * Needs join info whose user and class info are both set; actor type is always student, app id
     * empty and version 1.
     */
    public void sendJoinToTeacher(WCRClassJoinInfo cytaToJoinInfo){
        StreamJoin mStreamJoin = new StreamJoin();
        mStreamJoin.setApi("join");
        mStreamJoin.setActorId(cytaToJoinInfo.getUser().getUserId());
        mStreamJoin.setActorName(cytaToJoinInfo.getUser().getUserName());
        mStreamJoin.setActorType("student");
        mStreamJoin.setAppId("");
        mStreamJoin.setRoomId(cytaToJoinInfo.getClassInfo().getClassID());
        mStreamJoin.setVersion(1);

        // The listener ignores the result, so the outcome of this send is not observed.
        MsgChannelManager.getInstance().sendDirectionalMsg(msgToJson(mStreamJoin),cytaToJoinInfo.getClassInfo().getTeacherID(), new MsgChannelManager.SendListener() {
            @Override
            public void OnResponse(MsgResultBase msgResultBase) {

            }
        });
    }

    public void sendBroadCastMsg(MsgBody msg, MsgChannelManager.SendListener listener){
        MsgChannelManager.getInstance().sendBroadCastMsg(msgToJson(msg),listener);
    }

    public void sendDirectionalMsg(MsgBody msg, String toUserId, MsgChannelManager.SendListener listener){
        MsgChannelManager.getInstance().sendDirectionalMsg(msgToJson(msg),toUserId, listener);
    }

    /**
     * Every outgoing message goes through here, so its full JSON payload appears in the log before
     * sending.
     */
    private <T> String msgToJson(T msg){
        String json = Json.get().toJson(msg);
        Logger.log(json);
        return json;
    }
}
