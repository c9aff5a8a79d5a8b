/*
 * Builds the header of a publish screen for an open task: a list of task items to review, an edit
 * link, and an add-task block shown when there is nothing to list. Item lists arrive through
 * fragment arguments, are handed to the presenter, and the adapter then reads the presenter's
 * selected and pending items instead of keeping its own copy. Edits come back from
 * FZEditOpenTaskActivity as a keyword and a new item list, both passed to the presenter. The
 * presenter switches between the list state and the add-task state by calling hideProgress2 and
 * showProgress3, and shared audio playback is stopped on pause and destroy.
 */
package com.fz.childmodule.mclass.newClass.pages.openWorks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.vh.ReviewOpenTaskAudioVH;
import com.fz.childmodule.mclass.vh.ReviewOpenTaskImageVH;
import com.fz.childmodule.mclass.vh.ReviewOpenTaskTextVH;
import com.fz.childmodule.mclass.vh.ReviewOpenTaskVideoVH;
import com.fz.lib.childbase.common.UnKnowVH;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

public class FZPublishClassOpenWorkFragment extends AbsPublishInsWorkFragment<FZPublishClassOpenWorkPresenter> {
    /**
     * Argument keys for the item list and the saved list, both stored as Serializable ArrayLists
     * and read back in getHeaderView.
     */
    private static final String KEY_LIST = "KEY_LIST";
    private static final String KEY_SAVE_LIST = "KEY_SAVE_LIST";

    public static FZPublishClassOpenWorkFragment newInstance(String openTaskId,
                                                             ArrayList<OpenTaskPubItem> list,
                                                             ArrayList<OpenTaskPubItem> saveList) {
        Bundle fragArgs = new Bundle();
        fragArgs.putSerializable(KEY_LIST,list);
        fragArgs.putSerializable(KEY_SAVE_LIST,saveList);
        FZPublishClassOpenWorkFragment fragment = new FZPublishClassOpenWorkFragment();
        // The presenter is attached before the fragment is returned, so getHeaderView can cast
        // mPresenter and call it without a null check.
        FZPublishClassOpenWorkPresenter presenter = new
                FZPublishClassOpenWorkPresenter(fragment,openTaskId);
        fragment.setPresenter(presenter);
        fragment.setArguments(fragArgs);
        return fragment;
    }
    public RecyclerView recyclerView;
    public TextView editView;
    public CommonRecyclerAdapter<OpenTaskPubItem> adapter3;

    @Override
    public boolean isTightnessVisible() {
        return false;
    }



    /**
     * Created lazily by showError and reused on later calls, so repeated errors update one
     * dialog's message instead of stacking dialogs.
     */
    public WaitDialog waitDialog;
    @Override
    public void showError(String message) {
        // Shows the message in the wait dialog; if the dialog is already visible, only its text
        // changes.
        if (waitDialog==null){
            waitDialog = new WaitDialog(mActivity);
        }
        if (!waitDialog.isShowing()){
            waitDialog.show();
        }
        waitDialog.setMessage(message);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        if (waitDialog!=null) waitDialog.dismiss();
    }

