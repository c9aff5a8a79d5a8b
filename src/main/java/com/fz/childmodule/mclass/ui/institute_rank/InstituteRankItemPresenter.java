/*
 * Loads one page of institute ranking entries for a subject and keyword, takes either the daily or
 * the weekly list from the response, and feeds it to the list view. On the first page, the leading
 * three entries are packed into one InstituteRankTop3 header object, followed by the remaining
 * entries, and passed to the base class's handleData. Later pages are appended to mDataList by
 * showRankList instead. The caller's own rank info, when present, is sent to the view with every
 * page. Changing the keyword reloads through refresh.
 */
package com.fz.childmodule.mclass.ui.institute_rank;

import com.fz.childmodule.mclass.data.bean.InstituteRankItem;
import com.fz.childmodule.mclass.data.bean.InstituteRankTop3;
import com.fz.childmodule.mclass.data.bean.InstituteRankWrapper;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class InstituteRankItemPresenter extends FZListDataPresenter<InstituteRankItemContract.IView, ClassModel, Object>
        implements InstituteRankItemContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Chooses the list read from each response: 2 reads day_rank_list and 1 reads week_rank_list.
     * Any other value leaves the list null, which the first page treats as empty.
     */
    public final int rankType;
    public final String subjectId;
    /**
     * Mutable, unlike the other query fields, because setKeyword replaces it; loadData reads it on
     * every request.
     */
    public String keyword;

    public InstituteRankItemPresenter(int type, String subjectId, String keyword,
                                      InstituteRankItemContract.IView view, ClassModel model) {
        super(view, model);
        this.rankType = type;
        this.subjectId = subjectId;
        this.keyword = keyword;
    }

    @Override
    public void setKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 11472, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before refresh so the reload that follows sends the new keyword.
        this.keyword = keyword;
        refresh();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11471, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // pageOffset, pageSize and mSubscriptions belong to FZListDataPresenter; adding the
        // subscription there keeps it with the presenter's other requests.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.queryRankData(subjectId, keyword, pageOffset, pageSize), new
                FZNetBaseSubscriber<FZResponse<InstituteRankWrapper>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<InstituteRankWrapper> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11476, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        List<InstituteRankItem> itemList = null;
                        if (rankType == 2) {
                            itemList = response.data.day_rank_list;
                        } else if (rankType == 1) {
                            itemList = response.data.week_rank_list;
                        }

                        InstituteRankWrapper wrapper = response.data;
                        // Sent on every page, not only the first, so the view's own-rank display
                        // is updated on load-more too.
                        if (wrapper.my_info != null) {
                            view.showMyRank(rankType, wrapper.my_info);
                        }
                        if (isFirstPage()) {
                            // A null or empty list on the first page still goes through
                            // handleData, with an empty list, so the base class can show its empty
                            // state.
                            if (Utils.isListEmpty(itemList)) {
                                handleData(new ArrayList());
                                return;
                            } else {
                                // the first three entries are shown together as a single header item
                                InstituteRankTop3 top3 = new InstituteRankTop3();
                                List<Object> newList = new ArrayList<>();
                                // Each slot is filled only if the list is long enough. With 5
                                // entries, newList becomes [top3, entry 3, entry 4]. With 2
                                // entries, mThird stays null and newList holds only the header.
                                if (itemList.size() >= 1) {
                                    top3.mFirst = itemList.get(0);
                                }
                                if (itemList.size() >= 2) {
                                    top3.mSecond = itemList.get(1);
                                }
                                if (itemList.size() >= 3) {
                                    top3.mThird = itemList.get(2);
                                }
                                newList.add(top3);
                                // The guard keeps subList from getting a start index past a
                                // shorter list; with exactly 3 entries subList(3, 3) is empty and
                                // nothing is added.
                                if (itemList.size() >= 3) {
                                    List<InstituteRankItem> others = itemList.subList(3, itemList.size());
                                    newList.addAll(others);
                                }
                                handleData(newList);
                                return;
                            }
                        }
                        // Only pages after the first reach here, so they carry plain entries with
                        // no header object.
                        showRankList(itemList);
                    }
                    @Override
                    public void onFail(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11477, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        view.showError();
                    }
                }));
    }

    private void showRankList(List<InstituteRankItem> itemList) {
        // Also returns when the view has been detached, leaving the list and flags untouched.
        if (PatchProxy.proxy(new Object[]{itemList}, this, changeQuickRedirect, false, 11473, new Class[]{List.class}, Void.TYPE).isSupported || view == null) {
            return;
        }
        // The refreshing flag is cleared before any branch so that a later refresh or load-more is not
        // blocked.
        isRefreshing = false;
        if (isFirstPage()) {
            mDataList.clear();
        }
        // A non-empty page is appended and the view is told more may follow. An empty page with
        // nothing shown yields the empty state. An empty page after earlier data stops paging by
        // clearing hasMore and calling showList(false).
        if (itemList != null && !itemList.isEmpty()) {
            mDataList.addAll(itemList);
            view.showList(true);
        } else if (mDataList.isEmpty()) {
            view.showEmpty();
        } else {
            hasMore = false;
            view.showList(false);
        }
    }
}
