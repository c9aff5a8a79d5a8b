/*
 * Loads a pet smelt course from the network on subscribe, then fetches its English subtitle file
 * and parses it into FZSrt entries that it sends to the view. The subtitle file comes from local
 * storage if it is already there, otherwise it is downloaded first. Parsed entries replace
 * mSrtList, get their scoring state reset, and only the first entry is passed to the view through
 * showData. The constructor registers itself with the view. getPetSmeltCourse and getSrt return
 * null until subscribe's request has succeeded and, for getSrt, the subtitle parse has produced
 * entries.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.CommonHelper;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.net.MainModel;
import com.fz.childdubbing.weex.loseWeight.FZSrt;
import com.fz.childdubbing.weex.loseWeight.PetSmeltCourse;
import com.fz.childmodule.stage.service.data.ISmeltListener;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.DownloadErrorInfo;
import com.fz.lib.trans.download.IDownloadListener;
import com.fz.lib.trans.download.SingleDownloadTask;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MagicRecordPresenter extends FZBasePresenter implements MagicRecordContract.Presenter {
    /**
     * Set from the response data in subscribe's success callback; null before that.
     */
    public PetSmeltCourse mPetSmeltCourse;
    /**
     * Filled only by onParseSrtSuccess; getSrt reads just index 0.
     */
    public List<FZSrt> mSrtList = new ArrayList<>();
    public MagicRecordContract.View mView;
    public MainModel mNetApi;

    /**
     * Registers itself as the view's presenter, so the view already holds this presenter before
     * subscribe is called.
     */
    public MagicRecordPresenter(MagicRecordContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mNetApi = new MainModel();
    }
    @Override
    public PetSmeltCourse getPetSmeltCourse() {
        return mPetSmeltCourse;
    }

    @Override
    public String getId(){
        return null;
    }

    @Override
    public String getRecordPcmPath() {
        // Fixed file name under the temp record directory, so every call returns the same path.
        return IFileConstants.APP_DUB_TEMP_RECORD + "/magic_record_dialog.pcm";
    }

    @Override
    public ISmeltListener getRecordListener() {
        return null;
    }

    @Override
    public FZSrt getSrt() {
        // Returns the first parsed entry, or null when nothing has been parsed or the first
        // element is null.
        if (!Utils.isListEmpty(mSrtList)) {
            FZSrt srt = mSrtList.get(0);
            if (srt != null) {
                return srt;
            }
        }
        return null;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The request completes asynchronously; its Disposable is kept in mSubscriptions with the
        // presenter's other subscriptions.
        Disposable petSmeltCourse = FZNetBaseSubscription.subscribe(mNetApi.getPetSmeltCourse(), new FZNetBaseSubscriber<FZResponse<PetSmeltCourse>>() {
            @Override
            public void onSuccess(FZResponse<PetSmeltCourse> response) {
                super.onSuccess(response);
                mPetSmeltCourse = response.data;
                // Subtitle loading starts only when the course carries a non-empty English
                // subtitle URL; otherwise the view never gets showData.
                if (!TextUtils.isEmpty(response.data.subtitle_en)) {
                    startParseSrt(response.data.subtitle_en);
                }
                // Tracking failures are swallowed so they cannot interrupt the success path.
                try {
                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("Incantationid", getId());
                    ProviderManager.getInstance().mTrackProvider.track("planet_incantatio", eventMap);
                } catch (Exception e){

                }
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
        mSubscriptions.add(petSmeltCourse);
    }

    private void startParseSrt(@NonNull final String url) {
        // The cache path is APP_DUB_ART_DIR plus the URL's last segment. For example,
        // ".../a/x.srt" maps to APP_DUB_ART_DIR + "/x.srt", so URLs ending in the same file name
        // share one cached file.
        final String srtSavePath = getSrtFile(url);
        // A cached file is parsed right away on the calling thread; otherwise parsing waits for
        // the download's onDone callback.
        if (isExist(srtSavePath)) {
            onParseSrtSuccess(parseSrtList(srtSavePath));
        } else {
            SingleDownloadTask downloadTask = FZTransManager.getInstance().createDownloadTask(url, srtSavePath);
            downloadTask.retrying = true;
            downloadTask.setDownloadListener(new IDownloadListener() {
                @Override
                public void onDone(String url) {
                    onParseSrtSuccess(parseSrtList(srtSavePath));
                }

                // On error, cancel or pause nothing is parsed, so the view is not updated.
                @Override
                public void onError(DownloadErrorInfo errorInfo) {

                }

                @Override
                public void onCancel(boolean isRetrying, String url) {

                }

                @Override
                public void onPending() {

                }

                @Override
                public void onDownloading(long speed, int progress) {

                }

                @Override
                public void onPause() {

                }
            }).start();
        }
    }

    /**
     * Decodes the file as UTF-8 first. If that yields no entries, it reopens the file as "Unicode"
     * and then "ASCII", closing the previous reader each time; the finally block closes the last
     * one. An IOException, such as a missing file, returns whatever entries were collected,
     * possibly none.
     */
    private List<FZSrt> parseSrtList(@NonNull String srtPath) {
        ArrayList<FZSrt> srtArray = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(srtPath)), "UTF-8"));
            parseSrt(reader, srtArray);
            // Nothing parsed: retry with other charsets
            if (srtArray.size() == 0) {
                Utils.closeQuietly(reader);
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(srtPath)), "Unicode"));
                parseSrt(reader, srtArray);
                if (srtArray.size() == 0) {
                    Utils.closeQuietly(reader);
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(srtPath)), "ASCII"));
                    parseSrt(reader, srtArray);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            Utils.closeQuietly(reader);
        }
        return srtArray;
    }

    /**
     * Collects the lines of each block and processes the block at a blank line or at end of input.
     * A parse error in any block stops the whole loop and keeps the entries already added.
     */
    private void parseSrt(BufferedReader reader, List<FZSrt> srtArray) {
        if (reader == null) return;
        // Lines of one block are joined with '@'; blocks end at a blank line
        StringBuilder builder = new StringBuilder();
        while (true) {
            String line;
            try {
                line = reader.readLine();
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
            if (line == null) {
                if (builder.length() == 0) {
                    break;
                }
                // Turning end-of-input into a blank line flushes a last block that has no trailing
                // blank line. The next null read then finds the builder cleared and exits.
                line = "";
            }
            if (!line.equals("")) {
                builder.append(line);
                builder.append("@");
            } else {
                String block = builder.toString();
                String[] strArray = block.split("@");
                // Blocks with fewer than three parts (index, time line, text) are dropped. split
                // discards trailing empty strings, so the final '@' adds no part.
                if (strArray.length < 3) {
                    builder.delete(0, builder.length());
                    continue;
                }
                String timeLine = strArray[1];
                timeLine = timeLine.trim();
                // With spaces removed, "00:01:02,500 --> 00:01:04,000" becomes
                // "00:01:02,500-->00:01:04,000". The start fields then sit at 0-2, 3-5, 6-8 and
                // 9-12, and the end fields at 15-17, 18-20, 21-23 and 24-27.
                timeLine = timeLine.replace(" ", "");
                int beginTime = 0;
                int endTime = 0;
                try {
                    int hour = Integer.parseInt(timeLine.substring(0, 2));
                    int min = Integer.parseInt(timeLine.substring(3, 5));
                    int sec = Integer.parseInt(timeLine.substring(6, 8));
                    int mSec = Integer.parseInt(timeLine.substring(9, 12));
                    beginTime = CommonHelper.linearIndex(min, 60, hour * 3600, sec, 1000, mSec);
                } catch (Exception e) {
                    e.printStackTrace();
                    // break ends parsing of every remaining block, not just this one.
                    break;
                }
                String hourText2 = timeLine.substring(15, 17);
                try {
                    int hour2 = Integer.parseInt(hourText2);
                    int min2 = Integer.parseInt(timeLine.substring(18, 20));
                    int sec2 = Integer.parseInt(timeLine.substring(21, 23));
                    int mSec2 = Integer.parseInt(timeLine.substring(24, 27));
                    endTime = CommonHelper.linearIndex(min2, 60, hour2 * 3600, sec2, 1000, mSec2);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                String srtBody = "";
                try {
                    // Text lines from index 2 onward are trimmed and joined with "\r\n".
                    for (int index = 2; index < strArray.length; index += 1) {
                        String subTitleText = strArray[index];
                        subTitleText = subTitleText.trim();
                        srtBody = srtBody + subTitleText + "\r\n";
                    }
                    if (srtBody.length() > 0) {
                        // Removes only the last character. For example, lines "Hi" and "there"
                        // give "Hi\r\nthere\r".
                        srtBody = srtBody.substring(0, srtBody.length() - 1);
                    }
                    FZSrt srt = new FZSrt();
                    srt.beginTime = beginTime;
                    srt.endTime = endTime;
                    srt.timeLen = endTime - beginTime;
                    // getBytes() encodes with the platform default charset, and the bytes are then
                    // decoded as UTF-8.
                    srt.srtBody = new String(srtBody.getBytes(), "UTF-8");
                    srtArray.add(srt);
                    builder.delete(0, builder.length());
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    /**
     * Copies the parsed entries into mSrtList, clears each entry's grade, dub count and
     * cooperation flag, enables only index 0, and then sends the first entry to the view.
     */
    private void onParseSrtSuccess(List<FZSrt> srtArray) {
        mSrtList.clear();
        for (FZSrt srt: srtArray){
            mSrtList.add(srt);
        }
        for (FZSrt srt: mSrtList){
            srt.isCanShowScore = true;
            int index=mSrtList.indexOf(srt);
            srt.gradeResult = null;
            srt.isCooperation = false;
            srt.isEnable = index==0;
            srt.dubCount =0;
        }
        mView.showData(getSrt());
    }

    /**
     * False for a null or empty path; otherwise the result of CommonHelper.fileExists.
     */
    private boolean isExist(String srtPath) {
        if (srtPath == null || srtPath.isEmpty()) {
            return false;
        }
        if (!CommonHelper.fileExists(srtPath)) {
            return false;
        }
        return true;
    }

    private String getSrtFile(String srtUrl) {
        if (!TextUtils.isEmpty(srtUrl)) {
            String extFileName = IFileConstants.APP_DUB_ART_DIR + "/" + Utils.getLastSegment(srtUrl);
            return extFileName;
        }
        // Reached only for an empty URL. startParseSrt never hits this, because subscribe passes
        // only non-empty URLs.
        return null;
    }
}
