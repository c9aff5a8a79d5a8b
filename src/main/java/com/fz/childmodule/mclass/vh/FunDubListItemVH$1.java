package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.childmodule.mclass.ui_institution.FZFunDubListFragment;
import com.fz.childmodule.mclass.ui_institution.FZFunDubListFragment$2;
import com.fz.childmodule.mclass.ui_institution.contract.FZFunDubListContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Check click listener for one dubbing row; it toggles the item's selection through the fragment's
 * listener.
 */
public class FunDubListItemVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FunDubListItemVH holder;
    public final int position;
    public final FZDubbingCourseBean item;

    public FunDubListItemVH$1(FunDubListItemVH holder, int position, FZDubbingCourseBean item) {
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a patch takes over, the click is still reported to analytics.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16079, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The new state is the opposite of the bean's current flag; the bean itself is not changed
        // here.
        boolean selected = !this.item.isSelected;
        // The callback is the dubbing list fragment's listener; its check handling runs here.
        FZFunDubListFragment$2 listener = (FZFunDubListFragment$2) this.holder.callback;
        if (!PatchProxy.proxy(new Object[]{new Integer(this.position), new Byte((byte) (selected ? 1 : 0))}, listener, FZFunDubListFragment$2.changeQuickRedirect, false, 14222, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            ((FZFunDubListContract.Presenter) FZFunDubListFragment.getPresenter(listener.this$0)).selectItem(this.position, selected);
            // The bean is read back from the adapter at the captured position, so it reflects what
            // the presenter just updated.
            FZDubbingCourseBean courseBean = listener.this$0.adapter.getItem(this.position);
            // The global selection set follows the new state: added when selected, removed when
            // cleared.
            if (selected) {
                ModuleClassGlobalData.getInstance().add(courseBean);
            } else {
                ModuleClassGlobalData.getInstance().remove(courseBean);
            }
            // The task view is refreshed after the global set changes so it shows the new
            // selection.
            listener.this$0.taskView.refresh();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
