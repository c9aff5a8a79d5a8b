/*
 * Binds FZSetManagerActivity's views by passing target, finder and source to
 * FZSetManagerActivity_ViewBinding; it passes no Resources, since this activity binds no
 * dimensions.
 */
package refactor.business.school.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FZSetManagerActivity_ViewBinder implements ViewBinder<FZSetManagerActivity> {
  @Override
  public Unbinder bind(Finder finder, FZSetManagerActivity target, Object source) {

    return new FZSetManagerActivity_ViewBinding<>(target, finder, source);
  }
}
