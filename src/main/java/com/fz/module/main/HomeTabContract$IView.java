/*
 * View half of the home tab screen: displays given tabs and selects one by position.
 */
package com.fz.module.main;

import com.fz.lib.childbase.FZIBaseView;
import com.fz.module.main.data.bean.HomeTabWrapper;

import java.util.List;

public interface HomeTabContract$IView extends FZIBaseView<HomeTabContract$IPresenter> {
   void setCurrentTab(int position);

   void showTabs(List<HomeTabWrapper> tabs);
}
