/*
 * Shows a pull-to-refresh list of recommended dubbing works, where each row has the author's
 * avatar, name, location, time, title, cover, view count and a follow button. setupList builds one
 * DataSection that gets its pages from DubbingArtLoader, which fetches them through NetInterface.
 * The activity itself draws the rows through the ItemAdapter callbacks getCount and getView.
 * Clicks on the avatar, cover and follow button all come back to onClick, which reads the row's
 * DubbingArt from the view tag. Follow and unfollow tasks report to onLoadFinished, which flips
 * the user's state in followStates and redraws, and getView then copies that state onto every row.
 */
package com.prilavex.child.peiyin.activity.dubbingart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.publicutils.TimeFormatter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.activity.space.SpaceNavigator;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.activity.view.DataSection;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.activity.view.adapter.ItemAdapter;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.AttentionTask;
import com.prilavex.child.peiyin.model.task.DelAttentionTask;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.LocationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_latest_dub)
public class RecomDubArtActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView>, TitleBar.TitleBarListener, ItemAdapter.Callback<DubbingArt>, OnLoadFinishListener{
    private LayoutInflater inflater;
	private FrameLayout container;
	/**
	 * Holds one DataSection per list, but setupList adds only one, and currentIndex keeps its
	 * default 0 in the shown code, so every lookup reaches that entry.
	 */
	private List<DataSection<DubbingArt>> sections = new ArrayList<DataSection<DubbingArt>>();
	private TitleBar titleBar;
    private int currentIndex;
    private View contentView;
    /**
     * Runs when the user confirms the unfollow dialog built in onClick; the DelAttentionTask
     * reports back to this activity's onLoadFinished.
     */
    private ConfirmDialog.AttentionDialogListener attentionListener = new ConfirmDialog.AttentionDialogListener() {

		@Override
		public void onConfirm(int uid) {
			DelAttentionTask task = new DelAttentionTask(RecomDubArtActivity.this, uid, RecomDubArtActivity.this);
			task.execute();	
		}
		@Override
		public void onCancel() {
		}
    };
    
    private String[] tabNames = new String[] {"all", "school", "follows"};
    
	/**
	 * Maps a user id to the follow state (0 or 1) saved just before the last follow or unfollow
	 * request; onLoadFinished flips it, and getView writes it onto every row of that user so all
	 * of that author's rows change together.
	 */
	private HashMap<Integer, Integer> followStates = new HashMap<Integer, Integer>();
    
	/**
	 * Builds the intent that opens this screen, with the title under the key Title.
	 */
	public static Intent createIntent(Context context, String title) {
		Intent intent = new Intent(context, RecomDubArtActivity.class);
		intent.putExtra("Title", title);
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(RecomDubArtActivity.this);
		// The left back icon calls onLeftClick, which finishes the screen, and the right explain
		// text calls onRightClick, which opens the latest-dub list.
		titleBar = new TitleBar(RecomDubArtActivity.this, getActionBar(), this,getString(R.string.intl_master_show),R.drawable.back,0,null,getString(R.string.explain));
		titleBar.show();
		container = (FrameLayout) findViewById(R.id.container);
		setupList();
	}

