/*
 * Downloads the user's remark list once per start and replaces the locally stored remarks with it.
 * onStartCommand subscribes to MeModel.getRemarks through RequestHelper. On success a new thread
 * clears NicknameResolver's remarks, saves each fetched remark stamped with the logged-in uid,
 * then stops the service. A failed request also stops the service, and onDestroy unsubscribes any
 * pending request.
 */
package refactor.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.util.List;

import refactor.business.login.LoginManager;
import refactor.business.me.MeModel;
import refactor.service.db.dao.NicknameResolver;
import refactor.service.db.bean.FZRemark;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

import rx.subscriptions.CompositeSubscription;

/**
 * Function: 更新备注
 */
public class FZUpdateRemarkService extends Service {

    /**
     * Collects the request subscription so onDestroy can cancel it; the worker thread started on
     * success is not part of it.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MeModel model = new MeModel();
        subscriptions.add(RequestHelper.subscribe(model.getRemarks(), new ResponseCallback<FZResponse<List<FZRemark>>>() {
            @Override
            public void onSuccess(final FZResponse<List<FZRemark>> response) {
                super.onSuccess(response);
                // The store writes run on a new thread rather than inside the response callback.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // With no data or no logged-in user nothing is cleared, so the remarks
                        // already stored stay as they are.
                        if (response.data == null || LoginManager.getInstance().getUser() == null) {
                            stopSelf();
                            return;
                        }
                        String userId = "" + LoginManager.getInstance().getUser().uid;
                        // Clearing first makes the fetched list replace the stored remarks instead
                        // of merging with them.
                        NicknameResolver.getInstance().clearRemarks();
                        for (FZRemark remark : response.data) {
                            // Stamps every remark with the login uid read before the loop started.
                            remark.userId = userId;
                            NicknameResolver.getInstance().saveRemark(remark);
                        }
                        stopSelf();
                    }
                }).start();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                stopSelf();
            }
        }));
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }
}
