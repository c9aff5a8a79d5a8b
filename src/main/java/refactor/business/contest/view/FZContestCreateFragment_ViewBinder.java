/*
 * ButterKnife view binder for FZContestCreateFragment. bind passes straight to createUnbinder.
 */
package refactor.business.contest.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZContestCreateFragment_ViewBinder implements ViewBinder<FZContestCreateFragment> {
    @Override
    public Unbinder bind(Finder finder, FZContestCreateFragment target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, FZContestCreateFragment target, Object source) {
        // The binding is built from the target, finder and source, and returned as the Unbinder.
        return new FZContestCreateFragment_ViewBinding<>(target, finder, source);
    }
}
