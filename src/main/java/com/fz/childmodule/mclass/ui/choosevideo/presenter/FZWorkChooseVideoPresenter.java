/*
 * Presenter for choosing videos in a group. The constructor registers it with the view,
 * subscribe() starts the category request for the group id, and the response callback fills
 * chooseList and checkedValues. filterChooseList later rebuilds what the view shows from
 * chooseList, so it only has entries once that request has succeeded. Each method except the
 * getter and constructor first asks the patch proxy and returns early when the proxy reports the
 * call as handled.
 */
package com.fz.childmodule.mclass.ui.choosevideo.presenter;

import android.text.TextUtils;

import com.fz.childmodule.mclass.data.bean.FZGroupCategory;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.choosevideo.contract.FZWorkChooseVideoContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FZWorkChooseVideoPresenter extends FZBasePresenter implements
        FZWorkChooseVideoContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    ClassModel model;
    FZWorkChooseVideoContract.View view;
    private String groupId;
    /**
     * Created on first use by setCheckedValue; a repeated key keeps the latest value.
     */
    private HashMap<String, String> checkedValues;
    public List<FZGroupCategory.ChooseBean> chooseList = new ArrayList<>();

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public void filterChooseList(boolean filterChenDu) {
        if (PatchProxy.proxy(new Object[]{new Byte(filterChenDu ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10477, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<FZGroupCategory.ChooseBean> filterList = new ArrayList<>();
        ArrayList<FZGroupCategory.ChooseBean> fullList = new ArrayList<>();

        // Clears every nested selection before the list is shown again, so each filter switch
        // starts with nothing selected.
        for (FZGroupCategory.ChooseBean item : chooseList
                ) {
            for (FZGroupCategory.ChooseBean.ListBeanX in : item.list) {
                in.isSelected = false;
            }
        }

        if (filterChenDu) {
            for (FZGroupCategory.ChooseBean item : chooseList
                    ) {
                // Drops only entries whose key is "duration"; for example, entries keyed duration
                // and level leave only level.
                if (!item.key.equals("duration")) {
                    filterList.add(item);
                }
            }
            view.setCategoryData(filterList);
        } else {
            // Passes a new list, so the view never holds chooseList itself, though the entries
            // inside are shared.
            fullList.addAll(chooseList);
            view.setCategoryData(fullList);
        }
    }

    public FZWorkChooseVideoPresenter(FZWorkChooseVideoContract.View view, ClassModel model, String groupId) {
        this.view = view;
        this.model = model;
        this.view.setPresenter(this);
        this.groupId = groupId;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10475, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        getCategoryList();

    }

    private void getCategoryList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10478, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The response is handled by FZWorkChooseVideoPresenter$1, which writes back into view,
        // chooseList and checkedValues on this presenter.
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(
                model.getCategoryList(groupId),
                new FZWorkChooseVideoPresenter$1(this)));
    }

    void setCheckedValue(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 10476, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (checkedValues == null) {
            checkedValues = new HashMap<>();
        }
        // Null or empty keys and values are skipped instead of stored.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            checkedValues.put(key, value);
        }
    }
}
