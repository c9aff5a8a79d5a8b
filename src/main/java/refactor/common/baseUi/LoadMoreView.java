package refactor.common.baseUi;

import android.view.View;

/**
 * Footer of a paged list: loading, "no more", or hidden.
 */
public interface LoadMoreView {

    View getView();

    void showLoading();

    void showNoMore();

    void setNoMoreText(String text);

    void hideFooter();
}
