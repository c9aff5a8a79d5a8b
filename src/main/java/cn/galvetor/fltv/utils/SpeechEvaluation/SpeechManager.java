/*
 * Runs one record-and-score session at a time through a single shared evaluation engine.
 * setContext must run first, because it creates the engine and registers the stop callbacks.
 * startEvaluating then stores the listener, picks a wav path, arms a timer and toggles recording.
 * When scoring ends, the score is read from the server JSON and delivered on the UI thread with
 * the stored path, and the timer's onFinish forces recording to stop when time runs out.
 */
package cn.galvetor.fltv.utils.SpeechEvaluation;

import android.app.Activity;
import android.os.CountDownTimer;

import cn.galvetor.fltv.utils.LogUtils;
import cn.galvetor.fltv.utils.SDcardUtils;

import com.garrora.ailab.speech.TALVoiceEvalEngine;
import com.garrora.ailab.speech.entity.SDKParam;
import com.garrora.ailab.speech.entity.VoiceEvalTypeEnum;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音评测管理类
 */
public class SpeechManager {
    private static SpeechManager instance = null;
    private SpeechManager() {}
    /**
     * Every caller gets the same manager, and so shares its engine, listener, path and timer.
     */
    public static SpeechManager getInstance() {
        if(instance == null) {
            synchronized(SpeechManager.class) {
                if(instance == null) {
                    instance = new SpeechManager();
                }
            }
        }
        return instance;
    }

    private SDKParam param=new SDKParam("YOUR_APP_KEY","YOUR_APP_SECRET");
    private TALVoiceEvalEngine talVoiceEvalEngine;
    private String fileName;
    private SpeechListener listener;
    private Activity mActivity;
    private String pPath;
    private WeeklyCountDownTimer time;

    /**
     * Builds a new engine on every call and re-registers the callbacks on it; later calls use
     * whichever engine was created last.
     */
    public void setContext(Activity mContext) {
        mActivity = mContext;
        talVoiceEvalEngine=new TALVoiceEvalEngine(mActivity,param,true);
        talVoiceEvalEngine.setOnRecordStopListener(new TALVoiceEvalEngine.OnRecordListener() {
            @Override
            public void onRecordStop(final Throwable error) {
                if (error != null){
                    LogUtils.i("录音出错: ",error.toString());
                }
            }
        });
        talVoiceEvalEngine.setOnVoiceEvalStopListener(new TALVoiceEvalEngine.OnVoiceEvalStopListener() {
            @Override
            public void onVoiceEvalStop(final Throwable error, final String wavPath, final String serverJsonResult) {
                LogUtils.i("评测结果: ",serverJsonResult);
                // On an error the listener is not called, and the timer keeps running until it
                // finishes.
                if (error!=null){
                    LogUtils.i("评测出错:  ",error.toString());
                }else {
                    LogUtils.i("评测结果:  ",serverJsonResult);
                    try {
                        JSONObject result=new JSONObject(serverJsonResult);
                        // A missing or non-integer "overall" throws JSONException, which is only
                        // printed, so no result is delivered.
                        final int score =result.getInt("overall");
                        LogUtils.i("分数: ",result.getInt("overall")+"");
                        // Scoring has ended, so the timer is cancelled and will not call
                        // stopEvaluating later.
                        if (time!=null){
                            time.cancel();
                            time=null;
                        }
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listener!=null) {
                                    // fileName is read when the result arrives, so a newer
                                    // startEvaluating call would change the path reported here.
                                    listener.onResult(score,fileName);
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 开始评测
     */
    public void startEvaluating(Activity activity, String strResult, int duration, final SpeechListener listener, SpeechEngine engine){
        // Requires setContext to have been called first; otherwise the engine field is null when
        // it is used below.
        this.mActivity=activity;
        this.listener = listener;
        talVoiceEvalEngine.setVoiceEvalType(VoiceEvalTypeEnum.EVAL_TYPE_LOCAL_SENT);//本地评测
        // Each call gets a new timestamped wav path under the cacheMusic cache directory.
        fileName= SDcardUtils.getCachePath("/cacheMusic")+"/csops_"+System.currentTimeMillis()+".wav";//本地wav音频文件
        // Any earlier timer is cancelled so that it cannot stop this new recording.
        if (time!=null){
            time.cancel();
            time=null;
        }
        // Caps duration (in seconds) by the kind of text: one word gets up to 10 s, 2 to 15
        // space-separated words up to 25 s, and anything else up to 119 s. For example, "good
        // morning" with duration 30 gives a 25 s timer.
        if (!strResult.contains(" ")){//不包含空格为单词评测
            if (duration>10){
                time=new WeeklyCountDownTimer(10*1000,100);
                time.start();
            }else {
                time=new WeeklyCountDownTimer(duration*1000,100);
                time.start();
            }
        }else {
            // split drops trailing empty strings, so "hello " counts as one word and takes the 119
            // s branch.
            if (strResult.split(" ").length>=2&&strResult.split(" ").length<=15){
                if (duration>25){
                    time=new WeeklyCountDownTimer(25*1000,100);
                    time.start();
                }else {
                    time=new WeeklyCountDownTimer(duration*1000,100);
                    time.start();
                }
            }else{
                if (duration>119){
                    time=new WeeklyCountDownTimer(119*1000,100);
                    time.start();
                }else {
                    time=new WeeklyCountDownTimer(duration*1000,100);
                    time.start();
                }
            }
        }
        if (talVoiceEvalEngine.isAvailable()){
            // If the engine is already recording, this call stops it instead of starting a new
            // evaluation, even though the timer above was restarted.
            if (talVoiceEvalEngine.isRecording()){
                talVoiceEvalEngine.stopRecord();//停止录音
            }else {
                talVoiceEvalEngine.startRecordEval(strResult,fileName);//开始录音
            }
        }
        // Registered again on every call. The callback checks the listener passed to this call,
        // not the field.
        talVoiceEvalEngine.setOnVolumeUpdateListener(new TALVoiceEvalEngine.OnVolumeUpdateListener() {
            @Override
            public void getVolume(final int volume) {
                LogUtils.i("getVolume: ",volume+"");
                if (listener != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onVolumeChanged(volume);
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * 停止录音
     */
    public void stopEvaluating() {
        // Does nothing before setContext, or when the engine is unavailable or not recording.
        if (talVoiceEvalEngine!=null){
            if (talVoiceEvalEngine.isAvailable()){
                //停止
                if (talVoiceEvalEngine.isRecording()){
                    talVoiceEvalEngine.stopRecord();//结束录音
                }
            }
        }
    }

    /**
     * 删除缓存目录下的所有文件
     *
     * @param dirName 缓存目录名
     */
    public void deleteDir(String dirName) {
        pPath = SDcardUtils.getCachePath(dirName);
        File file = new File(pPath);
        deleteDirWihtFile(file);
    }

    /**
     * Deletes files at every depth but leaves the directory and its subdirectories in place; a
     * missing path or a non-directory returns at once.
     */
    public void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;

        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递规的方式删除文件夹
        }
    }

    /**
     * 计时器--时间到点强行结束录音
     */
    class WeeklyCountDownTimer extends CountDownTimer {

        public WeeklyCountDownTimer(long millisInFuture,long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // Runs only if the timer expires without being cancelled, and ends the recording.
            stopEvaluating();

        }
    }
}
