/*
 * Scrolls the contact list as the user drags over the side letter bar: one literal entry jumps to
 * the top, and any other letter scrolls to the start of its section if the adapter has one.
 */
package refactor.business.contact.view;

import android.annotation.SuppressLint;
import android.widget.ListView;

import refactor.common.baseUi.FZSideBar;

class FZContactFriendFragment$3 implements FZSideBar.OnTouchingLetterChangedListener {
  final FZContactFriendFragment fragment;
  final ListView listView;

  FZContactFriendFragment$3(FZContactFriendFragment fragment, ListView listView) {
    this.fragment = fragment;
    this.listView = listView;
  }

  @Override
  @SuppressLint({"NewApi"})
  public void onTouchingLetterChanged(String letter) {
    if (letter.equals("\u914d")) {
      listView.setSelection(0);
    } else {
      // The letter must be non-empty, since its first character is read.
      int position = fragment.adapter.getPositionForSection(letter.charAt(0));
      // A result of -1 means the letter has no section, so the list stays where it is.
      if (position != -1) {
        listView.setSelection(position);
      }
    }
  }
}
