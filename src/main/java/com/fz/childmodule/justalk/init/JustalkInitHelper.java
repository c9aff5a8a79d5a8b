/*
 * Starts and stops the Justalk audio, video and signalling libraries in a fixed order. initialize
 * first brings up the ZmfAudio and ZmfVideo engines, then MtcApi, then MtcCallDelegate, and
 * finally writes the version strings of the four libraries to the Mtc log. terminate destroys
 * MtcApi first and only then terminates the two engines, reversing the start order of those three.
 */
package com.fz.childmodule.justalk.init;

import android.content.Context;

import com.fz.childmodule.justalk.mtc.sdk.MtcCallDelegate;
import com.fz.lib.logger.FZLogger;
import com.justalk.cloud.lemon.MtcApi;
import com.justalk.cloud.lemon.MtcUtil;
import com.justalk.cloud.lemon.MtcVer;
import com.justalk.cloud.zmf.Zmf;
import com.justalk.cloud.zmf.ZmfAudio;
import com.justalk.cloud.zmf.ZmfVideo;

public class JustalkInitHelper {

    /**
     * The debug tags init1 to init4 sit between the start steps, so the last one logged shows how
     * far the sequence got.
     */
    public static void initialize(Context context){
        FZLogger.debug("JustalkInitHelper","init1");
        ZmfAudio.initialize(context);
        ZmfVideo.initialize(context);

        FZLogger.debug("JustalkInitHelper","init2");
        MtcApi.init(context, null);
        FZLogger.debug("JustalkInitHelper","init3");
        MtcCallDelegate.init(context);
        FZLogger.debug("JustalkInitHelper","init4");

        String avatarVer = MtcVer.Mtc_GetAvatarVersion();
        String lemonVer = MtcVer.Mtc_GetLemonVersion();
        String mtcVer = MtcVer.Mtc_GetVersion();
        String zmfVer = Zmf.getVersion();
        MtcUtil.Mtc_AnyLogInfoStr("JustalkInitHelper","avatarVer" + avatarVer);
        MtcUtil.Mtc_AnyLogInfoStr("JustalkInitHelper","lemonVer" + lemonVer);
        MtcUtil.Mtc_AnyLogInfoStr("JustalkInitHelper","mtcVer" + mtcVer);
        MtcUtil.Mtc_AnyLogInfoStr("JustalkInitHelper","zmfVer" + zmfVer);
    }


    public static void terminate(){
        MtcApi.destroy();
        ZmfAudio.terminate();
        ZmfVideo.terminate();
    }
}
