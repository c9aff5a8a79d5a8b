/*
 * Shows the schools for the user's area and saves the one the user picks to their profile.
 * setAllSchoolMap loads schoolList in the background and fills the adapter. The search field
 * filters that list as the user types. When nothing matches, a dialog lets the user type a school
 * name instead. A tap on a list row or OK in the dialog sets schoolValue and starts a
 * ModifyUserInfoTask. Its onSuccess callback returns schoolValue to the caller under SCHOOL_VALUE
 * with RESULT_OK and closes the screen.
 */
package com.prilavex.child.peiyin.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvonor.publicutils.TaskUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.model.SchoolAndArea;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.setting.school.CancelClickLister;
import com.prilavex.child.peiyin.setting.school.InputDialog;
import com.prilavex.child.peiyin.setting.school.OkClickLister;
import com.prilavex.child.peiyin.task.ModifyUserInfoTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CLog;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectSchoolActivity extends BaseActivity implements AdapterView.OnItemClickListener, ModifyUserInfoTask.IOnSuccess, View.OnTouchListener, View.OnClickListener,ActionBarViewHelper.OnActionBarButtonClick{

    private static final String TAG = "SelectSchoolActivity";
    private ActionBarViewHelper actionBarViewHelper;

	private List<SchoolAndArea> schoolList = null;
	private ListView listView;
	private MyAdapter adapter;
	private RelativeLayout searchView;
	private RelativeLayout searchNoDataRyt;
	private EditText searchEt = null;
	private ImageButton deleteView;
	
	/**
	 * Holds the profile-update task. A new one is started only when
	 * TaskUtils.checkIfFinished(task) returns true, so taps made while it is still in progress are
	 * ignored.
	 */
	private AsyncTask<?, ?, ?> task;
	protected static final String SCHOOL_VALUE = "school_value";
	/**
	 * Name returned to the caller. It is set before the update task starts and read later in
	 * onSuccess, so it must match the school that was sent.
	 */
	private String schoolValue = null;
	
	private InputDialog inputDialog = null;
	private RelativeLayout schoolRootRyt;
	
	/**
	 * The context is cast to Activity, so passing any other Context throws ClassCastException. The
	 * picked name comes back through the caller's onActivityResult with the given requestCode.
	 */
	public static void startSelectSchoolActivity(Context context, int requestCode){
		Intent intent = new Intent(context, SelectSchoolActivity.class);
		((Activity)context).startActivityForResult(intent, requestCode);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_select_school);
        
        // init must run first: it creates the adapter that initView attaches to the list. The
        // school load finishes later on the main thread and fills that same adapter.
        init();
        initView();
    }
    
    private void init() {
        adapter = new MyAdapter();
        setAllSchoolMap();
    }
    
    private void initView() {
        actionBarViewHelper=new ActionBarViewHelper(this,getSupportActionBar(),this,getString(R.string.select_school),R.drawable.back,0,null,null);
        actionBarViewHelper.show();

        schoolRootRyt = (RelativeLayout) findViewById(R.id.school_root_ryt);
        schoolRootRyt.setOnTouchListener(this);
        
        searchNoDataRyt = (RelativeLayout) findViewById(R.id.search_no_data_ryt);
        findViewById(R.id.search_no_data_tv).setOnClickListener(this);
        findViewById(R.id.search_no_data_ibtn).setOnClickListener(this);
        
        listView = (ListView) findViewById(R.id.school_list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        
        listView.setOnTouchListener(new View.OnTouchListener() {
        	
        	@Override
        	public boolean onTouch(View v, MotionEvent event) {
        		AppUtils.hideInput(SelectSchoolActivity.this, searchEt);
        		// Returning false lets the list still scroll and handle item clicks after the
        		// keyboard is hidden.
        		return false;
        	}
        });
        
        //init search bar
        searchView = (RelativeLayout) findViewById(R.id.search_hint_tv);
        deleteView = (ImageButton) findViewById(R.id.delete_ibtn);
        deleteView.setOnTouchListener(this);
        searchEt = (EditText) findViewById(R.id.search_content_et);
        searchEt.setCursorVisible(false);
        searchEt.setOnTouchListener(this);
        searchEt.addTextChangedListener(new TextWatcher() {
			
        	// Set in onTextChanged and read in afterTextChanged, which runs after it for the same
        	// edit.
        	String searchText = null;
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Trimmed, so input made only of spaces counts as empty: the full list is restored
				// and the delete button is hidden.
				searchText = s.toString().trim();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				updateSearchListView(searchText);
				
				if(searchText == null || searchText.isEmpty()){
					deleteView.setVisibility(View.INVISIBLE);
				}else{
					deleteView.setVisibility(View.VISIBLE);
				}
			}
		});
        
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				CLog.d(TAG, "onEditorAction:" + actionId + "," + event);
				boolean handled = false;
				// Handles both the keyboard's search action and a hardware Enter key. Filtering
				// has already happened on each keystroke, so this only hides the keyboard and
				// cursor and consumes the event.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() ==  KeyEvent.KEYCODE_ENTER)) {
	                InputMethodManager inputManager =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
	                inputManager.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
	                searchEt.setCursorVisible(false);
	                
	                CLog.d(TAG, "onEditorAction:IME_ACTION_SEARCH");

	                handled = true;
	            }
				return handled;
			}
		});
        
        initInputDialog();
    }
    
    private void initInputDialog() {
    	// Both dialog buttons show the no-data panel again, because onClick hid it just before
    	// opening the dialog.
    	inputDialog = new InputDialog(SelectSchoolActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
		inputDialog.setOnOkClick(new OkClickLister(){
			@Override
			public void onOkClickLister(int id, String data) {
				inputDialog.dismiss();
				searchNoDataRyt.setVisibility(View.VISIBLE);
				schoolValue = data;
				
				CLog.d(TAG, "initInputDialog data:" + data);
				
				if(TaskUtils.checkIfFinished(task)){
					User userInfo = new User();
					// A typed name has no school code, so the raw text is sent as both school and
					// school_str. It is also what gets returned to the caller.
					userInfo.school = data;
					userInfo.school_str = data;
					task = new ModifyUserInfoTask(SelectSchoolActivity.this, userInfo, SelectSchoolActivity.this).execute();
				}
			}
		});
		
		inputDialog.setOnCancelClick(new CancelClickLister() {
			@Override
			public void onCancelClickLister(int id, String data) {
				inputDialog.dismiss();
				searchNoDataRyt.setVisibility(View.VISIBLE);
			}
		});
    }

	/**
	 * Each row is a plain TextView built in code and reused through convertView. Only the school
	 * name is shown.
	 */
	public class MyAdapter extends BaseListAdapter<SchoolAndArea>{
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				TextView tv = new TextView(SelectSchoolActivity.this);
	        	AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.search_item_height));
	        	tv.setLayoutParams(layoutParams);
	        	tv.setTextColor(0xFF464646);
	        	tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
	            tv.setPadding(AppUtils.getPx(10), 0, 0, 0);
	            convertView = tv;
			}
        	
			SchoolAndArea data = (SchoolAndArea) getItem(position);
			TextView tv = (TextView) convertView;
			tv.setText(data.school_name);
			
			return convertView;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The code goes to the server and the name goes back to the caller. Both come from the
		// adapter's current, possibly filtered, contents at that position.
		String schoolCode = ((SchoolAndArea)adapter.getItem(position)).code;
		
		schoolValue = ((SchoolAndArea)adapter.getItem(position)).school_name;
		
		if(TaskUtils.checkIfFinished(task)){
			User userInfo = new User();
			userInfo.school = schoolCode;
			task = new ModifyUserInfoTask(SelectSchoolActivity.this, userInfo, SelectSchoolActivity.this).execute();
		}
	}
	
	/**
	 * onPreExecute replaces schoolList with an empty list on the main thread. The background step
	 * swaps in the server result only when it is non-null. A null user, a null area, a null
	 * response or any exception therefore leaves the list empty.
	 */
	public void setAllSchoolMap(){
		new AsyncTask<Void, Void, List<SchoolAndArea>>(){

			@Override
			protected void onPreExecute() {
				schoolList = new ArrayList<SchoolAndArea>();
			}
			
			@Override
			protected List<SchoolAndArea> doInBackground(Void... params) {
				try {
					User user = IShowDubbingApplication.getInstance().getUser_2();
					if (user != null) {
						String city = user.area;
						// keep the empty list when the request yields nothing
						if (city != null && city.length() > 2) {
							// An area longer than two characters is cut to its first two, for
							// example "1101" becomes "11". A shorter area is sent unchanged.
							List<SchoolAndArea> result = NetInterface.getInstance().getAllSchool(city.substring(0, 2));
							if (result != null) {
								schoolList = result;
							}
						} else if(city != null) {
							List<SchoolAndArea> result = NetInterface.getInstance().getAllSchool(city);
							if (result != null) {
								schoolList = result;
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return schoolList;
			}
			
			@Override
			protected void onPostExecute(List<SchoolAndArea> result) {
				super.onPostExecute(result);
				// The result is added to whatever the adapter already holds.
				adapter.addList(result);
			}
		}.execute();
	}

	@Override
	public void onSuccess() {
		Intent intent = new Intent();
		intent.putExtra(SCHOOL_VALUE, schoolValue);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Non-empty text filters the list. When there are no matches, the no-data panel replaces the
	 * list and the adapter keeps its old rows. Empty text restores the full schoolList. Setting
	 * the adapter again resets the list's scroll position.
	 */
	private void updateSearchListView(String content){
		
		if(adapter != null){
			
			if(content != null && !content.equals("")){
				List<SchoolAndArea> searchList = getSearchList(content);
				if(searchList == null || searchList.isEmpty()){
					searchNoDataRyt.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}else{
					searchNoDataRyt.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					
					adapter.clear();
					adapter.addList(searchList);
					listView.setAdapter(adapter);
				}
			}else{
				
				adapter.clear();
				adapter.addList(schoolList);
				listView.setAdapter(adapter);
				searchNoDataRyt.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Matching is a case-sensitive substring test on school_name, for example "No. 1" matches
	 * "City No. 1 School". Returns null while schoolList is empty, such as before loading
	 * finishes, and the caller treats that the same as no match.
	 */
	private List<SchoolAndArea> getSearchList(String content){
		List<SchoolAndArea> bulletinList = schoolList;
		
		if(content == null || content.equals("")){
			return bulletinList;
		}
		
		bulletinList = new ArrayList<SchoolAndArea>();
		
		synchronized (schoolList) {
			if(schoolList.isEmpty()){
				return null;
			}
			for(SchoolAndArea data : schoolList){
				if(data.school_name != null && data.school_name.contains(content)){
					bulletinList.add(data);
				}
			}
		}
		return bulletinList;
	}
	
	@SuppressLint("ClickableViewAccessibility") @Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if(v.getId() == R.id.delete_ibtn){
			searchEt.setText("");
			// Clearing the text also resets the list and hides the delete button through the text
			// watcher.
			updateSearchListView("");
		}else if(v.getId() == R.id.search_content_et){
			searchEt.setCursorVisible(true);
			searchEt.requestFocus();
			// The hint overlay is hidden once the field is touched and is not shown again on this
			// screen.
			searchView.setVisibility(View.GONE);
		}else if(v.getId() == R.id.school_root_ryt){
            AppUtils.hideInput(SelectSchoolActivity.this, searchEt);
            searchEt.setCursorVisible(false);
        }
		return false;
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.search_no_data_tv:
		case R.id.search_no_data_ibtn:
			
			inputDialog.show();
			inputDialog.setInputData(searchEt.getText().toString());
			searchNoDataRyt.setVisibility(View.GONE);
			
			break;
		}
	}

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {

    }
}
