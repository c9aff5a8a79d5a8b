/*
 * Listener that FZCourseCategroyView gives each filter row. It records a chosen option in the
 * panel's shared selection collections.
 */
package com.fz.childmodule.mclass.widget;

import com.fz.childmodule.mclass.data.bean.FZGroupCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCourseCategroyView$3 implements FZCourseCategroyItem.OnGroupCategoryGirdItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZCourseCategroyView owner;

    @Override
    public void onGroupItemClick(FZGroupCategory.ChooseBean chooseBean, FZGroupCategory.ChooseBean.ListBeanX value) {
        if (PatchProxy.proxy(new Object[]{chooseBean, value}, this, changeQuickRedirect, false, 16257, new Class[]{FZGroupCategory.ChooseBean.class, FZGroupCategory.ChooseBean.ListBeanX.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keyed by the group key, so a later choice in the same group overwrites the earlier
        // value.
        this.owner.selectedValues.put(chooseBean.key, value.value);
        // The name is replaced in place only when the group's position indexes an existing entry,
        // and otherwise only the value map changes; e.g. position 1 in [A, B] turns B into the new
        // name.
        if (chooseBean.position >= 0 && chooseBean.position < this.owner.selectedNames.size()) {
            this.owner.selectedNames.remove(chooseBean.position);
            this.owner.selectedNames.add(chooseBean.position, value.name);
        }
    }

    public FZCourseCategroyView$3(FZCourseCategroyView owner) {
        this.owner = owner;
    }
}