    @Override
    public View getHeaderView(ViewGroup viewGroup) {
        // Each call appends the argument lists to pubItems and savedPubItems; a missing or empty
        // list adds nothing.
        Bundle bundle = getArguments();
        if (bundle!=null) {
            ArrayList<OpenTaskPubItem> list = (ArrayList<OpenTaskPubItem>) bundle.getSerializable(KEY_LIST);
            ArrayList<OpenTaskPubItem> savedList = (ArrayList<OpenTaskPubItem>) bundle.getSerializable(KEY_SAVE_LIST);
            if (!FZUtils.isEmptyList(list)){
                pubItems.addAll(list);
            }
            if (!FZUtils.isEmptyList(savedList)){
                savedPubItems.addAll(savedList);
            }
        }


        View view = LayoutInflater.from(mActivity).inflate(R.layout.child_class_vh_pub_open_work_header
                ,viewGroup,false);
        addTaskLayout2 = view.findViewById(R.id.mLayoutAddTask);
        addTaskLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add-task block forwards its tap to the edit link, so both open the same
                // editor through the same result handler.
                editView.performClick();
            }
        });
        recyclerView = view.findViewById(R.id.mRecyclerView);
        editView = view.findViewById(R.id.mTvEdit);
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor with the presenter's subtitle and current list under request
                // code 100; the result reaches the callback, not onActivityResult.
                FZEditOpenTaskActivity.createJump(mActivity,(
                        (FZPublishWorkContract.Presenter) mPresenter).getSubtitle(),
                        ((FZPublishWorkContract.Presenter) mPresenter).getListData())
                        .startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        // Only RESULT_OK is applied: the text under KEY_TEXT becomes the keyword,
                        // and the list under key_list_1 replaces the list data with a null saved
                        // list.
                        if (resultCode == Activity.RESULT_OK) {
                            FZPublishWorkContract.Presenter presenter =
                                    (FZPublishWorkContract.Presenter) mPresenter;
                            presenter.setKeyword(data.getStringExtra("KEY_TEXT"));
                            ArrayList<OpenTaskPubItem> data1 = (ArrayList<OpenTaskPubItem>) data.getSerializableExtra("key_list_1");
                            ((FZPublishWorkContract.Presenter) mPresenter).updateListData(data1,null);
                        }
                    }
                });
            }
        });

        // The adapter is backed by the presenter's selected items, and every view holder except
        // the text one receives the presenter's all-selected flag at creation.
        adapter3 = new CommonRecyclerAdapter<OpenTaskPubItem>(((FZPublishWorkContract.Presenter) mPresenter)
                .getSelectedItems()) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                switch (viewType) {
                    case -1:
                        return new ReviewOpenTaskTextVH();
                    case 1:
                        return new ReviewOpenTaskAudioVH((
                                (FZPublishWorkContract.Presenter)mPresenter).isAllSelected());
                    case 2:
                        return new ReviewOpenTaskImageVH((
                                (FZPublishWorkContract.Presenter)mPresenter).isAllSelected());
                    case 3:
                        return new ReviewOpenTaskVideoVH((
                                (FZPublishWorkContract.Presenter)mPresenter).isAllSelected());
                    default:
                        return new UnKnowVH();
                }
            }

            // Item key "1" is text, "2" image, "3" audio, "4" video; other keys fall back to the default type.
            @Override
            public int getItemViewType(int position) {
                // Reads the key from the presenter's pending items at the same position, not from
                // the adapter's own list.
                String pick = ((OpenTaskPubItem) ((FZPublishWorkContract.Presenter) mPresenter)
                        .getPendingItems()
                        .get(position)).key;
                // Keys outside the four known values leave viewType at 0, which the second switch
                // does not match.
                int viewType = 0;
                switch (pick) {
                    case "1":
                        viewType = -1;
                        break;
                    case "3":
                        viewType = 1;
                        break;
                    case "2":
                        viewType = 2;
                        break;
                    case "4":
                        viewType = 3;
                        break;
                }
                switch (viewType) {
                    case -1:
                        return -1;
                    case 3:
                        return 3;
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                }
                // Falls back to the base adapter's type; createViewHolder turns any value other
                // than -1, 1, 2 or 3 into UnKnowVH.
                return super.getItemViewType(position);
            }
        };
        // Items from the arguments reach the presenter only once the adapter exists; with no items
        // the presenter's list is left as is.
        if (!pubItems.isEmpty()){
            ((FZPublishWorkContract.Presenter)mPresenter).updateListData(pubItems,savedPubItems);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, 
        LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter3);
        return view;
    }

    public LinearLayout addTaskLayout2;
    @Override
    public void hideProgress2() {
        recyclerView.setVisibility(View.VISIBLE);
        if (!FZUtils.isEmptyList(pubItems)) {
            editView.setVisibility(View.GONE);
        } else {
            editView.setVisibility(View.VISIBLE);
        }
        addTaskLayout2.setVisibility(View.GONE);
        // Required because the adapter reads the presenter's lists directly, so changes to them
        // are not shown without a full refresh.
        adapter3.notifyDataSetChanged();
    }

    @Override
    public void showProgress3() {
        recyclerView.setVisibility(View.GONE);
        editView.setVisibility(View.GONE);
        addTaskLayout2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the shared audio player so audio started from a review item does not keep playing
        // after the screen leaves the foreground.
        FZAudioHelper2.getInstance().stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FZAudioHelper2.getInstance().stop();
    }
}
