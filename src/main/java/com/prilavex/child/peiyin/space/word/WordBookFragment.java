/*
 * Shows the current user's word book and keeps a local database in step with the server. When the
 * view is created, any locally stored words not yet uploaded are uploaded first. If that succeeds,
 * they are marked uploaded and the server list is fetched; on upload failure or fetch error, all
 * local words are shown instead. In edit mode, taps toggle selection, and the delete button
 * removes the selected words after a confirm dialog. Outside edit mode, a long press deletes one
 * word after its own dialog. Both deletions share one finish listener, told apart by
 * isBatchDelete, which updates the adapter and the database.
 */
package com.prilavex.child.peiyin.space.word;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.word.Word;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.space.photo.OnAsyncTaskFinishListener;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 生词本
 */
public class WordBookFragment extends BaseFragment implements GetWordBookListTask.ITaskResult,
		View.OnClickListener, OnAsyncTaskFinishListener {

	private ListView listView;
	private WordBookListAdapter wordBookListAdapter;
	private View rootView;
	private Activity activity;
	/** 删除按钮 */
	private Button deleteBtn;
	private DataBaseHelper dataBaseHelper;
	/**
	 * Read once in init. It keys every local database query made here.
	 */
	private int uid;

	/**
	 * Holds the adapter's own Word objects picked for the current batch delete. It is refilled by
	 * deletePhotoList and emptied after a successful delete.
	 */
	private List<Word> deleteList;
	private SimpleAlertDialog deleteDialog;
	private SimpleAlertDialog delectWordDialog;
	private boolean isEditState;

	/**
	 * Kept in a field so the upload callback can mark these same objects as uploaded.
	 */
	private List<Word> localunuploadlist;

	/** 获取一个生词本Fragment */
	public static WordBookFragment newInstance() {
		WordBookFragment visitorFragment = new WordBookFragment();
		return visitorFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		deleteDialog = new SimpleAlertDialog(activity, buttonClick,getResources().getString(
						R.string.intl_clear_newword));
		// init must run before onViewCreated, which reads dataBaseHelper and uid.
		init();
	}

	private void init() {
		deleteList = new ArrayList<Word>();
		dataBaseHelper = DataBaseHelper.getInstance();
		uid = IShowDubbingApplication.getInstance().getUser_2().uid;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.listview_with_bg, null);
		listView = (ListView) rootView.findViewById(R.id.list);
		wordBookListAdapter = new WordBookListAdapter(activity);
		listView.setAdapter(wordBookListAdapter);
		listView.setOnItemClickListener(onWordListItemClick);
		listView.setOnItemLongClickListener(onWordListItemLongClick);

		deleteBtn = (Button) rootView.findViewById(R.id.delete_btn);
		deleteBtn.setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onViewCreated(android.view.View view,
			android.os.Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		delectWordDialog = new SimpleAlertDialog(activity, obcDelectWord,getResources().getString(
				R.string.intl_clear_newword));
		// This runs on every view creation, so returning to the fragment re-reads the database and
		// loads the list again.
		getUnUploadWordBookFromDbAndUploadIt();
	};

	private void getUnUploadWordBookFromDbAndUploadIt() { // 从本地读取
		if (dataBaseHelper != null) {
			// Upload status "0" selects this user's words not yet uploaded.
			localunuploadlist = dataBaseHelper.findAllWordListByUploadStatu(
					String.valueOf(uid), "0");
		}

		if (localunuploadlist != null && localunuploadlist.size() > 0) { // 上传
			new AddWordTask(getActivity(), localunuploadlist,
					onAddFinishListener).execute();
		} else { // 没有则获取
			new GetWordBookListTask(activity, this).execute();
		}
	}

	// 上传完成后获取列表，失败则显示本地数据
	private OnAsyncTaskFinishListener onAddFinishListener = new OnAsyncTaskFinishListener() {

		@Override
		public void OnTaskFinished(boolean isSuceess, String desc) {
			if (isSuceess) { // 上传成功保存单词为已上传
				saveWord(localunuploadlist);
				new GetWordBookListTask(activity, WordBookFragment.this)
						.execute();
			} else {
                // After a failed upload, the adapter gets every local word for this user, uploaded
                // or not.
                wordBookListAdapter.addList(getWordBookFromDb());
			}
		}
	};

	/**
	 * Counts rows whose isSelected flag is set. For example, three ticked words return 3; null
	 * adapter data returns 0.
	 */
	private int getSelectCount() {
		int selectCount = 0;
		if (wordBookListAdapter.getDatas() != null) {
			for (Word word : wordBookListAdapter.getDatas()) {
				if (word.isSelected) {
					selectCount++;
				}
			}
		}
		return selectCount;
	}

	/**
	 * 点击事件
	 */
	private AdapterView.OnItemClickListener onWordListItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if (isEditState) {
				// The flag is flipped on the adapter's own data, so the redraw shows the matching
				// select icon.
				wordBookListAdapter.getDatas().get(position).isSelected = !wordBookListAdapter
						.getDatas().get(position).isSelected;
				wordBookListAdapter.notifyDataSetChanged();
				int selectCount = getSelectCount();

				if (deleteBtn != null) {
					String deleteText = getString(R.string.delete_text);
					if (selectCount > 0) {
						// The count is appended in parentheses. With two words selected, the label
						// reads the delete text followed by "(2)".
						deleteBtn.setText(deleteText + "(" + selectCount + ")");
					} else {
						deleteBtn.setText(deleteText);
					}
				}
			} else {
                // Tapping the expanded row folds it; tapping any other row expands that row
                // instead.
                wordBookListAdapter.setUnFoldPos(position);

            }
		}
	};

	/**
	 * The long-pressed position, stored because the dialog and the delete task finish later. It
	 * stays -1 until the first long press.
	 */
	private int delWordPos = -1;
	/**
	 * Set by each dialog's confirm button so the shared finish listener knows which path to take.
	 */
	private boolean isBatchDelete;
	/**
	 * 长按删除
	 */
	private AdapterView.OnItemLongClickListener onWordListItemLongClick = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {

			delWordPos = position;

			delectWordDialog.show();

			return true;
		}
	};
	private OnAsyncTaskFinishListener onDeleteFinishListener = new OnAsyncTaskFinishListener() {

		@Override
		public void OnTaskFinished(boolean isSuceess, String desc) {
			if (isBatchDelete) {

				if (isSuceess) {
					if (wordBookListAdapter != null) {
						// Broadcasts the negative of the deleted count; three deleted words send
						// -3.
						OtherUtils
								.sendBroadcastNumChange(
										getActivity(),
										"key_new_word_add",
										0 - deleteList.size());
						// deleteList holds the very objects from the adapter's data, so removeAll
						// finds them.
						wordBookListAdapter.getDatas().removeAll(deleteList);
					
						deleteWords(deleteList);
						deleteList.clear();
					
					}
				}
				// The label is reset whether or not the batch succeeded.
				deleteBtn.setText(R.string.delete_text);
			} else {
				// The single-word branch does not check isSuceess. It reads the word at
				// delWordPos, deletes it locally by name for this uid, and then removes that row.
				Word delWord = wordBookListAdapter.getItem(delWordPos);
				String deleteWordname = delWord.getWord();
				deleteWord(deleteWordname);
				wordBookListAdapter.remove(delWordPos);
				
			}

			// An empty list is hidden rather than redrawn.
			if (wordBookListAdapter.getDatas().size() == 0) {
				listView.setVisibility(View.GONE);
			} else {
				wordBookListAdapter.notifyDataSetChanged();
			}
		}
	};

	private SimpleAlertDialog.onButtonClick obcDelectWord = new SimpleAlertDialog.onButtonClick() {

		@Override
		public void onPosBtnClick() {

			isBatchDelete = false;
			// The word text itself is the id sent to the server for a single delete.
			String word = wordBookListAdapter.getItem(delWordPos).getWord();
			DeleteWordAsyncTask deleteWordTask = new DeleteWordAsyncTask(getActivity(),word, onDeleteFinishListener);
			deleteWordTask.execute();

		}

		@Override
		public void onNegBtnClick() {
		}
	};

	@Override
	public void onSuccess(List<Word> wordlist) {

		// The server list is shown first, and then each word is stored locally as uploaded.
		wordBookListAdapter.addList(wordlist);
		for (Word tempWord : wordlist) {
			saveWord(tempWord);
		}
	}

	/**
	 * Builds a fresh Word from the server entry, taking uid from the network layer and meaning via
	 * toString, sets uploaded to 1, and saves or updates it.
	 */
	private void saveWord(Word tempWord) {
		Word word;
		if (dataBaseHelper != null) {
			word = new Word();
			word.word = tempWord.getWord();
			word.uid = NetInterface.getInstance().getUid();
			word.meaning = tempWord.getMeaning().toString();
			word.usphonetic = tempWord.getUsphonetic();
			word.uploaded = 1;
			dataBaseHelper.saveOrUpdateWord(word);
		}
	}

	/**
	 * Marks each object uploaded in place, then saves the whole list in one call.
	 */
	private void saveWord(List<Word> words) {
		for (Word word : words) {
			word.setUploaded(1);
		}
		if (dataBaseHelper != null) {
			dataBaseHelper.saveOrUpdateWordList(words);
		}
	}

	@Override
	public void onFail(String msg) {
        // A fetch error falls back to this user's local words.
        wordBookListAdapter.addList(getWordBookFromDb());
	}

	/**
	 * Returns null when there is no database helper.
	 */
	private List<Word> getWordBookFromDb() {
		List<Word> mylistWord = null;
		if (dataBaseHelper != null) {
			mylistWord = dataBaseHelper.findAllWordListById(String.valueOf(uid));
		}
		return mylistWord;
	}

	/**
	 * Switches edit mode. It returns before the view exists, because deleteBtn is still null then.
	 * Leaving edit mode clears every selection, and both directions reset the delete label.
	 */
	public void isEditState(boolean isEditState) {
		if (deleteBtn == null) {
			return;
		}
		if (wordBookListAdapter.getDatas().size() == 0) {
			listView.setVisibility(View.GONE);
		}
		if (isEditState) {
			deleteBtn.setVisibility(View.VISIBLE);
		} else {
			deleteBtn.setVisibility(View.GONE);
			setPhotoListNoSelect();
		}

		if (wordBookListAdapter != null) {
			wordBookListAdapter.setEditState(isEditState);
		}
		deleteBtn.setText(R.string.delete_text);
		this.isEditState = isEditState;
	}

	private void setPhotoListNoSelect() {
		if (wordBookListAdapter.getDatas() != null) {
			for (Word word : wordBookListAdapter.getDatas()) {
				word.isSelected = false;
			}
		}
	}

	public boolean isEditState() {
		return isEditState;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.delete_btn:
			deletePhotoList();
			break;
		}
	}

	// 批处理删除
	private void deletePhotoList() {

		if (deleteList != null) {
			deleteList.clear();
		}
		wordIds = "";
		if (wordBookListAdapter.getDatas() != null) {
			for (Word word : wordBookListAdapter.getDatas()) {
				if (word.isSelected) {
					wordIds = wordIds + "," + word.getWord();
					if (deleteList != null) {
						deleteList.add(word);
					}
				}
			}
		}
		if (deleteList.size() > 0) {
			deleteDialog.show();
		} else {
			ToastUtils.show(activity, R.string.intl_choice_nothing);
		}
	}

	/**
	 * Shared between deletePhotoList, which builds it, and the batch dialog's confirm button,
	 * which sends it.
	 */
	String wordIds = "";
	private SimpleAlertDialog.onButtonClick buttonClick = new SimpleAlertDialog.onButtonClick() {

		@Override
		public void onPosBtnClick() {

			// Marks the batch path before the task starts, so the finish listener takes the right
			// branch.
			isBatchDelete = true;
			DeleteWordAsyncTask deleteWordTask = new DeleteWordAsyncTask(
					activity, wordIds, onDeleteFinishListener);
			deleteWordTask.execute();
          
		}

		@Override
		public void onNegBtnClick() {
		}
	};
	@Override
	public void OnTaskFinished(boolean isSuceess, String desc) {

	}

	/**
	 * Removes the given words from the local database, if a helper is present.
	 */
	private void deleteWords(List<Word> deleteList) {

		if (dataBaseHelper != null) {
			dataBaseHelper.deleteWordList(deleteList);
		}
	}
	
	/**
	 * Deletes one local word matching this uid and word text.
	 */
	private void deleteWord(String wordname){
		if (dataBaseHelper != null) {
			dataBaseHelper.deleteByWordName(String.valueOf(uid), wordname);
		}
		
	}
}
