/*
 * Loads a paged list of brand courses for a keyword, along with the filter tags shown above it,
 * and keeps the tag selection in step with that keyword. The constructor sets the page size and a
 * default sort. putParam adds or overwrites request parameters, and each later loadData call sends
 * them with the keyword, offset and page size. loadFilterTags caches the tag groups in filterTags
 * and marks a default selection before handing them to the view. reset applies that same selection
 * to the cached groups again without a network call.
 */
package com.fz.childmodule.vip.ui.presenter;

import com.fz.childmodule.vip.data.javabean.BlueCourseItem;
import com.fz.childmodule.vip.data.javabean.FZCourseFilterTag;
import com.fz.childmodule.vip.net.VipNetApi;
import com.fz.childmodule.vip.ui.contract.IVipMoreBlueContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipMoreBluePresenter extends FZListDataPresenter<IVipMoreBlueContract.View, VipNetApi, BlueCourseItem> implements IVipMoreBlueContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String keyword;
    /**
     * Holds the same tag objects that are passed to the view, so changes that reset makes to their
     * selection flags reach the objects the view was given. It stays empty until the first
     * successful tag load.
     */
    public List<FZCourseFilterTag> filterTags = new ArrayList<>();
    public VipNetApi netApi;
    /**
     * Extra query parameters for the course request. It starts with sort set to new, and writing a
     * key again through putParam replaces its earlier value.
     */
    public Map<String, String> queryParams = new HashMap<>();

    public VipMoreBluePresenter(IVipMoreBlueContract.View view, VipNetApi api, String keyword) {
        super(view, api);
        this.keyword = keyword;
        // Twenty items per request; loadData sends this as the page size.
        pageSize = 20;
        netApi = api;
        queryParams.put("sort", "new");

    }

    @Override
    public void loadFilterTags() {
        // When the PatchProxy check reports the call as supported, the call is handled there and
        // the body is skipped; the same guard opens the other methods and callbacks.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26460, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Tags are requested with the fixed type search and the keyword this screen was built
        // with.
        FZNetBaseSubscription.subscribe(netApi.getFilterTags("search", keyword), new FZNetBaseSubscriber<FZResponse<List<FZCourseFilterTag>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<FZCourseFilterTag>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26466, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Clearing first keeps filterTags equal to the latest response instead of growing
                // with each call.
                filterTags.clear();
                filterTags.addAll(response.data);
                for (FZCourseFilterTag next : response.data) {
                    // Only groups whose checked value is all get a default selection; the
                    // selection flags of the other groups are left untouched.
                    if (next.checked.equals("all")) {
                        for (int i = 0; i < next.list.size(); i++) {
                            FZCourseFilterTag.FZTagValue tagValue = next.list.get(i);
                            if (tagValue.value.equals("all")) {
                                tagValue.isSelected = true;
                            } else {
                                tagValue.isSelected = false;
                            }
                            // A value equal to the keyword is selected and index 0 is cleared. For
                            // values all, A, B and keyword B, the loop leaves all off, A off and B
                            // on. Index 0 is always set before a later match clears it, because
                            // the loop runs upward.
                            if (tagValue.value.equals(keyword)) {
                                tagValue.isSelected = true;
                                next.list.get(0).isSelected = false;
                            }
                        }
                    }
                }
                ((IVipMoreBlueContract.View) VipMoreBluePresenter.this.view).showFilterTagList(response.data);
            }

            @Override
            public void onFail(String fail) {
                if (PatchProxy.proxy(new Object[]{fail}, this, changeQuickRedirect, false, 26467, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(fail);
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Throwable throwable) throws Exception {
                // errors of the filter tag request are ignored
            }
        });
    }

    @Override
    public void putParam(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 26461, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // This only stores the value and reloads nothing, so the change takes effect on the next
        // loadData request.
        this.queryParams.put(key, value);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26463, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Offset and page size are sent as strings. pageOffset is read at call time, so its
        // current value decides which page is requested.
        FZNetBaseSubscription.subscribe(netApi.getBrandCourses(keyword, String.valueOf(pageOffset), String.valueOf(pageSize), queryParams), new FZNetBaseSubscriber<FZResponse<List<BlueCourseItem>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<BlueCourseItem>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26469, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The superclass callback runs first, then the items go to handleData.
                super.onSuccess(response);
                VipMoreBluePresenter.this.handleData(response.data);
            }

            @Override
            public void onFail(String fail) {
                if (PatchProxy.proxy(new Object[]{fail}, this, changeQuickRedirect, false, 26470, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(fail);
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Throwable throwable) throws Exception {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 26471, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Request exceptions are passed to onError as their message text only, which can
                // be null.
                VipMoreBluePresenter.this.onError(throwable.getMessage());
            }
        });
    }

    @Override
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26462, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<FZCourseFilterTag> list = this.filterTags;
        // With no tags loaded yet there is nothing to restore, so the view is not called.
        if (list != null && list.size() > 0) {
            for (FZCourseFilterTag next : this.filterTags) {
                // This is the same default-selection rule as the tag load: all is selected, unless
                // a value equals the keyword, in which case that value is selected and index 0 is
                // cleared.
                if (next.checked.equals("all")) {
                    for (int i = 0; i < next.list.size(); i++) {
                        FZCourseFilterTag.FZTagValue tagValue = next.list.get(i);
                        if (tagValue.value.equals("all")) {
                            tagValue.isSelected = true;
                        } else {
                            tagValue.isSelected = false;
                        }
                        if (tagValue.value.equals(this.keyword)) {
                            tagValue.isSelected = true;
                            next.list.get(0).isSelected = false;
                        }
                    }
                }
            }
            ((IVipMoreBlueContract.View) this.view).showFilterTagList(this.filterTags);
        }
    }
}
