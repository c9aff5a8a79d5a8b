package com.fz.childmodule.picbook.ui.presenter;

import com.fz.childmodule.picbook.data.bean.RankItem;
import com.fz.childmodule.picbook.net.NetManager;
import com.fz.childmodule.picbook.net.NetModel;
import com.fz.childmodule.picbook.ui.constract.PicBookHotConstract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * Paged hot ranking of one picture book's readings; PicBookSupportPresenter swaps the request.
 */
public class PicBookHotPresenter extends FZListDataPresenter<PicBookHotConstract.View, NetModel, RankItem> implements PicBookHotConstract.Presenter {

    /**
     * Picture book (illustration) id the ranking is for.
     */
    public String type;

    public PicBookHotPresenter(PicBookHotConstract.View view, NetModel netModel, String content) {
        super(view, netModel);
        this.type = content;
    }

    /**
     * The page request at the current offset.
     */
    public Observable<FZResponse<List<RankItem>>> getRankRequest() {
        return NetManager.getInstance().getApi().getHotRank(type, pageOffset, pageSize);
    }

    @Override
    public void loadData() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(getRankRequest(), new FZNetBaseSubscriber<FZResponse<List<RankItem>>>() {
            @Override
            public void onSuccess(FZResponse<List<RankItem>> response) {
                super.onSuccess(response);
                handleData(response.data);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                onError(msg);
            }
        }));
    }

    @Override
    public void addViews(int position) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        dataList.get(position).views++;
        view.showList(hasMore);
    }

    @Override
    public void supportItem(int position) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        final RankItem item = dataList.get(position);
        // A work is liked once; the server is asked only while it is not yet liked.
        if (item.is_support == 1) {
            return;
        }
        Observable<FZResponse> request = NetManager.getInstance().supportShow(item.id, item.uid);
        if (request == null) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(request, new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                item.is_support = 1;
                item.supports++;
                view.showList(hasMore);
            }
        }));
    }
}
