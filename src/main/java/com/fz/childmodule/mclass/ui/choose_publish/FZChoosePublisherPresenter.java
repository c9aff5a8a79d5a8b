/*
 * Loads the publishers for one grade and book type and keeps them as a master list. It feeds a
 * filtered copy into the shared data list that the fragment's adapter displays. loadData fetches
 * over the network and appends the results to both lists, and filter later rebuilds the displayed
 * list from the master copy by name. After either step it tells the view to show the list or the
 * empty message. The fragment reports the selection and the next-step state: the picked entry is
 * stored here, and the enable flag goes on to a separate host view.
 */
package com.fz.childmodule.mclass.ui.choose_publish;

import com.fz.childmodule.mclass.data.bean.FZChoosePublisher;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FZChoosePublisherPresenter extends FZListDataPresenter<FZChoosePublisherContract.View, ClassModel, FZChoosePublisher> implements FZChoosePublisherContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Master copy of everything loaded. filter never changes it, so clearing the search can bring
     * back every entry.
     */
    public List<FZChoosePublisher> publishers = new ArrayList<>();
    public int grade;
    public String bookType;
    public FZChoosePublisher selectedPublisher;
    /**
     * Set by the host: whether the publisher is picked for a collation (点读) book list.
     */
    public boolean isCollation;
    public FZChoosePublisherContract.NextEnableView nextEnableView;
    /**
     * Read through isNextEnabled. The fragment uses it to decide whether to hide the search bar.
     */
    public boolean nextEnabled;

    public FZChoosePublisherPresenter(FZChoosePublisherContract.View view, FZChoosePublisherContract.NextEnableView nextEnableView, ClassModel model, String bookType, int grade) {
        super(view, model);
        this.grade = grade;
        this.bookType = bookType;
        this.nextEnableView = nextEnableView;
    }

    @Override
    public boolean isNextEnabled() {
        return nextEnabled;
    }

    @Override
    public void filter(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 10393, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: for names ["A Press", "B Press"], key "A" leaves only "A Press". A null or
        // empty key restores both.
        if (key != null && !key.isEmpty()) {
            List<FZChoosePublisher> filterList = new ArrayList<>();
            for (FZChoosePublisher publisher : publishers) {
                // String.contains is case-sensitive. Entries with a null name are left out
                // whenever a key is given.
                if (publisher.name != null && publisher.name.contains(key)) {
                    filterList.add(publisher);
                }
            }
            // The list is cleared and refilled in place rather than replaced, because the adapter
            // holds this same list instance.
            dataList.clear();
            dataList.addAll(filterList);
        } else {
            dataList.clear();
            dataList.addAll(publishers);
        }

        // The same empty text as after loading, so a search with no matches looks like a grade
        // with no publishers.
        if (dataList.isEmpty()) {
            view.showEmptyMessage("您选择的年级暂无出版社");
        } else {
            view.showList(false);
        }
    }

    @Override
    public void selectPublisher(FZChoosePublisher publisher) {
        this.selectedPublisher = publisher;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ClassNetManager manager = ClassNetManager.getInstance();
        // Grade and book type come from the constructor and are fixed for this presenter.
        Observable<FZResponse<List<FZChoosePublisher>>> observable = manager.api.getPublishList(grade, bookType);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<FZChoosePublisher>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZChoosePublisher>> ret) {
                if (PatchProxy.proxy(new Object[]{ret}, this, changeQuickRedirect, false, 10395, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(ret);
                // Results go into both lists: the master copy for later filtering and the
                // displayed list for the adapter.
                publishers.addAll(ret.data);
                dataList.addAll(ret.data);
                if (dataList.isEmpty()) {
                    view.showEmptyMessage("您选择的年级暂无出版社");
                } else {
                    view.showList(false);
                }
            }

            @Override
            public void onFail(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 10396, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failure is shown through the empty state, passing the failure message.
                super.onFail(message);
                view.showEmptyMessage(message);
            }
        }));

    }


    @Override
    public void setNextEnabled(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10392, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only forwards to the host view. The nextEnabled field that isNextEnabled returns is not
        // changed here.
        nextEnableView.setNextEnabled(enable);
    }

}
