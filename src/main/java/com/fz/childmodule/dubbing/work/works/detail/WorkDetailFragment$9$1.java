/*
 * City picker callback that passes a chosen city to the fragment's presenter to update the user's
 * area; a null city is ignored.
 */
package com.fz.childmodule.dubbing.work.works.detail;

import com.fz.childmodule.mine.service.data.City;
import com.fz.childmodule.mine.service.impl.ICityCheckedCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WorkDetailFragment$9$1 implements ICityCheckedCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Location callback that created this listener, used only to reach its fragment.
     */
    public final WorkDetailFragment$9 outer;

    public WorkDetailFragment$9$1(WorkDetailFragment$9 callback) {
        this.outer = callback;
    }

    @Override
    public void onCityChecked(City city) {
        if (!PatchProxy.proxy(new Object[]{city}, this, changeQuickRedirect, false, 7669, new Class[]{City.class}, Void.TYPE).isSupported && city != null) {
            ((WorksDetailContract.Presenter) WorkDetailFragment.getPresenterForCity(this.outer.fragment)).updateUserArea(city);
        }
    }
}
