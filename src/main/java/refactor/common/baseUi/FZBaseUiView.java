package refactor.common.baseUi;

/**
 * States of a page that loads its content (loading is {@link refactor.common.base.BaseView}'s):
 * empty, error, and the list with whether more can be loaded.
 */
public interface FZBaseUiView {

    void showEmpty();

    void showError();

    void setHasMoreData(boolean hasMoreData);

    /**
     * Shows the loaded list; hasMore tells whether another page can be loaded.
     */
    default void showList(boolean hasMore) {
        setHasMoreData(hasMore);
    }
}
