/*
 * Requests the current user's data via NetInterface.synUserData and leaves the result unused,
 * since the finish hook is empty.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.net.NetInterface;

public class GetUserDataTask extends ProgressTask<User> {

    private Context context;

    public GetUserDataTask(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected User getData() throws Exception {

        return NetInterface.getInstance().synUserData();
    }

    /**
     * This class holds no listener, so the fetched User reaches no caller from here.
     */
    @Override
    protected void onTaskFinishedBase(User result) {
    }

}
