/*
 * Loads the VIP privileges once on subscribe and flattens the grouped response into one list for a
 * mixed-type list view. Each group adds a title entry followed by one entry per privilege,
 * vertical for type 1 and horizontal for type 2, and groups of any other type are skipped. A
 * closing "more" entry follows all groups, and privileges keeps the same privileges in display
 * order without titles.
 */
package com.fz.childmodule.vip.ui.presenter;

import com.fz.childmodule.vip.data.javabean.FZPrivilegeWrapper;
import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.childmodule.vip.net.VipNetApi;
import com.fz.childmodule.vip.ui.contract.FZVipPrivilegeContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.List;

public class FZVipPrivilegePresenter extends FZBasePresenter implements FZVipPrivilegeContract.Presenter {

    /**
     * Holds instances of the nested wrapper classes, and the view tells entry kinds apart by their
     * class.
     */
    private List<Object> displayItems = new ArrayList<>();
    private List<VipPrivilege> privileges = new ArrayList<>();
    private FZVipPrivilegeContract.View view;
    private VipNetApi netApi;

    public FZVipPrivilegePresenter(FZVipPrivilegeContract.View view) {
        this.view = view;
        netApi = new VipNetApi();
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The subscription is added to mSubscriptions so it is tracked with the presenter's other
        // subscriptions.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(netApi.getPrivileges(), new FZNetBaseSubscriber<FZResponse<List<FZPrivilegeWrapper>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZPrivilegeWrapper>> response) {
                super.onSuccess(response);
                for (FZPrivilegeWrapper wrapper : response.data) {
                    if (wrapper.type == 1) {
                        displayItems.add(new FZTextTitle(wrapper.title));
                        for (VipPrivilege p : wrapper.list) {
                            displayItems.add(new FZVipPrivilegeVertical(p));
                            privileges.add(p);
                        }
                    }else if (wrapper.type == 2){
                        displayItems.add(new FZTextTitle(wrapper.title));
                        for (VipPrivilege p : wrapper.list) {
                            displayItems.add(new FZVipPrivilegeHorizontal(p));
                            privileges.add(p);
                        }
                    }
                }
                // Appended after the loop, so it is present even when no group is shown.
                displayItems.add(new FZTextMore());
                // The view pulls the entries through getItems after this notification.
                view.showPrivileges();
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
            }
        }));
    }

    @Override
    public List<Object> getItems() {
        // Returns the live list, so the view sees later additions.
        return displayItems;
    }

    @Override
    public List<VipPrivilege> getPrivileges() {
        return privileges;
    }

    /**
     * Inner, non-static wrappers, so each instance also holds a reference to this presenter.
     */
    public class FZTextTitle {
        public String title;

        public FZTextTitle(String title) {
            this.title = title;
        }
    }

    public class FZVipPrivilegeHorizontal {
        public VipPrivilege privilege;

        public FZVipPrivilegeHorizontal(VipPrivilege privilege) {
            this.privilege = privilege;
        }
    }

    public class FZVipPrivilegeVertical {
        public VipPrivilege privilege;

        public FZVipPrivilegeVertical(VipPrivilege privilege) {
            this.privilege = privilege;
        }
    }

    public class FZTextMore {
        public String text = "期待更多配音会员特权...";
    }
}
