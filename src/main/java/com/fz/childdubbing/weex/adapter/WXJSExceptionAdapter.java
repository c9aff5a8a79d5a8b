/*
 * Receives JavaScript exceptions reported by the Weex runtime and writes each one to the debug log
 * under a fixed tag.
 */
package com.fz.childdubbing.weex.adapter;

import com.fz.lib.logger.FZLogger;

import org.apache.weex.adapter.IWXJSExceptionAdapter;
import org.apache.weex.common.WXJSExceptionInfo;

public class WXJSExceptionAdapter implements IWXJSExceptionAdapter{
    public static final String TAG="WXJSExceptionAdapter";
    @Override
    public void onJSException(WXJSExceptionInfo exception){
        FZLogger.debug(TAG,"onJSException : "+exception.toString());
    }
}
