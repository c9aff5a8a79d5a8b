/*
 * Handles a failure in the lyric-splitting chain by logging the throwable's message at debug level
 * under the tag LyricLayout and showing a short toast; textViews is left as it was.
 */
package com.fz.lib.childbase.widget;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class LyricLayout$2 implements Consumer<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LyricLayout layout;

    public LyricLayout$2(LyricLayout layout) {
        this.layout = layout;
    }

    @Override
    public void accept(Throwable throwable) {
        if (!PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 28959, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            FZLogger.debug("LyricLayout", throwable.getMessage());
            FZToast.showShortToast(this.layout.getContext(), "LyricLayout setContent error");
        }
    }
}
