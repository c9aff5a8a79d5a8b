/*
 * Shows two lists for choosing a class time: class times on the left and materials on the right,
 * plus a next button that opens the topic screen. newInstance creates the presenter with the
 * institute id. onCreateView builds the views, shows the loading placeholder and asks the
 * presenter to fetch class times. The View methods showClassList, showMaterials, showError and
 * show/hideNextButton update the screen when they are called. Left-row taps go to selectClass and
 * right-row taps go to removeClassTime through the listener classes $2 and $4.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.impl.IChooseMaterial;
import com.fz.childmodule.mclass.ui_institution.contract.FZSelectClassTimeContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZSelectClassTimePresenter;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZSelectClassTimeFragment extends FZBaseFragment<FZSelectClassTimeContract.Presenter> implements FZSelectClassTimeContract.View, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The new presenter is not stored here, yet onCreateView and initView call mPresenter right
     * away. The fragment must therefore obtain its presenter through that constructor before its
     * view is created.
     */
    public static FZSelectClassTimeFragment newInstance(String institutionId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{institutionId}, null, changeQuickRedirect, true, 14623, new Class[]{String.class}, FZSelectClassTimeFragment.class);
        if (proxy.isSupported) {
            return (FZSelectClassTimeFragment) proxy.result;
        }
        FZSelectClassTimeFragment fragment = new FZSelectClassTimeFragment();
        new FZSelectClassTimePresenter(fragment, institutionId);
        return fragment;
    }

    public RecyclerView leftRecycler;
    public RecyclerView rightRecycler;
    public Button nextButton;
    public ChildPlaceHolderView placeHolderView;
    public CommonRecyclerAdapter leftAdapter;
    public CommonRecyclerAdapter rightAdapter;

    /**
     * Lets the left-list listener $2 reach the presenter from outside the class.
     */
    public static IBasePresenter getPresenter(FZSelectClassTimeFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Same result as getPresenter; the right-list listener $4 uses this one.
     */
    public static IBasePresenter getPresenterAlt(FZSelectClassTimeFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * While the next step loads, the next button is hidden.
     */
    @Override
    public void hideNextButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14630, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        nextButton.setVisibility(View.GONE);
    }

    /**
     * Shows the next button again after hideNextButton, so the user can move on to topic
     * selection.
     */
    @Override
    public void showNextButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        nextButton.setVisibility(View.VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is reported to analytics before returning, so it is still tracked when a patch
        // takes over.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14631, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the next button is handled: the presenter's forward class time is saved to module
        // preferences, then the topic screen opens with the institute id and that class time's
        // unitId.
        if (v == nextButton) {
            ModulePreferenceHelper.getInstance(mActivity).saveForwardClassTime(mPresenter.getForwardClassTime());
            // getClassName returns the institute id the presenter was made with; it is passed to
            // FZSelectTopicActivity under the extra "KEY_INS_ID".
            FZSelectTopicActivity.createJump(mActivity, mPresenter.getClassName(), mPresenter.getForwardClassTime().unitId).jump();
        }
        // Reports every click to analytics, whichever view was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14624, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The order matters: initView must create the recyclers and the placeholder before
        // showLoadingView uses them, and the loading state must show before fetchClassTimes, so
        // that later results replace it.
        View contentView = inflater.inflate(R.layout.child_class_fragment_select_classtime, container, false);
        initView(contentView);
        showLoadingView();
        mPresenter.fetchClassTimes();
        return contentView;
    }

    /**
     * Finds the views and wires the next button to onClick. It also adds the placeholder to the
     * content view and sets up both adapters with their click listeners.
     */
    private void initView(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 14633, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        leftRecycler = contentView.findViewById(R.id.mRecyclerLeft);
        rightRecycler = contentView.findViewById(R.id.mRecyclerRight);
        nextButton = contentView.findViewById(R.id.mBtnNext);
        nextButton.setOnClickListener(this);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.addIfGroup(contentView);

        // The left adapter is built on the presenter's own class-time list, so showClassList only
        // needs to notify the adapter.
        leftAdapter = new FZSelectClassTimeFragment$1(this, mPresenter.getClassTimes());
        leftAdapter.setOnItemClickListener(new FZSelectClassTimeFragment$2(this));
        leftRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // Only the left list gets a divider, coloured with R.color.c7.
        DividerDecoration dividerDecoration = new DividerDecoration(1, 1);
        dividerDecoration.setDividerColor(getResources(), R.color.c7);
        leftRecycler.addItemDecoration(dividerDecoration);
        leftRecycler.setAdapter(leftAdapter);

        // The right adapter starts empty; showMaterials gives it its rows.
        rightAdapter = new FZSelectClassTimeFragment$3(this);
        rightAdapter.setOnItemClickListener(new FZSelectClassTimeFragment$4(this));
        rightRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        rightRecycler.setAdapter(rightAdapter);
    }

    // Hides both lists and shows the loading placeholder until data arrives.
    private void showLoadingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14632, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        leftRecycler.setVisibility(View.GONE);
        rightRecycler.setVisibility(View.GONE);
        // The lists stay hidden until showMaterials or showError changes the screen.
        placeHolderView.showLoading();
    }


    /**
     * Redraws the left list from the shared class-time list. It does not touch visibility, so the
     * lists become visible only through showMaterials.
     */
    @Override
    public void showClassList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14628, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        leftAdapter.notifyDataSetChanged();
    }

    /**
     * Ends the loading or error state: both lists become visible, the placeholder hides, and the
     * right list's data is replaced with materials.
     */
    @Override
    public void showMaterials(List<? extends IChooseMaterial> materials) {
        if (PatchProxy.proxy(new Object[]{materials}, this, changeQuickRedirect, false, 14627, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        leftRecycler.setVisibility(View.VISIBLE);
        rightRecycler.setVisibility(View.VISIBLE);
        placeHolderView.hide();
        rightAdapter.setDatas(materials);
    }

    /**
     * Hides both lists and shows msg in the placeholder. The lists stay hidden until showMaterials
     * runs.
     */
    public void showError(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 14626, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        leftRecycler.setVisibility(View.GONE);
        rightRecycler.setVisibility(View.GONE);
        placeHolderView.setErrorText(msg);
    }

}
