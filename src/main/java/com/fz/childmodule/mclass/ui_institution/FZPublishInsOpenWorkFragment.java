/*
 * Builds the header of an institution class's open-assignment publishing screen: a list of the
 * selected task items, plus an edit button and an add-task prompt that both open the task editor.
 * Items handed to newInstance travel in the arguments, are read back when the header is built, and
 * go to the presenter through mergeTasks. Edits returned from the editor are merged the same way.
 * showLoading shows only the add-task prompt, dismissDialog shows the list and refreshes it, and
 * audio from the shared helper is stopped on pause and on destroy.
 */
package com.fz.childmodule.mclass.ui_institution;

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
import com.fz.childmodule.mclass.ui_institution.contract.FZPublishWorkContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZPublishInsOpenWorkPresenter;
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

/**
 * Description:机构班级布置开放作业
 */

public class FZPublishInsOpenWorkFragment extends AbsPublishInsWorkFragment<FZPublishInsOpenWorkPresenter> {
    /**
     * Tapping this prompt does the same as tapping editView, so both open the editor.
     */
    public LinearLayout addTaskLayout3;
    public RecyclerView recyclerView;
    public TextView editView;
    /**
     * Its data is the presenter's getSelectedTasks list, so dismissDialog must call
     * notifyDataSetChanged after the presenter changes that list.
     */
    public CommonRecyclerAdapter adapter5;
    /**
     * Created lazily by showError. It stays null until then, which is why hideProgress checks for
     * null.
     */
    public WaitDialog loadingDialog;

    /**
     * The item list and the copy list are stored under separate keys in the arguments.
     */
    public static FZPublishInsOpenWorkFragment newInstance(String insId, ArrayList<OpenTaskPubItem> pubItems
            , ArrayList<OpenTaskPubItem> pubItemsCopy) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_LIST", pubItems);
        args.putSerializable("KEY_LIST_COPY", pubItemsCopy);
        FZPublishInsOpenWorkFragment fragment = new FZPublishInsOpenWorkFragment();
        // The institution id goes only to the presenter, which is built around this fragment. Only
        // the two item lists are put in the arguments.
        fragment.setPresenter(new FZPublishInsOpenWorkPresenter(fragment, insId));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getHeaderView(ViewGroup parent) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<OpenTaskPubItem> pubItems = (ArrayList<OpenTaskPubItem>) bundle.getSerializable("KEY_LIST");
            // The copy list is read from its own key.
            ArrayList<OpenTaskPubItem> pubItemsCopy = (ArrayList<OpenTaskPubItem>) bundle.getSerializable("KEY_LIST_COPY");
            // Null or empty lists are skipped. Non-empty ones are appended to the lists the
            // fragment already holds.
            if (!FZUtils.isEmptyList(pubItems)) {
                this.pubItems.addAll(pubItems);
            }
            if (!FZUtils.isEmptyList(pubItemsCopy)) {
                this.pubItemsCopy.addAll(pubItemsCopy);
            }
        }
        View view = LayoutInflater.from(mActivity).inflate(R.layout.child_class_vh_pub_open_work_header, parent, false);
        addTaskLayout3 = (LinearLayout) view.findViewById(R.id.mLayoutAddTask);
        addTaskLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editView is assigned further down, but a tap can only arrive after getHeaderView
                // has returned, so the field is set by then.
                editView.performClick();
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        editView = (TextView) view.findViewById(R.id.mTvEdit);
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor with the presenter's current title and list, using request code
                // 100. A result other than RESULT_OK leaves the presenter unchanged.
                FZEditOpenTaskActivity.createJump(mActivity, ((FZPublishWorkContract.Presenter) mPresenter).getWorkTitle(), ((FZPublishWorkContract.Presenter) mPresenter).getListData()).startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            ((FZPublishWorkContract.Presenter) mPresenter).setWorkName(data.getStringExtra("KEY_TEXT"));
                            ((FZPublishWorkContract.Presenter) mPresenter).mergeTasks((ArrayList<OpenTaskPubItem>) data.getSerializableExtra("key_list_1"), null);
                        }
                    }
                });
            }
        });
        adapter5 = new CommonRecyclerAdapter<OpenTaskPubItem>(((FZPublishWorkContract.Presenter) mPresenter).getSelectedTasks()) {

            @Override
            public int getItemViewType(int position) {
                // The view type comes from the item's key: "1" gives -1 (text), "2" gives 2
                // (image), "3" gives 1 (audio) and "4" gives 3 (video). For example, key "3"
                // yields 1, and createViewHolder then builds ReviewOpenTaskAudioVH. Any other key
                // falls back to the adapter's default type.
                switch (((OpenTaskPubItem) ((FZPublishWorkContract.Presenter) mPresenter).getOpenTasks().get(position)).key) {
                    // 文本
                    case "1":
                        return -1;
                    // 图片
                    case "2":
                        return 2;
                    // 录音
                    case "3":
                        return 1;
                    // 视频
                    case "4":
                        return 3;
                    default:
                        return super.getItemViewType(position);
                }
            }

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                // Each number must match a value returned by getItemViewType. Any other type gets
                // UnKnowVH.
                switch (viewType) {
                    case -1:
                        return new ReviewOpenTaskTextVH();
                    case 2:
                        // isValid() is read once, when the holder is created, so a holder keeps
                        // that value while it is reused.
                        return new ReviewOpenTaskImageVH(((FZPublishWorkContract.Presenter) mPresenter).isValid());
                    case 1:
                        return new ReviewOpenTaskAudioVH(((FZPublishWorkContract.Presenter) mPresenter).isValid());
                    case 3:
                        return new ReviewOpenTaskVideoVH(((FZPublishWorkContract.Presenter) mPresenter).isValid());
                    default:
                        return new UnKnowVH();
                }
            }
        };
        // The argument items and their copy list are merged only when the arguments supplied
        // items. The merge happens after the adapter is built over the presenter's list.
        if (!pubItems.isEmpty()) {
            ((FZPublishWorkContract.Presenter) mPresenter).mergeTasks(pubItems, pubItemsCopy);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter5);
        return view;
    }

    @Override
    public void dismissDialog() {
        recyclerView.setVisibility(View.VISIBLE);
        // The edit button is hidden when items were passed in and shown when there were none. The
        // add-task prompt is always hidden here.
        if (!FZUtils.isEmptyList(pubItems)) {
            editView.setVisibility(View.GONE);
        } else {
            editView.setVisibility(View.VISIBLE);
        }
        addTaskLayout3.setVisibility(View.GONE);
        adapter5.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        if (null != loadingDialog)
            loadingDialog.dismiss();
    }

    @Override
    public void showError(String content) {
        // Errors are shown as the message of a reusable wait dialog. It is shown if it isn't
        // already visible, and its text is replaced on every call.
        if(null==loadingDialog) {
            loadingDialog = new WaitDialog(mActivity);
        }
        if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
        loadingDialog.setMessage(content);
    }

    @Override
    public void showLoading() {
        // The reverse of dismissDialog: the list and edit button are hidden and only the add-task
        // prompt shows.
        recyclerView.setVisibility(View.GONE);
        editView.setVisibility(View.GONE);
        addTaskLayout3.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback started from the audio item holders when the screen leaves the
        // foreground.
        FZAudioHelper2.getInstance().stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FZAudioHelper2.getInstance().stop();
    }

    @Override
    public boolean shouldShowTightness() {
        return false;
    }
}
