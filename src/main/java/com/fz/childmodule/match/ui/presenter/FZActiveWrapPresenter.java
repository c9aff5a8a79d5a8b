/*
 * Holds two mode flags and an id string for the active wrap screen and answers the view's queries
 * from them. Each constructor registers the presenter with the view, but each sets a different
 * pair of fields.
 */
package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.ui.contract.FZActiveWrapContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.meituan.robust.ChangeQuickRedirect;

public class FZActiveWrapPresenter extends FZBasePresenter implements FZActiveWrapContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean editable;
    public String name;
    public boolean visible;
    public FZActiveWrapContract.View view;

    public FZActiveWrapPresenter(FZActiveWrapContract.View view, boolean editable, boolean visible) {
        this.view = view;
        this.view.setPresenter(this);
        this.editable = editable;
        this.visible = visible;
    }

    /**
     * The answer is the editable flag given to either constructor.
     */
    @Override
    public boolean isCreateMode() {
        return this.editable;
    }

    /**
     * visible stays false with this constructor, so isJoinMode returns false.
     */
    public FZActiveWrapPresenter(FZActiveWrapContract.View view, String name, boolean editable) {
        this.view = view;
        this.view.setPresenter(this);
        this.name = name;
        this.editable = editable;
    }

    /**
     * Returns the name given to this second constructor, or null after the first one.
     */
    @Override
    public String getInstitutionId() {
        return this.name;
    }

    @Override
    public boolean isJoinMode() {
        return this.visible;
    }
}
