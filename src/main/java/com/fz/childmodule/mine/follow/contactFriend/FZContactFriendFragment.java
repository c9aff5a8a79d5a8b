/*
 * Shows the contact list and acts as the presenter's view. onCreateView binds the views, builds
 * the adapter from the presenter's contacts, and wires follow buttons, row taps, the letter side
 * bar and the settings link. The presenter then calls showLoading, showList, showEmpty, showError
 * and updateList to switch states and refresh rows. A presenter must already be set before
 * onCreateView, since the adapter is built from mPresenter.getContacts().
 */
package com.fz.childmodule.mine.follow.contactFriend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.follow.FZContactInfo;
import com.fz.childmodule.mine.personhome.person_home.FZPersonHomeActivity;
import com.fz.childmodule.mine.view.FZSwipeRefreshListView;
import com.fz.lib.childbase.FZBaseFragment;

public class FZContactFriendFragment extends FZBaseFragment<FZContactContract.Presenter> implements FZContactContract.View {

    public FZContactAdapter adapter;
    public View rootView;
    @BindView(R2.id.contact_list_view)
    public FZSwipeRefreshListView mRefreshListView;
    @BindView(R2.id.sidebar)
    public FZSideBar mSideBar;
    @BindView(R2.id.dialog)
    public TextView mDialog;
    @BindView(R2.id.authority_prompt_view)
    public View mAuthorityView;
    @BindView(R2.id.tv_go_setting)
    public TextView mTvGoSetting;

    public Unbinder unbinder;

    public FZContactFriendFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.module_mine_fragment_contact, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // mPresenter must be non-null here; the activity sets it when it builds the presenter
        // around this fragment.
        adapter = new FZContactAdapter(mActivity, mPresenter.getContacts());
        // Pull-to-refresh is off, so the list changes only through presenter callbacks.
        mRefreshListView.setRefreshEnable(false);
        ListView listView = mRefreshListView.getListView();
        listView.setAdapter(adapter);
        adapter.setContactListener(new FZContactAdapter.FZContactListener() {
            @Override
            public void onFollow(FZContactInfo contactInfo) {
                mPresenter.followContact(contactInfo);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions count header rows, so they are shifted to adapter indexes;
                // with one header, a tap at position 3 reads adapter item 2.
                int fixPos = position - listView.getHeaderViewsCount();
                FZContactInfo contactInfo = (FZContactInfo) adapter.getItem(fixPos);
                // Only entries of type 1 open a personal home page, with the uid passed as a
                // string.
                if (contactInfo != null && contactInfo.type == 1) {
                    startActivity(FZPersonHomeActivity.createIntent(mActivity, ""+contactInfo.uid));
                }
            }
        });
        
        mSideBar.setTextView(mDialog);
        //设置右侧触摸监听
        mSideBar.setOnTouchingLetterChangedListener(new FZSideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection((s.charAt(0)));
                if (position != -1) {
                    listView.setSelection(position);
                }

            }
        });
        mTvGoSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FZAuthorityUtils.permissionSetting(mActivity);
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields that ButterKnife.bind set in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showList(boolean isEmpty) {
        // Reloads the adapter from the presenter's current list and redraws it.
        mRefreshListView.showList(false);
        adapter.setData(mPresenter.getContacts());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
        mRefreshListView.showError();
        // The error, empty and loading states each hide the permission prompt view.
        mAuthorityView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        mRefreshListView.showEmpty();
        mAuthorityView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        mRefreshListView.showLoading();
        mAuthorityView.setVisibility(View.GONE);
    }

    @Override
    public void updateList() {
        // Redraws rows after the presenter changes follow flags on contact objects.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowAllSuccess() {
        showToast(R.string.module_mine_follow_all_success);
    }

    @Override
    public void onFollowAllFail() {
        showToast(R.string.module_mine_follow_all_fail);
    }

    public void updateContactsOnResume(){
        // Called from the activity's onActivityResult. It only hides the prompt and switches to
        // loading; it does not reload contacts itself.
        if (mPresenter != null) {
            mAuthorityView.setVisibility(View.GONE);
            mRefreshListView.showLoading();
        }
    }
}
