/*
 * Server status and message, with a helper that accepts status 1 and toasts the message otherwise.
 */
package com.fz.childmodule.mine.setting.bean;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Result implements Serializable {
    public int status;
    public String msg;
    public static final long serialVersionUID = 1L;

    /**
     * Null gives false without a toast; for example, status 0 with a msg shows that msg briefly
     * and returns false.
     */
    public static boolean CheckResult(Result r, Context context) {
        if (r == null) {
            return false;
        }
        if (r.status == 1) {
            return true;
        }
        Toast.makeText(context, r.msg, Toast.LENGTH_SHORT).show();
        return false;
    }

    public Result() {
    }

}
