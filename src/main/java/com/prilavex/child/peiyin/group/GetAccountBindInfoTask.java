/*
 * Loads the account binding information for this device, reading a JSON cache in shared
 * preferences before falling back to a network lookup by device id. getData produces the value and
 * writes any freshly fetched result back to the same cache entry, so later calls skip the network.
 * onLoadFinished passes the result, even a null one, to the optional listener together with the
 * task name.
 */
package com.prilavex.child.peiyin.group;

import android.content.Context;

import com.welvonor.publicutils.SystemUtils;
import com.google.gson.reflect.TypeToken;
import com.prilavex.child.peiyin.model.AccountBindInfo;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.OtherUtils;

public class GetAccountBindInfoTask extends ProgressTask<AccountBindInfo> {

    private OnLoadFinishListener finishListener;

    protected GetAccountBindInfoTask(Context context, OnLoadFinishListener finishListener) {
        super(context, "GetAccountBindInfoTask");
        this.finishListener = finishListener;
    }

    @Override
    protected AccountBindInfo getData() throws Exception {
        // Cached value first, otherwise fetch by device id and cache it
        AccountBindInfo accountBindInfo = (AccountBindInfo) OtherUtils.getObjectFromJsonSharePrefs(context, "file_json_cache",
                "key_account_bind_info", new TypeToken<AccountBindInfo>(){}.getType());
        // Only a null cache read triggers the network call; a cached value is returned as is and
        // is never refreshed here.
        if(accountBindInfo == null) {
            accountBindInfo= NetInterface.getInstance().getUserTypeByDeviceid(context, SystemUtils.getDeviceId(context));
            // A null network result is not cached, so the next call tries the network again.
            if(accountBindInfo != null) {
                OtherUtils.switchObjectToJsonAndSaveToSharePrefs(context, "file_json_cache",
                        "key_account_bind_info", accountBindInfo);
            }
        }
        return accountBindInfo;
    }

    @Override
    protected void onLoadFinished(AccountBindInfo t) {
        if(finishListener != null){
            finishListener.OnLoadFinished(taskName,t);
        }
    }
}
