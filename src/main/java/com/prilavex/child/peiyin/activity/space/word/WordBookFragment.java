/*
 * Shows the current user's saved words in a list where rows can be expanded, read aloud or
 * deleted. Once the view exists, locally stored words with upload status "0" are uploaded first. A
 * successful upload marks them uploaded and then syncs from the server, while a failed one shows
 * the database rows. Sync results arrive in onLoadFinished, which fills the adapter and stores
 * each word locally. Long press deletes one word, and edit mode deletes the checked words; both
 * paths end in one callback, and the edit-mode flag decides which case it handles.
 */
package com.prilavex.child.peiyin.activity.space.word;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.activity.space.photo.DeleteCallback;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.model.database.DataBaseHelper;
import com.prilavex.child.peiyin.model.database.word.Word;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.JsonCacheUtils;

import java.util.ArrayList;
import java.util.List;

public class WordBookFragment extends BaseFragment implements View.OnClickListener, DeleteCallback, OnLoadFinishListener {


    private View rootView;
    private ListView listView;
    private View emptyView;
    /**
     * Stays -1 until a row is long-pressed; outside edit mode the delete callback reads it to find
     * the row to remove.
     */
    private int longClickPosition = -1; // 长按的索引
    private WordBookListAdapter adapter;
    private DataBaseHelper dbHelper;
    private List<Word> words;
    private Activity activity;
    private Button deleteButton;
    private int userId;
    private boolean editMode;
    private ConfirmDialog actionPopup;

    /**
     * Receives the upload result for the pending words. On success they are marked uploaded before
     * syncing, so the next load does not upload them again; on failure the list shows only what
     * the database already holds.
     */
    private DeleteCallback loadCallback = new DeleteCallback() {
        @Override
        public void onResult(boolean success, String message) {
            if (success) {
                markUploaded(words);
                new WordSyncTask(activity, WordBookFragment.this).execute();
            } else {
                adapter.addItems(queryWords());
                updateEmptyView();
            }
        }
    };
    private ConfirmDialog.ConfirmDialogListener actionListener = new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public void onConfirm() {
            // Only the request is sent here; the row and database entry are removed in the
            // callback, so nothing changes locally if the request fails.
            String words = adapter.getItem(longClickPosition).getWord();
            new WordDeleteTask(getActivity(), words, deleteCallback).execute();
        }

