/*
 * Creates one shared manager lazily and hands out a single IJustalkIm, after first making sure the
 * background service is running. On every getIm call it checks the MtcCli client state. When the
 * state is not 2, it starts the service, adding a startReason extra of 2 if the service is already
 * running.
 */
package com.fz.childmodule.justalk.chat;

import android.content.Context;
import android.content.Intent;

import com.fz.childmodule.justalk.chat.impl.SimpleJustalkIm;
import com.fz.childmodule.justalk.chat.intf.IJustalkIm;
import com.fz.childmodule.justalk.service.JustalkService;
import com.fz.lib.childbase.utils.Utils;
import com.justalk.cloud.lemon.MtcCli;

public class JustalkImManager {
    private IJustalkIm imManager;

    private static JustalkImManager instance;

    private JustalkImManager() {

    }

    public static JustalkImManager getInstance() {
        synchronized (JustalkImManager.class) {
            if (instance == null) {
                instance = new JustalkImManager();
            }
            return instance;
        }
    }

    private void startServiceIfNeeded(Context context) {
        if (MtcCli.Mtc_CliGetState() != 2) {
            if (!Utils.isServiceRunning(context, JustalkService.class.getName())) {
                context.startService(new Intent(context, JustalkService.class));
            } else {
                Intent data = new Intent(context, JustalkService.class);
                data.putExtra("startReason", 2);
                context.startService(data);
            }
        }
    }

    /**
     * The IJustalkIm is created on the first call and reused afterwards, while the service check
     * runs on every call.
     */
    public IJustalkIm getIm(Context context) {
        // 确保服务已启动
        startServiceIfNeeded(context);
        if (imManager == null) {
            imManager = new SimpleJustalkIm();
        }
        return imManager;
    }
}
