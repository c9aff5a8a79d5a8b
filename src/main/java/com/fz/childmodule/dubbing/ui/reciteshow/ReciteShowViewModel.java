/*
 * Holds the recite-show screen's state: course detail, subtitle cache paths, parsed subtitles with
 * their paragraph grouping, a loading state and a fixed list of share targets.
 * ReciteDetailSubscriber fills detail, cacheDir and srtPath and then calls parseSubtitles, either
 * directly or through SrtDownloadListener once the file is downloaded. parseSubtitles loads the
 * file through DubModel and, on the main thread, replaces the subtitles, regroups them and posts
 * SHOW_CONTENT. onCleared stops pending downloads and subscriptions so later callbacks do not
 * reach the model.
 */
package com.fz.childmodule.dubbing.ui.reciteshow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.data.bean.ReciteDetailEntity;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItem;
import com.fz.childmodule.dubbing.ui.recite.ReciteViewModel;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.ui.refreshview.LoadingState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ReciteShowViewModel extends ViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final String tag = ReciteViewModel.class.getSimpleName();

    public DubModel dubModel = new DubModel();
    /**
     * This class sets only SHOW_CONTENT, and only after subtitles parse successfully.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();

    public ReciteDetailEntity detail;

    /**
     * Both stay null until ReciteDetailSubscriber fills them, so parseSubtitles must not run
     * before that.
     */
    public String cacheDir;
    public String srtPath;

    public List<ShareItem> shareItems = new ArrayList<>();
    public List<DubbingSrt> subtitles = new ArrayList<>();
    /**
     * One inner list per paragraph, built from subtitles by DubbingSrt.transformGroup; each parse
     * replaces the field with a new list.
     */
    public List<List<DubbingSrt>> paragraphGroups = new ArrayList<>();

    /**
     * Collects parse subscriptions so onCleared can dispose them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Builds seven share targets, each with an id and two drawables; the loop at the end leaves
     * every item selected, including the first.
     */
    public ReciteShowViewModel() {
        ShareItem wxPyqShareItem = new ShareItem(4,
                R.drawable.img_pengyouquan, R.drawable.img_pengyouquan_grey);
        wxPyqShareItem.selected = true;
        shareItems.add(wxPyqShareItem);
        shareItems.add(new ShareItem(3,
                R.drawable.img_wechat, R.drawable.img_wechat_grey));
        shareItems.add(new ShareItem(1,
                R.drawable.img_qq, R.drawable.img_qq_grey));
        shareItems.add(new ShareItem(2,
                R.drawable.img_qqzone, R.drawable.img_qqzone_grey));
        shareItems.add(new ShareItem(5,
                R.drawable.img_weibo, R.drawable.img_weibo_grey));
        shareItems.add(new ShareItem(7,
                R.drawable.btn_share_dingding, R.drawable.img_dd_grey));
        shareItems.add(new ShareItem(99, R.drawable.share_icon_download3, R.drawable.share_icon_download3));
        for (ShareItem entity : shareItems) {
            entity.selected = true;
        }
    }


    public void parseSubtitles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(tag, "开始字幕解析...");
        // Results are observed on the main thread so the list updates below run on the UI thread;
        // the subscription is kept in disposables.
        disposables.add(dubModel.loadSrt(srtPath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DubbingSrt>>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(List<DubbingSrt> srts) throws Exception {
                        if (PatchProxy.proxy(new Object[]{srts}, this, changeQuickRedirect, false, 7001, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The first check guards the generic accept(Object) entry and this one the
                        // typed entry; either can end the callback.
                        if (PatchProxy.proxy(new Object[]{srts}, this, changeQuickRedirect, false, 7000, new Class[]{List.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Clearing before adding makes a repeated parse replace the list instead
                        // of appending to it.
                        subtitles.clear();
                        subtitles.addAll(srts);
                        // postValue delivers on a later main-thread pass, so the paragraphGroups
                        // assignment below is finished before any observer sees SHOW_CONTENT.
                        loadingState.postValue(LoadingState.SHOW_CONTENT);
                        paragraphGroups.clear();
                        // Reads detail.paragraph_group, so detail must already be set; the old
                        // list is cleared and then the field points to the new one.
                        paragraphGroups = DubbingSrt.transformGroup(detail.paragraph_group, subtitles);
                    }
                }, new Consumer<Throwable>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 7003, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 7002, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Errors are only logged; loadingState keeps whatever value it had.
                        FZLogger.error(tag, "字幕解析时发生错误:".concat(throwable.toString()));
                    }
                }));
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCleared();
        // Cancelling the shared downloader's tasks first stops the subtitle download from later
        // calling parseSubtitles on a cleared model; disposing then drops any parse still running.
        FZFileDownloader.getInstance().cancelAll();
        disposables.dispose();
    }
}
