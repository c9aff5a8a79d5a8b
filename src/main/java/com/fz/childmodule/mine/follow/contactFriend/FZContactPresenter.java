/*
 * Loads contacts through FZContactsControl and handles following them. The constructor registers
 * itself as the view's presenter and as the control's read callback. subscribe shows loading,
 * clears both lists and asks the control to check for new contacts; unsubscribe removes the
 * callback again. Follow requests are added to mSubscriptions, and their replies set is_following
 * on contact objects and ask the view to redraw.
 */
package com.fz.childmodule.mine.follow.contactFriend;

import android.content.Context;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.follow.FZContactInfo;
import com.fz.childmodule.mine.follow.FZContactsControl;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class FZContactPresenter extends FZBasePresenter implements FZContactContract.Presenter, FZContactsControl.IReadContactsCallBack {
    public List<FZContactInfo> allContacts = new ArrayList<>();
    public List<FZContactInfo> contacts = new ArrayList<>();
    public FZContactContract.View view;
    public FZPinyinComparator pinyinComparator;
    public MineModel model;

    public FZContactPresenter(FZContactContract.View view, Context context) {
        this.view = view;
        pinyinComparator = new FZPinyinComparator();
        model = new MineModel();
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        this.view.setPresenter(this);

        // The control holds a single read callback, so a later presenter replaces this one.
        FZContactsControl.getInstance().readContactsCallBack = this;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        view.showLoading();
        initData();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        FZContactsControl.getInstance().readContactsCallBack = null;
    }

    private void initData() {
        //这边进行获取本地联系人 数据保存
        contacts.clear();
        // Both lists are emptied before the check, so each load starts from nothing.
        allContacts.clear();
        FZContactsControl.getInstance().checkHasNewContacts();
    }

    @Override
    public List<FZContactInfo> getContacts() {
        return contacts;
    }

    @Override
    public void followContact(FZContactInfo contactInfo) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.removeFan(contactInfo.uid), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse s) {
                super.onSuccess(s);
                // On success the contact is marked as followed and the view redraws; only success
                // is handled here.
                contactInfo.is_following = 1;
                view.updateList();
            }
        }));
    }

    void followAllContacts() {
        StringBuilder uids = new StringBuilder();
        for (FZContactInfo info : contacts) {
            // Contacts with is_following of 0 or below are joined into a comma list. For uids 5
            // and 8 the builder holds "5,8,", and the trailing comma is cut, so "5,8" is sent.
            if (info.is_following <= 0) {
                uids.append(info.uid).append(",");
            }
        }
        if (uids.length() > 0) {
            view.showProgress();
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getFanState(uids.substring(0, uids.length() - 1)), new FZContactPresenter$2(this)));
        } else {
            view.showToast(R.string.module_mine_followed_all_tip);
        }
    }
}
