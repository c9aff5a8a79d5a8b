/*
 * Bridges a WebView page to the app's speech evaluator. A single shared instance takes the text to
 * evaluate and asks the current activity for the record-audio permission. Evaluation then starts
 * either at once or from the permission callback. Evaluator events are turned into JavaScript
 * calls of a page-supplied function, each with a small JSON payload. startEvaluating must run
 * before any evaluator event, because the listener uses the WebView and callback name that it
 * stores.
 */
package com.cytato.liveclass.utils;

import android.Manifest;
import android.util.Log;
import android.webkit.WebView;

import com.c.a.f;
import com.cytato.liveclass.R;
import com.cytato.liveclass.iflytek.result.Result;
import com.cytato.liveclass.listener.WCREvaluatorListener;
import com.cytato.liveclass.manager.LiveClassManager;
import com.cytato.liveclass.ui.activity.BaseActivity;

public class Speech implements BaseActivity.PermissionCallback {
    private static final String TAG="Speech";
    private static Speech sInstance;
    private BaseActivity mActivity;
    private String callbackMethodName;
    private WebView webView;
    private String mEvaText;
    /**
     * Set by startEvaluating and cleared by stopEvaluating; both permission callbacks check it, so
     * a grant or denial that arrives after a stop does nothing.
     */
    private boolean mCanSpeeching;
    /**
     * Each event becomes javascript:try{NAME(JSON);}catch(e){window.WCRDocSDK.log(e);}, so an
     * error thrown by the page function is handed to that log instead of escaping into the page.
     */
    private WCREvaluatorListener mEvaluatorListener=new WCREvaluatorListener() {
        @Override
        public void onResult(double totalScore, boolean isFinish) {
            Log.d(TAG,"evaluator result :"+isFinish);
            // Only the final result reaches the page; e.g. a score of 85.5 yields {"notify":
            // "onResults", "body":{ "score":85.5}}.
            if (isFinish ) {
                String body=String.format("{\"notify\": \"%s\", \"body\":{ \"score\":%s}}","onResults",totalScore);
                String js1=String.format("javascript:try{%s(%s);}catch(e){window.WCRDocSDK.log(e);}", callbackMethodName,body);
                webView.loadUrl(js1);
                f.a(js1);
            }
        }

        @Override
        public void onError(int error) {
            // Errors are not forwarded to the page.
            f.b("Speech error==>>"+error);

        }

        @Override
        public void onBeginOfSpeech() {
            Log.d(TAG,"evaluator begin");
            String body=String.format("{\"notify\": \"%s\"}","onBeginOfSpeech");
            String js=String.format("javascript:try{%s(%s);}catch(e){window.WCRDocSDK.log(e);}", callbackMethodName,body);
            webView.loadUrl(js);
            f.a(js);
        }

        @Override
        public void onEndOfSpeech() {
            f.a("evaluator stoped");

        }

        @Override
        public void onVolumeChanged(int v, byte[] data) {
            // Sent on every volume change; e.g. volume 12 yields {"notify": "onVolumeChanged",
            // "body":{ "volume":12}}.
            String body=String.format("{\"notify\": \"%s\", \"body\":{ \"volume\":%s}}","onVolumeChanged",v);
            String js=String.format("javascript:try{%s(%s);}catch(e){window.WCRDocSDK.log(e);}", callbackMethodName,body);
            webView.loadUrl(js);
        }
    };
    /**
     * Double-checked creation of the one instance. Afterwards, if a different activity is passed,
     * the instance switches to it and registers itself as that activity's permission callback, so
     * permission results go back to whichever activity last asked.
     */
    public static Speech getInstance(BaseActivity baseActivity){
        if(sInstance==null){
            synchronized (Speech.class){
                if(sInstance ==null){
                    sInstance=new Speech(baseActivity);
                }
            }
        }
        synchronized (Speech.class){
            if(sInstance.mActivity!=baseActivity){
                sInstance.mActivity=baseActivity;
                baseActivity.registerPermission(sInstance);
            }
        }
        return sInstance;
    }
    private Speech(BaseActivity baseActivity){
        mActivity =baseActivity;
        mActivity.registerPermission(this);
    }

    /**
     * Stores the target page, callback name and text. Evaluation starts immediately when
     * requestPermissions returns true; otherwise it waits for doSuccess with request code 10011.
     */
    public void startEvaluating(String evaText, WebView webView, String callbackMethodName) {
        this.callbackMethodName=callbackMethodName;
        this.webView=webView;
        mEvaText = evaText;
        mCanSpeeching=true;
        String[] permissions=new String[]{Manifest.permission.RECORD_AUDIO};
        if (mActivity.requestPermissions(10011,permissions, R.string.rationale_record_audio)) {
            doSpeechEvluating();
        }
    }
    /**
     * Clearing the flag first keeps a permission grant that is still pending from starting a new
     * evaluation after this stop.
     */
    public void stopEvaluating(){
        mCanSpeeching=false;
        LiveClassManager.getInstance().getSpeechEvaluator().stopEvaluating();
    }
    private void showTip(final String str) {
       ToastUtils.show(mActivity,str);
    }

    /**
     * Parses mEvaText as JSON into a Result and hands it to the shared evaluator together with the
     * listener above, so the text must be JSON that maps to Result.
     */
    public void doSpeechEvluating() {
        Result result=Json.get().toObject(mEvaText,Result.class);
        LiveClassManager.getInstance().getSpeechEvaluator().startEvaluating(result, mEvaluatorListener);
    }

    @Override
    public void doSuccess(int requestCode, String[] deniedPermissions) {
        if(!mCanSpeeching){
            return;
        }
        if(requestCode==10011){
            doSpeechEvluating();
        }
    }

    @Override
    public void doFailed(int requestCode, String[] deniedPermissions) {
        // Only the record-audio request (10011) is handled, and only while evaluation is still
        // wanted: it shows a toast, then runs the activity's never-ask-again check on the denied
        // permissions with the note text.
        if(requestCode==10011){
            if(mCanSpeeching){
                ToastUtils.show(mActivity,mActivity.getString(R.string.rationale_record_audio_failed));
                mActivity.checkDeniedPermissionsNeverAskAgain(mActivity.getString(R.string.rationale_record_audio_note),deniedPermissions);
            }

        }
    }
}
