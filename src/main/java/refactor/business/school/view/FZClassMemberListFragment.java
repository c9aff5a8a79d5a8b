/*
 * Fragment for the class member list that inflates fz_fragment_class_member_list as its view; it
 * implements the contract's member list view and takes the contract's presenter type through
 * FZBaseFragment.
 */
package refactor.business.school.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.child.peiyin.R;

import refactor.business.school.contract.FZClassMemberListContract;
import refactor.common.base.FZBaseFragment;

public class FZClassMemberListFragment extends FZBaseFragment<FZClassMemberListContract.Presenter> implements FZClassMemberListContract.ClassMemberListView {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fz_fragment_class_member_list, container, false);
    }
}
