/*
 * Runs a paged search of video subtitle lines for one keyword, and downloads and parses single
 * subtitle files for those results. loadSubtitles stores the keyword and calls the inherited
 * subscribe(). loadData, the list base's load step, asks the model for a header entry when the
 * keyword is letters only, and for one page of results using the inherited offset and pageSize.
 * Each result is tagged with the keyword, a search tracking event is sent, and the page goes to
 * onDataLoaded. downloadSubtitles saves a subtitle file under srtDir, and loadSrt then parses it
 * through the model and hands the lines to a listener on the main thread.
 */
package com.fz.childmodule.dubbing.nwords.videoSubtitle;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataPresenter;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.FZFileManager;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.download3.DownloadListener;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.trans.download3.FileDownloadTask;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoSubtitlePresenter extends FZListDataPresenter<VideoSubtitleContract.View, DubModel, VideoSubtitle>
        implements VideoSubtitleContract.Presenter {

    /**
     * Redirect target passed to the PatchProxy calls in this class; each anonymous class below
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by loadSubtitles; loadData shows the empty state while it is null, and every loaded
     * result carries it for highlighting.
     */
    public String keyword;
    /**
     * Downloaded subtitle files are kept here as title plus ".srt", so results with equal titles
     * map to one file.
     */
    public String srtDir = IFileConstants.APP_TEMP_DIR + "srt/";
    /**
     * Extra fields for the search tracking event; loadData writes is_result into it before each
     * send, so it must be set before a page arrives.
     */
    public Map<String, Object> trackParams;

    public VideoSubtitlePresenter(VideoSubtitleContract.View view, DubModel model) {
        super(view, model);
    }

    @Override
    public void loadSubtitles(String word) {
        // When PatchProxy reports the call as supported, a redirected implementation has handled
        // it and this body is skipped; the same guard opens every method here.
        if (PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 5390, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The keyword has to be stored before subscribe(), because loadData reads it when it
        // builds both requests.
        this.keyword = word;
        subscribe();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5389, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a keyword nothing is requested and the view switches to its empty state.
        if (keyword != null) {
            // The header request goes out only for keywords made wholly of ASCII letters, e.g.
            // "apple" but not "ice cream" or "a1"; this separate PatchProxy check can also skip it
            // on its own.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5393, new Class[0], Void.TYPE).isSupported && isEundercase()) {
                mSubscriptions.add(FZNetBaseSubscription.subscribe(model.loadWordCategory(keyword), new FZNetBaseSubscriber<FZResponse<VideoSubtitleHead>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<VideoSubtitleHead> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5404, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        VideoSubtitleHead data = response.data;
                        // A header with a missing or empty word is dropped without telling the
                        // view.
                        if (data != null && !FZUtils.isEmptyString(data.getWord())) {
                            view.showHead(data);
                        }
                    }

                    @Override
                    public void onFail(@Nullable String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5405, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onFail(msg);
                    }
                }));
            }
            // The page request is sent whether or not the header request was, and the two
            // responses are handled independently, in whatever order they arrive.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.loadVideoSubtitle(keyword, offset, pageSize), new FZNetBaseSubscriber<FZResponse<List<VideoSubtitle>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse<List<VideoSubtitle>> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5396, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onSuccess(response);
                    List<VideoSubtitle> list = response.data;
                    if (FZUtils.isNotEmptyList(list)) {
                        // Each item gets the keyword so the row can colour it inside the subtitle
                        // text.
                        for (VideoSubtitle courseOfSrt : list) {
                            courseOfSrt.matchWord = keyword;
                        }
                        // is_result records whether this page had any item; a null or empty list
                        // counts as false.
                        trackParams.put("is_result", true);
                    } else {
                        trackParams.put("is_result", false);
                    }
                    DubProviderManager.getInstance().mITrackProvider.track("search", trackParams);
                    // The raw response.data, which may be null or empty, goes to the list base to
                    // update paging and display.
                    VideoSubtitlePresenter.this.onDataLoaded(response.data);
                }

                @Override
                public void onFail(@Nullable String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5397, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onFail(msg);
                    // A failed page request puts the whole view into its error state, unlike a
                    // failed header request.
                    view.showError();
                }
            }));
        } else {
            view.showEmpty();
        }

    }


    @Override
    public void downloadSubtitles(String title, String url, final VideoSubtitleContract.OnDownloadListener listener) {
        if (PatchProxy.proxy(new Object[]{title, url, listener}, this, changeQuickRedirect, false, 5391, new Class[]{String.class, String.class, VideoSubtitleContract.OnDownloadListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.makeDirs(srtDir)) {
            // The file name comes straight from the title, e.g. title "Lesson 1" gives srtDir +
            // "Lesson 1.srt".
            final String filePath = srtDir + title + ".srt";
            // A file already on disk ends the call here, so no second download starts for the same
            // title.
            if (CommonHelper.fileExists(filePath)) {
                return;
            }
            FileDownloadTask.Builder builder = FZFileDownloader.getInstance().createBuilder();
            builder.url = url;
            builder.savePath = filePath;
            builder.listener = new DownloadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Only completion and failure are acted on; the other download callbacks are left
                // empty.
                @Override
                public void onConnectIng() {

                }

                @Override
                public void onGetSize(long length) {

                }

                @Override
                public void onDownloadIng(float speed, int progress) {

                }


                @Override
                public void onDone(String path) {
                    if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 5399, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Parses the file at the path built above rather than the path reported by the
                    // downloader.
                    loadSrt(filePath, listener);
                }

                @Override
                public void onError(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5398, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.error(TAG, "字幕下载时发生错误");
                    // A download failure reaches the listener as an empty list through onSuccess,
                    // so it sees no lines instead of an error.
                    if (listener != null) {
                        listener.onSuccess(new ArrayList<>());
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRepeatTask() {

                }
            };
            FileDownloadTask task = builder.build();
            task.start();
        }
    }

    /**
     * Parses an existing subtitle file through the model and delivers the result to the listener
     * on the Android main thread. Both consumers end in onSuccess: the success path with the
     * parsed lines, the error path with an empty list after logging. The subscription joins
     * mSubscriptions alongside the network requests.
     */
    void loadSrt(String filePath, final VideoSubtitleContract.OnDownloadListener listener) {
        if (PatchProxy.proxy(new Object[]{filePath, listener}, this, changeQuickRedirect, false, 5392, new Class[]{String.class, VideoSubtitleContract.OnDownloadListener.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG,"开始字幕解析...");
        mSubscriptions.add(model.loadSrt(filePath).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<DubbingSrt>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(List<DubbingSrt> srts) throws Exception {
                if (PatchProxy.proxy(new Object[]{srts}, this, changeQuickRedirect, false, 5400, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(TAG,"字幕解析完成");
                if (listener != null) {
                    listener.onSuccess(srts);
                }
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Throwable throwable) throws Exception {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 5402, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.error(TAG, new StringBuilder().append("字幕解析时发生错误:").append(throwable.toString()).toString());
                if (listener != null) {
                    listener.onSuccess(new ArrayList<>());
                }
            }
        }));
    }

    /**
     * True only when keyword is one or more ASCII letters and nothing else, e.g. "Dog" gives true
     * while "dog2", "ice cream" and "" give false; keyword must be non-null, which loadData checks
     * before calling.
     */
    private boolean isEundercase() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5394, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return keyword.matches("[a-zA-Z]+");
    }
}
