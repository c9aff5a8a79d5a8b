/*
 * Shows a short Android toast and drops repeats of the same text that arrive within two seconds of
 * the last one shown.
 */
package com.welvonor.publicutils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static String beforeMsg="";
    private static long beforeTime = 0;
    public static void show(Context cxt, String content){
        if(content!=null && cxt!=null){

            // Example: "Saved" at 0 ms is shown, at 1500 ms is dropped, and at 2000 ms is shown
            // again; different text is shown at once.
            if(!content.equals(beforeMsg)  || System.currentTimeMillis()-beforeTime>=2*1000){
                beforeMsg = content;
                beforeTime = System.currentTimeMillis();
                Toast.makeText(cxt, content, Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    public static void show(Context cxt, int ResId){
        if(cxt!=null){
            show(cxt, cxt.getString(ResId));
        }
    }
}
