/*
 * Home page fragment whose factory pairs it with a PicBookHomePresenter and which adds an
 * all-books page and a set-books page. Both pages take the presenter's title as their category id.
 * Each time the fragment becomes visible to the user, a browse event is sent to the tracking
 * provider.
 */
package com.fz.childmodule.picbook.ui;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.picbook.PicBookProviderManager;
import com.fz.childmodule.picbook.ui.constract.PicBookHomeConstract;
import com.fz.childmodule.picbook.ui.presenter.PicBookHomePresenter;

import java.util.HashMap;
import java.util.List;

public class LandPicBookHomeFragment extends PicBookHomeFragment {

    public static LandPicBookHomeFragment newInstance(final String title, final boolean vipEnabled, final boolean hasTitleBar) {
        LandPicBookHomeFragment fragment = new LandPicBookHomeFragment();
        // The presenter gets the fragment, title and two flags; this method keeps no reference to
        // it.
        new PicBookHomePresenter(fragment, title, vipEnabled, hasTitleBar);
        return fragment;
    }

    @Override
    public void addPageFragments(List<Fragment> fragments) {
        // The presenter's title is used as the category id for both child pages.
        fragments.add(LandPicAllBookFragment.newInstance(((PicBookHomeConstract.Presenter) mPresenter).getTitle()));
        fragments.add(LandPicSetBookFragment.newInstance(((PicBookHomeConstract.Presenter) mPresenter).getTitle()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible is tracked, so hiding the page sends nothing.
        if (isVisibleToUser) {
            trackBrowsePage();
        }
    }

    //页面浏览统计
    private void trackBrowsePage(){
        // Any exception from tracking, including a missing provider, is caught and ignored so that
        // the change of visibility still completes.
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("page_from", "首页");
            PicBookProviderManager.getInstance().mTrackProvider.track("picturebook_home_browse", properties);
        } catch (Exception e) {

        }

    }
}
