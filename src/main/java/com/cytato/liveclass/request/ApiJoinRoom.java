/*
 * Posts a join-class request to UrlConfig.JOINCLASS through RequestManager, sending the current
 * user's id and role from LiveClassManager's class info alongside fixed room fields, and expects
 * the reply as a JoinRoomResult.
 */
package com.cytato.liveclass.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cytato.liveclass.entity.JoinRoomResult;
import com.cytato.liveclass.entity.WCRClassJoinInfo;
import com.cytato.liveclass.manager.LiveClassManager;
import com.cytato.liveclass.manager.RequestManager;
import com.cytato.liveclass.utils.UrlConfig;

import java.util.HashMap;
import java.util.Map;

public class ApiJoinRoom {
    /**
     * Requires LiveClassManager to already hold class info with a user, because both are
     * dereferenced before the request is built; user_type carries the user's role string.
     */
    public void joinRoom() {
        String url = UrlConfig.JOINCLASS;
        WCRClassJoinInfo mWCRClassJoinInfo = LiveClassManager.getInstance().getClassInfo();
        String userID = mWCRClassJoinInfo.getUser().getUserId();
        String type = mWCRClassJoinInfo.getUser().getUserRole();
        Map<String, String> data = new HashMap<>();
        data.put("app_id", "");
        data.put("id", "620");
        data.put("room_id", "");
        data.put("type", "1");
        data.put("room_name", "测试大班课");
        data.put("user_type", type);
        data.put("user_id", userID);
        data.put("start_time", "2016-07-28 11:00:00");
        data.put("end_time", "2016-07-28 11:15:00");
        // The reply is routed to the two listeners built below, and this ApiJoinRoom instance is
        // passed as the last argument.
        RequestManager.executeRequest(Request.Method.POST, url, JoinRoomResult.class, data, createJoinListener(),
                createJoinErrorListener(), this);
    }

    /**
     * The success handler leaves the JoinRoomResult unread, so a successful join changes nothing
     * in this class.
     */
    private Response.Listener<JoinRoomResult> createJoinListener() {
        return new Response.Listener<JoinRoomResult>() {
            @Override
            public void onResponse(JoinRoomResult response) {
            }

        };
    }

    /**
     * Errors are dropped in the same way, so a failed join leaves no trace here.
     */
    private Response.ErrorListener createJoinErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
    }
}
