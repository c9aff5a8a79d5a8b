package refactor.common.baseUi;

import android.view.View;
import android.view.ViewGroup;

/**
 * The loading / empty / error states shown over a page's content.
 */
public interface EmptyStateView {

    void showLoading();

    void showError();

    void showErrorMessage(String message);

    void showEmpty();

    void showEmptyMessage(String message);

    void hide();

    void setEmptyView(View emptyView);

    void setEmptyText(String message);

    void setEmptyImage(int resId);

    void setActionButton(View.OnClickListener listener, String name);

    void setErrorImage(int resId);

    void setErrorText(String message);

    void setErrorClickListener(View.OnClickListener listener);

    void attachTo(ViewGroup parent);

    View getRootView();

    View getErrorView();
}
