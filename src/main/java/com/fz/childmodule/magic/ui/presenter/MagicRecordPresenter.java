/*
 * Fetches the pet smelt course when subscribed and stores it for the view. It then loads the
 * course's subtitle file, either from a cached copy or after downloading it. The subtitle file is
 * parsed into FZSrt entries, their per-entry state is reset, and the first entry is pushed to the
 * view. Getters let the view read the course, the first subtitle, a fixed recording path and the
 * smelt listener supplied at construction.
 */
package com.fz.childmodule.magic.ui.presenter;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.fz.childmodule.magic.MagicProviderManager;
import com.fz.childdubbing.weex.loseWeight.FZSrt;
import com.fz.childmodule.magic.data.javabean.PetSmeltCourse;
import com.fz.childmodule.magic.net.MagicNetApi;
import com.fz.childmodule.magic.service.ISmeltListener;
import com.fz.childmodule.magic.ui.contract.MagicRecordContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.DownloadErrorInfo;
import com.fz.lib.trans.download.IDownloadListener;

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
     * Filled only by a successful course request in subscribe; stays null before that or after a
     * failed request.
     */
    private MagicNetApi netApi;
    private MagicRecordContract.View view;
    private PetSmeltCourse course;
    /**
     * Created in the constructor and never reassigned, so callers may rely on it being non-null;
     * onSubtitlesLoaded replaces its contents.
     */
    private List<FZSrt> srtList;
    private ISmeltListener smeltListener;

    public MagicRecordPresenter(MagicRecordContract.View view, ISmeltListener smeltListener) {
        srtList = new ArrayList<>();
        this.view = view;
        // Registers this presenter with the view as soon as it is built, before subscribe runs.
        this.view.setPresenter(this);
        this.smeltListener = smeltListener;
        netApi = new MagicNetApi();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        Disposable subscription = FZNetBaseSubscription.subscribe(netApi.getPetSmeltCourse(),
                new FZNetBaseSubscriber<FZResponse<PetSmeltCourse>>(){
            @Override
            public void onSuccess(FZResponse<PetSmeltCourse> response) {
                super.onSuccess(response);
                course = response.data;
                // Subtitle loading is asynchronous when a download is needed, so the tracking call
                // below can run before srtList is filled.
                if(!TextUtils.isEmpty(response.data.subtitle_en)) {
                    loadSubtitles(response.data.subtitle_en);
                }
                // Any exception from the tracking provider is swallowed, so analytics never
                // interrupts course loading.
                try {
                    Map<String, Object> properties = new HashMap<>();
                    // The tracked value comes from getSrtText, which in this class returns null.
                    properties.put("Incantationid", getSrtText());
                    MagicProviderManager.getInstance().mTrackProvider.track("planet_incantatio",  properties);
                } catch (Exception e)  {}
            }
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        }, new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {

            }
        });
        mSubscriptions.add(subscription);
    }

    @Override
    public PetSmeltCourse getSmeltCourse() {
        return course;
    }

    @Override
    public String getSrtText() {
        return null;
    }

    /**
     * Returns the first parsed subtitle, or null when nothing has loaded yet or the first slot
     * holds null.
     */
    @Override
    public FZSrt getSrt() {
        if (Utils.isEmpty(srtList) || srtList.get(0) == null) {
            return null;
        }
        return srtList.get(0);
    }

    /**
     * Returns the same recording file path under the temporary record directory whatever course is
     * loaded.
     */
    @Override
    public String getCourseName() {
        return ChildConstants.APP_DUB_TEMP_RECORD + "/magic_record_dialog.pcm";
    }

    @Override
    public ISmeltListener getSmeltListener() {
        return smeltListener;
    }

    /**
     * The URL maps to a fixed local file. If that file already exists, it is parsed at once.
     * Otherwise it is downloaded and parsed in onDone. Download errors, pauses and cancels are
     * ignored, leaving srtList as it was.
     */
    private void loadSubtitles(@NonNull final String cnUrl) {
        final String artPath = buildArtPath(cnUrl);
        if (isFileExists(artPath)) {
            List<FZSrt> fzSrts = parseSrtFile(artPath);
            onSubtitlesLoaded(fzSrts);
        } else {
            // Forced download replaces any partial file at artPath. The completion handler parses
            // artPath rather than the reported downloadPath.
            FZTransManager.getInstance().createDownloadTask(cnUrl, artPath)
                    .setForceDownload(true)
                    .setListener(new IDownloadListener() {
                        @Override
                        public void onDownloading(long speed, int progress) {

                        }

                        @Override
                        public void onDone(String downloadPath) {
                            List<FZSrt> fzSrts = parseSrtFile(artPath);
                            onSubtitlesLoaded(fzSrts);
                        }

                        @Override
                        public void onError(DownloadErrorInfo errorInfo) {

                        }

                        @Override
                        public void onPending() {

                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onCancel(boolean cancelRightNow, String cancelMsg) {

                        }
                    })
                    .start();
        }
    }

    /**
     * Tries decoding the file as UTF-8, then as "Unicode" (UTF-16 with byte-order detection), then
     * as ASCII. Each fallback runs only when the previous pass produced no entries. On
     * IOException, it returns whatever was parsed so far, possibly an empty list.
     */
    private List<FZSrt> parseSrtFile(@NonNull String localPath) {
        List<FZSrt> fzSrts = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(localPath)), "UTF-8"));
                readSrtBlocks(bufferedReader, fzSrts);
                // The same list is reused by the fallback passes, which is safe because they only
                // run while it is still empty.
                if (fzSrts.size() == 0) {
                    Utils.close(bufferedReader);
                    bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(localPath)), "Unicode"));
                    readSrtBlocks(bufferedReader, fzSrts);
                    if (fzSrts.size() == 0) {
                        Utils.close(bufferedReader);
                        bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(localPath)), "ASCII"));
                        readSrtBlocks(bufferedReader, fzSrts);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            Utils.close(bufferedReader);
        }
        return fzSrts;
    }

    /**
     * Each non-blank line is appended with an "@" separator, and a blank line closes the block. In
     * a closed block, part 0 is the index, part 1 is the timing line and parts 2 onward are text.
     * Any parse exception stops reading but keeps the entries already added.
     */
    private void readSrtBlocks(BufferedReader bufferedReader, List<FZSrt> fzSrts) {
        if (bufferedReader == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        try {
            while (true) {
                String tempLine = bufferedReader.readLine();
                // At end of file, a pending block is flushed by treating the end as one more blank
                // line. An empty buffer ends the loop.
                if (tempLine == null) {
                    if (builder.length() == 0) {
                        return;
                    }
                    tempLine = "";
                }

                String srtBody;
                FZSrt fzSrt;
                if (!tempLine.equals("")) {
                    builder.append(tempLine);
                    builder.append("@");
                } else {
                    String[] arr = builder.toString().split("@");
                    // Blocks without at least an index, a timing line and one text line are
                    // discarded silently.
                    if (arr.length < 3) {
                        builder.delete(0, builder.length());
                        continue;
                    }

                    fzSrt = new FZSrt();
                    srtBody = "";
                    arr[1] = arr[1].trim();
                    // Spaces are removed so fixed offsets apply. For example, "00:01:02,345 -->
                    // 00:01:05,678" becomes "00:01:02,345-->00:01:05,678", with the begin time at
                    // offsets 0–11 and the end time at offsets 15–26.
                    String note = arr[1].replace(" ", "");
                    int beginTime = Integer.parseInt(note.substring(0, 2)) * 3600
                            + Integer.parseInt(note.substring(3, 5)) * 60
                            + Integer.parseInt(note.substring(6, 8));
                    // In that example, the begin time is (0·3600 + 1·60 + 2)·1000 + 345 = 62345 ms
                    // and the end time is 65678 ms, so timeLen is 3333 ms.
                    int beginMil = (beginTime * 1000) + Integer.parseInt(note.substring(9, 12));
                    int endTime = Integer.parseInt(note.substring(15, 17)) * 3600
                            + Integer.parseInt(note.substring(18, 20)) * 60
                            + Integer.parseInt(note.substring(21, 23));
                    int endMil = (endTime * 1000) + Integer.parseInt(note.substring(24, 27));
                    for (int j = 2; j < arr.length; j++) {
                        String temp = arr[j];
                        srtBody = srtBody + temp.trim() + "\r\n";
                    }

                    // Text lines are joined with "\r\n", and only the final character is removed,
                    // so the body ends with "\r".
                    if (srtBody.length() > 0) {
                        srtBody = srtBody.substring(0, srtBody.length() - 1);
                    }

                    fzSrt.beginTime = beginMil;
                    fzSrt.endTime = endMil;
                    fzSrt.timeLen = endMil - beginMil;
                    // Encodes with the platform default charset and decodes the bytes as UTF-8.
                    fzSrt.srtBody = new String(srtBody.getBytes(), "UTF-8");
                    fzSrts.add(fzSrt);
                    // Clears the buffer so the next block starts empty.
                    builder.delete(0, builder.length());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the stored subtitles with the new list and resets each entry's scoring and dubbing
     * state. Only the entry found at index 0 is enabled. The view is then handed the first entry,
     * or null for an empty list.
     */
    private void onSubtitlesLoaded(List<FZSrt> fzSrts) {
        srtList.clear();
        srtList.addAll(fzSrts);

        for (FZSrt srt : srtList) {
            srt.isCanShowScore = true;
            srtList.indexOf(srt);
            srt.gradeResult = null;
            srt.isCooperation = false;
            srt.isEnable = srtList.indexOf(srt) == 0;
            srt.dubCount = 0;
        }
        view.showSrt(getSrt());
    }

    /**
     * A null or empty path counts as missing, so loadSubtitles falls through to the download
     * branch.
     */
    private boolean isFileExists(String artPath) {
        return artPath != null && !artPath.isEmpty() && new File(artPath).exists();
    }

    /**
     * Cache location is the art directory plus a file name derived from the URL; an empty URL
     * yields null.
     */
    private String buildArtPath(String cnUrl) {
        if (TextUtils.isEmpty(cnUrl)) {
            return null;
        }
        return ChildConstants.APP_DUB_ART_DIR + "/" + Utils.toFileName(cnUrl);
    }
}
