/*
 * Refreshes the current user's VIP state when the stored VIP end time has already passed according
 * to server time. In that case a space-info load task fetches fresh data, copies the VIP flag and
 * end time onto the user, saves the user through UserProxy, and stops the service. Every other
 * case stops the service at once.
 */
package com.prilavex.child.peiyin.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.activity.space.SpaceInfoLoadTask;
import com.prilavex.child.peiyin.model.entity.SpaceInfo;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.Logger;

/**
 * 同步vip Service
 */
public class UpdateVipService extends Service {

    /**
     * Kept so onDestroy can cancel a load that is still running.
     */
    private SpaceInfoLoadTask loadTask;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final User user = UserProxy.getInstance().getUser();
        // With no user, or no end time, there is nothing to compare, so the service stops.
        if(user == null || TextUtils.isEmpty(user.vip_endtime)){
            stopSelf();
        } else{
            // The end time is parsed as a number and compared with server time. For example, an
            // end time of 1000 at server time 1500 logs -500 and triggers a refresh.
            long vipTime = Long.parseLong(user.vip_endtime);
            Logger.log("UpdateVipService","剩余时间："+(vipTime-IShowDubbingApplication.getInstance().getServerTime()));
            // A refresh runs only if the user is still marked VIP and the end time is in the past.
            // A future end time, or a user who is not VIP, stops the service without a network
            // call.
            if(user.isVip() && vipTime < IShowDubbingApplication.getInstance().getServerTime()){
                loadTask = new SpaceInfoLoadTask(this, user.uid, new OnLoadFinishListener() {
                    @Override
                    public void onLoadFinished(String errMsg, Object result) {
                        // With a null result the user is left unchanged, but the service still
                        // stops.
                        if(result != null){
                            SpaceInfo spaceInfo = (SpaceInfo)result;
                            user.setIsVip(spaceInfo.isVip());
                            user.vip_endtime = spaceInfo.vip_endtime;
                            UserProxy.getInstance().setUser(user);
                        }
                        stopSelf();
                    }
                });
                loadTask.execute();
            } else {
                stopSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a load still in progress if the service is destroyed before the callback runs.
        if(loadTask != null){
            loadTask.cancel(true);
        }
    }
}
