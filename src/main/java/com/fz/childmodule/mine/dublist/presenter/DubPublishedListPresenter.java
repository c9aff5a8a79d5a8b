/*
 * Runs a paged list of the logged-in user's published dub works: it loads pages, marks pinned
 * items and date headers, tracks a multi-select, and sends pin, sort, delete and download-purchase
 * requests. refresh, loadMore, renameDub and subscribe set the paging state (offset, refreshing,
 * resetPaging, keyword) and then call shareDub, which fetches one page and recomputes display
 * flags over the whole works list. Selection is held twice, in each item's isSelected flag and in
 * selectedWorks; deleteDub toggles both, while setEditMode and refresh clear selectedWorks.
 * setSortOrder, setKeyword, deleteDubById, setDubToTop and cancelTop reload through refresh on
 * success, while the two purchase requests only mark the local item. Every request joins
 * mSubscriptions, which getDisposables exposes.
 */
package com.fz.childmodule.mine.dublist.presenter;

import app.util.CommonHelper;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.data.javabean.AbTestCount;
import com.fz.childmodule.mine.dublist.contract.PublishedDubListContract;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.net.NetManager;
import com.fz.childmodule.mine.personhome.person_works.FZDubWork;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DubPublishedListPresenter extends FZBasePresenter implements PublishedDubListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the non-VIP daily response in subscribe and returned by getKeyword; null until
     * that request succeeds.
     */
    public String dubSaleText;
    /**
     * Search filter sent with each page request; refresh resets it to empty, renameDub sets it,
     * and loadMore reuses it.
     */
    public String keyword = "";
    public MineModel model;
    /**
     * Count of items loaded so far, sent as the server offset of the next page.
     */
    public int offset = 0;
    /**
     * A page with at least this many items means another page may follow.
     */
    public int pageSize = 10;
    /**
     * True when the next successful page replaces works instead of being appended; an empty page
     * then shows the empty state.
     */
    public boolean refreshing;
    /**
     * When true, shareDub sets offset back to 0 before requesting.
     */
    public boolean resetPaging;
    /**
     * All loaded items in server order, across every page since the last refresh.
     */
    public List<FZDubWork> works = new ArrayList();
    /**
     * Items picked in edit mode, in the order picked; getDubWorks returns this same list.
     */
    public List<FZDubWork> selectedWorks = new ArrayList();
    /**
     * Copied into each item's isCanSelect on every load, so new pages follow the current mode.
     */
    public boolean selectMode;
    /**
     * Number of pinned works (sort >= 1) found in the last load; items before this index get no
     * date header.
     */
    public int topCount;
    public PublishedDubListContract.View view;
    public String userId;

    public DubPublishedListPresenter(PublishedDubListContract.View view, MineModel model) {
        this.view = view;
        this.model = model;
        view.setPresenter(this);
        // The login provider's uid is read once here and kept as a string.
        userId = CommonHelper.appendAndBuild(new StringBuilder(), MineProviderManager.getInstance().mLoginProvider.getUser().uid, "");
    }

    @Override
    public void searchDub(String key) {
        // When the patch hook reports the call as handled, the body is skipped; a null key also
        // returns at once.
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 17658, new Class[]{String.class}, Void.TYPE).isSupported || key == null) {
            return;
        }
        // Linear search comparing the key with each id as a string, e.g. key "42" matches id 42;
        // only the first match is marked exchanged, and the view isn't refreshed here. No match
        // changes nothing.
        Iterator iterator = works.iterator();
        while (iterator.hasNext()) {
            FZDubWork dub = (FZDubWork) iterator.next();
            if (key.equals(String.valueOf(dub.id))) {
                dub.download_card_info.is_exchange = "1";
                return;
            }
        }
    }

    @Override
    public CompositeDisposable getDisposables() {
        // Returns the base presenter's own subscription set, so callers add to or dispose the same
        // requests.
        return mSubscriptions;
    }

    @Override
    public String getKeyword() {
        return dubSaleText;
    }

    @Override
    public void setEditMode(boolean editMode) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(editMode ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 17651, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every loaded item gets the new isCanSelect; items loaded later pick it up from
        // selectMode in shareDub.
        selectMode = editMode;
        Iterator canSelectIterator = works.iterator();
        while (canSelectIterator.hasNext()) {
            ((FZDubWork) canSelectIterator.next()).isCanSelect = editMode;
        }
        // Entering or leaving edit mode clears each item's selection flag and selectedWorks.
        selectedWorks.clear();
        Iterator selectedIterator = works.iterator();
        while (selectedIterator.hasNext()) {
            ((FZDubWork) selectedIterator.next()).isSelected = false;
        }
        // Redraws with the changed flags without reloading from the server.
        view.refresh();
    }

    @Override
    public void deleteDubById(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 17648, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fetches the show detail for the id; on success the loading view is shown and the list
        // reloads from the start, on failure the error view is shown.
        Observable<FZResponse> showDetail = model.getShowDetail(id);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(showDetail, new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errorMsg) {
                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 17663, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(errorMsg);
                view.showError();
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17662, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                view.showLoading();
                refresh();
            }
        }));
    }

    @Override
    public void shareDub(String userId, String keyword) {
        if (PatchProxy.proxy(new Object[]{userId, keyword}, this, changeQuickRedirect, false, 17647, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the offset is reset here; whether works is cleared depends on refreshing, which
        // renameDub sets along with this.
        if (resetPaging) {
            offset = 0;
        }
        // The userId argument is sent, not the field; renameDub passes its id argument in this
        // place.
        Observable<FZResponse<List<FZDubWork>>> dubWorks = model.getDubWorks(userId, offset, pageSize, keyword);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(dubWorks, new FZNetBaseSubscriber<FZResponse<List<FZDubWork>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errorMsg) {
                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 17661, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(errorMsg);
                view.showError();
            }

            @Override
            public void onSuccess(FZResponse<List<FZDubWork>> response) {
                boolean bMore = false;
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17660, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                if (refreshing) {
                    // Cleared before the empty check, so an empty refreshed result leaves works
                    // empty.
                    works.clear();
                }
                // An empty page while loading more isn't shown as empty: it adds nothing and,
                // being under pageSize, reports no more pages.
                if (Utils.isListEmpty(response.data) && refreshing) {
                    view.showEmpty();
                    return;
                }
                // The offset grows by the items actually returned, e.g. offset 10 plus a page of 7
                // gives 17.
                offset += response.data.size();
                works.addAll(response.data);
                // Works with sort >= 1 are pinned: flag the first one and the first unpinned one
                int count = 0;
                // Pinned items are counted anywhere in the list, so index count is the first
                // unpinned item only when all pinned ones come first. Example: sort values 2, 1,
                // 0, 0 give count 2, flag 1 on item 0 and flag 2 on item 2; if every item is
                // pinned, no item gets flag 2.
                if (works != null && works.size() > 0) {
                    Iterator iterator = works.iterator();
                    while (iterator.hasNext()) {
                        if (((FZDubWork) iterator.next()).sort >= 1) {
                            count++;
                        }
                    }
                    if (count > 0) {
                        works.get(0).flag = 1;
                    }
                    if (count < works.size()) {
                        works.get(count).flag = 2;
                    }
                    topCount = count;
                }
                // An item shows a date only when its day of year differs from the item before it
                // and it lies past the pinned block; item 0 is never set here. Example: topCount 2
                // and days 5, 5, 5, 6 hide items 1 and 2 and show item 3.
                if (works.size() > 1) {
                    for (int i = 1; i < works.size(); i++) {
                        if (works.get(i).getDayOfYear() == works.get(i - 1).getDayOfYear() || i < topCount) {
                            works.get(i).isNeedShowData = false;
                        } else {
                            works.get(i).isNeedShowData = true;
                        }
                    }
                }
                // The flag-2 item, the first after the pinned block, always shows its date even
                // when it shares a day with the item above; in the example above, item 2 is shown
                // after all.
                for (FZDubWork branch : works) {
                    branch.isCanSelect = selectMode;
                    if (branch.flag == 2) {
                        branch.isNeedShowData = true;
                    }
                }
                PublishedDubListContract.View view = DubPublishedListPresenter.this.view;
                List<FZDubWork> list = works;
                // More pages are reported when this page was full, e.g. 10 of pageSize 10 gives
                // true and 7 gives false; the view receives the whole accumulated list.
                if (response.data.size() >= pageSize) {
                    bMore = true;
                }
                view.showDubWorks(list, bMore);
            }
        }));
    }

    @Override
    public List<FZDubWork> getDubWorks() {
        return selectedWorks;
    }

    @Override
    public void renameDub(String id, String dubName) {
        if (PatchProxy.proxy(new Object[]{id, dubName}, this, changeQuickRedirect, false, 17646, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Starts a fresh filtered load: works is replaced, offset goes to 0, and dubName is kept
        // as keyword so loadMore continues the same search.
        refreshing = true;
        resetPaging = true;
        keyword = dubName;
        shareDub(id, dubName);
    }

    @Override
    public boolean hasMore() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17655, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Returns true as soon as one loaded item is selected, and false for an empty list.
        boolean hasSelected = false;
        Iterator iterator = works.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            } else if (((FZDubWork) iterator.next()).isSelected) {
                hasSelected = true;
                break;
            }
        }
        return hasSelected;
    }

    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17654, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Appends the next page with the stored keyword and offset, always for this presenter's
        // own userId.
        refreshing = false;
        resetPaging = false;
        shareDub(userId, keyword);
    }

    @Override
    public void setKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 17649, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends its argument to courseDelete; failure shows the content view, success starts a
        // reload and signals refresh complete.
        CompositeDisposable compositeDisposable = mSubscriptions;
        Observable<FZResponse> courseDelete = model.courseDelete(keyword);
        compositeDisposable.add(FZNetBaseSubscription.subscribe(courseDelete, new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errorMsg) {
                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 17665, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(errorMsg);
                view.showContent();
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17664, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // refresh only starts a request, so showRefreshComplete runs before the new page
                // arrives.
                refresh();
                view.showRefreshComplete();
            }
        }));
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Offset is zeroed directly, so resetPaging can stay false; the keyword is dropped and
        // selectedWorks emptied, while old items with their isSelected flags are replaced once the
        // page arrives.
        offset = 0;
        keyword = "";
        refreshing = true;
        resetPaging = false;
        selectedWorks.clear();
        shareDub(userId, keyword);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17645, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Loads the first unfiltered page, then separately fetches the non-VIP daily data only to
        // store dubSaleText.
        super.subscribe();
        offset = 0;
        refreshing = true;
        resetPaging = false;
        shareDub(userId, "");
        Observable<FZResponse<AbTestCount>> noneVipDaily = NetManager.getInstance().model.netApi.getNoneVipDaily();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(noneVipDaily, new FZNetBaseSubscriber<FZResponse<AbTestCount>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<AbTestCount> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 17659, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(result);
                dubSaleText = result.data.dubSaleText;
            }
        }));
    }

    @Override
    public void setSortOrder(String ids) {
        if (PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 17650, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        CompositeDisposable compositeDisposable = mSubscriptions;
        // Sends the ids to sortUpdate; failure ends the load-more indicator, success reloads the
        // list and hides loading.
        Observable<FZResponse> sortUpdate = model.sortUpdate(ids);
        compositeDisposable.add(FZNetBaseSubscription.subscribe(sortUpdate, new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errorMsg) {
                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 17666, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(errorMsg);
                view.showLoadMoreComplete();
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17667, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                refresh();
                view.hideLoading();
            }
        }));
    }

    @Override
    public void deleteDub(FZDubWork work) {
        if (PatchProxy.proxy(new Object[]{work}, this, changeQuickRedirect, false, 17652, new Class[]{FZDubWork.class}, Void.TYPE).isSupported) {
            return;
        }
        // Toggles the passed work when a loaded item has the same id, e.g. isSelected false
        // becomes true and the work is added, and a second call removes it. selectedWorks gets the
        // passed object, not the list element. If two loaded items share the id, the flag flips
        // twice. No match changes nothing.
        for (FZDubWork dubWork : works) {
            if (dubWork.id == work.id) {
                boolean selected = !work.isSelected;
                work.isSelected = selected;
                if (selected) {
                    selectedWorks.add(work);
                } else {
                    selectedWorks.remove(work);
                }
            }
        }
    }

    @Override
    public void publishDub(final FZDubWork branch, int type, String id) {
        if (PatchProxy.proxy(new Object[]{branch, new Integer(type), id}, this, changeQuickRedirect, false, 17656, new Class[]{FZDubWork.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> infoMap = new HashMap<>();
        // card_type carries the type argument (buy passes 6), object_id carries the work id, and
        // type is fixed at "1".
        infoMap.put("card_type", String.valueOf(type));
        infoMap.put("object_id", id);
        infoMap.put("type", "1");
        Observable<FZResponse> mShareCardList = NetManager.getInstance().model.netApi.useCardCoupon(infoMap);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mShareCardList, new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errorMsg) {
                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 17669, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Failure only runs the base handler; the item and view stay as they were.
                super.onFail(errorMsg);
            }

            @Override
            public void onSuccess(FZResponse fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 17668, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(fzResponse);
                FZDubWork dubWork = branch;
                // Only the local item is marked exchanged; the list is not reloaded, only the view
                // is redrawn.
                dubWork.download_card_info.is_exchange = "1";
                view.refresh();
            }
        }));
    }

    @Override
    public void updateDub(final FZDubWork branch, int type, String id, String dubName) {
        if (PatchProxy.proxy(new Object[]{branch, new Integer(type), id, dubName}, this, changeQuickRedirect, false, 17657, new Class[]{FZDubWork.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> infoMap = new HashMap<>();
        // num carries the dubName argument, which buy fills with the exchange price, e.g. price 30
        // is sent as "30"; description is the work's course title.
        infoMap.put("object_type", String.valueOf(type));
        infoMap.put("object_id", id);
        infoMap.put("num", dubName);
        infoMap.put("description", branch.course_title);
        Observable<FZResponse> mShareCardList = NetManager.getInstance().model.netApi.generalExchange(infoMap);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mShareCardList, new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errorMsg) {
                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 17671, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(errorMsg);
            }

            @Override
            public void onSuccess(FZResponse fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 17670, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(fzResponse);
                FZDubWork dubWork = branch;
                dubWork.download_card_info.is_exchange = "1";
                view.refresh();
            }
        }));
    }

    /** Pins the work to the top of the list, then reloads the list. */
    @Override
    public void setDubToTop(String id) {
        // Uses the same sortUpdate request as setSortOrder with a single id; failure gets no view
        // callback beyond the base subscriber.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.sortUpdate(id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                refresh();
            }
        }));
    }

    @Override
    public void cancelTop(String id) {
        // Success shows the confirmation before the reload; failure shows a message and leaves the
        // list as loaded.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.cancelDubTop(id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                view.showCancelTopFailed();
            }

            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                view.showCancelTopSucceed();
                refresh();
            }
        }));
    }

    /**
     * Buys the download of the work: with a download coupon when the user has one, otherwise
     * with the work's price in points.
     */
    @Override
    public void buy(FZDubWork work) {
        String id = String.valueOf(work.id);
        // A work with no download_card_info does nothing; otherwise the coupon path is taken
        // whenever canUseCoupon is true.
        if (work.download_card_info != null && work.download_card_info.canUseCoupon()) {
            publishDub(work, 6, id);
        } else if (work.download_card_info != null) {
            updateDub(work, 1, id, String.valueOf(work.download_card_info.exchange_price));
        }
    }
}
