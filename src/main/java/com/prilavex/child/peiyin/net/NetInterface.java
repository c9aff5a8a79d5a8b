package com.prilavex.child.peiyin.net;

import android.content.Context;

import com.google.gson.Gson;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.User;

/**
 * The old line's client of the app's server: it holds the parameters every request carries (the
 * signed-in user's uid and token) and the current screen. Only the user part is here; the
 * request methods of the old screens are not.
 */
public class NetInterface {

    private static volatile NetInterface sInstance;
    private static final Gson GSON = new Gson();

    private int mUid;
    private String mAuthToken;
    private Context mCurContext;

    public static NetInterface getInstance() {
        if (sInstance == null) {
            synchronized (NetInterface.class) {
                if (sInstance == null) {
                    sInstance = new NetInterface();
                    sInstance.refreshNetParams(IShowDubbingApplication.getInstance().getUser_2());
                }
            }
        }
        return sInstance;
    }

    public static Gson getGson() {
        return GSON;
    }

    /**
     * Keeps the user as the signed-in user and takes its parameters for the requests.
     */
    public void saveUser(Context context, User user) {
        IShowDubbingApplication.getInstance().setUser(user);
        refreshNetParams(user);
    }

    public void refreshNetParams(User user) {
        if (user != null) {
            mUid = user.uid;
            mAuthToken = user.auth_token;
        }
    }

    public void refreshNetParams(com.prilavex.child.peiyin.model.entity.User user) {
        if (user != null) {
            mUid = user.uid;
            mAuthToken = user.auth_token;
        }
    }

    public int getUid() {
        return mUid;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public void setCurContext(Context context) {
        mCurContext = context;
    }

    public Context getCurContext() {
        return mCurContext;
    }

    /**
     * Whether the user is a visitor (uid 0); a visitor is asked to sign in.
     */
    public boolean checkIsVisitor() {
        boolean visitor = User.isGuiderUser(IShowDubbingApplication.getInstance().getUser_2());
        if (visitor) {
            IShowDubbingApplication.getInstance().showLoginDialog(R.string.auth_empire);
        }
        return visitor;
    }

    public boolean checkIsVisitor(int requestCode) {
        return checkIsVisitor();
    }
}
