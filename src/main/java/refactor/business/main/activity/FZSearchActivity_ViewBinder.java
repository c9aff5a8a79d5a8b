/*
 * Connects FZSearchActivity to the ButterKnife binding entry point. bind casts the target to the
 * activity, and createUnbinder returns a SearchActivityUnbinder built from the target, finder and
 * source.
 */
package refactor.business.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZSearchActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return (Unbinder)this.createUnbinder(finder, (FZSearchActivity)target, source);
    }

    public Unbinder createUnbinder(Finder finder, FZSearchActivity target, Object source) {
        return new SearchActivityUnbinder<>(target, finder, source);
    }
}
