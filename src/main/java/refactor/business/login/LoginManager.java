package refactor.business.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.google.gson.Gson;
import com.prilavex.child.peiyin.model.entity.RefreshToken;
import com.prilavex.child.peiyin.model.entity.User;

import refactor.AppContext;

/**
 * The refactor line's signed-in user. It is the program's signed-in user (the login module's
 * provider; both user classes carry the server's user fields, so one is copied into the other
 * through JSON); without the login module it is kept in preferences. A guest has uid 0. When a
 * screen needs a signed-in user, the program's login is asked to sign in.
 */
public class LoginManager {

    private static final String PREFS = "refactor_login";
    private static final String KEY_USER = "user";
    private static final String LOGIN_PROVIDER_PATH = "/login/router/moduleLogin/iloginprovider";

    private static volatile LoginManager sInstance;
    private Context mContext;
    private User mUser;

    public static LoginManager getInstance() {
        if (sInstance == null) {
            synchronized (LoginManager.class) {
                if (sInstance == null) {
                    sInstance = new LoginManager();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    private Context context() {
        if (mContext == null) {
            mContext = AppContext.getContext();
        }
        return mContext;
    }

    private SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private ILoginProvider provider() {
        try {
            return (ILoginProvider) ARouter.getInstance().build(LOGIN_PROVIDER_PATH).navigation();
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized User getUser() {
        ILoginProvider provider = provider();
        if (provider != null && provider.getUser() != null) {
            Gson gson = new Gson();
            mUser = gson.fromJson(gson.toJson(provider.getUser()), User.class);
            return mUser;
        }
        if (mUser == null) {
            String json = prefs().getString(KEY_USER, null);
            if (json != null) {
                try {
                    mUser = new Gson().fromJson(json, User.class);
                } catch (Exception e) {
                    mUser = null;
                }
            }
            if (mUser == null) {
                mUser = User.getVisitor(context());
            }
        }
        return mUser;
    }

    public User getUserInfo() {
        return getUser();
    }

    public User getLoginUser() {
        return getUser();
    }

    public synchronized void saveUser(User user) {
        if (user == null) {
            return;
        }
        mUser = user;
        saveUser();
    }

    public synchronized void saveUser() {
        Gson gson = new Gson();
        User user = mUser == null ? getUser() : mUser;
        ILoginProvider provider = provider();
        if (provider != null) {
            provider.saveUser(gson.fromJson(gson.toJson(user), com.fz.childmodule.login.service.User.class));
        }
        prefs().edit().putString(KEY_USER, gson.toJson(user)).apply();
    }

    public synchronized void saveRefreshToken(RefreshToken token) {
        if (token == null) {
            return;
        }
        User user = getUser();
        user.auth_token = token.auth_token;
        user.refresh_token = token.refresh_token;
        user.upload_msgtoken = token.upload_msgtoken;
        user.upload_token = token.upload_token;
        user.upload_pictoken = token.upload_pictoken;
        saveUser();
    }

    public boolean isGuest() {
        return User.isGuiderUser(getUser());
    }

    /**
     * @param showLogin ask the user to sign in when signed out
     * @return true when no user is signed in
     */
    public boolean isGuest(boolean showLogin) {
        boolean guest = isGuest();
        if (guest && showLogin) {
            showLogin();
        }
        return guest;
    }

    public boolean isNotLogin() {
        return isGuest();
    }

    public boolean checkGuest(boolean showLogin) {
        return isGuest(showLogin);
    }

    public boolean checkLogin(boolean showLogin) {
        return isGuest(showLogin);
    }

    public boolean needLogin(boolean showLogin) {
        return isGuest(showLogin);
    }

    public boolean checkNeedLogin(boolean showLogin) {
        return isGuest(showLogin);
    }

    private void showLogin() {
        ILoginProvider provider = provider();
        if (provider != null) {
            provider.showLoginDialog();
        }
    }

    /**
     * A user signed in from the given screen: the screen is done.
     */
    public void afterLogin(Activity activity) {
        if (activity != null && !isGuest()) {
            activity.finish();
        }
    }

    public synchronized void logOut(Context context) {
        ILoginProvider provider = provider();
        if (provider != null) {
            provider.logOut();
        }
        mUser = User.getVisitor(context());
        prefs().edit().remove(KEY_USER).apply();
    }

    public void onLogout(Context context) {
        logOut(context);
    }
}
