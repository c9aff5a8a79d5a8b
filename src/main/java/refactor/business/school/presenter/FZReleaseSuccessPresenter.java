/*
 * Presenter for the screen shown after a task is released. It only keeps the view and a new
 * ReleaseTaskModel, and registers itself with the view.
 */
package refactor.business.school.presenter;

import refactor.business.school.contract.FZReleaseSuccessContract;
import refactor.business.school.model.ReleaseTaskModel;
import refactor.common.base.FZBasePresenter;

public class FZReleaseSuccessPresenter extends FZBasePresenter implements FZReleaseSuccessContract.IPresenter {
    public ReleaseTaskModel model;
    public FZReleaseSuccessContract.ReleaseSuccessView iView;

    public FZReleaseSuccessPresenter(FZReleaseSuccessContract.ReleaseSuccessView iView) {
        super();
        this.iView = iView;

        this.model = new ReleaseTaskModel();

        this.iView.setPresenter(this);
    }
}
