package refactor.common.base;

import rx.subscriptions.CompositeSubscription;

/**
 * Base presenter: holds the requests it starts and cancels them on unsubscribe.
 */
public class FZBasePresenter implements FZIBasePresenter {

    protected transient CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }
}