    @SuppressLint("InflateParams")
    protected void setupList() {

    	// Inflated without a parent, then attached to container with match-parent params at the
    	// end of this method.
    	contentView = inflater.inflate(R.layout.listview_pulltorefresh, null);
    	
    	
    	contentView.findViewById(R.id.progressbar).setVisibility(View.INVISIBLE);;
    	PullToRefreshListView pullView = (PullToRefreshListView) contentView.findViewById(R.id.list);
    	ListView list = (ListView) pullView.getRefreshableView();
    	list.setOnItemClickListener(itemClickListener);
    	list.setDivider(getResources().getDrawable(R.drawable.buttom_line));
    	// This activity is passed as both context and row callback, and DubbingArtLoader as the
    	// page source for this list.
    	sections.add(new DataSection<DubbingArt>(this, this, new DubbingArtLoader(tabNames[0]), list));
    	pullView.setOnRefreshListener(this);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT); 
        container.addView(contentView, params);
    }

	@Override
	public void onClick(View v) {
		// getView stores each row's DubbingArt as the tag of its avatar, cover and follow button,
		// so the casts below hold for these three ids.
		switch (v.getId()) {
		case R.id.avatar:
			DubbingArt des = (DubbingArt) v.getTag();
			SpaceNavigator.openSpace(RecomDubArtActivity.this, des.uid, des.nickname);
			break;
		case R.id.attention:
			// When checkLogin(true) returns true the click is dropped and no request is sent.
			if(LoginChecker.checkLogin(true))
				return;
			des = (DubbingArt) v.getTag();
			// Saves the state before the request so onLoadFinished can flip it: clicking an
			// unfollowed user stores 0, and the finished task turns it into 1 - 0 = 1.
			followStates.put(des.uid, des.is_following);
			if(des.is_following == 0){
				//关注
				AttentionTask task = new AttentionTask(RecomDubArtActivity.this, des.uid, RecomDubArtActivity.this);
				task.execute();	
			}else{
				// A followed user is unfollowed only after the dialog is confirmed, through
				// attentionListener.
				ConfirmDialog cd = new ConfirmDialog(RecomDubArtActivity.this, attentionListener, getResources().getString(R.string.intl_cancel_attention), des.uid);
				cd.show();
			}
			break;		
		case R.id.course_cover:
			des = (DubbingArt) v.getTag();
			Navigator.getInstance().openDubbingArt(this, des.art_id);
			break;
		default:
			break;
		}		
	}

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    	refreshView.j();
        sections.get(currentIndex).reload();
    }
    
	private OnItemClickListener itemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			// Item indices are one less than list positions, so position 1 opens items.get(0);
			// position 0 and positions past the item count do nothing.
			if(position != 0 && position <= sections.get(currentIndex).items.size())
				Navigator.getInstance().openDubbingArt(RecomDubArtActivity.this, sections.get(currentIndex).items.get(position - 1).art_id);
		}
	};
	
	private class DubbingArtLoader implements DataSection.DataSourceLoader<DubbingArt> {
		
		public DubbingArtLoader(String category) {
        }
        
		@Override
		public List<DubbingArt> loadPage(int page, long tag, int pageSize) throws Exception {
			// Turns the page number into a start offset: page 2 with pageSize 20 requests 20 items
			// starting at 40.
			List<DubbingArt> dubbingArts = NetInterface.getInstance().getRecomDubbingList(RecomDubArtActivity.this, page*pageSize, pageSize);
			return dubbingArts;
		}

		@Override
		public int getOffset(DubbingArt result) {
			return 0;
		}

		@Override
		public void setEmptyVisible(boolean visible) {
			// Shows the no-art placeholder inside the inflated list layout when visible is true,
			// and hides it otherwise.
			contentView.findViewById(R.id.ll_no_art).setVisibility(visible?View.VISIBLE:View.INVISIBLE);
		}
		
	};

	/**
	 * Caches a row's child views in the row's tag, so a recycled row skips the findViewById
	 * lookups.
	 */
	private class ViewHolder {
		public ImageView avatarView;
		public TextView nameView;
		public TextView schoolView;
		public Button attentionButton;
		public TextView timeView;
		public TextView titleView;
		public ImageView coverView;
		public TextView viewCountView;
	}

	@Override
	public void onLoadFinished(String key, Object object) {
		// Flip the cached follow state of the user the finished task acted on
		if(followStates.containsKey(object)){
			// object is the user id the task acted on, and the flip 1 - state works because the
			// stored states are 0 or 1.
			followStates.put((Integer)object, 1 - followStates.get(object));
			// Redrawing makes getView apply the flipped state to that user's rows.
			sections.get(currentIndex).notifyDataChanged();
		}
			
	}

	@Override
	public int getCount(List<DubbingArt> list) {
		return list.size();
	}

	@Override
	public View getView(List<DubbingArt> list, int position, View contentView, ViewGroup parent) {
        ViewHolder viewHolder;
    	// A null convertView means a new row; otherwise the recycled row's holder is reused and
    	// all of its fields are overwritten below.
    	if(contentView == null) {
			contentView = inflater.inflate(R.layout.list_item_dub_art, null);
			viewHolder = new ViewHolder();
			bindViews(contentView, viewHolder);
			contentView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) contentView.getTag();
		}
    	DubbingArt dubbingArt = list.get(position);
    	viewHolder.nameView.setText(dubbingArt.nickname);
    	String area = LocationUtil.getAreaName(dubbingArt.area);
    	String school = LocationUtil.getSchoolName(dubbingArt.school);
    	String location = area + ((area == null || area.length() <= 0 || school == null || school.length() <= 0)?"":"") + school;
    	viewHolder.schoolView.setText(location);
    	viewHolder.viewCountView.setText(dubbingArt.views + "");
    	
    	try {
			// Shows only the first five characters of the formatted time; if the string is
			// shorter, substring throws and the full text is shown instead.
			viewHolder.timeView.setText(TimeFormatter.format(dubbingArt.create_time).substring(0,5));
		} catch (Exception e) {
			viewHolder.timeView.setText(TimeFormatter.format(dubbingArt.create_time));	
		}
		viewHolder.titleView.setText(getResources().getString(R.string.intl_publish_left)+dubbingArt.course_title+getResources().getString(R.string.intl_publish_right));

		ImageLoader2.getInstance().display(viewHolder.coverView, dubbingArt.pic, R.drawable.default_pic, R.drawable.default_pic);
		viewHolder.coverView.setTag(dubbingArt);
		viewHolder.coverView.setOnClickListener(this);
				
		ImageLoader2.getInstance().display(viewHolder.avatarView, dubbingArt.avatar, R.drawable.default_avatar, R.drawable.default_avatar);
		viewHolder.avatarView.setTag(dubbingArt);
		viewHolder.avatarView.setOnClickListener(this);

		viewHolder.attentionButton.setTag(dubbingArt);
		viewHolder.attentionButton.setOnClickListener(this);
		// A state cached from a follow or unfollow in this session overrides the value that came
		// with the loaded item.
		if(followStates.containsKey(dubbingArt.uid))
			dubbingArt.is_following = followStates.get(dubbingArt.uid);
		// When is_following is 1, an is_follow of 1 gives the mutual-follow label and any other
		// value the followed label; any other is_following shows the follow prompt.
		if(dubbingArt.is_following == 1){
			if(dubbingArt.is_follow == 1)
				viewHolder.attentionButton.setText(getResources().getString(R.string.intl_attention_eachother));
			else
				viewHolder.attentionButton.setText(getResources().getString(R.string.intl_attentioned));
			viewHolder.attentionButton.setBackgroundResource(R.drawable.attentioned_bg);
		}else{
			viewHolder.attentionButton.setText(getResources().getString(R.string.intl_attention));
			viewHolder.attentionButton.setBackgroundResource(R.drawable.attentions_bg);
		}
		// Hides the button on the current user's own works, so users cannot follow themselves.
		if(dubbingArt.uid == NetInterface.getInstance().getUid())
			viewHolder.attentionButton.setVisibility(View.INVISIBLE);
		else
			viewHolder.attentionButton.setVisibility(View.VISIBLE);
		return contentView;
	}

	private void bindViews(View contentView, ViewHolder viewHolder) {
		viewHolder.avatarView = (ImageView) contentView.findViewById(R.id.avatar);
		viewHolder.nameView = (TextView) contentView.findViewById(R.id.name);
		viewHolder.schoolView = (TextView) contentView.findViewById(R.id.school);
		viewHolder.attentionButton = (Button) contentView.findViewById(R.id.attention);
		viewHolder.timeView = (TextView) contentView.findViewById(R.id.issue_time);
		viewHolder.titleView = (TextView) contentView.findViewById(R.id.course_title);
		viewHolder.coverView = (ImageView) contentView.findViewById(R.id.course_cover);
		viewHolder.viewCountView = (TextView) contentView.findViewById(R.id.view_count);
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
		Navigator.getInstance().openLatestDub(this);
	}
}
