/*
 * Shows a user's dubbing works in a paged, auto-loading list. On the signed-in user's own list it
 * also adds a search header, a long-press menu (pin, unpin, delete) and a multi-select edit mode.
 * Pages come from NetInterface.getOtherDubList with the current search text, and search actions
 * and upload-success broadcasts reload the list. A batch delete removes local works from the
 * database at once and joins the server works' ids into one comma-separated DeleteTask request.
 * The fields selectedArts and localCount carry that batch to the task's success handler, which
 * updates the cache counter and the DubDeleteListener.
 */
package com.prilavex.child.peiyin.activity.space.dublist;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.activity.dubbingart.HotRankInfoActivity;
import com.prilavex.child.peiyin.activity.space.CountListener;
import com.prilavex.child.peiyin.activity.view.ActionDialog;
import com.prilavex.child.peiyin.activity.view.AutoLoadListView;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.model.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.SimpleResultTask;
import com.prilavex.child.peiyin.util.JsonCacheUtils;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DubbingListFragment extends BaseFragment implements View.OnClickListener,
        BroadcastUtils.BroadcastListener, CountListener, DubbingListActivity.FragmentRegistrar {
    Activity activity;
    AutoLoadListView<DubbingArt> listView;
    private View contentView;
    private DubbingArtAdapter adapter;

    /**
     * true: the list is only shown, item clicks and long clicks are ignored;
     * false: items can be opened and edited;
     */
    private boolean readOnly;
    private int userId;
    private Button deleteButton;
    private TextView editButton;
    /**
     * Snapshot of the adapter's selection, taken when the delete button is pressed; onConfirm and
     * DeleteTask.onResultSuccess both read it, so refilling it while a delete runs changes what
     * the success handler removes.
     */
    private ArrayList<DubbingArt> selectedArts = new ArrayList<DubbingArt>();
    private AsyncTask<?, ?, ?> deleteTask;
    private ActionDialog operationDialog;
    private AsyncTask<?, ?, ?> topTask;
    private AsyncTask<?, ?, ?> cancelTopTask;
    private DubDeleteListener callback;
    private ConfirmDialog clearDialog;
    /**
     * Number of server-side works in the current delete request: counted in onConfirm, or set to 1
     * for a long-press delete, then reported on success.
     */
    private int localCount;
    /**
     * 显示类型，0表示显示语音配音，1表示显示视频配音
     */
    private int displayType = 0;
    private int sortMode;
    EditText searchEdit;
    private ImageView searchButton;
    private BroadcastReceiver uploadReceiver;

    public static DubbingListFragment newInstance(int userId) {
        DubbingListFragment dubList = new DubbingListFragment();
        dubList.userId = userId;
        return dubList;
    }

    /**
     * Editable variant: isSpace becomes readOnly, so true disables item clicks and long-press
     * menus; editButton and callback belong to the host and may be null, which every edit-mode
     * method checks before use.
     */
    public static DubbingListFragment newInstanceForEdit(int userId, boolean isSpace, TextView editButton,
                                                         DubDeleteListener callback, int displayType) {
        DubbingListFragment dubList = new DubbingListFragment();
        dubList.userId = userId;
        dubList.readOnly = isSpace;
        dubList.editButton = editButton;
        dubList.callback = callback;
        dubList.displayType = displayType;
        return dubList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        clearDialog = new ConfirmDialog(getActivity(), clearListener, getResources().getString(R.string.text_dlg_clear_peiyin));
        // Only a DubbingListActivity host gets this fragment registered, under slot 0; other hosts
        // skip registration.
        if (activity instanceof DubbingListActivity) {
            ((DubbingListActivity) activity).registerFragment(0, this);
        }
        // The upload-success broadcast registered next makes onReceive refresh the list; the cast
        // requires the host to extend BaseActivity.
        operationDialog = new ActionDialog(activity, menuListener);

        ((BaseActivity) activity).registerBroadcast(new String[]{"com.prilavex.child.peiyin.intent.action.UPLOAD_ART_SUCCESS"}, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and returned on later calls, so the adapter, list and
        // listeners are built once per fragment instance and keep their loaded data across view
        // recreation.
        if (contentView != null) {
            return contentView;
        } else {
            contentView = inflater.inflate(R.layout.delete_layout, null);

            LinearLayout container_ = (LinearLayout) contentView.findViewById(R.id.contaner);
            deleteButton = (Button) contentView.findViewById(R.id.delete);
            deleteButton.setOnClickListener(this);
            adapter = new DubbingArtAdapter(activity,this,userId);
            // Zero leaves the adapter's default order; only a positive mode is forwarded.
            if(sortMode>0){
                adapter.setSortMode(sortMode);
            }
            if (readOnly) {
                adapter.setReadOnly(true);
            }
            // The list is wired to pageLoader here, but loading starts only when onViewCreated
            // calls startLoad.
            listView = new AutoLoadListView<DubbingArt>(activity, adapter, pageLoader);
            listView.getListView().setDivider(null);
            listView.setOnItemClickListener(itemClickListener);

            View searchLayout = LayoutInflater.from(activity).inflate(R.layout.search_include, null);
            // The search header and long-press menu are attached only for the signed-in user's own
            // list; for other users searchEdit still exists, so pageLoader can read it, but it is
            // never shown and cannot be typed into.
            if (userId == UserProxy.getInstance().getUser().uid) {
                listView.getListView().addHeaderView(searchLayout);
                listView.setOnItemLongClickListener(itemLongClickListener);
            }
            searchEdit = (EditText) searchLayout.findViewById(R.id.search_edt);
            searchEdit.setHint(R.string.hint_search_dubbingarts);
            // Submitting from the keyboard hides it and reloads from the first page with the new
            // text; returning false leaves the default editor handling in place.
            searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    ViewUtils.hideSoftInput(activity, searchEdit);
                    listView.refresh();
                    return false;
                }
            });
            searchButton = (ImageView) searchLayout.findViewById(R.id.search_btn);
            searchButton.setOnClickListener(this);

            listView.setEmptyTip(getResources().getString(R.string.text_no_otherproduct), R.drawable.norecording);
            container_.addView(listView.getView(), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // Any touch on the list hides the keyboard; returning false lets scrolling and clicks
            // proceed normally.
            listView.getListView().setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ViewUtils.hideSoftInput(activity, searchEdit);
                    return false;
                }
            });

            return contentView;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including when the cached view is handed back, so startLoad
        // is called each time.
        listView.startLoad();
    }

    /**
     * Only restores the button label; the adapter stays in edit mode.
     */
    public void resetEditButton() {
        if(editButton!=null&&adapter!=null&&adapter.isEditMode()){
            editButton.setText(R.string.edit);
        }
    }

    /**
     * The delete button is hidden only when an edit button exists, because toggleEditMode shows it
     * only in that case too.
     */
    public void exitEditMode(){
        adapter.setEditMode(false);
        if (editButton != null) {
            editButton.setText(R.string.edit);
            deleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void toggleEditMode() {
        if (adapter.isEditMode()) {
            adapter.setEditMode(false);
            if (editButton != null) {
                editButton.setText(getResources().getString(R.string.edit));
                deleteButton.setVisibility(View.GONE);
            }
        } else {
            adapter.setEditMode(true);
            if (editButton != null) {
                editButton.setText(getResources().getString(R.string.cancel));
                deleteButton.setText(getString(R.string.delete));
                deleteButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listView != null) {
            listView.refresh();
        }
    }

    /**
     * 普通单页加载
     */
    private AutoLoadListView.ListDataSource<DubbingArt> pageLoader = new AutoLoadListView.ListDataSource<DubbingArt>() {
        @Override
        public List<DubbingArt> loadPage(int pageIndex, int itemCount, int pageSize) throws Exception {
            // Converts the page number to an item offset: page 2 with size 20 asks the server for
            // 20 works starting at 40, filtered by the search text.
            return NetInterface.getInstance().getOtherDubList(activity, userId, pageIndex * pageSize, pageSize, searchEdit.getText().toString());
        }

        @Override
        public int getPosition(DubbingArt entity) {
            return 0;
        }
    };

    @Override
    public void onClick(View v) {
        // Copies the current selection so the confirm dialog acts on a fixed list; an empty
        // selection shows a toast instead of the dialog.
        if (v.getId() == R.id.delete) {
            selectedArts.clear();
            selectedArts.addAll(adapter.getSelectedArts());
            if (selectedArts != null && selectedArts.size() > 0) {
                clearDialog.show();
            } else {
                ToastUtils2.show(activity, R.string.toast_choice_nothing);
            }
        } else if (v.getId() == R.id.search_btn) {
            ViewUtils.hideSoftInput(activity, searchEdit);
            // The empty-list tip text depends on whether a query was entered, then the list
            // reloads with that query.
            listView.setEmptyTip(getResources().getString(searchEdit.getText().length() == 0 ? R.string.intl_no_otherproduct : R.string.intl_no_dubbart_search), R.drawable.norecording);
            listView.refresh();
        }
    }

    @Override
    public void updateDeleteCount(int count) {
        if (deleteButton != null) {
            String str = getString(R.string.delete);
            if (count > 0) {
                deleteButton.setText(str + "(" + count + ")");
            } else {
                deleteButton.setText(str);
            }
        }
    }

    /**
     * Sends one delete request whose id may be a single id or a comma-separated list built by
     * onConfirm.
     */
    private class DeleteTask extends SimpleResultTask {
        private String artId;

        protected DeleteTask(Context context, String artId) {
            super(context);
            this.artId = artId;
        }

        protected Result requestDelete() throws Exception {
            return NetInterface.getInstance().delectMyDubbing(context, artId);
        }

        @Override
        protected Object getData() throws Exception {
            return requestDelete();
        }

        @Override
        protected void onResultSuccess() {
            adapter.removeArts(selectedArts);
            // Stores the negative count, e.g. -2 after deleting two server works, then tells the
            // callback how many were removed.
            JsonCacheUtils.putInt(context, "key_my_dub_add", -localCount);
            if (callback != null) {
                callback.onDubDeleted(localCount);
            }
        }
    }

    /**
     * Pins one work on the server; the success handler is empty because the adapter has already
     * moved the item when the task starts.
     */
    private class TopTask extends SimpleResultTask {
        private String artId;

        protected TopTask(Context context, String artId) {
            super(context);
            this.artId = artId;
        }

        protected Result requestTop() throws Exception {
            return NetInterface.getInstance().topMyDubbingArt(context, artId);
        }

        @Override
        protected Object getData() throws Exception {
            return requestTop();
        }

        @Override
        protected void onResultSuccess() {
        }
    }


    /**
     * Unpins one work on the server; as with TopTask, the list was already updated when the task
     * was started.
     */
    private class CancelTopTask extends SimpleResultTask {
        private String artId;

        protected CancelTopTask(Context context, String artId) {
            super(context);
            this.artId = artId;
        }

        protected Result requestCancelTop() throws Exception {
            return NetInterface.getInstance().cancelTopMyDubbingArt(context, artId);
        }

        @Override
        protected Object getData() throws Exception {
            return requestCancelTop();
        }

        @Override
        protected void onResultSuccess() {
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                long arg3) {
            if (readOnly)
                return;
            // Removes the header offset: with the search header present, tapping the first work
            // gives position 1, which becomes 0. Negative values (the header itself) and positions
            // past the adapter are ignored.
            arg2 -= listView.getListView().getHeaderViewsCount();
            if(arg2 <0 || arg2>=adapter.getCount()){
                return;
            }
            DubbingArt art = (DubbingArt) adapter.getItem(arg2);
            if (art != null) {
                if(userId == UserProxy.getInstance().getUser().uid) {
                    ((BaseActivity) getActivity()).trackEvent("my_art_small_video", null);
                }else{
                    ((BaseActivity) getActivity()).trackEvent("space_art", null);
                }
                // An art_id of 0 marks a local work, opened from the object itself; others are
                // opened by server id. Display type 1 plays the video instead.
                if (displayType == 0) {
                    if (art.art_id == 0) {
                        startActivity(HotRankInfoActivity.createIntentForArt(activity,art,0));
                    } else {
                        startActivity(HotRankInfoActivity.createIntentForDubbing(activity, art.getArt_id(),0));
                    }
                } else if (displayType == 1) {
                    startActivity(ShowVideoActivity.createIntent(getActivity(), art));
                }
            }
        }
    };

    private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
            // Always returns true, consuming the long press so no item click follows.
            if (readOnly)
                return true;
            position -= listView.getListView().getHeaderViewsCount();
            if(position <0 || position>=adapter.getCount()){
                return true;
            }
            DubbingArt art = (DubbingArt) adapter.getArts().get(position);
            // Local works get 0 in place of a pin label; server works get "pin" when sort is 0 and
            // "unpin" otherwise, and all of them get delete.
            if (art.art_id == 0) {
                operationDialog.show(art.getCourse_title(), 0, R.string.btn_text_dlg_delete_dub, art);
            } else if (art.sort == 0) {
                operationDialog.show(art.getCourse_title(), R.string.text_top_dub_, R.string.btn_text_dlg_delete_dub, art);
            } else if (art.sort != 0) {
                operationDialog.show(art.getCourse_title(), R.string.top_dub_cancel, R.string.btn_text_dlg_delete_dub, art);
            }
            return true;
        }
    };

    private ConfirmDialog.ConfirmDialogListener clearListener = new ConfirmDialog.ConfirmDialogListener() {

        @Override
        public void onConfirm() {
            String artIds = "";
            // Counts only server works; local ones are deleted from the database and adapter
            // immediately.
            localCount = 0;
            for (DubbingArt d : selectedArts) {
                if (d.art_id == 0) {
                    //local data
                    DataBaseHelper.getInstance().deleteDubbingArtById(d._id);
                    adapter.removeArt(d);
                } else {
                    //network data
                    artIds += d.art_id + ",";
                    ++localCount;
                }
            }
            if (editButton != null) {
                exitEditMode();
            }
            adapter.notifyDataSetChanged();
            // This check runs after local deletions and leaving edit mode, so when an earlier
            // delete is still running only the server request is refused.
            if (!TaskUtils.isIdle(deleteTask)) {
                ToastUtils2.show(getActivity(), R.string.toast_wait_othertask);
                return;
            }
            if (artIds.length() > 2) {
                // Drops the trailing comma: "12,34," becomes "12,34".
                artIds = artIds.substring(0, artIds.length() - 1);
                deleteTask = new DeleteTask(getActivity(), artIds).execute();
            } else {
                // Otherwise no request is sent and the key_my_dub_add counter is set to 0.
                JsonCacheUtils.putInt(activity, "key_my_dub_add", 0);
            }

        }

        @Override
        public void onCancel() {
        }
    };

    private ActionDialog.ActionListener menuListener = new ActionDialog.ActionListener() {

        @Override
        public void onAction(int actionType, Object data) {
            DubbingArt art = (DubbingArt) data;
            if (art != null) {
                switch (actionType) {
                    case 0:
                        //置顶或取消置顶
                        if (!TaskUtils.isIdle(topTask) || !TaskUtils.isIdle(cancelTopTask)) {
                            ToastUtils2.show(getActivity(), R.string.toast_wait_othertask);
                            return;
                        }
                        if (art.sort == 0) {
                            //置顶
                            topTask = new TopTask(getActivity(), "" + art.art_id).execute();
                            adapter.moveToTop(art);
                        } else {
                            //取消置顶
                            cancelTopTask = new CancelTopTask(getActivity(), "" + art.art_id).execute();
                            adapter.cancelTop(art);
                        }
                        break;
                    case 1:
                        //删除配音
                        if (art.art_id == 0) {
                            //local data
                            DataBaseHelper.getInstance().deleteDubbingArtById(art._id);
                            adapter.removeArt(art);
                        } else {
                            //网络删除必须等待上一次网络删除任务完成
                            if (!TaskUtils.isIdle(deleteTask)) {
                                ToastUtils2.show(getActivity(), R.string.toast_wait_othertask);
                                return;
                            }
                            // A single server delete reports exactly one removed work on success;
                            // the item leaves the list right away, before the server answers.
                            localCount = 1;
                            deleteTask = new DeleteTask(getActivity(), "" + art.art_id).execute();
                            adapter.removeArt(art);
                        }
                        break;

                }
            }
        }
    };

    /**
     * Returns the first selected work, or null when nothing is selected.
     */
    public DubbingArt getFirstArt() {
        List<DubbingArt> ds = adapter.getSelectedArts();
        return ds != null && ds.size() > 0 ? (DubbingArt) ds.get(0) : null;
    }

    @Override
    public void onDestroy() {
        BroadcastUtils.unregisterReceiver(activity, uploadReceiver);
        super.onDestroy();
    }
}
