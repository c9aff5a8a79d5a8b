package refactor;

import android.app.Application;
import android.content.Context;

import com.prilavex.child.peiyin.DubbingApplication;

/**
 * The refactor line's handle on the running application: the program's Application
 * ({@link DubbingApplication}) serves as its context.
 */
public class AppContext {

    public static Application getInstance() {
        return DubbingApplication.getApplication();
    }

    public static Context getContext() {
        Application application = getInstance();
        return application == null ? null : application.getApplicationContext();
    }
}
