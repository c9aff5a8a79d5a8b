/*
 * Loads the native libraries and JNI bindings once in a static block, exposes native setup,
 * logging and version calls, and creates and destroys player and capture objects.
 */
package com.garrora.mediasdk;

public class TALMediaFactory {

    public native void initMedia();

    public native void uninitMedia();

    public native void setLogDirectory(String sPath);

    public native String getLogDirectory();

    public native String getVersion();


    public TALPlayer createPlayer()
    {
        return new TALPlayer();
    }


    public void destroyPlayer(ITALPlayer player)
    {
        // The cast throws ClassCastException for any ITALPlayer that is not a TALPlayer.
        TALPlayer temp = (TALPlayer)player;
        temp.destroy();
    }

    public TALCapture createCapture() {
        return new TALCapture();
    }

    public void destroyCapture(ITALCapture capture) {
            TALCapture temp = (TALCapture)capture;
            temp.destory();
    }

    static {
        // The C++ runtime loads first, and both InitJni calls run only after both libraries are
        // loaded.
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("CloudSDK_jni");
        CloudVideoCapture.InitJni();
        UIMediaData.InitJni();
        System.out.println("---------------");
    }
}
