/*
 * Fragment that lets an institution filter questions by topic tabs and preview the chosen set in a
 * web page. onCreateView inflates the layout, and initViews wires the tabs, pager, count label and
 * preview button before showing a loading placeholder. The presenter later calls showData,
 * showError, showErrorText or showTab to move the screen on. showData builds the pager from the
 * presenter's fragments and titles. Pressing preview checks the selected count, builds a preview
 * URL, stores a PublishExerciseInfo in the app-wide data and opens a web view.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.TopicBean;
import com.fz.childmodule.mclass.data.bean.TopicTypesBean;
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
import java.util.List;

/**
 * Function: 机构的题目筛选页面
 */
public class FZSelectTopicFragment extends FZBaseFragment<FZSelectTopicContract.Presenter>
        implements FZSelectTopicContract.View, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView countText;
    public Button previewButton;

    public ChildPlaceHolderView placeHolderView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every method here begins with this check: when a hot-patch replacement is registered for
        // it, isSupported is true and the replacement's result is returned instead of running the
        // body.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 14645,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.child_class_fragment_select_topic, container, false);
        initViews(view);
        return view;
    }

    protected void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14651, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        tabLayout = view.findViewById(R.id.mTabLayout);
        viewPager = view.findViewById(R.id.mViewPager);
        countText = view.findViewById(R.id.mTvCount);
        previewButton = view.findViewById(R.id.mBtnPreview);
        previewButton.setOnClickListener(this);
        // The listener is attached here, but the tabs themselves are only created later when
        // showData calls setupWithViewPager.
        tabLayout.addOnTabSelectedListener(new FZSelectTopicFragment$1(this));

        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.addIfGroup(view);
        // Loading stays visible until showData hides it or showError switches it to the empty
        // state.
        placeHolderView.showLoading();
    }

    /**
     * Lets the tab listener reach the text view inside a tab.
     */
    public static TextView getTabTextView(FZSelectTopicFragment fragment, TabLayout.Tab tab) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment, tab}, null, changeQuickRedirect, true, 14653,
                new Class[]{FZSelectTopicFragment.class, TabLayout.Tab.class}, TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        // Static bridge that lets the listener class, which holds only a fragment reference, reach
        // the private findTabTextView.
        return fragment.findTabTextView(tab);
    }

    /**
     * Reads the tab's private "view" and its "textView" field by reflection.
     */
    private TextView findTabTextView(TabLayout.Tab tab) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 14652,
                new Class[]{TabLayout.Tab.class}, TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        TextView textView = null;
        try {
            // Any failure is caught and yields null, including a missing field or a null tab view;
            // both listener callbacks check for null before styling.
            Field field = tab.getClass().getDeclaredField("view");
            field.setAccessible(true);
            final View tabView = (View) field.get(tab);

            Field textviewField = tabView.getClass().getDeclaredField("textView");
            textviewField.setAccessible(true);
            textView = (TextView) textviewField.get(tabView);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return textView;
    }

    public static FZSelectTopicFragment newInstance(String wordCount, String sentenceCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{wordCount, sentenceCount}, null, changeQuickRedirect,
                true, 14644, new Class[]{String.class, String.class}, FZSelectTopicFragment.class);
        if (result.isSupported) {
            return (FZSelectTopicFragment) result.result;
        }
        FZSelectTopicFragment fragment = new FZSelectTopicFragment();
        // The presenter receives the fragment and both count strings, and the new presenter object
        // is not stored here.
        new FZSelectTopicPresenter(fragment, wordCount, sentenceCount);
        return fragment;
    }

    @Override
    public void showError(String errorInfo) {
        if (PatchProxy.proxy(new Object[]{errorInfo}, this, changeQuickRedirect, false, 14648,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        FZToast.showShortToast(mActivity, errorInfo);
        // The placeholder switches from loading to its empty state after the toast.
        placeHolderView.showEmpty();
    }

    @Override
    public void showErrorText(String info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 14647,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Changes only the placeholder's error text, not which state it shows.
        placeHolderView.setErrorText(info);
    }

    @Override
    public void showData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14646, new Class[0],
                void.class).isSupported) {
            return;
        }
        placeHolderView.hide();
        // The placeholder is already hidden, so with no fragments the page shows an empty pager
        // rather than a loading view.
        if (mPresenter.getFragments() == null) return;
        FZBaseFragmentAdapter adapter = new FZBaseFragmentAdapter(getChildFragmentManager(),
                mPresenter.getFragments());
        adapter.addTitles(mPresenter.getTopicNames());
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter's page titles, so the titles have
        // to be added before this call.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void showTab(int selectTopicCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(selectTopicCount)}, this, changeQuickRedirect, false, 14649,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Concatenating with an empty string passes a String. A bare int would be read by setText
        // as a resource id.
        countText.setText("" + selectTopicCount);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14650, new Class[]{View.class},
                void.class).isSupported) {
            // The click is still reported to the analytics helper when a patched version handles
            // it.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == previewButton) {
            // The limit is inclusive: 150 selected questions go on to the preview, while 151 only
            // shows a dialog that has no cancel button.
            if (mPresenter.getSelectedCount() > 150) {
                new SimpleDialog(mActivity).setMessage("啊哦，最多150题哦，宝宝们要不堪重负啦~").hideCancelAndDivider().show();
            } else {
                // With neither a topic type nor a search keyword, the click is only tracked and
                // nothing opens.
                if (TextUtils.isEmpty(mPresenter.getTopicType()) && TextUtils.isEmpty(mPresenter.getSearchKeyword())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The middle host segment is empty in release builds and "test" otherwise. The
                // query then carries word=<keyword> and sentense=<topic type>.
                StringBuilder builder = new StringBuilder(CommonHelper.appendTwoString(
                        CommonHelper.newBuilderOf("http://cwap"), ChildConstants.IS_RELEASE ? "" : "test",
                        ".dubbing.example/preview/question?"));
                builder.append(CommonHelper.newBuilderOf("word=").append(mPresenter.getSearchKeyword()).toString());
                builder.append("&sentense=" + mPresenter.getTopicType());
                // Non-release builds also add console=1.
                if (!ChildConstants.IS_RELEASE) {
                    builder.append("&console=1");
                }

                PublishExerciseInfo info = new PublishExerciseInfo();
                ArrayList<PublishExerciseInfo.WordExercise> exercises = new ArrayList<>();
                // The presenter's word exercises come first, followed by its selected words. Each
                // is added only when non-empty, and items that appear in both are kept twice.
                if (!Utils.isListEmpty(mPresenter.getWordExercises())) {
                    exercises.addAll(mPresenter.getWordExercises());
                }
                if (!Utils.isListEmpty(mPresenter.getSelectedWords())) {
                    exercises.addAll(mPresenter.getSelectedWords());
                }
                info.wordExerciseList = exercises;
                info.wordKPIds = mPresenter.getTopicTitle();
                info.sentenceKPId = mPresenter.getSubjectName();
                info.wordTypes = mPresenter.getTopicContent();
                info.senTypes = mPresenter.getTopicId();
                // Stored in the app-wide data before the web view starts, replacing any earlier
                // value.
                FZApplicationGlobalData.getInstance().publishExerciseInfo = info;
                GlobalRouter.getInstance().startWebViewActivity(builder.toString());
            }
        }
        // Reached for any other view and after either preview branch, so each click is tracked
        // exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Callbacks for selection changes: the new selected count with its exercise list, the selected
     * words, and the selected topic types.
     */
    public interface OnDataChangedListener {
        void onExerciseChanged(int selectTopicCount, ArrayList<PublishExerciseInfo.WordExercise> exercises);

        void onWordsChanged(List<TopicBean.WordBean> selectedWords);

        void onTypesChanged(List<TopicTypesBean> selectedTypes);
    }
}
