/*
 * Hosts one chat group's screen: a ViewPager with three fragments (chat, group tasks, group
 * dubbing), a header row of three tab labels and a cursor image that slides under the selected
 * label. onCreate reads the user and database helper first, registers two broadcast actions, and
 * then resolves the group from the launch Intent; if no group can be found it finishes before
 * building any views. Tab changes from clicks, swipes, task messages or broadcasts all end up in
 * setTabText, which recolours the labels and tells the chat fragment which tab is shown. Back
 * handling either opens MainActivity or returns the possibly edited group as the activity result.
 */
package com.prilavex.child.peiyin.group.wrapper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.StringUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.database.group.message.GroupChatMessage;
import com.prilavex.child.peiyin.dubHome.MainActivity;
import com.prilavex.child.peiyin.group.GroupFragment;
import com.prilavex.child.peiyin.group.groupDetail.GroupDetailActivity;
import com.prilavex.child.peiyin.group.message.GroupChatFragment;
import com.prilavex.child.peiyin.group.message.OnChanageTabListener;
import com.prilavex.child.peiyin.group.message.OnGroupInfoChanageListener;
import com.prilavex.child.peiyin.group.message.OnTaskClickListener;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CLog;

import java.util.ArrayList;

/**
 * 群主页，包含聊天、群任务和群配音3个页面
 */
