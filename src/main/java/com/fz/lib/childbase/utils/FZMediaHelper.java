package com.fz.lib.childbase.utils;

import com.meituan.robust.ChangeQuickRedirect;

public class FZMediaHelper {
    public static boolean stopRecording = false;
    public static boolean stopPlaying = false;
    public static ChangeQuickRedirect changeQuickRedirect;
}
