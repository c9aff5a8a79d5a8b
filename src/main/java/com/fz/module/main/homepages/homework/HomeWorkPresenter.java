package com.fz.module.main.homepages.homework;

import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.module.main.data.bean.HomeShowModule;
import com.fz.module.main.homepages.homework.bean.ModuleShowWrapper;
import com.fz.module.main.net.HomeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the home page's works tab: loads the works shown on the index (system picks, same
 * city, newest) and gives the view one section per kind that has works.
 */
public class HomeWorkPresenter extends FZBasePresenter {
    /** Works per section. */
    public static final int ROWS = 4;

    public HomeWorkFragment mView;
    public final List<ModuleShowWrapper> mItems = new ArrayList<>();

    public HomeWorkPresenter(HomeWorkFragment view) {
        mView = view;
    }

    public List<ModuleShowWrapper> getItems() {
        return mItems;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mView.showLoading();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(HomeModel.getApi().getIndexShowList(0, ROWS),
                new FZNetBaseSubscriber<FZResponse<HomeShowModule>>() {
                    @Override
                    public void onSuccess(FZResponse<HomeShowModule> response) {
                        super.onSuccess(response);
                        HomeShowModule module = response.data;
                        mItems.clear();
                        if (module != null) {
                            addSection(ModuleShowWrapper.TYPE_SYSTEM, "系统精选", module.systemSelectShow, module.time);
                            addSection(ModuleShowWrapper.TYPE_CITY, "同城配音", module.wideCityShow, module.time);
                            addSection(ModuleShowWrapper.TYPE_NEWEST, "最新配音", module.newStudyShow, module.time);
                        }
                        if (mItems.isEmpty()) {
                            mView.showEmpty();
                        } else {
                            mView.showList();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        mView.showError();
                    }
                }));
    }

    private void addSection(int type, String title, List<HomeShowModule.HomeSingleShow> shows, long time) {
        if (shows == null || shows.isEmpty()) {
            return;
        }
        ModuleShowWrapper wrapper = new ModuleShowWrapper();
        wrapper.type = type;
        wrapper.title = title;
        wrapper.showList = shows;
        wrapper.time = time;
        mItems.add(wrapper);
    }
}