public class GroupChatWrapperActivity extends BaseFragmentActivity implements
		BroadCastReceiverUtil.OnReceiveBroadcast, OnTaskClickListener, OnGroupInfoChanageListener,ActionBarViewHelper.OnActionBarButtonClick{
	private static final String TAG = "GroupChatWrapperActivity";

	/**
	 * Tab indexes double as positions in fragmentList and in the pager, so they must match the
	 * order in which InitViewPager adds the fragments.
	 */
	private static final int TAB_CHAT_GROUP = 0;
	private static final int TAB_TASK = 1;
	private static final int TAB_DUB_ART = 2;

	private BroadcastReceiver broadcastReceiver;

	private ArrayList<Fragment> fragmentList;

	private DataBaseHelper dataBaseHelper;
	private User user;

	private ViewPager mPager;// 页卡内容
	private ImageView image;// 动画图片
	/**
	 * Set from the "isNotify" extra; decides in handleClickBackEvent whether back opens
	 * MainActivity or returns a result.
	 */
	private boolean isNotify;
	private int offset = 0;// 动画图片偏移量
	/**
	 * Index of the selected tab, used by onPageSelected as the start point of the cursor
	 * animation.
	 */
	private int currIndex = 0;// 当前页卡编号
	/**
	 * Cursor width, one third of the screen width; also the distance between tab positions since
	 * offset is 0.
	 */
	private int bmpW;// 动画图片宽度
	private TextView chatTv, taskTv, dubArtTv;

	private ActionBarViewHelper actionBarViewHelper;
	private ChatGroup chatGroup;
	private DubbingArt dubbingArt;

	public static Intent createIntent(Context context, ChatGroup chatGroup) {
		Intent intent = new Intent(context, GroupChatWrapperActivity.class);
		intent.putExtra("chatGroup", chatGroup);
		return intent;
	}

	public static Intent createIntent(Context context, DubbingArt dubbingArt){
		Intent intent = new Intent(context, GroupChatWrapperActivity.class);
		intent.putExtra("dubbing_art", dubbingArt);
		return intent;
	}
	
	public static Intent createIntent(Context context, String groupId){
		Intent intent = new Intent(context, GroupChatWrapperActivity.class);
		intent.putExtra("groupId", groupId);
		return intent;
	}

	public static Intent createIntent(Context context, DubbingArt dubbingArt, String gytoGroupId){
		Intent intent = new Intent(context, GroupChatWrapperActivity.class);
		intent.putExtra("dubbing_art", dubbingArt);
		intent.putExtra("gytoGroupId", gytoGroupId);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_group_chat_wrapper);

		// Must run before getIntentData, which uses dataBaseHelper and user.uid for its database
		// lookups.
		init();

		// Registered before the group check, so onDestroy's unregister also covers the case where
		// onCreate finishes early.
		initBroadCast();

		getIntentData();
		if (chatGroup == null) {
			finish();
		} else {			
			
			// The title is the group name cut with getLimitLengthString to a limit of 7;
			// onGroupInfoChanage applies the same limit when the name changes.
			actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this,
				StringUtils.getLimitLengthString(chatGroup.getGroupName(), 7), R.drawable.back,
				R.drawable.group_info_bg_selector, null, null);
		 actionBarViewHelper.show();

			// Order matters: InitImage sets bmpW, which the page change listener created in
			// InitViewPager reads once when it is built.
			InitTextView();
			InitImage();
			InitViewPager();
		}
	}

	private void init() {
		dataBaseHelper = DataBaseHelper.getInstance();
		user = IShowDubbingApplication.getInstance().getUser_2();
	}

	private void initBroadCast() {
		broadcastReceiver = BroadCastReceiverUtil
				.registerBroadcastReceiver(
						this,
						new String[] { "com.prilavex.child.peiyin.intent.action.QUIT_GROUP",
								"com.prilavex.child.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS" }, this);
	}

	/**
	 * Resolves chatGroup in steps: the group id comes from the serialized "chatGroup" extra, else
	 * from the "groupId" string extra. A non-empty id is looked up again in the database for the
	 * current user, replacing any passed object. With no usable id, a non-empty "gytoGroupId"
	 * extra is looked up instead; otherwise the passed object, possibly null, is kept. The
	 * "dubbing_art" extra is read in every case where an Intent exists.
	 */
	private void getIntentData() {
		Intent intent = getIntent();
		if (intent == null) {
			CLog.d(TAG, "getIntentData intent == null");
		} else {
			isNotify = intent.getBooleanExtra("isNotify", false);
			String groupId = null;
			chatGroup = (ChatGroup) intent
					.getSerializableExtra("chatGroup");
			if(chatGroup != null){
				groupId = chatGroup.getGroupId();
			}
			if (groupId == null) {
				groupId = intent.getStringExtra("groupId");
			}
			if (groupId != null && !groupId.isEmpty()) {
				chatGroup = dataBaseHelper.findChatGroupByGroupId(
						groupId, String.valueOf(user.uid));
			}else{
				String gytoGroupId = intent.getStringExtra("gytoGroupId");
				if(gytoGroupId != null && !gytoGroupId.isEmpty()){
					chatGroup = dataBaseHelper.findChatGroupByGotyGroupId(gytoGroupId, String.valueOf(user.uid));
				}
			}
			dubbingArt = (DubbingArt) intent.getSerializableExtra("dubbing_art");
		}
	}

	/**
	 * 头标名称
	 */
	private void InitTextView() {
		image = (ImageView) findViewById(R.id.cursor);
		chatTv = (TextView) findViewById(R.id.chat_tv);
		taskTv = (TextView) findViewById(R.id.task_tv);
		dubArtTv = (TextView) findViewById(R.id.dub_art_tv);

		chatTv.setOnClickListener(new TabOnClickListener(TAB_CHAT_GROUP));
		taskTv.setOnClickListener(new TabOnClickListener(TAB_TASK));
		dubArtTv.setOnClickListener(new TabOnClickListener(TAB_DUB_ART));
	}
	
	/**
	 * Colours the chosen label green and the other two grey. The chat fragment, always at list
	 * position 0 and cast to OnChanageTabListener, is told the new tab and its fragment class name
	 * only for the task and dubbing tabs, not when the chat tab is chosen.
	 */
	private void setTabText(int index) {
		OnChanageTabListener onChanageTabListener = (OnChanageTabListener) fragmentList.get(0);
		if(index == TAB_CHAT_GROUP){
			chatTv.setTextColor(getResources().getColor(R.color.green_main));
			taskTv.setTextColor(getResources().getColor(R.color.dark_text_secondary));
			dubArtTv.setTextColor(getResources().getColor(R.color.dark_text_secondary));
		}else if(index == TAB_TASK){
			chatTv.setTextColor(getResources().getColor(R.color.dark_text_secondary));
			taskTv.setTextColor(getResources().getColor(R.color.green_main));
			dubArtTv.setTextColor(getResources().getColor(R.color.dark_text_secondary));
			if(onChanageTabListener != null){
				onChanageTabListener.OnChanageTab(TAB_TASK, GroupWorkFragment.class.getName());
			}
		}else if(index == TAB_DUB_ART){
			chatTv.setTextColor(getResources().getColor(R.color.dark_text_secondary));
			taskTv.setTextColor(getResources().getColor(R.color.dark_text_secondary));
			dubArtTv.setTextColor(getResources().getColor(R.color.green_main));
			if(onChanageTabListener != null){
				onChanageTabListener.OnChanageTab(TAB_DUB_ART, GroupDubbingFragment.class.getName());
			}
		}
	}

	/**
	 * 初始化动画
	 */
	public void InitImage() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		// Example: a 1080 px wide screen gives bmpW = 360, so the cursor covers one label.
		bmpW = screenW / 3;// 因为有3个页卡 所以除以3
	    android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) image
				.getLayoutParams();
		params.width = bmpW;
		// With offset 0 and the identity translation, the cursor starts under the first tab.
		offset = 0;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		image.setImageMatrix(matrix);

	}

	/**
	 * 初始化ViewPager
	 */
	public void InitViewPager() {
		mPager = (ViewPager) findViewById(R.id.vPager);

		fragmentList = new ArrayList<Fragment>();

		// The chat fragment gets the group and any dubbing work from the launch Intent; the
		// dubbing fragment only needs the group id.
		Fragment groupChatFragment = GroupChatFragment.newInstance(chatGroup, dubbingArt);
		Fragment taskFragment = GroupWorkFragment
				.newInstance(chatGroup);
		Fragment dubartFragment = GroupDubbingFragment.newInstance(chatGroup.getGroupId()); 

		fragmentList.add(groupChatFragment);
		fragmentList.add(taskFragment);
		fragmentList.add(dubartFragment);

		mPager.setAdapter(new GroupChatWrapperAdapter(
				getSupportFragmentManager(), fragmentList));
		mPager.setCurrentItem(0);
		mPager.setOnPageChangeListener(new TabOnPageChangeListener());
	}

	/**
	 * 头标点击监听
	 */
	public class TabOnClickListener implements View.OnClickListener {
		private int index = 0;

		public TabOnClickListener(int i) {
			index = i;
		}

		public void onClick(View v) {
			// Records the new index before the pager moves; setTabText is called directly as well
			// as from onPageSelected.
			currIndex = index;
			mPager.setCurrentItem(index);
			setTabText(index);
		}

	}

	/**
	 * 页卡切换监听
	 */
	public class TabOnPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Distance between neighbouring tab positions, computed once when the listener is built.
		 * Example: bmpW 360 and offset 0 give 360, so going from tab 0 to tab 2 animates from 0 to
		 * 720 px.
		 */
		private int one = offset * 2 + bmpW;

		public void onPageScrollStateChanged(int arg0) {

		}

		public void onPageScrolled(int i, float v, int i1) {

		}

		@Override
		public void onPageSelected(int index) {
			Animation animation = new TranslateAnimation(one * currIndex, one
					* index, 0, 0);
			currIndex = index;
			// Fill-after keeps the cursor at the end of the translation instead of letting it jump
			// back to where the animation started.
			animation.setFillAfter(true);
			animation.setDuration(200);
			image.startAnimation(animation);
			setTabText(index);
			// Each tab reports its own event id through the application's youmengEvent.
			switch (index) {
			case TAB_CHAT_GROUP:
				IShowDubbingApplication.getInstance().youmengEvent(
						"event_id_group_chat_tab");
				break;
			case TAB_TASK:
				IShowDubbingApplication.getInstance().youmengEvent(
						"event_id_group_work_tab");
				break;
			case TAB_DUB_ART:
				IShowDubbingApplication.getInstance().youmengEvent(
						"event_id_group_dub_tab");
				break;
			}

		}

	}

	/**
	 * Every path finishes the activity. When launched with isNotify, MainActivity is started
	 * instead of setting a result. Otherwise the current chatGroup, which may carry edits from
	 * onGroupInfoChanage, goes back under "key_chat_group".
	 */
	private void handleClickBackEvent() {
		if(isNotify){
			startActivity(new Intent(this, MainActivity.class));
		}else{
		   Intent intent = new Intent(this,GroupFragment.class);
		   intent.putExtra("key_chat_group", chatGroup);
		   setResult(RESULT_OK, intent);
		}
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a back press is handled, so a held key does not run
		// handleClickBackEvent again; the event still goes on to the superclass.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			handleClickBackEvent();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each result is forwarded to all three fragments; the list is null when onCreate finished
		// before building the pager.
		if (fragmentList != null) {
			for (Fragment fragment : fragmentList) {
				fragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (context == null || intent == null) {
			return;
		}
		String action = intent.getAction();
		if (action == null) {
			return;
		}
		// Leaving the group closes this screen. A new task updates the task fragment with the
		// broadcast Intent and hands the "key_group_task" GroupWork to the chat fragment; both
		// casts rely on the tab constants matching list positions.
		if (intent.getAction().equals("com.prilavex.child.peiyin.intent.action.QUIT_GROUP")) {
			CLog.d(TAG, "onReceive BROADCAST_QUIT_GROUP");
			finish();
		} else if (intent.getAction().equals(
				"com.prilavex.child.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS")) {
			GroupWork groupWork = (GroupWork) intent
					.getSerializableExtra("key_group_task");
			if (fragmentList != null) {
				((GroupWorkFragment) fragmentList.get(TAB_TASK)).onReceive(context,
						intent);
				((GroupChatFragment) fragmentList.get(TAB_CHAT_GROUP)).onWorkClick(
						groupWork);
			}
		}
	}

	@Override
	protected void onDestroy() {
		BroadCastReceiverUtil.unRegisterBroadcastReceiver(this,
				broadcastReceiver);
		super.onDestroy();
	}

	@Override
	public void onTaskClick(View v, GroupChatMessage message) {
		// Triggered from a chat message about a task: jumps to the task tab and updates labels the
		// same way a tab click does.
		currIndex = TAB_TASK;
		mPager.setCurrentItem(TAB_TASK);
		setTabText(currIndex);
	}

	@Override
	public void onGroupInfoChanage(ChatGroup chatGroupAr, String tab) {
		// Copies only avatar, description, name and label into the held group, and only when a
		// name is present, so the result returned on back reflects the edit. The title is
		// refreshed with the same 7 limit as in onCreate.
		if(chatGroupAr != null && chatGroupAr.getGroupName()!= null){
			chatGroup.setGroupAvatar(chatGroupAr.getGroupAvatar());
			chatGroup.setGroupDesc(chatGroupAr.getGroupDesc());
			chatGroup.setGroupName(chatGroupAr.getGroupName());
			chatGroup.setGroupLabel(chatGroupAr.getGroupLabel());
			if(actionBarViewHelper != null && actionBarViewHelper.getTvTitle()!=null){
				actionBarViewHelper.getTvTitle().setText(StringUtils.getLimitLengthString(chatGroupAr.getGroupName(), 7));
			}
		}
	}

	@Override
	public void onLeftButtonClick() {
		handleClickBackEvent();
	}

	@Override
	public void onRightButtonClick() {
		// Opens the group detail screen by group id.
		startActivity(GroupDetailActivity.createIntent(this, chatGroup.getGroupId()));
	}
}