        @Override
        public void onCancel() {
            //不删除
        }
    };
    private ConfirmDialog clearDialog;
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // In edit mode a tap toggles the row's selected flag and relabels the delete button
            // with the count; for example, three checked rows give the delete label followed by
            // "(3)", and none checked restores the bare label. Outside edit mode a tap expands or
            // collapses the row.
            if (editMode) {
                adapter.getItems().get(position).isSelected = !adapter.getItems().get(position).isSelected;
                adapter.notifyDataSetChanged();
                int counter = countSelected();
                if (deleteButton != null) {
                    String deleteText = getString(R.string.delete_text);
                    if (counter > 0) {
                        deleteButton.setText(deleteText + "(" + counter + ")");
                    } else {
                        deleteButton.setText(deleteText);
                    }
                }
            } else {
                adapter.toggleExpand(position);
            }
        }
    };
    private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Deletion by long press is offered only outside edit mode; returning true in every
            // case consumes the event so a normal click does not also fire.
            if (!editMode) {
                longClickPosition = position;
                actionPopup.show();
            }
            return true;
        }
    };


    /**
     * Rebuilt by deleteSelected, with each checked word prefixed by a comma, so "cat" and "dog"
     * give ",cat,dog".
     */
    String selectedWordNames = "";

    private ConfirmDialog.ConfirmDialogListener clearListener = new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public void onConfirm() {
            new WordDeleteTask(activity, selectedWordNames,deleteCallback).execute();
        }

        @Override
        public void onCancel() {
            //不删除
        }
    };
    private List<Word> selectedWords;
    /**
     * Shared by both delete paths; the edit-mode flag at the moment the result arrives decides
     * whether the checked batch or the single long-pressed row is removed.
     */
    private DeleteCallback deleteCallback = new DeleteCallback() {
        @Override
        public void onResult(boolean success, String message) {
            if (editMode) {
                if (success && adapter!= null) {
                    // The stored new-word count is lowered by the number deleted, so two removed
                    // words add -2.
                    JsonCacheUtils.addIntValue(getActivity(), "key_new_word_add", 0-selectedWords.size());
                    // Rows leave the adapter before the database, so the updateEmptyView call
                    // inside deleteWords already sees the reduced count.
                    adapter.getItems().removeAll(selectedWords);
                    // 说明是清空操作
                    deleteWords(selectedWords);
                    selectedWords.clear();
                }
                deleteButton.setText(R.string.delete_text);
            } else if (success) {
                // 说明是长按操作
                String words = adapter.getItem(longClickPosition).getWord();
                deleteWord(words);
                adapter.removeItemAt(longClickPosition);
            }
            // An empty list is hidden rather than redrawn. In the long-press path deleteWord
            // checks emptiness before the row is removed, so the updateEmptyView call below is
            // what reflects the last removal.
            if (adapter.getItems().size() == 0) {
                listView.setVisibility(View.GONE);
            } else {
                adapter.notifyDataSetChanged();
            }
            updateEmptyView();
        }
    };


    public static WordBookFragment newInstance() {
        return new WordBookFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity, clear dialog and user id are set up before any view exists; the user id
        // scopes every database query and delete below.
        activity = getActivity();
        clearDialog = new ConfirmDialog(activity, clearListener, getResources().getString(R.string.intl_clear_newword));
        initData();
    }

    private void initData() {
        selectedWords = new ArrayList<Word>();
        dbHelper = DataBaseHelper.getInstance();
        userId = UserProxy.getInstance().getUser().uid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.listview_with_bg, null);
        listView = (ListView) rootView.findViewById(R.id.list);
        adapter = new WordBookListAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(itemLongClickListener);
        deleteButton = (Button) rootView.findViewById(R.id.delete_btn);
        deleteButton.setOnClickListener(this);
        // The placeholder inside the shared list layout is reused here with a word-specific image
        // and text.
        emptyView = rootView.findViewById(R.id.ll_no_art);
        ImageView iv = (ImageView)emptyView.findViewById(R.id.iv_no_data);
        iv.setImageResource(R.drawable.nowords);
        TextView tv = (TextView)emptyView.findViewById(R.id.tv_has_no);
        tv.setText(R.string.nowords);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only here because its results go straight into the adapter created in
        // onCreateView.
        actionPopup = new ConfirmDialog(activity, actionListener, getResources().getString(R.string.intl_clear_newword));
        loadWords();
    }

    /**
     * "0" selects words not yet uploaded. If dbHelper is null, words keeps its earlier value,
     * which is null on first load, and the sync path runs instead.
     */
    private void loadWords() {
        if (dbHelper != null) {
            words = dbHelper.findAllWordListByUploadStatu(String.valueOf(userId), "0");
        }
        if (words != null && words.size() > 0) {
            new WordUploadTask(getActivity(), words, loadCallback).execute();
        } else {
            new WordSyncTask(activity, WordBookFragment.this).execute();
        }
    }

    private void updateEmptyView() {
        // Visibility follows only the adapter's count, so this must run after the adapter changes.
        if (adapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private int countSelected() {
        int counter = 0;
        if (adapter.getItems() != null) {
            for (Word word : adapter.getItems()) {
                if (word.isSelected) {
                    counter++;
                }
            }
        }
        return counter;
    }

    /**
     * Copies a remote word into a new row marked uploaded (1), so loadWords will not upload it
     * again. Its uid comes from NetInterface rather than the userId field, and a null meaning
     * would throw on toString.
     */
    private void saveWord(Word word) {
        if (dbHelper != null) {
            Word bean = new Word();
            bean.word = word.getWord();
            bean.uid = NetInterface.getInstance().getUid();
            bean.meaning = word.getMeaning().toString();
            bean.usphonetic = word.getUsphonetic();
            bean.uploaded = 1;
            dbHelper.saveOrUpdateWord(bean);
        }
    }

    private void markUploaded(List<Word> words) {
        for (Word word : words) {
            word.setUploaded(1);
        }
        if (dbHelper != null) {
            dbHelper.saveOrUpdateWordList(words);
        }
    }

    /**
     * Reads every word of the user regardless of upload status and serves as the fallback when
     * upload or sync yields nothing.
     */
    private List<Word> queryWords() {
        if (dbHelper != null) {
          return dbHelper.findAllWordListById(String.valueOf(userId));
        }
        return null;
    }

    /**
     * Does nothing until onCreateView has created the delete button, so earlier calls leave the
     * mode unchanged. Leaving edit mode clears every selected flag, and both directions reset the
     * button to the plain delete label.
     */
    public void setEditMode(boolean editMode) {
        if (deleteButton != null) {
            if (adapter.getItems().size() == 0) {
                listView.setVisibility(View.GONE);
            }

            if (editMode) {
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                deleteButton.setVisibility(View.GONE);
                clearSelection();
            }
            if (adapter != null) {
                adapter.setEditMode(editMode);
            }
            deleteButton.setText(R.string.delete_text);
            this.editMode = editMode;
        }
    }

    private void clearSelection() {
        if (adapter.getItems() != null) {
            for (Word word : adapter.getItems()) {
                word.isSelected = false;
            }
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_btn:
                deleteSelected();
                break;
        }

    }

    /**
     * Rebuilds the checked-word list and the comma string from scratch on each press, so picks
     * from an earlier delete are dropped. The confirm dialog opens only when at least one word is
     * checked; otherwise a toast reports that nothing was chosen.
     */
    private void deleteSelected() {
        if(selectedWords != null)
            selectedWords.clear();
        selectedWordNames = "";
        if (adapter.getItems() != null) {
            for (Word word : adapter.getItems()) {
                if (word.isSelected) {
                    selectedWordNames +=  "," + word.getWord();
                    if(selectedWords != null){
                        selectedWords.add(word);
                    }
                }
            }
        }
        if (selectedWords.size() > 0) {
            clearDialog.show();
        } else {
            ToastUtils2.show(activity, R.string.intl_choice_nothing);
        }
    }

    /**
     * Required by DeleteCallback; upload and delete results go to the callback fields instead, so
     * this does nothing.
     */
    @Override
    public void onResult(boolean success, String message) {

    }

    private void deleteWords(List<Word> words) {
        if (dbHelper != null) {
            // Each word is removed by name for this user, and the placeholder is refreshed once
            // after the loop.
            for (Word word : words) {
              dbHelper.deleteByWordName(String.valueOf(userId), word.getWord());
            }
            updateEmptyView();
        }
    }

    private void deleteWord(String word) {
        if (dbHelper != null) {
            dbHelper.deleteByWordName(String.valueOf(userId), word);
            updateEmptyView();
        }
    }

    /**
     * A null type is ignored. A non-null result is treated as the server's word list, then shown
     * and saved one word at a time; a null result falls back to the words already in the database.
     */
    @Override
    public void onLoadFinished(String type, Object result) {
        if (type != null) {
            if (result != null) {
                List<Word> remoteWordList = (List<Word>) result;
                adapter.addItems(remoteWordList);
                // 存入数据库
                for (Word word : remoteWordList) {
                    saveWord(word);
                }
            } else {
                adapter.addItems(queryWords());
            }
            updateEmptyView();
        }
    }
}
