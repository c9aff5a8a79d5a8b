/*
 * Shows a class's members passed in the intent. Teachers and managers are pulled to the top under
 * the header "管", the rest are sorted by the first letter of their name's pinyin, and the sidebar
 * jumps between these sections. For class levels 1 and 2 outside assign mode, the title bar offers
 * edit, which switches the adapter into selection mode and shows a delete button. Deleting runs
 * DelClazzTask, then broadcasts the removed ids and updates the list. In assign mode, tapping a
 * non-teacher asks to make them the teacher and, once the request succeeds, closes with RESULT_OK.
 */
package com.prilavex.child.peiyin.activity.clazz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.PinyinHelper;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.view.Sidebar;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.activity.view.listener.OnSelectCountListener;
import com.prilavex.child.peiyin.model.task.DelClazzTask;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import refactor.business.school.model.ClassDetailModel;
import refactor.business.school.model.bean.FZClassBean;
import refactor.business.school.model.bean.FZClassMemberBean;
import refactor.common.baseUi.ConfirmDialog;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

import rx.h.b_2;

@ContentView(R.layout.activity_clazz_member_list)
public class ClazzMemberListActivity extends BaseActivity implements View.OnClickListener, TitleBar.TitleBarListener, 
		OnSelectCountListener, OnLoadFinishListener {
	private List<FZClassMemberBean> members;
	@InjectView(R.id.list) private ListView listView;
	@InjectView(R.id.delete) private Button deleteButton;
	@InjectView(R.id.clazz_info) private TextView clazzInfoView;
	@InjectView(R.id.floating_header) private TextView floatingHeaderView;
	private TextView titleActionView;
	@InjectView(R.id.sidebar) private Sidebar sidebar;
	
	private ClazzMemberAdapter2 adapter;
	private boolean isAssign;
	private FZClassBean classDetail;
	
	/**
	 * Copies members into an ArrayList so the list can go into the intent as a Serializable extra.
	 */
	public static Intent newIntent(Context context, FZClassBean clazz, List<FZClassMemberBean> members, boolean isAssign) {
		Intent intent = new Intent(context, ClazzMemberListActivity.class);
		intent.putExtra("clazz_member_list", new ArrayList<FZClassMemberBean>(members));
		intent.putExtra("class_detail", clazz);
		intent.putExtra("is_assign", isAssign);
		
		return intent;
	}
	
	/**
	 * Same as the four-argument form with isAssign set to true.
	 */
	public static Intent newIntent(Context context, FZClassBean clazz, List<FZClassMemberBean> members) {
		Intent intent = new Intent(context, ClazzMemberListActivity.class);
		intent.putExtra("clazz_member_list", new ArrayList<FZClassMemberBean>(members));
		intent.putExtra("class_detail", clazz);
		intent.putExtra("is_assign", true);
		
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readIntent();
		if (classDetail == null) {
			return;
		}
		
		setupViews();
	}
	private b_2 subscriptions = new b_2();
	@Override
	protected void onDestroy() {
		super.onDestroy();
		subscriptions.unsubscribe();
	}
	
	private void readIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			members = (List<FZClassMemberBean>) intent.getSerializableExtra("clazz_member_list");
			// Defaults to false when the extra is absent, whereas the three-argument newIntent
			// always sets true.
			isAssign = intent.getBooleanExtra("is_assign", false);
			
			classDetail = (FZClassBean) intent.getSerializableExtra("class_detail");
		}
		
		// Without class details the screen closes, and onCreate skips setupViews, which reads
		// classDetail.
		if (classDetail == null) {
			finish();
		}
	}
	
	private void setupViews() {
		// The right-hand edit action is given only for class levels 1 and 2 and only outside
		// assign mode; otherwise its text is null.
		TitleBar titleBar = new TitleBar(this, getActionBar(),
				this, getString(R.string.clazz_member), R.drawable.back, 0, null,
				(classDetail.level != 1 &&
				classDetail.level != 2) ||
				isAssign ? null : getString(R.string.edit));
		titleBar.init();
		titleActionView = titleBar.getRightTextView();
		
		deleteButton.setOnClickListener(this);
		
		if (members != null && members.size() != 0) {
			adapter = new ClazzMemberAdapter2(this);
			// The class level doubles as the adapter's selection type, so level 1 may select
			// everyone but teachers and level 2 only level-3 members.
			adapter.setSelectionType(classDetail.level);
			// Order matters: teachers and managers are set aside before sorting. This lets them
			// keep header "管" and come first after prependHiddenMembers, matching the sidebar's
			// first section.
			moveManagersToTop();
			sortByPinyinHeader();
			prependHiddenMembers();
			adapter.addItems(members);
			adapter.setOnSelectCountListener(this);
			// In assign mode, taps go to the listener below instead of opening a member's space.
			adapter.setSingleClickMode(isAssign);
			adapter.setOnMemberClickListener(new ClazzMemberAdapter2.OnMemberClickListener() {
				@Override
				public void onClick(final FZClassMemberBean member) {
					// Tapping a member who is already a teacher does nothing.
					if (member.level != 1) {
						new ConfirmDialog(ClazzMemberListActivity.this, 
								getString(R.string.title_change_teacher), 
								getString(R.string.tip_change_teacher),
								getString(R.string.cancel), getString(R.string.sure),
								new ConfirmDialog.ConfirmDialogListener() {
							@Override
							public void onConfirm() {
								subscriptions.a(RequestHelper.request(new ClassDetailModel().changeTeacher(classDetail.id + "", member.uid + ""), 
										new ResponseCallback<FZResponse>() {
									
									@Override
									public void onSuccess(FZResponse data) {
										super.onSuccess(data);
										// RESULT_OK tells the caller that the teacher was changed.
										setResult(RESULT_OK);
										finish();
									}

								}));
								
							}
							@Override
							public void onCancel() {
								
							}
						}).show();
					}
				}
			});
			listView.setAdapter(adapter);
			sidebar.setHeader(floatingHeaderView);
			sidebar.setListView(listView);
			updateClazzInfo();
		}
		
		deleteButton.setTextColor(getResources().getColor(R.color.c7));
		
		// Matches the headers produced here: "管" for staff, A to Z from pinyin, and "#" for
		// anything else.
		sidebar.setSections(new String[] {"管", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"});
	}
	
	private List<FZClassMemberBean> hiddenMembers = new ArrayList<FZClassMemberBean>();
	private void prependHiddenMembers() {
		// Inserted at index 0 in the order moveManagersToTop collected them.
		members.addAll(0, hiddenMembers);
	}
	
	private void moveManagersToTop() {
		Iterator<FZClassMemberBean> itr = members.iterator();
		
		while (itr.hasNext()) {
			FZClassMemberBean member = itr.next();
			// Level 1 and 2 members get header "管" and are removed through the iterator, which
			// avoids a ConcurrentModificationException while looping.
			if (member.level == 2 ||
					member.level == 1) {
				member.header = "管";
				hiddenMembers.add(member);
				
				itr.remove();
			}
		}
	}
	
	private void sortByPinyinHeader() {
		PinyinHelper helper = PinyinHelper.getInstance();
		for (final FZClassMemberBean bean : members) {
			ArrayList<PinyinHelper.PinyinResult> results = helper.get(bean.nickname);
			if (null == results || 0 == results.size()) {
				continue ;
			}
			
			com.welvonor.publicutils.PinyinHelper.PinyinResult result = results.get(0);
			String str = null;
			if (null == result) {
				
			} else {
				// Takes the first character of the first pinyin result, from target when type is 2
				// and from source otherwise, then upper-cases it. Members with no result keep
				// their existing header.
				if (2 == result.type) {
					if (!TextUtils.isEmpty(result.target)) {
						str = result.target.substring(0, 1);
					}
				} else {
					if (!TextUtils.isEmpty(result.source)) {
						str = result.source.substring(0, 1);
					}
				}
			}
			bean.setHeader(str.toUpperCase());
		}
		Collections.sort(members, new Comparator() {
			@Override
			public int compare(Object lhs, Object rhs) {
				return compareMembers((FZClassMemberBean) lhs, (FZClassMemberBean) rhs);
			}
			
			public int compareMembers(FZClassMemberBean lhs, FZClassMemberBean rhs) {
				String lhsText = lhs.header;
				String rhsText = rhs.header;
				
				// A null header compares equal to anything.
				if (lhsText == null || rhsText == null) {
					return 0;
				}
				
				// 非字母开头的归入 "#"，排在字母之后
				if (!lhsText.matches("^[A-Za-z]+$")) {
					lhs.header = "#";
					if (!rhsText.matches("^[A-Za-z]+$")) {
						rhs.header = "#";
						return 0;
					} 
					else {
						return 1;
					}
				}
				else if (!rhsText.matches("^[A-Za-z]+$")) {
					rhs.header = "#";
					return -1;
				}
				else {
					return lhsText.compareTo(rhsText);
				}
			}
		});
	}

	@Override
	public void onLeftClick() {
		finish();
	}
	
	@Override
	public void onRightClick() {
		if (adapter == null) {
			return;
		}
		// Toggles edit mode. The title shows cancel while selecting and edit otherwise, and the
		// delete button is visible only while selecting.
		adapter.setSelectionMode(!adapter.isSelectionMode());
		titleActionView.setText(adapter.isSelectionMode() ? R.string.cancel : R.string.edit);
		
		deleteButton.setVisibility(adapter.isSelectionMode() ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public void onClick(View v) {
		String uids = adapter.getSelectedUids();
		// getSelectedUids returns null when nothing is selected, which TextUtils.isEmpty treats as
		// empty.
		if (TextUtils.isEmpty(uids)) {
			ToastUtils2.show(this, R.string.no_item_select);
		}
		else {
			// This activity is the task's listener, so onLoadFinished runs when the task ends.
			new DelClazzTask(this, 1, classDetail.id, uids, this).execute();
		}
	}
	
	@Override
	public void onLoadFinished(String type, Object obj) {
		// A null type or result leaves the list and selection unchanged.
		if (type == null || obj == null) {
			return;
		}
		
		Bundle bundle = new Bundle();
		bundle.putInt("clazz_id", classDetail.id);
		// The ids are read before removeSelectedMembers, which clears the selection.
		bundle.putString("clazz_member_ids", adapter.getSelectedUids());
		BroadcastUtils.sendBroadcast(this, "com.prilavex.child.peiyin.intent.action.DELETE_CLAZZ_MEMBER", bundle);
		
		adapter.removeSelectedMembers();
		deleteButton.setEnabled(false);
		deleteButton.setText(R.string.delete_text);
		ToastUtils2.show(this, R.string.delete_succeed);
		// Selection mode was on for a delete to happen, so this toggle turns it off and restores
		// the edit title and hidden button.
		onRightClick();
		updateClazzInfo();
	}
	
	@Override
	public void updateDeleteButton(int selectCount) {
		deleteButton.setEnabled(selectCount != 0);
		if (selectCount == 0) {
			deleteButton.setTextColor(getResources().getColor(R.color.c7));
		} else {
			deleteButton.setTextColor(getResources().getColor(R.color.c10));
		}
		// Adds the count in brackets, e.g. 3 selected gives the delete text followed by "(3)";
		// zero shows the plain text.
		deleteButton.setText(getString(R.string.delete_text) + (selectCount != 0 ? "(" + selectCount + ")" : ""));
	}
	
	private void updateClazzInfo() {
		if (members == null) {
			return;
		}

		// Counts everyone except levels 1 and 2 as students, e.g. 30 members with 2 teachers or
		// managers shows 28.
		int studentCount = members.size();
		for (FZClassMemberBean member : members) {
			if (member.level == 1 ||
					member.level == 2) {
				studentCount--;
			}
		}
		
		clazzInfoView.setText(classDetail.name + "(" + studentCount + "名学生)");
	}
}
