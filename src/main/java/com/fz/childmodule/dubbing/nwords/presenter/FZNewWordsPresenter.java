/*
 * Presenter for a three-tab list of new words, plus the word settings and statistics, all fetched
 * through DubModel. Each tab has its own Data pager, which holds the cached items, the request
 * offset and the paging flags. loadData, loadMore, refresh, hasMore, getDataList and getTotalCount
 * all use currentTab to pick one pager. Each word action sends a request, and on success removes
 * the word from the current tab's cached list, fetches fresh statistics and redraws the list.
 * Every request is added to mSubscriptions, and results reach the screen through view callbacks.
 */
package com.fz.childmodule.dubbing.nwords.presenter;

import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataPresenter;
import com.fz.childmodule.dubbing.nwords.contract.FZNewWordsContract;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsBean;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsSettingBean;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsStatisticalBean;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.hjq.toast.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FZNewWordsPresenter extends FZListDataPresenter<FZNewWordsContract.View, DubModel, FZNewWordsBean> implements FZNewWordsContract.Presenter {
   /**
    * Starts as an empty bean so it is non-null before the first statistics response; it is then
    * replaced by whatever data that response carries.
    */
   public FZNewWordsStatisticalBean statisticalBean = new FZNewWordsStatisticalBean();
   /**
    * Null until refreshWords receives non-null settings; saveScore updates it only if it is
    * already set.
    */
   public FZNewWordsSettingBean settingBean;
   /**
    * Selected tab index: 0, 1 and 2 each pick a pager, and any other value makes the dispatch
    * methods do nothing or return null, false or 0.
    */
   public int currentTab;
   /**
    * False until getDataList has run with currentTab at 2; while it is false, each getDataList
    * call moves currentTab forward.
    */
   public boolean switched;


    /**
     * Pager for tab index 0, requesting type 0 with its own offset and page size.
     */
    public Data<FZNewWordsBean> firstTabData = new Data<FZNewWordsBean>(0) {
        @Override
        public Observable<FZResponse<List<FZNewWordsBean>>> createRequest() {
            return model.getNewWords(type, null, offset, pageSize);
        }
    };

    /**
     * Used for tab index 1, but requests type 2.
     */
    public Data<FZNewWordsBean> thirdTabData = new Data<FZNewWordsBean>(2) {
        @Override
        public Observable<FZResponse<List<FZNewWordsBean>>> createRequest() {
            return model.getNewWords(type, null, offset, pageSize);
        }
    };

    /**
     * Used for tab index 2, but requests type 1.
     */
    public Data<FZNewWordsBean> secondTabData = new Data<FZNewWordsBean>(1) {
        @Override
        public Observable<FZResponse<List<FZNewWordsBean>>> createRequest() {
            return model.getNewWords(type, null, offset, pageSize);
        }
    };

    public FZNewWordsPresenter(FZNewWordsContract.View view, DubModel model) {
        super(view, model);
    }

    @Override
    public void loadData() {
        // Calls requestPage directly, skipping the loading and moreAvailable checks and keeping
        // offset and items, so calling it again appends the following page.
        if (currentTab == 0) {
            firstTabData.requestPage();
        } else if (currentTab == 1) {
            thirdTabData.requestPage();
        } else if (currentTab == 2) {
            secondTabData.requestPage();
        }
    }

    @Override
    public void loadMore() {
        // loadNextPage does nothing while a request is in flight or after the last page.
        if (currentTab == 0) {
            firstTabData.loadNextPage();
        } else if (currentTab == 1) {
            thirdTabData.loadNextPage();
        } else if (currentTab == 2) {
            secondTabData.loadNextPage();
        }
    }

    @Override
    public void refresh() {
        // refreshData restarts the pager at offset 0; the old items are cleared only when the new
        // first page arrives.
        if (currentTab == 0) {
            firstTabData.refreshData();
        } else if (currentTab == 1) {
            thirdTabData.refreshData();
        } else if (currentTab == 2) {
            secondTabData.refreshData();
        }
    }

    /**
     * 获取对应的数据
     */
    @Override
    public List<FZNewWordsBean> getDataList() {
        // Returns the pager's own items list, so callers that remove from it change the cached tab
        // data.
        List<FZNewWordsBean> result = null;
        if (currentTab == 0) {
            result = firstTabData.items;
        } else if (currentTab == 1) {
            result = thirdTabData.items;
        } else if (currentTab == 2) {
            result = secondTabData.items;
            // Third step of the initial walk: currentTab goes back to 0 and the walk is marked
            // done, so the increment below is skipped.
            if (!switched) {
                currentTab = 0;
            }
            switched = true;
        }
        // Starting at tab 0, three calls return the tab 0, 1 and 2 lists in turn; after that
        // currentTab no longer changes here.
        if (!switched) {
            currentTab++;
        }
        return result;
    }

    /**
     * 获取对应标签中的列表是否还有更多数据
     */
    @Override
    public boolean hasMore() {
        // Returns false for an index outside 0 to 2.
        if (currentTab == 0) {
            return firstTabData.moreAvailable;
        } else if (currentTab == 1) {
            return thirdTabData.moreAvailable;
        } else if (currentTab == 2) {
            return secondTabData.moreAvailable;
        }
        return false;
    }

    /**
     * 获取设置信息
     *
     * @return 设置信息
     */
    @Override
    public FZNewWordsSettingBean getSettings() {
        return settingBean;
    }

    @Override
    public void refreshWords() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getNewWordsSetting(), new FZNetBaseSubscriber<FZResponse<FZNewWordsSettingBean>>() {
            @Override
            public void onSuccess(FZResponse<FZNewWordsSettingBean> fzResponse) {
                // A response without data leaves settingBean and the view unchanged.
                if (fzResponse.data != null) {
                    settingBean = fzResponse.data;
                    view.showEmptyView();
                }
            }

            @Override
            public void onFail(String error) {
                ToastUtils.show(error);
            }
        }));
    }

    @Override
    public void saveScore(final int read_grasp, final int score_low_add, final int score_high_grasp, final int reviews) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.setNewWordsScore(read_grasp, score_low_add, score_high_grasp, reviews), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse fzResponse) {
                // Copies the saved values into the local settings so getSettings shows them
                // without reloading; finish is called whether or not settings were loaded.
                if (settingBean != null) {
                    settingBean.read_grasp = read_grasp;
                    settingBean.score_low_add = score_low_add;
                    settingBean.score_high_grasp = score_high_grasp;
                    settingBean.reviews = reviews;
                }
                view.finish();
            }

            @Override
            public void onFail(String error) {
                ToastUtils.show(error);
            }
        }));
    }

    @Override
    public void searchWords(final String wordId) {
        // On success only the first cached word with a matching id is removed.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.deleteNewWords(wordId, "0"), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse fzResponse) {
                //从缓存队列删除单词
                List<FZNewWordsBean> wordsBeans = getDataList();
                FZNewWordsBean found = null;
                for (FZNewWordsBean bean : wordsBeans) {
                    if (bean.id.equals(wordId)) {
                        found = bean;
                        break;
                    }
                }
                if (found != null) {
                    wordsBeans.remove(found);
                }
                // This fetches statistics, not a page; the list is then redrawn using the current
                // tab's more-available flag.
                requestNextPage();
                view.showList(hasMore());
            }

            @Override
            public void onFail(String error) {
                ToastUtils.show(error);
            }
        }));
    }

    @Override
    public void updateWordStatus(final int mode, final String wordId) {
        // Same follow-up as searchWords: remove the word from the cached list, fetch statistics
        // again and redraw the list.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.graspWord(mode, wordId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse fzResponse) {
                //从缓存队列删除单词
                List<FZNewWordsBean> wordsBeans = getDataList();
                FZNewWordsBean found = null;
                for (FZNewWordsBean bean : wordsBeans) {
                    if (bean.id.equals(wordId)) {
                        found = bean;
                        break;
                    }
                }
                if (found != null) {
                    wordsBeans.remove(found);
                }
                requestNextPage();
                view.showList(hasMore());
            }

            @Override
            public void onFail(String error) {
                ToastUtils.show(error);
            }
        }));
    }

    @Override
    public void requestNextPage() {
        // The response's data replaces statisticalBean even when null and is passed straight to
        // showStatistics.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getNewWordsStatistics(), new FZNetBaseSubscriber<FZResponse<FZNewWordsStatisticalBean>>() {
            @Override
            public void onSuccess(FZResponse<FZNewWordsStatisticalBean> fzResponse) {
                statisticalBean = fzResponse.data;
                view.showStatistics(statisticalBean);
            }

            @Override
            public void onFail(String error) {
                ToastUtils.show(error);
            }
        }));
    }

    @Override
    public void deleteWord(int from) {
        // Only selects the tab; no request is sent.
        currentTab = from;
    }

    /**
     * 获取当前标签的下标
     */
    @Override
    public int getWordCount() {
        // Returns the tab index, not a count.
        return currentTab;
    }

    /**
     * 获取对应标签当前的请求偏移量
     */
    @Override
    public int getTotalCount() {
        // Equals pageSize times the number of successful requests since the pager was created or
        // last refreshed, for example 40 after two pages of 20.
        if (currentTab == 0) {
            return firstTabData.offset;
        } else if (currentTab == 1) {
            return thirdTabData.offset;
        } else if (currentTab == 2) {
            return secondTabData.offset;
        } else {
            return 0;
        }
    }

    @Override
    public void subscribe() {

    }

    /**
     * Non-static inner class, so each pager uses the presenter's model, view and mSubscriptions; a
     * subclass supplies only createRequest, which reads type, offset and pageSize when it is
     * called.
     */
    public abstract class Data<D> {
        public ArrayList<D> items = new ArrayList<>();
        public int offset;
        public int pageSize = 20;
        public boolean refreshing = false; // 避免刷新多次
        public boolean moreAvailable = true;
        public boolean loading;
        public int type;

        public Data(int type) {
            this.type = type;
        }

        public void loadNextPage() {
            // The loading check stops a second request for the same offset while the first is
            // still in flight.
            if (moreAvailable && !loading) {
                requestPage();
            }
        }

        public void refreshData() {
            if (refreshing) {
                return;
            }
            // Resetting offset and moreAvailable lets a tab that reached its end load pages again;
            // refreshing tells onDataLoad to clear the old items.
            offset = 0;
            moreAvailable = true;
            refreshing = true;
            requestPage();
        }

        public void requestPage() {
            loading = true;
            mSubscriptions.add(FZNetBaseSubscription.subscribe(createRequest(), new FZNetBaseSubscriber<FZResponse<List<D>>>() {
                @Override
                public void onSuccess(FZResponse<List<D>> listFZResponse) {
                    super.onSuccess(listFZResponse);
                    // The offset moves on before the data is checked, so even an empty last page
                    // advances it by pageSize.
                    offset += pageSize; // success increment offset
                    List<D> result = listFZResponse.data;
                    onDataLoad(result);
                    // The flags are cleared after onDataLoad, because onDataLoad reads refreshing
                    // to decide whether to clear the old items.
                    loading = false;
                    refreshing = false;
                }

                @Override
                public void onFail(String error) {
                    // On failure the offset stays the same, so the next attempt asks for the same
                    // page.
                    loading = false;
                    refreshing = false;
                    onError(error);
                }
            }));
        }

        protected void onDataLoad(List<D> data) {
            if (refreshing) {
                items.clear();
            }
            // With pageSize 20, a full page of 20 keeps moreAvailable true; a page of 7, an empty
            // page or null ends paging.
            if (data == null || data.isEmpty()) {
                moreAvailable = false;
            } else {
                items.addAll(data);
                if (data.size() < pageSize) {
                    // data no left
                    moreAvailable = false;
                }
            }
            //noinspection ConstantConditions
            if (view != null) {
                view.showList(moreAvailable);
            }
        }

        protected void onError(String error) {
            // A failure only shows a toast; the list view is not updated.
            ToastUtils.show(error);
        }

        /**
         * Called for every page request, after any earlier success has moved the offset on.
         */
        public abstract Observable<FZResponse<List<D>>> createRequest();
    }
}
