/*
 * Shows another user's profile space: a header with nickname, avatar, cover, area, sex icon,
 * counts and a follow button, above a four-tab ViewPager (works, following, fans, album), each tab
 * hosting a child fragment. After the view is created, the child fragments are added into four
 * container views inside tabContainer, and the pager adapter is built on an empty page list. On
 * the first onResume those containers are detached and handed to the adapter. Every onResume
 * reloads the space info through SpaceInfoTask. The follow button runs AttentionTask2, which flips
 * the local is_following flag on success.
 */
package com.prilavex.child.peiyin.activity.space;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvonor.publicutils.TaskUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.config.AppPaths;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.activity.space.attention.AttentionFragment;
import com.prilavex.child.peiyin.activity.space.dublist.DubbingListFragment;
import com.prilavex.child.peiyin.activity.space.fans.FansFragment;
import com.prilavex.child.peiyin.activity.space.photo.PhotoFragment;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;
import com.prilavex.child.peiyin.im.ImConversation;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.model.entity.SpaceInfo;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.model.task.SimpleResultTask;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.util.Logger;
import com.prilavex.child.peiyin.util.ViewUtils;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class OthersSpaceFragment extends BaseFragment implements View.OnClickListener{
	/**
	 * Indexed by spaceInfo.sex; index 0 holds 0 instead of a drawable, while 1 and 2 map to the
	 * male and female icons.
	 */
	private int[]sexIcons={0,R.drawable.ic_male,R.drawable.ic_female};
	private Context context;
	private BitmapUtils bitmapUtils;
	@InjectView(R.id.viewpager)private ViewPager viewPager;
	@InjectView(R.id.tv_art_num)private TextView artNumText;
	@InjectView(R.id.tv_area)private TextView areaText;
	@InjectView(R.id.tv_attention_num)private TextView attentionNumText;
	@InjectView(R.id.tv_fans_num)private TextView fansNumText;
	@InjectView(R.id.tv_album_num)private TextView albumNumText;
	@InjectView(R.id.nickname)private TextView nicknameText;
	@InjectView(R.id.avatar)private ImageView avatarView;
	@InjectView(R.id.cover)private ImageView coverView;
	@InjectView(R.id.sex)private ImageView sexView;
	@InjectView(R.id.cursor)private ImageView cursorView;
	@InjectView(R.id.talk)private ImageView talkView;
	@InjectView(R.id.add_attention)private TextView addAttentionView;
	@InjectView(R.id.ll_art)private View artLayout;
	@InjectView(R.id.LL_attention)private View attentionLayout;
	@InjectView(R.id.LL_fans)private View fansLayout;
	@InjectView(R.id.LL_album)private View albumLayout;
	@InjectView(R.id.container)private ViewGroup tabContainer;
	@InjectView(R.id.container_art)private View artContainer;
	@InjectView(R.id.container_attention)private View attentionContainer;
	@InjectView(R.id.container_fans)private View fansContainer;
	@InjectView(R.id.container_album)private View albumContainer;
	private View userInfoView;
	private LinearLayout.LayoutParams userInfoParams;
	private int userInfoHeight;
	private int userId;
	private SpaceInfo spaceInfo;
	private List<Fragment> fragments;
	private List<View> pageViews;
	private List<View> tabViews;
	private final int tabCount = 4;
	private int currentPage=0;
	private FrameLayout.LayoutParams cursorParams;
	private int screenWidth;
	private int cursorOffset;
	/**
	 * Makes sure the containers move into the pager only on the first onResume, so a later resume
	 * doesn't add them to pageViews a second time.
	 */
	private boolean containersAdded;
	/**
	 * The downloaded cover is written to this file and then decoded from it.
	 */
	private String coverPath=AppPaths.ROOT_PATH + File.separator + "space_cover";
	private View fragmentView;
	/**
	 * Kept so TaskUtils.isFinished can block a second follow request while one is still running.
	 */
	private AsyncTask<?,?,?> attentionTask;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		bitmapUtils = new BitmapUtils(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		fragmentView= LayoutInflater.from(getActivity()).inflate(R.layout.fragment_other_space, container, false);
		return fragmentView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view,savedInstanceState);
		initView(view);
	}
	private void initView(View view) {
		userInfoView = view.findViewById(R.id.rl_user_info);
		// Full scroll distance of the header; scrollHandler clamps topMargin between
		// -userInfoHeight and 0.
		userInfoHeight= ViewUtils.dp2px(165);
		// The cast assumes rl_user_info sits directly in a LinearLayout.
		userInfoParams = (LinearLayout.LayoutParams) userInfoView.getLayoutParams();	
		coverView.setImageDrawable(ViewUtils.getDrawable(context, R.drawable.space_bg));
		ViewUtils.setClickListeners(new int[]{},view, this);
		initPagers(view);
	}
	private void initPagers(View view) {
		// Order matters: the fragments must be added into the containers while the containers are
		// still in tabContainer. The adapter starts on the empty pageViews list, which
		// moveContainersToPages fills later.
		initFragments();
		bindTabClicks();
		pageViews = new ArrayList<>();
		initCursor();
		pagerAdapter=new TabPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener());
	}
	private void loadSpaceInfo(){
		new SpaceInfoTask(context).execute();
	}
	private void bindTabClicks() {
		tabViews=new ArrayList<>();
		tabViews.add(artLayout);
		tabViews.add(attentionLayout);
		tabViews.add(fansLayout);
		tabViews.add(albumLayout);
		for(int i=0;i<tabViews.size();i++){
			tabViews.get(i).setOnClickListener(new TabClickListener(i));
		}	
	}
	/**
	 * Each container must be removed from tabContainer before the pager adds it, because a view
	 * can have only one parent and addView on an attached view throws IllegalStateException.
	 */
	private void moveContainersToPages() {
		tabContainer.removeView(artContainer);
		tabContainer.removeView(attentionContainer);
		tabContainer.removeView(fansContainer);
		tabContainer.removeView(albumContainer);
		pageViews.add(artContainer);
		pageViews.add(attentionContainer);
		pageViews.add(fansContainer);
		pageViews.add(albumContainer);
		if(pagerAdapter!=null)
		pagerAdapter.notifyDataSetChanged();
	}
	public class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			if(cursorParams!=null){
			     // The four tabs share the screen width, so the cursor moves a quarter of the page
			     // scroll. Example: screenWidth 1080, cursorOffset 105, position 1,
			     // positionOffsetPixels 540 gives 135+105+270 = 510.
			     cursorParams.leftMargin=positionOffsetPixels/4+cursorOffset+(screenWidth*position)/4;
			     cursorView.setLayoutParams(cursorParams);
			}
		}

		@Override
		public void onPageSelected(int position) {
		     setCurrentPage(position);
		}
	}
	private void initFragments(){
		fragments=new ArrayList<>();
		fragments.add(DubbingListFragment.newInstance(userId));
		fragments.add(AttentionFragment.newInstance(userId));
		fragments.add(FansFragment.newInstance(userId));
		fragments.add(PhotoFragment.newInstance(userId,false));
		// The child fragment manager ties these fragments to this fragment's lifecycle.
		// commitAllowingStateLoss avoids the exception a plain commit throws after the state has
		// been saved.
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		transaction.add(R.id.container_art, fragments.get(0));
		transaction.add(R.id.container_attention,fragments.get(1));
		transaction.add(R.id.container_fans,fragments.get(2));
		transaction.add(R.id.container_album,fragments.get(3));
		transaction.commitAllowingStateLoss();	
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the counts and follow label refresh after returning from
		// another screen.
		loadSpaceInfo();
		if(!containersAdded)
		{
			moveContainersToPages();
			containersAdded=true;
		}
	}
	private void setCurrentPage(int index){
		currentPage=index;
	}
	private void initCursor(){
		cursorParams=(FrameLayout.LayoutParams) cursorView.getLayoutParams();
		 screenWidth= getResources().getDisplayMetrics().widthPixels;
		 // Centers the cursor in the first tab: half a tab width minus half the cursor width,
		 // using integer division. Example: 1080/4/2 - 60/2 = 105.
		 cursorOffset = screenWidth/tabCount/2-cursorParams.width/2;
		 cursorParams.leftMargin=cursorOffset;
		 cursorView.setLayoutParams(cursorParams);
	}
	/**
	 * Requires spaceInfo to be non-null; it is called only from onSpaceInfoLoaded after a null
	 * check.
	 */
	private void showSpaceInfo(){
		nicknameText.setText(spaceInfo.nickname);
		if(spaceInfo.avatar!=null)
			ImageLoader2.getInstance().displayImage(avatarView, spaceInfo.avatar, R.drawable.default_avatar, R.drawable.default_avatar);
		if(spaceInfo.cover != null){
			File coverFile=new File(coverPath);
			// deleteOnExit only registers the file for deletion when the JVM exits; the download
			// below then writes to the same path.
			coverFile.deleteOnExit();
			HttpUtils httpUtils = new HttpUtils();
			httpUtils.download(spaceInfo.cover, coverPath, new RequestCallBack<File>() {

				@Override
				public void onFailure(HttpException arg0, String arg1) {
					
				}

				@Override
				public void onSuccess(ResponseInfo<File> arg0) {
					// decoding a large cover may run out of memory
					try {
						// decodeFile returns null if the file can't be decoded, and
						// setImageBitmap(null) then clears the cover.
						Bitmap bitmap=BitmapFactory.decodeFile(coverPath);
						coverView.setImageBitmap(bitmap);
					} catch (OutOfMemoryError e) {
						Logger.error("OthersSpaceFragment", "OutOfMemoryError e:",e);
					}
				}
			});
		}
		areaText.setText(LocationUtil.getAreaName(spaceInfo.area));
		// When viewing one's own space, the chat and follow buttons are hidden; this needs a
		// non-null current user.
		if(userId==UserProxy.getInstance().getUser().uid)
		{
			talkView.setVisibility(View.GONE);
			addAttentionView.setVisibility(View.GONE);
		}
		if(spaceInfo.sex>=0&&spaceInfo.sex<3)
			sexView.setImageResource(sexIcons[spaceInfo.sex]);
		// is_following == 1 picks a followed label, and is_follow == 1 on top of it picks the
		// mutual label; otherwise the add-follow text shows.
		if(spaceInfo.is_following==1){
			if(spaceInfo.is_follow==1)
				addAttentionView.setText(getResources().getString(R.string.intl_attention_eachother));
			else
				addAttentionView.setText(getResources().getString(R.string.intl_attentioned));
		}
		else addAttentionView.setText(getResources().getString(R.string.intl_add_attention));
	}
	private void showCounts(){
		// Each count is turned into a String first, so setText shows it as text and doesn't treat
		// a number as a resource id.
		fansNumText.setText(spaceInfo.fans+"");
		attentionNumText.setText(spaceInfo.follows+"");
		albumNumText.setText(spaceInfo.photos+"");
		artNumText.setText(spaceInfo.shows+"");
	}
	TabPagerAdapter pagerAdapter;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back: getActivity().finish();
			break;
		case R.id.avatar:
			if(spaceInfo!=null)
				Navigator.getInstance().openAvatar(context, spaceInfo,userId);
			break;
		case R.id.talk:
			// Chat opens only for a logged-in user once the avatar and nickname are loaded; the
			// conversation id is userId as a string.
			if (!LoginChecker.needLogin(true) && spaceInfo!=null && spaceInfo.avatar!=null && spaceInfo.nickname!=null)
			{
				ImConversation conversation = new ImConversation();
				conversation.headUrl = spaceInfo.avatar;
				conversation.id = "" +userId;
				conversation.name = spaceInfo.nickname;
				Navigator.getInstance().openChat(context, conversation);
			}
			break;
		case R.id.add_attention:
			// Following needs login, loaded info and no running request. Unfollowing asks for
			// confirmation first, while following is sent at once.
			if (!LoginChecker.needLogin(true) && spaceInfo != null && TaskUtils.isFinished(attentionTask))
			{
				if (spaceInfo.is_following == 1)
				{
					new ConfirmDialog(context, dialogListener, getResources().getString(R.string.intl_cancel_attention), userId).showDialog();
				}
				else
					attentionTask=new AttentionTask2(context, spaceInfo.is_following).execute();
			}
			break;
		default:
			break;
		}
		
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	private ConfirmDialog.AttentionDialogListener dialogListener = new ConfirmDialog.AttentionDialogListener(){
		@Override
		public void onConfirm(int index)
		{
			
			// Confirmation is shown only when is_following is 1, so this passes action 1, which
			// makes AttentionTask2 send delAttention.
			attentionTask=new AttentionTask2(context, spaceInfo.is_following).execute();
		}

		@Override
		public void onCancel() {
			
		}
	};
	/**
	 * Pages are the four persistent container views, not fresh views, so each child fragment stays
	 * inside its container while its page is detached and re-added.
	 */
	public class TabPagerAdapter extends PagerAdapter{
		 public List<View> views;
		 public TabPagerAdapter(List<View> views){
			 this.views=views;
		 }

		/**
		 * Removes the container from the pager without destroying it, so instantiateItem can add
		 * the same view again later.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(views.get(position), 0);
			return views.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page object is the container view itself, so identity comparison is enough.
			return view == object;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved; after recreation the pages come from pageViews again.
			return null;
		}
		@Override
		public void startUpdate(View container) {
		}
	}
	public class TabClickListener implements View.OnClickListener{
		private int tabIndex=0;
		public TabClickListener(int index){
			tabIndex=index;
		}
		@Override
		public void onClick(View v) {
			// A tab click goes through the pager, so PageChangeListener moves the cursor the same
			// way as a swipe does.
			viewPager.setCurrentItem(tabIndex);
		
		}
		
	}
	/**
	 * Stays true until a scroll is running; the handler keeps reposting only while it is false.
	 */
	public boolean scrollFinished=true;
	// Moves the user info header up or down step by step until it reaches its end position
	private Handler scrollHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Each message moves the header by scrollStep. Example with a 100dp step and a 165dp
			// height: 0, -100, then -200 clamped to -165, which ends the scroll after two
			// messages.
			switch (msg.what) {
			case scrollUp:
				userInfoParams.topMargin-=scrollStep;
				if(userInfoParams.topMargin<=-userInfoHeight)
				{
					userInfoParams.topMargin=-userInfoHeight;
					scrollFinished=true;
				}
				break;
			case scrollDown:
				userInfoParams.topMargin+=scrollStep;
				if(userInfoParams.topMargin>=0)
				{
					userInfoParams.topMargin=0;
					scrollFinished=true;
				}
				break;
			}
			if(scrollFinished==false){
				// Reposts the same direction after 1 ms, so the header animates in steps until it
				// clamps.
				sendEmptyMessageDelayed(msg.what, 1);
			}
			userInfoView.setLayoutParams(userInfoParams);
			userInfoView.invalidate();
		}

	};
	/**
	 * Being final with constant initializers makes these constant variables, which the switch
	 * needs for its case labels.
	 */
	private final int scrollUp=0,scrollDown=1;
	int scrollStep= ViewUtils.dp2px(100);
	/**
	 * Loads the profile with NetInterface.getSpaceInfo in getData and receives the result in
	 * onTaskFinishedBase. A null result leaves the current display unchanged.
	 */
	private class SpaceInfoTask extends ProgressTask{

		protected SpaceInfoTask(Context context) {
			super(context,false);
		}

		@Override
		protected void onTaskFinishedBase(Object result) {
			onSpaceInfoLoaded((SpaceInfo)result);
		}

		protected SpaceInfo fetchSpaceInfo() throws Exception{
			return NetInterface.getInstance().getSpaceInfo(context, userId);
		}

		@Override
		protected Object getData() throws Exception {
			return fetchSpaceInfo();
		}
		
		protected void onSpaceInfoLoaded(SpaceInfo result){
			if(result!=null){
			    spaceInfo=result;
			    showSpaceInfo();
			    showCounts();
			}
		}
	};
	/**
	 * action is is_following at click time: 0 sends addAttention and 1 sends delAttention, while
	 * any other value returns a null result.
	 */
	private class AttentionTask2 extends SimpleResultTask{
		private int action;
		@Override
		protected Object getData() throws Exception
		{
			return sendAttentionRequest();
		}
				
		protected AttentionTask2(Context context, int action)
		{
			super(context);
			this.action=action;
		}

		/**
		 * Uses the fragment's context and userId, not the ones passed to the constructor.
		 */
		protected Result sendAttentionRequest() throws Exception{
		    Result result=null;
			switch (action) {
			case 0:result=NetInterface.getInstance().addAttention(context, userId);
				break;
			case 1:result=NetInterface.getInstance().delAttention(context, userId);
				break;
			}
			
			return result;
		}
		@Override
		protected void onResultSuccess() {
			switch (action) {
			case 0:
				// After a follow succeeds, is_follow decides between the mutual label and the
				// plain followed label, matching showSpaceInfo.
				if(spaceInfo.is_follow==1)
					addAttentionView.setText(getResources().getString(R.string.intl_attention_eachother));
				else addAttentionView.setText(getResources().getString(R.string.intl_attentioned));
				spaceInfo.is_following=1;
				break;
			case 1:
				addAttentionView.setText(getResources().getString(R.string.intl_add_attention));
				spaceInfo.is_following=0;
				break;
			}
		}
	}

   
}
