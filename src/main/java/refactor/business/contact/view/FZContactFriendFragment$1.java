/*
 * Routes taps from contact rows to the fragment: avatar taps open the user's space, follow taps go
 * to the presenter, and invite taps text an invitation to the contact's phone number.
 */
package refactor.business.contact.view;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.space.SpaceNavigator;

import refactor.business.contact.model.bean.FZContactInfo;

class FZContactFriendFragment$1 implements ChooseGradeUnbinder.RecommendInfo2 {
  final FZContactFriendFragment fragment;

  FZContactFriendFragment$1(FZContactFriendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAvatarClick(FZContactInfo info) {
    if (info != null)
      SpaceNavigator.openSpace(fragment.mActivity, Integer.valueOf(info.uid), null);
  }

  @Override
  public void onFollowClick(FZContactInfo info) {
    // Follow is sent only when is_following is 0, so tapping a contact who is already followed
    // does nothing.
    if (info != null && info.is_following == 0)
      fragment.mPresenter.follow(info);
  }

  @Override
  public void onInviteClick(FZContactInfo info) {
    if (info != null)
      fragment.sendInviteSms(info.mobile, fragment.getString(R.string.invite_contact_join_qupeiyin,
          "" + fragment.getUser().user_number, fragment.getUser().nickname, "http://dwz.cn/1hnaOB"));
  }
}
