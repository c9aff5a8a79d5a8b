/*
 * Base presenter for the share receiver lists. On top of the inherited paging it adds a running
 * count shown through viewCount, the share extra, and a main-looper handler that sends queued
 * messages. A subclass posts a message whose obj is a PrivateMsg; handleMessage casts it to
 * ImMessage and sends it through the RongIm instance behind ImManager.im.
 */
package com.fz.childmodule.mine.sharebook.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fz.childmodule.mine.im.common.ImManager;
import com.fz.childmodule.mine.im.common.ResultCallback;
import com.fz.childmodule.mine.im.data.javabean.ImMessage;
import com.fz.childmodule.mine.im.rongyun.RongIm;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.sharebook.FZShareTextbookContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.data.javabean.FZShareTextbookActivityExtra;
import com.fz.lib.logger.FZLogger;

public abstract class FZShareTextBookPresenter<D> extends FZListDataPresenter<FZShareTextbookContract.View, MineModel, D> implements FZShareTextbookContract.Presenter<D> {

    public Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any exception from the cast or the send is caught here and dropped, and send errors
            // reported to the callback are only logged.
            try{
                ImMessage imMessage = (ImMessage) msg.obj;
                ((RongIm) ImManager.im).sendMessage(imMessage, new ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        ImMessage message = (ImMessage) o;

                    }

                    @Override
                    public void onError(int errorCode) {
                        FZLogger.debug("FZFansSelectListPresenter", errorCode + "");
                    }
                });
            }catch (Exception e){

            }
        }
    };


    public FZShareTextbookContract.ViewCount viewCount;
    public int total;
    public FZShareTextbookActivityExtra extra;


    public FZShareTextBookPresenter(FZShareTextbookContract.View view, MineModel model, FZShareTextbookContract.ViewCount viewCount, FZShareTextbookActivityExtra extra) {
        super(view, model);
        this.viewCount = viewCount;
        this.extra = extra;
    }

    @Override
    public void addCount(int count) {
        // total is a running sum, so addCount(2) followed by addCount(-1) shows 1.
        total += count;
        viewCount.showCount(total);
    }

    /** Loads the receiver list again from its first page. */
    @Override
    public void reloadTextbooks() {
        refresh();
    }

    /** Loads the page-th page (from 0) of the receiver list. */
    @Override
    public void selectPage(int page) {
        // With pageSize 20, page 2 sets pageOffset to 40 before loadData fetches it.
        pageOffset = page * pageSize;
        loadData();
    }
}
