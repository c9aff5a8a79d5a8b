/*
 * Hosts a ViewPager holding the subscription list pages. onCreateView inflates the layout and
 * binds the viewpager field through ButterKnife before building the pager, because setupViewPager
 * reads that field. One page is added: an FZSubscribeFragment paired with an FZSubscribePresenter
 * of type 2, with its title collected in titleLists.
 */
package refactor.business.learn.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.child.peiyin.R;

import java.util.ArrayList;
import java.util.List;

import refactor.business.learn.presenter.FZSubscribePresenter;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZFragmentPagerAdapter;

public class FZSubscribeHomeFragment extends FZBaseFragment {

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_subscribe_home, container, false);
        ButterKnife.bind(this, view);
        setupViewPager();
        return view;
    }

    void setupViewPager() {
        List<String> titleLists = new ArrayList<>();
        FZFragmentPagerAdapter pagerAdapter = new FZFragmentPagerAdapter(
                getChildFragmentManager());
        FZSubscribeFragment tvFragment = new FZSubscribeFragment();
        titleLists.add("\u5c11\u8da3TV");
        // The result is not stored; only the constructor call with the fragment and type 2 is used
        // here.
        new FZSubscribePresenter(tvFragment, 2);
        pagerAdapter.addFragment(tvFragment);
        viewpager.setAdapter(pagerAdapter);
    }
}
