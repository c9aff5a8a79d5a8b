// Stand-in for ButterKnife 8's butterknife.internal.ViewBinder (not in the 10.2.3 runtime on the
// classpath): the interface the old generated X_ViewBinder classes implement.
package butterknife.internal;

import butterknife.Unbinder;

public interface ViewBinder<T> {
    Unbinder bind(Finder finder, T target, Object source);
}
