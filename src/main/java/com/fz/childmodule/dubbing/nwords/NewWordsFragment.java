/*
 * Shows the smart new-words book: a header of word statistics, two entry panels for new-word study
 * and review, and a three-page pager of word lists under a sliding tab bar. onCreateView builds
 * the pages and wires the listeners; the presenter then pushes results back through the View
 * callbacks, which route each list state to the page whose index getWordCount() returns and fill
 * the header from showStatistics. showStatistics also stores haveNewWords and reviewType, which
 * onClick later reads to decide where each panel leads. Lifecycle hooks send page-browse and
 * stay-time events, and tab and button taps send click events, all through the shared track
 * provider.
 */
package com.fz.childmodule.dubbing.nwords;

import com.fz.childmodule.dubbing.R;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.nwords.contract.FZNewWordsContract;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsStatisticalBean;
import com.fz.lib.childbase.FZBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 新配音生词本
 */
public class NewWordsFragment extends FZBaseFragment<FZNewWordsContract.Presenter> implements FZNewWordsContract.View, View.OnClickListener {
    /**
     * Redirect hook read by each PatchProxy.proxy call in this class; when no redirect supports a
     * call, the method goes on to run its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.iv_back)
    public ImageView ivBack;
    @BindView(R2.id.tv_setting)
    public TextView tvSetting;

    @BindView(R2.id.tv_total)
    public TextView tvTotal;
    @BindView(R2.id.tv_grasp)
    public TextView tvGrasp;
    @BindView(R2.id.tv_learning)
    public TextView tvLearning;
    @BindView(R2.id.tv_unlearn)
    public TextView tvUnlearn;

    @BindView(R2.id.tv_new_words_info)
    public TextView tvNewWordsInfo;
    @BindView(R2.id.tv_review_info)
    public TextView tvReviewInfo;
    @BindView(R2.id.tv_review_setting)
    public TextView tvReviewSetting;
    @BindView(R2.id.iv_review_complete)
    public ImageView ivReviewComplete;

    @BindView(R2.id.topBar)
    public SlidingTabLayout topBar;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    @BindView(R2.id.viewBgThesaurus)
    public View viewBgThesaurus;
    @BindView(R2.id.viewBgEvaluation)
    public View viewBgEvaluation;
    @BindView(R2.id.ivThesaurusArrow)
    public ImageView ivThesaurusArrow;
    @BindView(R2.id.ivEvaluationArrow)
    public ImageView ivEvaluationArrow;

    public Unbinder unbinder;
    /**
     * Pager pages in tab order; an index into this list is both the ViewPager position and the
     * value the View callbacks take from getWordCount().
     */
    public ArrayList<WordsListFragment> wordsListFragments;
    public boolean haveNewWords;//是否有新词测试
    public int reviewType;//复习类型 1 未设置复习范围 2 有评测词汇
    /**
     * Read from the host activity's "from" intent extra in onCreateView and passed on to the study
     * screens and to page-browse events.
     */
    public String fromPage;
    /**
     * Creation time in milliseconds, set in onCreate and used by onDestroy to work out the stay
     * time.
     */
    public long startTime;

    public NewWordsFragment() {
        // The list is created once per fragment instance; the pages themselves are added to it in
        // onCreateView.
        wordsListFragments = new ArrayList<>();
    }

