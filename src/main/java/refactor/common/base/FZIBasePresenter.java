package refactor.common.base;

import java.io.Serializable;

/**
 * <code>
 *     class XxxPresenter implements XxxContract.Presenter{
 *          private XxxContract.View view;
 *          @Override
 *          void subscribe(){...}
 *
 *          @Override
 *          void unsubscribe(){...}
 *     }
 * </code>
 */

public interface FZIBasePresenter extends Serializable {
    /**
     * Starts loading; list presenters show loading and fetch the first page here.
     */
    void subscribe();
    /**
     * Called to stop work started by subscribe.
     */
    void unsubscribe();
}
