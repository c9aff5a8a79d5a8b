/*
 * Loads the user's dubbing works page by page from MineModel and hands the growing list to the
 * View, after marking each work's section flag and date-header flag. offset counts the works
 * received so far. subscribe, refresh and search set the refreshing and searching flags that
 * loadList reads, so results replace the list, while loadMore appends. Delete, hide, show, pin and
 * unpin each call the model, then refresh and notify the view on success. Selection is kept both
 * in each work's isSelected flag and in selectedWorks.
 */
package com.fz.childmodule.mine.dublist.dubbinList;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personhome.person_works.FZDubWork;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.List;

public class DubbingListPresenter extends FZBasePresenter implements DubbinListContract.Presenter {
    private DubbinListContract.View view;
    private MineModel model;
    /**
     * The logged-in user's uid; refresh and loadMore always use it, while search passes its own.
     */
    private String uid;
    /**
     * Kept so loadMore goes on with the same search; refresh and subscribe reset it to empty.
     */
    private String keyword = "";
    private boolean selectable;// 是否是选择模式
    /**
     * Number of works already received, sent as the start of the next page.
     */
    private int offset = 0;
    /**
     * A page with fewer than 10 works tells the view there is no next page.
     */
    private int pageSize = 10;
    /**
     * The same list instance is passed to view.showList each time.
     */
    List<FZDubWork> works = new ArrayList<>();
    List<FZDubWork> selectedWorks = new ArrayList<>();
    private boolean refreshing;
    private boolean searching;
    /** 在服务端拉取的数据，排名数量 */
    private int sortedCount;

    /**
     * Registers itself with the view and reads the login uid once.
     */
    public DubbingListPresenter(DubbinListContract.View view, MineModel model) {
        this.view = view;
        this.model = model;
        this.view.setPresenter(this);
        uid = MineProviderManager.getInstance().mLoginProvider.getUser().uid + "";
    }

    @Override
    public void subscribe() {
        super.subscribe();
        offset = 0;
        refreshing = true;
        searching = false;
        loadList(uid, "");
    }

    @Override
    public void search(String uid, String keyword) {
        refreshing = true;
        searching = true;
        this.keyword = keyword;
        loadList(uid, keyword);
    }

    @Override
    public void loadList(String uid, String keyword) {
        // offset is reset here only for a search; refresh and subscribe reset it before calling.
        if (searching) {
            offset = 0;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                model.getDubWorks(uid, offset, pageSize, keyword),
                new FZNetBaseSubscriber<FZResponse<List<FZDubWork>>>() {

                    @Override
                    public void onSuccess(FZResponse<List<FZDubWork>> listFZResponse) {
                        super.onSuccess(listFZResponse);
                        // The clear happens when the response arrives, so the old list stays on
                        // screen until then.
                        if (refreshing) {
                            works.clear();
                        }
                        // An empty result shows the empty view only when refreshing. During
                        // loadMore a null data field is treated as an empty page.
                        if (Utils.isEmpty(listFZResponse.data) && refreshing) {
                            view.showEmpty();
                        } else {
                            List<FZDubWork> data = listFZResponse.data != null
                                    ? listFZResponse.data : new ArrayList<FZDubWork>();
                            // For example, offset 10 plus a page of 7 gives 17, and 7 < 10 reports
                            // no next page.
                            offset += data.size();
                            works.addAll(data);
                            if (works != null && works.size() > 0) {
                                // Counts works with sort of 1 or more. The first work gets flag 1
                                // if any are pinned, and the work at index sortedCount gets flag
                                // 2, the first unpinned one when pinned works lead the list. With
                                // 3 pinned of 8, works[0] gets flag 1 and works[3] gets flag 2.
                                int sortedCount = 0;
                                for (FZDubWork preWork : works) {
                                    if (preWork.sort >= 1) {
                                        sortedCount++;
                                    }
                                }
                                if (sortedCount > 0) {
                                    works.get(0).flag = 1;
                                }
                                if (sortedCount < works.size()) {
                                    works.get(sortedCount).flag = 2;
                                }
                                DubbingListPresenter.this.sortedCount = sortedCount;
                            }
                            if (works.size() > 1) {
                                // From index 1 on, a work shows its date when its day of year
                                // differs from the previous work's and it lies at or beyond
                                // sortedCount; index 0 is not set here.
                                for (int i = 1; i < works.size(); i++) {
                                    if ((works.get(i).getDayOfYear() != works.get(i - 1).getDayOfYear()
                                            && i >= sortedCount)) {
                                        works.get(i).isNeedShowData = true;
                                    } else {
                                        works.get(i).isNeedShowData = false;
                                    }
                                }
                            }
                            // Each work takes the current selectable mode, and the flag-2 work
                            // always shows its date.
                            for (FZDubWork work : works) {
                                work.isCanSelect = selectable;
                                if (work.flag == 2) {
                                    work.isNeedShowData = true;
                                }
                            }
                            // hasNext is true only when this page was full.
                            view.showList(works, data.size() >= pageSize);
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        super.onFail(s);
                    }
                }));
    }

