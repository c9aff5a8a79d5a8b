/*
 * Supplies a fixed three-tab list to its view: featured, same city and latest, with the types hot,
 * area and new. The constructor builds the list and registers itself on the view; subscribe then
 * pushes the tabs to showTabList.
 */
package com.fz.childmodule.dubbing.work.works;

import com.fz.childmodule.dubbing.work.works.data.TabListEntity;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class NewHomeWorkPresenter extends FZBasePresenter implements IBasePresenter {


    public NewHomeWorkContract.View view;
    public List<TabListEntity> tabs=new ArrayList<>();

    public NewHomeWorkPresenter(NewHomeWorkContract.View view) {
        this.view=view;
        if (!tabs.isEmpty()) tabs.clear();
        TabListEntity tab1 = new TabListEntity();
        tab1.setName("精选");
        tab1.setType("hot");
        TabListEntity tab2 = new TabListEntity();
        tab2.setName("同城");
        tab2.setType("area");
        TabListEntity tab3 = new TabListEntity();
        tab3.setName("最新");
        tab3.setType("new");
        tabs.add(0,tab1);
        tabs.add(1,tab2);
        tabs.add(2,tab3);
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Each subscribe passes the same list instance, so the view receives the three tabs on
        // every call.
        view.showTabList(tabs);
    }
}
