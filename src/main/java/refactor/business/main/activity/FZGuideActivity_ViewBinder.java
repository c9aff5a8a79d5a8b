/*
 * Connects FZGuideActivity to the ButterKnife binding entry point. bind casts the generic target
 * to the activity, and createUnbinder wraps the target, finder and source in a
 * GuideActivityUnbinder that is returned as the Unbinder.
 */
package refactor.business.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZGuideActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return (Unbinder)this.createUnbinder(finder, (FZGuideActivity)target, source);
    }

    public Unbinder createUnbinder(Finder finder, FZGuideActivity target, Object source) {
        return new GuideActivityUnbinder<>(target, finder, source);
    }
}
