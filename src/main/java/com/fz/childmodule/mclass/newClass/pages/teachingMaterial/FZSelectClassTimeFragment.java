/*
 * Shows a two-list picker driven by FZSelectClassTimeContract.Presenter. The left list shows the
 * presenter's class times, and a tap on a row calls selectClass. The right list shows the
 * materials the presenter pushes through showMaterials, and a tap on a row calls removeClassTime.
 * onCreateView wires the views, shows the loading placeholder and asks the presenter to fetch; the
 * presenter then updates the screen through the View callbacks. The next button saves the forward
 * class time to preferences and opens FZSelectTopicActivity. Each method first defers to a Robust
 * patch if one is installed.
 */
package com.fz.childmodule.mclass.newClass.pages.teachingMaterial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.ClassTimeMeta;
import com.fz.childmodule.mclass.data.impl.IChooseMaterial;
import com.fz.childmodule.mclass.ui_institution.contract.FZSelectClassTimeContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZSelectClassTimePresenter;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.childmodule.mclass.vh.FZSelectClassTimeLeftVH;
import com.fz.childmodule.mclass.vh.FZSelectClassTimeRightVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZSelectClassTimeFragment extends FZBaseFragment<FZSelectClassTimeContract.Presenter> implements FZSelectClassTimeContract.View, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built over the list returned by getClassTimes. showClassList refreshes it with
     * notifyDataSetChanged and never gives it new data.
     */
    public CommonRecyclerAdapter leftAdapter;
    public Button nextButton;
    /**
     * Switches between loading, content and error states over the root view it is attached to.
     */
    public ChildPlaceHolderView placeHolderView;
    public RecyclerView recyclerLeft;
    public RecyclerView recyclerRight;
    /**
     * Gets its data only through setDatas in showMaterials; no list is passed in when it is built.
     */
    public CommonRecyclerAdapter rightAdapter;

    public static FZSelectClassTimeFragment newInstance(String instituteId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{instituteId}, null, changeQuickRedirect, true, 10307, new Class[]{String.class}, FZSelectClassTimeFragment.class);
        if (result.isSupported) {
            return (FZSelectClassTimeFragment) result.result;
        }
        FZSelectClassTimeFragment classTimeFragment = new FZSelectClassTimeFragment();
        // The new presenter is not kept here. onCreateView and initViews dereference mPresenter,
        // so the presenter must have attached itself to the fragment by then.
        new FZSelectClassTimePresenter(classTimeFragment, instituteId);
        return classTimeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10308, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false, so the inflated view is returned to the fragment manager rather
        // than added to container here.
        View rootView = inflater.inflate(R.layout.child_class_fragment_select_classtime, container, false);
        initViews(rootView);
        // Both lists are hidden and the loading placeholder shown before fetchClassTimes, so a fast
        // reply replaces the loading view.
        showLoadingState();
        ((FZSelectClassTimeContract.Presenter) this.mPresenter).fetchClassTimes();
        return rootView;
    }

    private void initViews(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 10317, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.recyclerLeft = (RecyclerView) rootView.findViewById(R.id.mRecyclerLeft);
        this.recyclerRight = (RecyclerView) rootView.findViewById(R.id.mRecyclerRight);
        this.nextButton = (Button) rootView.findViewById(R.id.mBtnNext);
        this.nextButton.setOnClickListener(this);
        // The placeholder is created in code and attached to the root, so it exists before
        // showLoadingState and the other state methods use it.
        this.placeHolderView = new ChildPlaceHolderView(this.mActivity);
        this.placeHolderView.attachTo(rootView);
        // getClassTimes is read while the adapter is built, so mPresenter must be set before
        // initViews runs.
        this.leftAdapter = new CommonRecyclerAdapter<ClassTimeMeta>(((FZSelectClassTimeContract.Presenter) this.mPresenter).getClassTimes()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 10318, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Every row of the left list uses the same holder type, whatever viewType is
                // passed.
                return new FZSelectClassTimeLeftVH();
            }
        };
        this.leftAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A tap only forwards the adapter position to selectClass; this listener changes no
            // view itself.
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 10319, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                ((FZSelectClassTimeContract.Presenter) FZSelectClassTimeFragment.this.mPresenter).selectClass(position);
            }
        });
        this.recyclerLeft.setLayoutManager(new LinearLayoutManager(this.mActivity));
        // The divider, coloured c7, is added to the left list only; the right list gets no
        // decoration.
        DividerDecoration divider = new DividerDecoration(1, 1);
        divider.setColor(getResources(), R.color.c7);
        this.recyclerLeft.addItemDecoration(divider);
        this.recyclerLeft.setAdapter(this.leftAdapter);
        this.rightAdapter = new CommonRecyclerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 10320, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZSelectClassTimeRightVH();
            }
        };
        this.rightAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A tap on a material only forwards its position to removeClassTime; no view is
            // changed here.
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 10321, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                ((FZSelectClassTimeContract.Presenter) FZSelectClassTimeFragment.this.mPresenter).removeClassTime(position);
            }
        });
        this.recyclerRight.setLayoutManager(new LinearLayoutManager(this.mActivity));
        this.recyclerRight.setAdapter(this.rightAdapter);
    }

    @Override
    public void hideNextButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10314, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The next button is removed while progress shows, so it cannot be tapped mid-load.
        this.nextButton.setVisibility(View.GONE);
    }

    @Override
    public void showNextButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10313, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.nextButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showClassList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10312, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the left list is refreshed here; the right list changes only through showMaterials.
        this.leftAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMaterials(List<? extends IChooseMaterial> materials) {
        if (PatchProxy.proxy(new Object[]{materials}, this, changeQuickRedirect, false, 10311, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Showing materials also ends the loading or error state. Both lists become visible and
        // the placeholder shows content, undoing showLoadingState or showToast.
        this.recyclerLeft.setVisibility(View.VISIBLE);
        this.recyclerRight.setVisibility(View.VISIBLE);
        this.placeHolderView.showContent();
        this.rightAdapter.setDatas(materials);
    }

    @Override
    public void showToast(String toast) {
        if (PatchProxy.proxy(new Object[]{toast}, this, changeQuickRedirect, false, 10310, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The message appears as the placeholder's error text, not as a transient toast. In this
        // class, only a later showMaterials makes the lists visible again.
        this.recyclerLeft.setVisibility(View.GONE);
        this.recyclerRight.setVisibility(View.GONE);
        this.placeHolderView.setErrorText(toast);
    }

    /**
     * Called only from onCreateView, after initViews has created the placeholder it uses.
     */
    private void showLoadingState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10316, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.recyclerLeft.setVisibility(View.GONE);
        this.recyclerRight.setVisibility(View.GONE);
        this.placeHolderView.showLoading();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A patched onClick still reports the click to Sensors Data before returning, so every
        // click is tracked either way.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10315, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the next button is handled; clicks on any other view are just tracked.
        if (v == this.nextButton) {
            // The material is saved to preferences before the jump, so the next screen can read
            // it; getForwardClassTime is called twice and must not be null here.
            ModulePreferenceHelper.getInstance(this.mActivity).saveForwardClassTime(((FZSelectClassTimeContract.Presenter) this.mPresenter).getForwardClassTime());
            FZSelectTopicActivity.createJump(this.mActivity, ((FZSelectClassTimeContract.Presenter) this.mPresenter).getClassName(), ((FZSelectClassTimeContract.Presenter) this.mPresenter).getForwardClassTime().unitId).jump();
        }
        // Tracking runs after the jump call, for next-button clicks and other clicks alike.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
