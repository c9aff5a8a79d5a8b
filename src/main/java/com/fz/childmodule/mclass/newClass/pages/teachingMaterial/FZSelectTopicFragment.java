/*
 * Shows a screen of tabs with paged question lists and a count of chosen questions. It lets the
 * user preview the selection in a web view. The presenter drives it through the view contract: the
 * screen shows a loading placeholder from initView until showData, showError or showErrorText is
 * called. showData fills the pager and tabs from the presenter's fragments and names. A preview
 * click checks the presenter's selection and builds a query URL. It then gathers the presenter's
 * data into a PublishExerciseInfo that is stored on the global FZApplicationGlobalData instance
 * before the web view activity starts.
 */
package com.fz.childmodule.mclass.newClass.pages.teachingMaterial;

import com.fz.childmodule.mclass.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.mclass.ui_institution.contract.FZSelectTopicContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZSelectTopicPresenter;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZBaseFragmentAdapter;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.data.javabean.PublishExerciseInfo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.widget.SimpleDialog;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Function:选择题目
 */
public class FZSelectTopicFragment extends FZBaseFragment<FZSelectTopicContract.Presenter> implements
        FZSelectTopicContract.View, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These views are bound in initView during onCreateView and stay null until then, so presenter
     * callbacks must come after the view exists.
     */
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ChildPlaceHolderView placeHolderView;
    public TextView countView;
    public Button previewButton;

    /**
     * The presenter is built with the new fragment, the topic id and the title; the presenter
     * object is not kept in a local variable here.
     */
    public static FZSelectTopicFragment newInstance(String topicId, String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{topicId, title}, null, changeQuickRedirect, true, 10328, new Class[]{String.class, String.class}, FZSelectTopicFragment.class);
        if (result.isSupported) {
            return (FZSelectTopicFragment) result.result;
        } else {
            FZSelectTopicFragment fragment = new FZSelectTopicFragment();
            new FZSelectTopicPresenter(fragment, topicId, title);
            return fragment;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10329, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View rootView = inflater.inflate(R.layout.child_class_fragment_select_topic, container, false);
            initView(rootView);
            return rootView;
        }
    }

    @Override
    public void showData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10330, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showContent();
        // With no fragments, only the placeholder switches to content, and the pager and tabs stay
        // empty.
        if (null != mPresenter.getFragments()) {
            FZBaseFragmentAdapter adapter = new FZBaseFragmentAdapter(getChildFragmentManager(), mPresenter.getFragments());
            adapter.addTitles(mPresenter.getTopicNames());
            viewPager.setAdapter(adapter);
            // This runs after the adapter is set, so the tabs are built from the adapter's titles;
            // item 0 is then selected.
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void showErrorText(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10331, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The message goes only to the placeholder's error text; no toast is shown.
        placeHolderView.setErrorText(msg);

    }

    @Override
    public void showError(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10332, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The error is shown as a toast, and the placeholder switches to its empty state rather
        // than an error state.
        FZToast.showShortToast(mActivity, msg);
        placeHolderView.showEmpty();

    }

    @Override
    public void showTab(int num) {
        if (PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 10333, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The number is turned into text first, because setText with a bare int would be read as a
        // string resource id.
        countView.setText(num + "");

    }

    /**
     * This static bridge lets the tab listener class reach the private instance lookup below.
     */
    public static TextView findTabTextView(FZSelectTopicFragment fragment, TabLayout.Tab tab) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment, tab}, null, changeQuickRedirect, true, 10337, new Class[]{FZSelectTopicFragment.class, TabLayout.Tab.class}, TextView.class);
        return result.isSupported ? (TextView) result.result : fragment.findTabTextView(tab);
    }

    // TabLayout does not expose the tab's TextView, so it is read reflectively
    private TextView findTabTextView(TabLayout.Tab tabItem) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tabItem}, this, changeQuickRedirect, false, 10336, new Class[]{TabLayout.Tab.class}, TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        } else {
            TextView tab = null;

            try {
                // The tab's "view" field holds its tab view, and that view's "textView" field
                // holds the label. If either field is missing or the cast fails, the exception is
                // printed and null is returned.
                Field tabViewField = tabItem.getClass().getDeclaredField("view");
                tabViewField.setAccessible(true);
                View tabView = (View) tabViewField.get(tabItem);
                Field tabTextViewField = tabView.getClass().getDeclaredField("textView");
                tabTextViewField.setAccessible(true);
                tab = (TextView) tabTextViewField.get(tabView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return tab;
        }
    }

    private void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 10335, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        tabLayout = rootView.findViewById(R.id.mTabLayout);
        viewPager = rootView.findViewById(R.id.mViewPager);
        countView = rootView.findViewById(R.id.mTvCount);
        previewButton = rootView.findViewById(R.id.mBtnPreview);
        previewButton.setOnClickListener(this);
        // The listener switches a tab's label between bold and normal as the selection changes.
        tabLayout.addOnTabSelectedListener(new FZSelectTopicFragment$1(this));
        // The placeholder is attached to the root layout and starts in loading state until the
        // presenter reports data or an error.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.addIfGroup(rootView);
        placeHolderView.showLoading();

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Even when the proxy takes over the click, the click is still recorded for analytics
        // before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10334, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == previewButton) {
            // The limit is strict: 150 selected questions may be previewed, while 151 shows the
            // dialog and stops.
            if (mPresenter.getSelectedCount() > 150) {
                new SimpleDialog(mActivity).setMessage("啊哦，最多150题哦，宝宝们要不堪重负啦~").hideCancelAndDivider().show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Without a topic type or a search keyword, the click silently does nothing apart from
            // analytics.
            if (TextUtils.isEmpty(mPresenter.getTopicType()) && TextUtils.isEmpty(mPresenter.getSearchKeyword())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The host gets "test" inserted when not a release build. With keyword apple and type
            // 2, a test build ends in "?word=apple&sentense=2&console=1".
            StringBuilder webUrl = new StringBuilder("http://cwap" + (ChildConstants.IS_RELEASE ? "" : "test") + ".courseware.example/preview/question?");
            webUrl.append("word=" + mPresenter.getSearchKeyword());
            webUrl.append("&sentense=" + mPresenter.getTopicType());
            if (!ChildConstants.IS_RELEASE) {
                webUrl.append("&console=1");
            }
            PublishExerciseInfo info = new PublishExerciseInfo();
            ArrayList<PublishExerciseInfo.WordExercise> wordExerciseList = new ArrayList<>();
            // Word exercises come first and the selected words follow them; an empty or missing
            // list is skipped, so the result may be an empty list.
            if (!Utils.isListEmpty(mPresenter.getWordExercises())) {
                wordExerciseList.addAll(mPresenter.getWordExercises());
            }
            if (!Utils.isListEmpty(mPresenter.getSelectedWords())) {
                wordExerciseList.addAll(mPresenter.getSelectedWords());
            }
            info.wordExerciseList = wordExerciseList;
            info.wordKPIds = mPresenter.getTopicTitle();
            info.sentenceKPId = mPresenter.getSubjectName();
            info.wordTypes = mPresenter.getTopicContent();
            info.senTypes = mPresenter.getTopicId();
            // Each preview click replaces the previously stored info on the shared global
            // instance, and this happens before the web view is opened.
            FZApplicationGlobalData.getInstance().publishExerciseInfo = info;
            GlobalRouter.getInstance().startWebViewActivity(webUrl.toString());
        }
        // Every path through onClick ends with this tracking call, including clicks on other
        // views.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
