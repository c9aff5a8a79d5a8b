/*
 * Tabbed home for TV courses. It binds views, asks the presenter to load categories once the view
 * exists, and builds one FZTVSelectionsFragment per category, each paired with its own
 * FZTVSelectionsPresenter for that category id. Loading and error states go through an FZEmptyView
 * that covers rootLayout, and tapping the error view reloads.
 */
package refactor.business.tv.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.child.peiyin.R;

import java.util.List;

import refactor.business.tv.contract.FZTVsHomeContract;
import refactor.business.tv.model.bean.FZTVCate;
import refactor.business.tv.presenter.FZTVSelectionsPresenter;
import refactor.common.base.FZFragmentPagerAdapter;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;

public class FZTVsHomeFragment extends FZBaseFragment<FZTVsHomeContract.IPresenter>
		implements FZTVsHomeContract.HomeView {
	@BindView(R.id.tabLayout)
	TabLayout tabLayout;
	@BindView(R.id.viewPager)
	ViewPager viewPager;

	FZEmptyView emptyView;

	@BindView(R.id.rootLayout)
	LinearLayout rootLayout;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fz_fragment_record_courses_home, container, false);
		ButterKnife.bind(this, view);
		initEmptyView();
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Loading starts only after the view and empty view exist, because the presenter's
		// callbacks use them.
		presenter.loadData();
	}

	@Override
	public void showCategories(List<FZTVCate> categories, int index) {
		FZFragmentPagerAdapter adapter = new FZFragmentPagerAdapter(getChildFragmentManager());
		// A non-empty list gets an extra leading tab with id 0 inserted at index 0. The list
		// passed in is changed in place, so the caller's list also gains this entry.
		if (categories!=null&&categories.size()>0) {
			FZTVCate recommend = new FZTVCate();
			recommend.id = 0;
			recommend.name = "推荐";
			categories.add(0, recommend);
			for (FZTVCate i : categories) {
				FZTVSelectionsFragment selectionsFragment = new FZTVSelectionsFragment();
				// The presenter constructor is given the fragment and is not kept here, so the
				// pairing lives only through the fragment.
				new FZTVSelectionsPresenter(selectionsFragment, i.id);
				adapter.addFragment(selectionsFragment, i.name);
			}
			viewPager.setAdapter(adapter);
			tabLayout.setupWithViewPager(viewPager);
			// The +1 makes up for the inserted tab. For example, index 0 selects page 1, the first
			// real category.
			viewPager.setCurrentItem(index + 1);
		}else{
			// With no categories, the tabs are hidden and a single page for category 0 is shown.
			tabLayout.setVisibility(View.GONE);
			FZTVSelectionsFragment selectionsFragment = new FZTVSelectionsFragment();
			new FZTVSelectionsPresenter(selectionsFragment, 0);
			adapter.addFragment(selectionsFragment, "");
			viewPager.setAdapter(adapter);
		}
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Keeps up to three pages on each side of the current one alive while swiping.
		viewPager.setOffscreenPageLimit(3);
	}

	private void initEmptyView() {
		emptyView = new FZEmptyView(activity);
		emptyView.setEmptyView(rootLayout);
		// Retrying shows loading and then calls loadData again, the same call made in
		// onViewCreated.
		emptyView.setErrorClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				emptyView.showLoading();
				presenter.loadData();
			}
		});
	}

	@Override
	public void showLoading() {
		emptyView.showLoading();
	}

	@Override
	public void showEmpty() {
		// An empty result shows the same error view as a network error, so a tap also retries.
		emptyView.showError();
	}

	@Override
	public void onLoadingChanged(boolean isLoading) {

	}

	@Override
	public void showNetworkError() {
		emptyView.showError();
	}
}
