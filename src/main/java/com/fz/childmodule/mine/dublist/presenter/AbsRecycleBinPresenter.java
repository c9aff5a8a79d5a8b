/*
 * Base presenter for recycle-bin list screens, binding a fragment F to items D. The constructor
 * gives the superclass a null model, then sets model to a new MineModel.
 */
package com.fz.childmodule.mine.dublist.presenter;

import com.fz.childmodule.mine.dublist.AbsRecycleBinFragment;
import com.fz.childmodule.mine.dublist.contract.RecycleBinContract;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZListDataPresenter;

public abstract class AbsRecycleBinPresenter<F extends AbsRecycleBinFragment, D> extends FZListDataPresenter<F, MineModel, D> implements RecycleBinContract.Presenter<D> {

    public boolean isEditMode;

    public AbsRecycleBinPresenter(F f) {
        super(f, null);
        model = new MineModel();
    }
}
