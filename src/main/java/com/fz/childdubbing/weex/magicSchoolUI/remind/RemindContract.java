/*
 * Declares empty presenter and view contracts that tie the remind screen to the base MVP types.
 */
package com.fz.childdubbing.weex.magicSchoolUI.remind;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface RemindContract {

    interface Presenter extends FZIBasePresenter {
    }

    interface View extends FZIBaseView<Presenter> {
    }
}
