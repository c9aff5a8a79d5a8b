package com.fz.childmodule.picbook.ui.presenter;

import android.text.TextUtils;

import com.fz.childmodule.picbook.PicBookSDK;
import com.fz.childmodule.picbook.data.bean.PicBookDetail;
import com.fz.childmodule.picbook.net.NetManager;
import com.fz.childmodule.picbook.ui.constract.PicBookDetailConstract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Presenter of the picture-book detail page: loads the book, collects it and likes the user's own
 * reading.
 */
public class PicBookDetailPresenter extends FZBasePresenter implements PicBookDetailConstract.Presenter {

    public PicBookDetailConstract.View view;
    public String bookId;
    /**
     * Whether the opener marked the book as a VIP book; the loaded detail overrides it.
     */
    public boolean isVip;
    public String bookSource;
    public PicBookDetail bookDetail;

    public PicBookDetailPresenter(PicBookDetailConstract.View view, String bookId, boolean isVip, String bookSource) {
        this.view = view;
        this.bookId = bookId;
        this.isVip = isVip;
        this.bookSource = bookSource;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadData();
    }

    @Override
    public void loadData() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(NetManager.getInstance().getApi().getDetail(PicBookSDK.getInstance().getUc_id(), bookId), new FZNetBaseSubscriber<FZResponse<PicBookDetail>>() {
            @Override
            public void onSuccess(FZResponse<PicBookDetail> response) {
                super.onSuccess(response);
                if (response.data == null || response.data.illustration == null) {
                    view.showError();
                    return;
                }
                bookDetail = response.data;
                view.showDetail(bookDetail);
                view.setCollected(bookDetail.isCollected());
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.showError();
            }
        }));
    }

    @Override
    public String getBookId() {
        return bookId;
    }

    @Override
    public PicBookDetail getBookDetail() {
        return bookDetail;
    }

    @Override
    public boolean isVipBook() {
        return bookDetail != null ? bookDetail.isVipBook() : isVip;
    }

    @Override
    public boolean hasMyShow() {
        return bookDetail != null && bookDetail.my_show != null && !TextUtils.isEmpty(bookDetail.my_show.id);
    }

    @Override
    public boolean isCollected() {
        return bookDetail != null && bookDetail.isCollected();
    }

    @Override
    public void collectBook() {
        collect(true);
    }

    @Override
    public void cancelCollect() {
        collect(false);
    }

    private void collect(final boolean isCollect) {
        if (bookDetail == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uc_id", PicBookSDK.getInstance().getUc_id());
        params.put("illustration_id", bookDetail.illustration.illustration_id);
        params.put("type", isCollect ? "1" : "0");
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(NetManager.getInstance().getApi().collect(params), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                view.hideProgress();
                bookDetail.isCollected = isCollect ? "1" : "0";
                view.setCollected(isCollect);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.hideProgress();
            }
        }));
    }

    @Override
    public void supportShow(String showId, String showUid) {
        Observable<FZResponse> request = NetManager.getInstance().supportShow(showId, showUid);
        if (request == null) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(request, new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                if (bookDetail != null && bookDetail.my_show != null) {
                    bookDetail.my_show.is_support = "1";
                    bookDetail.my_show.supports++;
                    view.setSupportNum(bookDetail.my_show.supports);
                }
            }
        }));
    }
}