    @Override
    public void deleteWork(String id) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                model.deleteWork(id),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse fzResponse) {
                        super.onSuccess(fzResponse);
                        view.onDeleteSuccess();
                        view.onDubCountChanged();
                        DubbingListPresenter.this.refresh();
                    }

                    @Override
                    public void onFail(String s) {
                        super.onFail(s);
                        view.onDeleteFail();
                    }
                }));
    }

    @Override
    public void hideWork(String id) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                model.hideWork(id),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse fzResponse) {
                        super.onSuccess(fzResponse);
                        // The list reload is started before the view's success callback, and
                        // likewise in the other actions below.
                        refresh();
                        view.onHideSuccess();
                    }

                    @Override
                    public void onFail(String s) {
                        super.onFail(s);
                        view.onHideFail();
                    }
                }));
    }

    @Override
    public void showWork(String id) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                model.showWork(id),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onFail(String s) {
                        super.onFail(s);
                        view.onShowFail();
                    }

                    @Override
                    public void onSuccess(FZResponse fzResponse) {
                        super.onSuccess(fzResponse);
                        refresh();
                        view.onShowSuccess();
                    }
                }));
    }

    @Override
    public void setTop(String id) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                model.sortUpdate(id),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse fzResponse) {
                        super.onSuccess(fzResponse);
                        refresh();
                        view.onTopSuccess();
                    }

                    @Override
                    public void onFail(String s) {
                        super.onFail(s);
                        view.onTopFailed();
                    }
                }));
    }

    @Override
    public void cancelTop(String id) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                model.cancelDubTop(id),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse fzResponse) {
                        super.onSuccess(fzResponse);
                        refresh();
                        view.onCancelTopSuccess();
                    }

                    @Override
                    public void onFail(String s) {
                        super.onFail(s);
                        view.onCancelTopFailed();
                    }
                }));
    }

    @Override
    public void setSelectable(boolean isSelectable) {
        this.selectable = isSelectable;
        for (FZDubWork work : works) {
            work.isCanSelect = isSelectable;
            // Changing the mode clears each work's selected flag and selectedWorks.
            work.isSelected = false;
        }
        selectedWorks.clear();
        view.updateSelectMode();
    }

    @Override
    public void toggleSelect(FZDubWork work) {
        for (FZDubWork fzDubWork : works) {
            if (fzDubWork.id == work.id) {
                work.isSelected = !work.isSelected;
                if (work.isSelected) {
                    selectedWorks.add(work);
                } else {
                    selectedWorks.remove(work);
                }
            }
        }
    }

    @Override
    public void refresh() {
        offset = 0;
        keyword = "";
        refreshing = true;
        searching = false;
        getSelectedWorks().clear();
        loadList(uid, keyword);
    }

    @Override
    public void loadMore() {
        refreshing = false;
        searching = false;
        loadList(uid, keyword);
    }

    @Override
    public boolean hasSelected() {
        for (FZDubWork work : works) {
            if (work.isSelected) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<FZDubWork> getSelectedWorks() {
        return selectedWorks;
    }
}
