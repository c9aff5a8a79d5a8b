/*
 * List fragment for blocked users. A tap on a row's remove button shows progress and asks the
 * presenter to remove that entry. On success the presenter calls back here to show a toast and
 * redraw the list.
 */
package refactor.business.me.black_list;

import android.view.View;
import android.widget.AdapterView;

import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;

import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZBlackListFragment extends FZListDateFragment<FZBlackListContract.Presenter, FZBlackList> implements FZBlackListContract.BlackListView {
    @Override
    protected BaseViewHolder<FZBlackList> createViewHolderFactory() {
        return new FZBlackListVH(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showProgress();
                // The position comes from the row's bind index, so it must still match the
                // adapter's order at the moment of the tap.
                mPresenter.removeBlackList(adapter.getItemAt(position));
            }
        });
    }

    @Override
    public void refreshList() {
        // Ends the progress started by the remove tap. The presenter has already taken the entry
        // out of its data list before calling this.
        hideProgress();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRemoveSuccess() {
        ToastUtils2.show(mContext, R.string.remove_black_success);
    }
}
