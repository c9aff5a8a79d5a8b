package cn.galvetor.fltv.bugcollect;

import cn.galvetor.fltv.net.HttpUtils;

/**
 * Sends the log saved while a report could not go out. With wifiOnly the upload waits for a Wi-Fi
 * connection; without a network nothing is sent.
 */
public class LogCollector {

    public static void upload(boolean wifiOnly) {
        int state = HttpUtils.getNetworkState();
        if (state == HttpUtils.NETWORN_NONE || (wifiOnly && state != HttpUtils.NETWORN_WIFI)) {
            return;
        }
        MyLogHttp.send2YunSuccess();
    }
}
