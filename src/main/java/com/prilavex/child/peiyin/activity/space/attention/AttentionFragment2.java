/*
 * Fragment that lists the users a given user follows, loaded page by page from the network and
 * filtered by the text in the search field. onCreateView hands view building to the Sensors Data
 * fragment aspect, which leads into createViewBody. That method wires the adapter, page loader,
 * list panel, search listeners and item listeners, in that order. When the list belongs to the
 * signed-in user, a long press opens a menu that pins or unpins a followed user through a
 * background task while updating the adapter at once. Click handlers build AspectJ join points
 * from static parts so every interaction is also reported to the tracking aspects.
 */
package com.prilavex.child.peiyin.activity.space.attention;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.activity.space.SpaceNavigator;
import com.prilavex.child.peiyin.activity.view.ActionDialog;
import com.prilavex.child.peiyin.activity.view.list.ListPanel;
import com.prilavex.child.peiyin.activity.view.list.PageDataSource;
import com.prilavex.child.peiyin.activity.view.list.PageLoader;
import com.prilavex.child.peiyin.model.entity.AttentionUser;
import com.prilavex.child.peiyin.model.entity.AttentionUserEntity;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.SimpleResultTask;
import com.prilavex.child.peiyin.util.Logger;
import com.prilavex.child.peiyin.util.ViewUtils;
import com.sensorsdata.analytics.android.runtime.AdapterViewOnItemClickListenerAspectj;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/*********
 * 
 * 关注
 ***********/
public class AttentionFragment2 extends BaseFragment implements View.OnClickListener{

	/**
	 * The activity is cached here because the listeners, loaders and tasks all read this field
	 * rather than calling getActivity. menuCallback is an instance field initialised at
	 * construction, so it is already set when the dialog receives it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.activity = getActivity();
		attentionMenu = new ActionDialog(activity, menuCallback);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			// The join point carries the three lifecycle arguments so the aspect can see the same
			// call the framework made.
			JoinPoint point = Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[] { inflater, container, savedInstanceState });
			FragmentAspectj aspectj = FragmentAspectj.aspectOf();
			Object[] args = { this, inflater, container, savedInstanceState, point };
			// The view returned is whatever the aspect's advice returns after running the closure
			// built from these arguments.
			return (View) aspectj.fragmentOnCreateViewMethod(new CreateViewClosure(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Body of onCreateView, run through the tracking aspect's closure
	static final View createViewBody(final AttentionFragment2 AttentionFragment2, LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState,JoinPoint point) {
		View view = inflater.inflate(R.layout.search_contain_layout,null);
		View headView = LayoutInflater.from(AttentionFragment2.activity).inflate(R.layout.search_include,null);
		
		LinearLayout contaner = (LinearLayout)view.findViewById(R.id.contaner);
		// The adapter must exist before loadAttentionList, because the page loader is constructed
		// with it.
		AttentionFragment2.attentionAdapter = new AttentionAdapter(AttentionFragment2.activity, AttentionFragment2.userId, true);
		// This assigns pageLoader, which the next lines hand to the list panel. Calling it later
		// would pass null.
		AttentionFragment2.loadAttentionList();
		AttentionFragment2.listView = new ListPanel(AttentionFragment2.getActivity());
		AttentionFragment2.listView.setPageLoader(AttentionFragment2.pageLoader);
		AttentionFragment2.listView.getSearchBar().setSearch("输入搜索人名字", new AttentionFragment2$1(AttentionFragment2),true);
		AttentionFragment2.listView.setEmptyText(AttentionFragment2.getString(R.string.intl_attention_nobody));
		AttentionFragment2.listView.setOnItemClickListener(AttentionFragment2.onItemClickListener);
		// Long press, and so pinning, is wired only when the listed user is the signed-in user.
		if (AttentionFragment2.userId == UserProxy.getInstance().getUser().uid) {
			AttentionFragment2.listView.setOnItemLongClickListener(AttentionFragment2.onItemLongClickListener);
		} 
		AttentionFragment2.searchEdit = (EditText)headView.findViewById(R.id.search_edt);
		AttentionFragment2.searchEdit.setHint(R.string.search_attentions);
		// The search field and button come from the separately inflated header view, not from the
		// list panel's own search bar.
		AttentionFragment2.searchEdit.setOnEditorActionListener(new AttentionFragment2$2(AttentionFragment2));
		AttentionFragment2.searchButton = (ImageView)headView.findViewById(R.id.search_btn);
		// The fragment itself handles the button click. onClick below only acts on the search_btn
		// id.
		AttentionFragment2.searchButton.setOnClickListener(AttentionFragment2);
		contaner.addView(AttentionFragment2.listView.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
	}
	
	/**
	 * Only topTask is checked before a new pin or unpin starts. cancelTopTask is stored but never
	 * read.
	 */
	AsyncTask<?,?,?> topTask,cancelTopTask;
	/**
	 * Replaces pageLoader with one that fetches pages of ten through loadPage and feeds them into
	 * attentionAdapter.
	 */
	private void loadAttentionList() {
		pageLoader = new PageLoader(getActivity(), new PageDataSource<AttentionUser>() {

			@Override
			public List<AttentionUser> loadPage(int pageNo,
					int pageStart, int pageSize) throws Exception {
				// The offset is pageNo * pageSize. For example, pageNo 2 with pageSize 10 requests
				// entries from 20 onward. The current search text is read at each load, so a new
				// load applies whatever has been typed.
				AttentionUserEntity attentionUserEntity = NetInterface.getInstance().getAttention(
						activity, userId, pageNo * pageSize, pageSize, searchEdit.getText().toString());
				// A missing response or a missing list is logged and yields null instead of
				// throwing.
				if (attentionUserEntity == null) {
					Logger.log("AttentionFragment",
							"loadData attentionUserEntity == null");
					return null;
				} else {
					if (attentionUserEntity.lists == null) {
						Logger.log("AttentionFragment",
								"loadData attentionUserEntity.lists == null");
						return null;
					} else {
						return attentionUserEntity.lists;
					}
				}
			}

			@Override
			public int getOrder(AttentionUser e) {
				return 0;
			}
			
		}, attentionAdapter, 10);
	}
	
