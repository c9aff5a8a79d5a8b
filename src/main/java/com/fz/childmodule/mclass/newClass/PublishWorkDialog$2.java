/*
 * Click handler for the publish dialog's grid. It records that class work has been published, maps
 * the tapped PubWorkNewClass by ordinal to a tracking label and a destination activity, then
 * closes the dialog. The dialog and the list are captured at construction. dialog.from is read
 * only at click time, so it carries the value the dialog constructor assigns after creating this
 * listener.
 */
package com.fz.childmodule.mclass.newClass;

import android.view.View;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.newClass.pages.dubWork.FZPublishInsWorkActivity;
import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.FZEditCustomDubActivity;
import com.fz.childmodule.mclass.newClass.pages.openWorks.FZPublishClassOpenWorkActivity;
import com.fz.childmodule.mclass.newClass.pages.picBook.FZPublishInsPicbookWorkActivity;
import com.fz.childmodule.mclass.newClass.pages.picBook.PubWorkNewClass;
import com.fz.childmodule.mclass.newClass.pages.teachingMaterial.FZSelectClassTimeActivity;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class PublishWorkDialog$2 implements CommonRecyclerAdapter.OnItemClickListener {
    public final PublishWorkDialog dialog;
    /**
     * This is the same list handed to the adapter, so position indexes the tapped item.
     */
    public final List items;

    public PublishWorkDialog$2(PublishWorkDialog dialog, List items) {
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 9724, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is stored before branching, so it is set even for an ordinal that matches no
        // case.
        ModulePreferenceHelper.getInstance(this.dialog.getContext()).setPublishClassWorks(true);
        // Cases follow the enum's declaration order, not the order items appear in the grid. An
        // ordinal outside 0 to 4 opens nothing but still dismisses the dialog.
        switch (((PubWorkNewClass) this.items.get(position)).ordinal()) {
            case 0:
                PublishWorkDialog.trackClick(this.dialog, "布置配音活动");
                // Only this branch resets ModuleClassGlobalData before jumping.
                ModuleClassGlobalData.getInstance().reset();
                FZPublishInsWorkActivity.createJump(this.dialog.getContext(), this.dialog.from, "").jump();
                break;
            case 1:
                PublishWorkDialog.trackClick(this.dialog, "布置习题活动");
                FZSelectClassTimeActivity.createJump(this.dialog.getContext(), this.dialog.from).jump();
                break;
            case 2:
                PublishWorkDialog.trackClick(this.dialog, "布置绘本活动");
                FZPublishInsPicbookWorkActivity.createJump(this.dialog.getContext(), this.dialog.from).jump();
                break;
            case 3:
                PublishWorkDialog.trackClick(this.dialog, "布置自定义活动");
                FZEditCustomDubActivity.createJump(this.dialog.getContext(), this.dialog.from).jump();
                break;
            case 4:
                PublishWorkDialog.trackClick(this.dialog, "布置开放式活动");
                FZPublishClassOpenWorkActivity.createJump(this.dialog.getContext(), this.dialog.from).jump();
                break;
        }

        // This runs after every branch, including when no case matched.
        this.dialog.dismiss();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