    @Override
    public void showEmptyView() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If a redirect supports this call, its View is returned and none of the setup below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, 5110, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.fragment_new_words, container, false);
        unbinder = ButterKnife.bind(this, view);

        ArrayList<String> titles = new ArrayList<>();
        // getActivity() must be non-null at this point; if the extra is absent, fromPage stays
        // null.
        fromPage = getActivity().getIntent().getStringExtra("from");
        titles.add("未学习");
        titles.add("学习中");
        titles.add("已掌握");
        // Page types do not follow page order: position 0 gets type 0, position 1 (学习中) gets type
        // 2 and position 2 (已掌握) gets type 1, and every page shares mPresenter.
        wordsListFragments.add(new WordsListFragment(0, mPresenter));
        wordsListFragments.add(new WordsListFragment(2, mPresenter));
        wordsListFragments.add(new WordsListFragment(1, mPresenter));

        viewPager.setAdapter(new LearnListFragmentAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5125,
                        new Class[]{int.class}, void.class).isSupported) {
                    return;
                }
                // The selected position goes to the presenter first; if its data list is then
                // empty, a refresh is requested so the newly shown tab can load.
                mPresenter.deleteWord(position);
                if(mPresenter.getDataList().isEmpty()) {
                    mPresenter.refresh();
                }

                wordsListFragments.get(position).resetListView();
                // Maps the position to the tab label sent with the click event: 1 gives 学习中, 2
                // gives 已掌握, and any other value keeps 未学习.
                String tabType = "未学习";
                if(position == 1) { //学习中
                    tabType = "学习中";
                } else if(position == 2) { //已掌握
                    tabType = "已掌握";
                }
                trackElementClick("tab", tabType, null);
                updateTabTitles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 3 covers all three pages, so the pager keeps every page alive rather than
        // recreating one when it leaves view.
        viewPager.setOffscreenPageLimit(3);
        // titles holds three labels, so toArray returns a new three-element array despite the
        // one-element argument; the labels must stay in the same order as the pages above.
        topBar.setViewPager(viewPager, titles.toArray(new String[1]));
        // Styles tab 0 as selected, matching the page the pager starts on.
        updateTabTitles(0);
        ivBack.setOnClickListener(this);
        tvSetting.setOnClickListener(this);
        viewBgThesaurus.setOnClickListener(this);
        viewBgEvaluation.setOnClickListener(this);
        new SettingDialog(mActivity, mPresenter);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 5111,
                new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        updateTabTitles(0);
    }

    /**
     * Restyles every tab: the tab at position becomes 16sp bold and the rest 14sp normal, so with
     * three tabs and position 1, tab 1 is bold while tabs 0 and 2 are plain. A position outside
     * 0..count-1 leaves every tab plain.
     */
    public final void updateTabTitles(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5122,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        int count = topBar.getTabCount();
        for(int i = 0; i < count; i++) {
            TextView textView = topBar.getTitleView(i);
            if (i == position) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5113, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clears the bound view fields, so nothing that touches them may run after this point.
        unbinder.unbind();
    }

    @Override
    public void showList(boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5116,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The page index and its hasMore flag both come from the presenter rather than from the
        // parameter; showEmpty then checks whether that same page should switch to its empty
        // state.
        wordsListFragments.get(mPresenter.getWordCount()).showList(mPresenter.hasMore());
        showEmpty();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5117, new Class[0], void.class).isSupported) {
            return;
        }
        // Only an empty list with no further pages counts as empty; an empty list that can still
        // load more leaves the page as it is.
        if(mPresenter.getDataList().isEmpty() && !mPresenter.hasMore()) {
            wordsListFragments.get(mPresenter.getWordCount()).showEmpty();
        }
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5118, new Class[0], void.class).isSupported) {
            return;
        }
        // An error replaces the page content only when nothing has loaded; with data present, the
        // existing list stays visible.
        if(mPresenter.getDataList().isEmpty()) {
            wordsListFragments.get(mPresenter.getWordCount()).showError();
        }
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5119, new Class[0], void.class).isSupported) {
            return;
        }
        wordsListFragments.get(mPresenter.getWordCount()).showLoading();
    }

    @Override
    public void showStatistics(FZNewWordsStatisticalBean statisticalBean) {
        if (PatchProxy.proxy(new Object[]{statisticalBean}, this, changeQuickRedirect, false, 5115,
                new Class[]{FZNewWordsStatisticalBean.class}, void.class).isSupported) {
            return;
        }
        // A null bean changes nothing, and haveNewWords and reviewType keep whatever values they
        // held before.
        if (statisticalBean != null) {
            tvTotal.setText(statisticalBean.total);
            tvGrasp.setText(statisticalBean.grasps);
            tvLearning.setText(statisticalBean.learnings);
            tvUnlearn.setText(statisticalBean.no_learnings);
            tvNewWordsInfo.setText(statisticalBean.getNewWords());
            // tvReviewSetting and tvReviewInfo take opposite visibilities, so exactly one of them
            // shows for a given isReviewSetting() result.
            tvReviewSetting.setVisibility(statisticalBean.isReviewSetting() ? View.VISIBLE : View.GONE);
            tvReviewInfo.setVisibility(statisticalBean.isReviewSetting() ? View.GONE : View.VISIBLE);
            tvReviewInfo.setText(statisticalBean.getReviewWords());
            ivReviewComplete.setVisibility(statisticalBean.isReviewComplete() ? View.VISIBLE : View.GONE);
            ivThesaurusArrow.setVisibility(statisticalBean.isHaveNewWords() ? View.VISIBLE : View.GONE);
            ivEvaluationArrow.setVisibility(statisticalBean.isHevReviewWords() ? View.VISIBLE : View.GONE);

            // Stored for onClick, which gates the two entry panels on these values.
            haveNewWords = statisticalBean.isHaveNewWords();
            reviewType = statisticalBean.getType();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Even when a redirect handles the click, trackViewOnClick still runs before returning, so
        // each click reaches the analytics helper once.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5114, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (ivBack == view) {
            finish();
        } else if (tvSetting == view) {
            mActivity.startActivity(NewWordsSettingActivity.createIntent(mActivity));
            trackElementClick("按钮", "设置", null);
        } else if (viewBgThesaurus == view) {
            // Without new words, a tap on this panel does nothing and sends no event.
            if (haveNewWords) {
                trackElementClick("按钮", "新词学习", null);
                startActivity(WordsLearnActivity.createIntentForType(mActivity, fromPage, 1, null));
            }
        } else if (viewBgEvaluation == view) {
            // reviewType 1 opens the settings screen and 2 opens review study with type 2; any
            // other value, including the initial 0 before statistics arrive, does nothing.
            if (reviewType == 1) {//未设置
                trackElementClick("按钮", "复习设置", null);
                mActivity.startActivity(NewWordsSettingActivity.createIntent(mActivity));
            } else if (reviewType == 2) {
                trackElementClick("按钮", "词汇复习", null);
                startActivity(WordsLearnActivity.createIntentForType(mActivity, fromPage, 2, null));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5112, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
        // Each resume asks the presenter for the next page and then refreshes.
        mPresenter.requestNextPage();
        mPresenter.refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5108, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Starts the stay-time clock; the browse event passes -1, so trackPageBrowse leaves
        // stay_time out of it.
        startTime = System.currentTimeMillis();
        trackPageBrowse("浏览", -1);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5109, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Stay time in seconds, rounded up: 2500 ms gives 2.5f, and subtracting the whole seconds
        // 2500/1000L = 2 leaves 0.5, so 1 is added and the int cast yields 3. Exactly 3000 ms
        // leaves 0 and reports 3.
        float stay_time = (System.currentTimeMillis() - startTime) / 1000f;
        if((stay_time - (System.currentTimeMillis() - startTime) / 1000L) > 0) {//向上取整，保证统计时长不小于停留时长
            stay_time = stay_time + 1;
        }
        // A stay that comes out as 0 is left out of the event by trackPageBrowse.
        trackPageBrowse("停留", (int) stay_time);
    }

    /**
     * Serves the pages straight from wordsListFragments, so the pager's count and order are
     * whatever that list holds; as an inner class it reads the enclosing fragment's list.
     */
    public class LearnListFragmentAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LearnListFragmentAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false,
                    5126, new Class[]{int.class}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            return wordsListFragments.get(position);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5127,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return wordsListFragments.size();
        }
    }

    /**
     * Sends an app_page_click event for the 智能生词本 page; a null elementsRelationalContent is still
     * put into the map, as a null value.
     */
    public final void trackElementClick(String elementsType, String elementsContent, String elementsRelationalContent) {
        if (PatchProxy.proxy(new Object[]{elementsType, elementsContent, elementsRelationalContent}, this, changeQuickRedirect, false, 5120,
                new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("page", "智能生词本");
        properties.put("event_type", "点击");
        properties.put("elements_type", elementsType);
        properties.put("elements_content", elementsContent);
        properties.put("elements_relational_content", elementsRelationalContent);
        DubProviderManager.getInstance().mITrackProvider.track("app_page_click", properties);
    }

    /**
     * Sends an app_page_browse event; stay_time is included only when positive, so the -1 from
     * onCreate and a zero stay leave it out. page_from is whatever fromPage holds at the time of
     * the call.
     */
    public final void trackPageBrowse(String eventType, int stay_time) {
        if (PatchProxy.proxy(new Object[]{eventType, new Integer(stay_time)}, this, changeQuickRedirect, false, 5121,
                new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("page", "智能生词本");
        properties.put("event_type", eventType);
        if (stay_time > 0) {
            properties.put("stay_time", stay_time);
        }
        properties.put("page_from", fromPage);
        DubProviderManager.getInstance().mITrackProvider.track("app_page_browse", properties);
    }
}
