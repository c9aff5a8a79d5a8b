package refactor.common.base;

/**
 * View side of a refactor contract: it is given its presenter and shows the progress dialog
 * while a request runs (also called loading).
 */
public interface BaseView<P> {

    void setPresenter(P presenter);

    void showProgress();

    void hideProgress();

    default void showLoading() {
        showProgress();
    }

    default void hideLoading() {
        hideProgress();
    }
}
