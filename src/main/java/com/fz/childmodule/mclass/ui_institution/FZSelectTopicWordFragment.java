/*
 * Shows the topic-word selection list as a RecyclerView whose adapter reads its rows from the
 * presenter. newInstance builds the fragment together with a presenter from the given words,
 * selections and exercise types. onCreateView then inflates the layout and calls initViews, which
 * needs mPresenter and mActivity to be available at that point. Each showData call hides the
 * placeholder, schedules a list refresh and, when a listener is set, reports the current
 * selections, words and types.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.R;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.data.bean.TopicBean;
import com.fz.childmodule.mclass.data.bean.TopicExerciseTypeBean;
import com.fz.childmodule.mclass.ui_institution.contract.FZSelectTopicWordContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZSelectTopicWordPresenter;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.javabean.PublishExerciseInfo;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZSelectTopicWordFragment extends FZBaseFragment<FZSelectTopicWordContract.Presenter> implements FZSelectTopicWordContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public CommonRecyclerAdapter adapter;
    public ChildPlaceHolderView placeHolderView;

    /**
     * May stay null; showData then refreshes only the list and sends no change notifications.
     */
    public FZSelectTopicFragment.OnDataChangedListener dataChangedListener;

    // Presenter accessors used by the adapter and its listener classes
    public static IBasePresenter presenterOf(FZSelectTopicWordFragment fragment) {
        // Every accessor in this group returns the same mPresenter field without casting, so each
        // caller casts it to the contract presenter itself.
        return fragment.mPresenter;
    }

    public static IBasePresenter presenterFor(FZSelectTopicWordFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter accessPresenter(FZSelectTopicWordFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter obtainPresenter(FZSelectTopicWordFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterE(FZSelectTopicWordFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterF(FZSelectTopicWordFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter fetchPresenter(FZSelectTopicWordFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter lookupPresenter(FZSelectTopicWordFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterI(FZSelectTopicWordFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * A supported PatchProxy result replaces the whole construction. Otherwise a bare fragment is
     * created and a presenter is built around it and the three lists.
     */
    public static FZSelectTopicWordFragment newInstance(List<TopicBean.WordBean> wordBeans, List<PublishExerciseInfo.WordExercise> selectedWords, List<TopicExerciseTypeBean> topicTypes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{wordBeans, selectedWords, topicTypes}, null, changeQuickRedirect, true,
                14658, new Class[]{List.class, List.class, List.class}, FZSelectTopicWordFragment.class);
        if (result.isSupported) {
            return (FZSelectTopicWordFragment) result.result;
        }
        FZSelectTopicWordFragment fragment = new FZSelectTopicWordFragment();
        // The presenter reference is not stored by this method. Because initViews later reads
        // mPresenter, that field must be set before onCreateView runs.
        new FZSelectTopicWordPresenter(fragment, wordBeans, selectedWords, topicTypes);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, 14659, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated with attachToRoot false, so the container adds the returned view itself.
        View view = inflater.inflate(R.layout.child_class_fragment_select_topic_word, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void showData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14660, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The refresh is posted to a Handler rather than run directly, so notifyDataSetChanged
        // happens on a later message. The listener calls below therefore run before the list
        // redraws.
        placeHolderView.hide();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
        // The listener receives the topic type from getTopicType, which is always 1 here, plus the
        // presenter's selected words, word beans and topic types, in that order.
        if (null != dataChangedListener) {
            dataChangedListener.onExerciseChanged(getTopicType(), mPresenter.getSelectedWords());
            dataChangedListener.onWordsChanged(mPresenter.getWordBeans());
            dataChangedListener.onTypesChanged(mPresenter.getTopicTypes());
        }
    }

    public void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14661, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        // The placeholder is attached to the inflated view group and hidden again in showData.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.addIfGroup(view);
        placeHolderView.setErrorText("");

        // The adapter is given the presenter's list at creation, while getItemViewType rereads
        // getListData on every call.
        adapter = new FZSelectTopicWordFragment$2(this, mPresenter.getListData());

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
    }

    public int getTopicType() {
        // Constant passed to onExerciseChanged as the topic type.
        return 1;
    }
}
