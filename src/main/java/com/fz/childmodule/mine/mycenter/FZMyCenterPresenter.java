package com.fz.childmodule.mine.mycenter;

import android.app.Activity;
import android.text.TextUtils;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.data.javabean.FZTreasureBoxData;
import com.fz.childmodule.mine.data.javabean.UnreadMessageCount;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personhome.person_home.FZPersonSpace;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZRedPointManager;
import com.fz.lib.childbase.data.event.FZEventUpdateMsgCount;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the "me" tab (FZMyCenterFragment): loads the signed-in user's space, lit medals,
 * the server-driven menu groups and the unread message counts.
 */
public class FZMyCenterPresenter extends FZBasePresenter implements FZMyCenterContract.Presenter {

    public FZMyCenterContract.View mView;
    public MineModel mModel;
    public Activity mActivity;
    /**
     * Menu groups; the fragment's adapter wraps this list, so it is refilled in place.
     */
    public List<FZMycenterWrapper> mDataList = new ArrayList<>();

    public FZMyCenterPresenter(FZMyCenterContract.View view, MineModel model, Activity activity) {
        mView = view;
        mModel = model;
        mActivity = activity;
        mView.setPresenter(this);
    }

    public User getUser() {
        return MineProviderManager.getInstance().getmLoginProvider().getUser();
    }

    @Override
    public List<FZMycenterWrapper> getDataList() {
        return mDataList;
    }

    @Override
    public List<FZMycenterWrapper> getMenuItems() {
        return mDataList;
    }

    @Override
    public void refresh() {
        loadPersonSpace();
        loadMedals();
        loadModules();
        getMessage();
    }

    @Override
    public void loadUserInfo() {
        loadPersonSpace();
    }

    @Override
    public void logout() {
        MineProviderManager.getInstance().getmLoginProvider().logOut();
        mView.refresh();
    }

    @Override
    public void loadPersonSpace() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.getPersonSpace(getUser().uid + ""),
                new FZNetBaseSubscriber<FZResponse<FZPersonSpace>>() {
                    @Override
                    public void onSuccess(FZResponse<FZPersonSpace> response) {
                        super.onSuccess(response);
                        if (response.data != null) {
                            mView.showPersonSpace(response.data);
                        }
                    }
                }));
    }

    @Override
    public void loadMedals() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.netApi.getTreasureBox(getUser().uid + ""),
                new FZNetBaseSubscriber<FZResponse<FZTreasureBoxData>>() {
                    @Override
                    public void onSuccess(FZResponse<FZTreasureBoxData> response) {
                        super.onSuccess(response);
                        FZTreasureBoxData data = response.data;
                        if (data != null && data.getMedalList() != null) {
                            mView.showMedals(data.getMaxMedal(), data.getLightMedalList());
                        }
                    }
                }));
    }

    @Override
    public void loadModules() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.netApi.getMycenterWrapper(),
                new FZNetBaseSubscriber<FZResponse<List<FZMycenterWrapper>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZMycenterWrapper>> response) {
                        super.onSuccess(response);
                        mDataList.clear();
                        if (response.data != null) {
                            mDataList.addAll(response.data);
                        }
                        mView.refreshList();
                    }
                }));
    }

    /**
     * Fetches the unread counts into FZRedPointManager and tells the screens to redraw their red
     * points. A running activity marks the "activity" entry with a dot for this user.
     */
    @Override
    public void getMessage() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.getUnreadCount(),
                new FZNetBaseSubscriber<FZResponse<UnreadMessageCount>>() {
                    @Override
                    public void onSuccess(FZResponse<UnreadMessageCount> response) {
                        super.onSuccess(response);
                        UnreadMessageCount count = response.data;
                        if (count == null) {
                            return;
                        }
                        FZRedPointManager manager = FZRedPointManager.getInstance();
                        manager.setCount("comments", count.comments);
                        manager.setCount("fans", count.fans);
                        manager.setCount("shares", count.shares);
                        manager.setCount("reward", count.gifts);
                        manager.setCount("visitor", count.visitors);
                        manager.setCount("praise", count.supports);
                        manager.setCount("group", count.group);
                        if (!TextUtils.isEmpty(count.activity_id)) {
                            PreferenceHelper.getInstance(mActivity).putWithUid(getUser().uid, "is_show_redPoint", true);
                            mView.refreshList();
                        }
                        EventBus.getDefault().post(new FZEventUpdateMsgCount());
                    }
                }));
    }
}
