/*
 * Holds the picture-book items of one task and lets the user check items and remove them from the
 * task. The list is seeded from the constructor, toggled per item or all at once, and counted by
 * getCheckedCount. submit() sends the ids of the unchecked items as the task's new course list;
 * once the server accepts, it drops the checked items locally and refreshes the view. setItems
 * replaces the list and submits at once. A loading flag keeps a single edit request in flight.
 * Each item's isChecked is a nullable Boolean, and null and false both count as not checked.
 */
package com.fz.childmodule.mclass.ui_picbook.presenter;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_picbook.contract.PicbookTaskManagerContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;

public class PicbookTaskManagerPresenter extends FZBasePresenter implements PicbookTaskManagerContract.Presenter{
    /**
     * Each method gives PatchProxy.proxy the first chance with this field and a numeric id; a
     * result with isSupported set ends the method there.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its own list, filled by copying references from the constructor argument, so adding to or
     * clearing it does not change the caller's list, while the item objects themselves are shared.
     */
    public ArrayList<PicBookHomeItem> items = new ArrayList<>();

    public PicbookTaskManagerContract.View view;
    public final String taskId;

    /**
     * True from the start of submit until its request succeeds or fails; a submit made while it is
     * true does nothing.
     */
    public boolean loading;
    /**
     * Mode flag set only by setAllChecked; it decides whether items are reset to false or to null.
     */
    public boolean allChecked;

    public PicbookTaskManagerPresenter(PicbookTaskManagerContract.View view, String taskId, String from, ArrayList<PicBookHomeItem> items) {
        this.view = view;
        view.setPresenter(this);
        this.taskId = taskId;
        // An empty argument leaves items empty.
        if (!Utils.isListEmpty(items)){
            this.items.addAll(items);
        }
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15415, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // No request is made here; the view is drawn from the list given to the constructor.
        view.refreshList();
    }

    @Override
    public ArrayList<PicBookHomeItem> getItems(){return items;}

    @Override
    public boolean isAllChecked() {
        return allChecked;
    }

    @Override
    public void setItems(ArrayList<PicBookHomeItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 15420, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        this.items.clear();
        // Replacing the list also submits it, so the server-side course list is edited at once; if
        // a submit is already loading, the new list is kept but not sent.
        this.items.addAll(items);
        submit();
    }

    @Override
    public void toggleItem(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15417, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PicBookHomeItem item = items.get(position);
        // Unboxing requires isChecked to hold true or false here, not null.
        item.isChecked = !item.isChecked;
        items.set(position, item);
        view.refreshList();
    }
    /**
     * 全部已选中时取消全选，否则全选
     */
    @Override
    public void toggleAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15418, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any null entry or unchecked item makes allSelected false; for example, with two items of
        // which only one is checked, both end up checked.
        boolean allSelected = true;
        for (PicBookHomeItem e : items) {
            if (e == null || !e.isChecked){
                allSelected = false;
                break;
            }
        }
        for (PicBookHomeItem question : items) {
            question.isChecked = !allSelected;
        }
        view.refreshList();
    }

    @Override
    public void setAllChecked(boolean allChecked) {
        // The boolean is passed to the redirect as a byte, 1 or 0.
        if (PatchProxy.proxy(new Object[]{new Byte(allChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15419, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.allChecked = allChecked;
        // true resets every item to false, so each starts unchecked; false sets each to null,
        // which getCheckedCount and getLastIds treat the same as unchecked.
        if (allChecked){
            for (PicBookHomeItem item : items) {
                item.isChecked = false;
            }
        }else {
            for (PicBookHomeItem item : items) {
                item.isChecked = null;
            }
        }
        view.refreshList();
    }

    @Override
    public int getCheckedCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15421, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else {
            // Counts only items whose isChecked is true; null and false are skipped, so an empty
            // list gives 0.
            int count = 0;
            for (PicBookHomeItem item : items) {
                if (item.isChecked != null && item.isChecked){
                    count ++;
                }
            }
            return count;
        }
    }

    @Override
    public void submit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15416, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loading)
            return;
        // Set before the request is built, so a second call during the round trip returns at once.
        loading = true;
        view.showProgress();
        HashMap<String,String> map = new HashMap<>();
        map.put("task_id", taskId);
        // The task's new list is the ids that stay, not the ones being removed.
        map.put("course_list", getLastIds());
        // Kept in mSubscriptions alongside the presenter's other subscriptions.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                ClassNetManager.getInstance().api.editTask(map),
                new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFail(String e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 15425, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onFail(e);
                        // Clears loading and the progress display so the user can submit again;
                        // items keep their checked states, and ModuleClassGlobalData is reset.
                        loading = false;
                        view.hideProgress();
                        ModuleClassGlobalData.getInstance().reset();
                    }

                    @Override
                    public void onSuccess(FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15424, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        loading = false;
                        view.hideProgress();
                        // Keeps only the items that are not checked, matching the ids sent in
                        // course_list; for example, items A checked, B false and C null leave B
                        // and C.
                        ArrayList<PicBookHomeItem> temp = new ArrayList<>();
                        for (PicBookHomeItem item : items){
                            if (item.isChecked != null && item.isChecked){

                            }else
                                temp.add(item);
                        }
                        items.clear();
                        items.addAll(temp);
                        view.refreshList();
                        view.showDeleteOrAddResult();
                    }
                }
        ));
    }


    //未选中条目的id列表
    private String getLastIds() {
        // Walks items in order and, for each item whose isChecked is null or false, passes its id
        // to CommonHelper.appendToOtherBuilder with sb; an empty list returns an empty string.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15422, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            String temp;
            if (Utils.isListEmpty(items))
                temp = "";
            else {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i<items.size(); i++) {
                    if (items.get(i).isChecked == null || !items.get(i).isChecked)
                        CommonHelper.appendToOtherBuilder(new StringBuilder(), items.get(i).id, "", sb);
                }
                temp = sb.toString();
                // When the joined text ends with a comma, it goes through
                // CommonHelper.substringFromStart(temp, -1, 0), and that result is returned.
                if (temp.endsWith(",")){
                    temp = CommonHelper.substringFromStart(temp,-1,0);
                }
            }
            return temp;
        }
    }
}