	/**
	 * Background request that pins one followed user, whose uid is passed as a string. getData
	 * supplies the task's work by calling topRequest.
	 */
	private class TopTask extends SimpleResultTask{
		private String userId;
		protected TopTask(Context context, String userId) {
			super(context);
			this.userId = userId;
		}
		@Override
		protected void onResultSuccess() {
			
		}
		protected Result topRequest() throws Exception {
			return NetInterface.getInstance().topMyMember(context, userId, "attention");
		}
		@Override
		protected Object getData() throws Exception {
			return topRequest();
		}
	}
	
	/**
	 * Mirror of TopTask that removes the pin through cancelTopMyMember with the same "attention"
	 * type.
	 */
	private class CancelTopTask extends SimpleResultTask{
		private String userId;
		protected CancelTopTask(Context context, String userId) {
			super(context);
			this.userId = userId;
		}
		@Override
		protected void onResultSuccess() {
			
		}
		protected Result cancelTopRequest() throws Exception {
			return NetInterface.getInstance().cancelTopMyMember(context, userId, "attention");
		}
		@Override
		protected Object getData() throws Exception {
			return cancelTopRequest();
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	@Override
	public void onClick(View v) {
		try {
			JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
			try {
				// Only the search button is handled, and it just hides the keyboard. Any other
				// view is still reported to the aspect in the finally block.
				if (v.getId() == R.id.search_btn) {
					ViewUtils.hideSoftInput(activity, searchEdit);
				}
			} finally {
				ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is unchecked, so the original throwable is thrown as is. The declared return
		// type lets callers write throw rethrow(...).
		throw (T) thrown;
	}

	/**
	 * The id whose follow list is shown. It is passed to the adapter and to every page request,
	 * and compared with the signed-in user's uid.
	 */
	private int userId;
	private ListPanel listView;
	private AttentionAdapter attentionAdapter;
	/**
	 * Package-private so the separate listener classes can reach the host activity and search
	 * field directly.
	 */
	Activity activity;
	private PageLoader pageLoader;
	EditText searchEdit;
	private ActionDialog attentionMenu;
	private ImageView searchButton;
	/**
	 * Each listener instance builds its own Factory and static part when it is created, unlike the
	 * fragment's class-wide join points.
	 */
	private AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
		private final Factory factory = new Factory("AttentionFragment2.java", getClass());
		private final JoinPoint.StaticPart joinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onItemLongClick",
						"com.prilavex.child.peiyin.activity.space.attention.AttentionFragment2$4",
						"android.widget.AdapterView:android.view.View:int:long",
						"arg0:arg1:position:arg3",
						"",
						"boolean"), 166);

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			try {
				JoinPoint point = Factory.makeJP(joinPoint, this, this,
						new Object[] { parent, view, Conversions.intObject(position), Conversions.longObject(id) });
				try {
					// The position is checked against the adapter's count, so presses outside the
					// data, such as on extra rows, are ignored.
					if (position >= 0 && position < attentionAdapter.getCount()) {
						AttentionUser item = (AttentionUser) attentionAdapter.getItems().get(position);
						// A sort of 0 means not pinned, so the menu offers pinning. Any other
						// value offers unpinning. Both pass action id 0 and the item itself as the
						// dialog's data.
						if (item.sort == 0) {
							attentionMenu.show(item.nickname,R.string.top_attention,0,item);
						} else if(item.sort != 0){
							attentionMenu.show(item.nickname, R.string.top_dub_cancel, 0, item);
						}
					}
				} finally {
					AdapterViewOnItemClickListenerAspectj.aspectOf().onItemLongClickMethod(point);
				}
				// Returning true consumes the long press, so no ordinary item click follows it.
				return true;
			} catch (Throwable throwable) {
				throw rethrow(throwable);
			}
		}
	};
	
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		private final Factory factory = new Factory("AttentionFragment2.java", getClass());
		private final JoinPoint.StaticPart joinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onItemClick",
						"com.prilavex.child.peiyin.activity.space.attention.AttentionFragment2$5",
						"android.widget.AdapterView:android.view.View:int:long",
						"arg0:arg1:arg2:arg3",
						"",
						"void"), 191);

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			try {
				JoinPoint point = Factory.makeJP(joinPoint, this, this,
						new Object[] { parent, view, Conversions.intObject(position), Conversions.longObject(id) });
				try {
					if (position >= 0 && position < attentionAdapter.getCount()) {
						AttentionUser item = (AttentionUser) attentionAdapter.getItems().get(position);
						// Opens the tapped user's own space, using the uid and nickname from the
						// adapter's item.
						SpaceNavigator.openUserSpace(activity, item.uid, item.nickname);
					}
				} finally {
					AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(point);
				}
			} catch (Throwable throwable) {
				throw rethrow(throwable);
			}
		}
	};
	
	private ActionDialog.ActionListener menuCallback = new ActionDialog.ActionListener() {
		@Override
		public void onAction(int actionId, Object data) {
			// The dialog hands back the AttentionUser given to show, and a null item is ignored.
			AttentionUser item = (AttentionUser) data;
			if (item == null) {
				return;
			}
			switch (actionId) {
			case 0:
				// The request is refused with a toast while the previous pin task is still
				// running, so pin requests never overlap.
				if (!TaskUtils.isFinished(topTask)) {
			          ToastUtils2.show(getActivity(), R.string.intl_wait_othertask);
			          return;
			    }
				if (item.sort == 0) {
					topTask = new TopTask(getActivity(), item.uid+"").execute( new Void[0]);
					// The adapter is updated right after the task starts, without waiting for the
					// server's reply.
					attentionAdapter.setTop(item);
				} else if(item.sort != 0){
					// Unpinning stores its task in cancelTopTask, so the guard above does not see
					// it.
					cancelTopTask = new CancelTopTask(getActivity(), item.uid+"").execute( new Void[0]);
					attentionAdapter.cancelTop(item);
				}
				break;
			}
		}
	};
	
	/**
	 * Shared signatures for onCreateView and onClick. They are set by the static block when the
	 * class loads, before any instance can call those methods.
	 */
	private static JoinPoint.StaticPart onCreateViewJoinPoint;
	private static JoinPoint.StaticPart onClickJoinPoint;
	static {
		initJoinPoints() ;
	}
	
	/**
	 * Each static part records a method's name, declaring type, parameter types and names, and
	 * return type. Factory.makeJP pairs it with the live arguments on each call.
	 */
	private static void initJoinPoints() {
		
		Factory factory = new Factory("AttentionFragment2.java",
				AttentionFragment2.class);
		
		onCreateViewJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onCreateView",
						"com.prilavex.child.peiyin.activity.space.attention.AttentionFragment2",
						"android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
						"inflater:container:savedInstanceState",
						"",
						"android.view.View"), 74);
		
		onClickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.prilavex.child.peiyin.activity.space.attention.AttentionFragment2",
						"android.view.View",
						"v",
						"",
						"void"), 277);
	}
	
	
}
