/*
 * Pairs a status code with a message and adds a static check that treats status 1 as success.
 */
package com.prilavex.child.peiyin.model.entity;

import android.content.Context;

import com.welvonor.publicutils.ToastUtils2;

import java.io.Serializable;

public class Result implements Serializable {


    private static final long serialVersionUID = 1L;

    public int status;
    public String msg;

    public static boolean CheckResult(Result result, Context context){
        if(result == null){
            return false;
        }

        // Any status other than 1, including 0 or negatives, shows msg through ToastUtils2 before
        // returning false. A null result returns false with no toast.
        if(result.status != 1) {
            ToastUtils2.show(context, result.msg );
            return false;
        }
        return true;
    }
}
