/*
 * Abstract Runnable base that carries only a static patch-redirect field.
 */
package com.fz.lib.childbase.widget;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class WordAnalysisDialogTask implements Runnable{

        public static ChangeQuickRedirect changeQuickRedirect;
}
