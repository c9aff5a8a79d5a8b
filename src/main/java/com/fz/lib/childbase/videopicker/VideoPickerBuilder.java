/*
 * Collects options for the album video picker and opens VideoPickerActivity for a result with
 * request code 100. It hands the returned path to a Callback. The nested Builder keeps boxed
 * values so that unset options can be told apart from set ones. openActivity casts the context to
 * AppCompatActivity, so it needs to be one.
 */
package com.fz.lib.childbase.videopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.fz.lib.childbase.videopicker.ui.VideoPickerActivity;
import com.milo.rxactivitylib.ActivityOnResult;

public class VideoPickerBuilder {
    public Context context;
    public Callback callback;
    
    public boolean needCut;
    
    public int maxDuration;
    public int minDuration;
    
    public static class Builder {
        public Context context;
        public Callback callback;

        public Boolean needCut;

        public Integer maxDuration;
        public Integer minDuration;
        
        public Builder(@NonNull Context context, @NonNull Callback callback) {
            this.context = context;
            this.callback = callback;
        }
    
        public Builder needCut(boolean needCut) {
            this.needCut = needCut;
            return this;
        }
    
        public Builder maxDuration(int maxDuration) {
            this.maxDuration = maxDuration;
            return this;
        }
    
        public Builder minDuration(int minDuration) {
            this.minDuration = minDuration;
            return this;
        }
    
        public VideoPickerBuilder build() {
            return new VideoPickerBuilder ( this );
        }
    }
    /**
     * Leaves every field at its Java default, with context and callback null, so openActivity
     * throws until context is assigned.
     */
    public VideoPickerBuilder(){
        
    }

    private VideoPickerBuilder(Builder builder) {
        this.context = builder.context;
        // Unset options fall back to defaults here. For example, a Builder given only
        // maxDuration(60) yields maxDuration 60, minDuration -1 and needCut true.
        this.needCut = builder.needCut != null ? builder.needCut : true;
        this.maxDuration = builder.maxDuration != null ? builder.maxDuration : -1;
        this.minDuration = builder.minDuration != null ? builder.minDuration : -1;
        this.callback = builder.callback;
    }

    public interface Callback {
        void onFinishPickedImages(String path);
        void onError(String error);
    }
    
    public void openActivity(){
        if (context == null) {
            throw new NullPointerException ( "navigation 时 context 不可以为空" );
        }
        VideoPickerActivity.buildJump( context, maxDuration, needCut , minDuration).startForResult( (AppCompatActivity)context, 100 ,new ActivityOnResult.Callback(){

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Results other than RESULT_OK, such as the user backing out, reach neither
                // callback method.
                if (resultCode == Activity.RESULT_OK) {
                    String path = data.getStringExtra ( "KEY_OUTPUT_PATH" );
                    // A missing or empty path is reported through onError with an empty message.
                    if (!TextUtils.isEmpty ( path )) {
                        callback.onFinishPickedImages ( path );
                    } else {
                        callback.onError ( "" );
                    }
                }
            }
        });
        
    }
}
