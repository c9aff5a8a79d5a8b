package com.fz.lib.childbase.videopicker;

import android.content.Context;

/**
 * Holds only the context passed in.
 */
public class VideoProvider {
    public Context context;
    
    public VideoProvider(Context context){
        this.context = context;
    }
    
    
}
