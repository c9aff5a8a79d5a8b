/*
 * Attaches FZLearnCourseVH's views through ButterKnife's ViewBinder: bind delegates to bindView,
 * which returns a new FZLearnCourseVHUnbinder made from the target, finder and source.
 */
package refactor.business.learn.view.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZLearnCourseVH_ViewBinder implements ViewBinder<FZLearnCourseVH> {
    @Override public Unbinder bind(Finder finder, FZLearnCourseVH target,
                                   Object source) {
        return bindView(finder, target,  source);
    }

    public Unbinder bindView(Finder finder, FZLearnCourseVH target, Object source) {
        return new FZLearnCourseVHUnbinder<>(target, finder, source);
    }
}
