// Stand-in for com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor: lets a list class
// route setEmptyView to its pull-to-refresh container and still reach the list's own setEmptyView.
package com.handmark.pulltorefresh.library.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {
    void setEmptyViewInternal(View emptyView);

    void setEmptyView(View emptyView);
}
