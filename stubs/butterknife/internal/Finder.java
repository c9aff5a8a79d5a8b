// Stand-in for ButterKnife 8's butterknife.internal.Finder (not in the 10.2.3 runtime on the classpath):
// tells the old generated X_ViewBinder classes what kind of source they bind from, and its Context.
package butterknife.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public enum Finder {
    VIEW {
        @Override
        public Context getContext(Object source) {
            return ((View) source).getContext();
        }
    },
    ACTIVITY {
        @Override
        public Context getContext(Object source) {
            return (Activity) source;
        }
    },
    DIALOG {
        @Override
        public Context getContext(Object source) {
            return ((Dialog) source).getContext();
        }
    };

    public abstract Context getContext(Object source);
}
