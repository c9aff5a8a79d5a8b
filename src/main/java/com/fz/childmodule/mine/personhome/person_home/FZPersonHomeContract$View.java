/*
 * Callbacks through which a person-home view, typed to its presenter contract, shows a loaded
 * person space, follow state, and follow or block outcomes.
 */
package com.fz.childmodule.mine.personHome.person_home;

import com.fz.lib.childbase.FZIBaseView;

public interface FZPersonHomeContract$View extends FZIBaseView<FZPersonHomeContract$Presenter> {

    void showPersonSpace(FZPersonSpace personSpace);

    void showFollowState(FZPersonSpace personSpace);

    void onFollowToggled();

    void onBlockSucceeded();

    void onUnblockSucceeded();
}
