package refactor.business.event;

/**
 * Posted when the user signed in (true) or out (false).
 */
public class FZEventLogin {

    public boolean isLogin;

    public FZEventLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
