/*
 * Lists class members with letter section headers, role tags, an optional check-box selection mode
 * and name search. It keeps two lists: items, which the list view shows, and allMembers, the full
 * set that search results come from. addItems, the removals and notifyDataSetChanged keep
 * allMembers in step with items whenever no search is active. A row click either toggles selection
 * and reports the count, calls a member-click listener, or opens the member's space. getSections
 * must run before the section lookups, since it builds the maps they read.
 */
package com.prilavex.child.peiyin.activity.clazz;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.activity.space.SpaceNavigator;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;
import com.prilavex.child.peiyin.activity.view.listener.OnSelectCountListener;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import refactor.business.school.model.bean.FZClassMemberBean;

public class ClazzMemberAdapter2 extends BaseListAdapter<FZClassMemberBean>
	implements View.OnClickListener, Filterable, SectionIndexer {
	private MemberFilter filter;
	/**
	 * Selection is keyed by uid rather than position, so it survives filtering and row recycling;
	 * getView reads it to set each check box.
	 */
	private Set<Integer> selectedUids = new HashSet<Integer>();
	private boolean selectionMode;
	/**
	 * Decides which rows may be selected: 1 allows every member except level 1, 2 allows only
	 * level 3, and any other value allows none.
	 */
	private int selectionType;
	private OnSelectCountListener selectionListener;
	private boolean singleClickMode;
	private OnMemberClickListener memberClickListener;
	/**
	 * True while a non-empty search is shown; notifyDataSetChanged then leaves allMembers alone so
	 * the filtered subset does not replace the full list.
	 */
	private boolean filtering;
	/**
	 * Changed in place and never reassigned, because MemberFilter holds this same list reference.
	 */
	List<FZClassMemberBean> allMembers = new ArrayList<FZClassMemberBean>();
	public ClazzMemberAdapter2(Context context) {
		super(context);
	}
	
	/**
	 * 单击模式下点击成员直接回调监听器，而不是跳转到个人空间
	 */
	public void setSingleClickMode(boolean singleClickMode) {
		this.singleClickMode = singleClickMode;
	}
	
	public void setOnMemberClickListener(OnMemberClickListener listener) {
		this.memberClickListener = listener;
	}
	
	@Override
	public void addItems(List<FZClassMemberBean> items) {
		// Appending to allMembers as well lets search find newly added members.
		super.addItems(items);
		if (items != null) {
			allMembers.addAll(items);
		}
	}
	
	@Override
	public void removeItemAt(int location) {
		// Runs before the removal because it reads the item at location to learn which uid to drop
		// from allMembers.
		removeMemberAt(location);
		super.removeItemAt(location);
	}
	
	private void removeMemberAt(int location) {
		// Entries in allMembers whose uid matches the visible row are removed; a location at or
		// past the visible count changes nothing here.
		if (location < getCount()) {
			for (int i = 0; i < allMembers.size(); i++) {
				if (allMembers.get(i).uid == getItem(location).uid) {
					allMembers.remove(i);
				}
			}
		}
	}
	
	public void setOnSelectCountListener(OnSelectCountListener listener) {
		this.selectionListener = listener;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MemberHolder holder = null;
		if (convertView == null) {
			holder = new MemberHolder();
			convertView = inflater.inflate(R.layout.adapter_clazz_member_list_2, null);
			bindViews(convertView, holder);
			
			convertView.setTag(holder);
		}
		else {
			holder = (MemberHolder) convertView.getTag();
		}
		
		FZClassMemberBean member = getItem(position);
		
		String nickname = member.nickname;
		String header = member.header;
		
		// Level 1 rows are teachers: the spacer view shows only when some item has level 2, and
		// teacher rows never show the section divider line.
		if (member.level == 1) {
			// 显示老师
			boolean showLine = false;
			for (final FZClassMemberBean bean : items) {
				if (bean.level == 2) {
					showLine = true;
					break;
				}
			}
			
			if (showLine) {
				holder.holdView.setVisibility(View.VISIBLE);
			}
			else {
				holder.holdView.setVisibility(View.GONE);
			}
			
			holder.headerLineView.setVisibility(View.GONE);
		}
		else {
			holder.holdView.setVisibility(View.GONE);
			holder.headerLineView.setVisibility(View.VISIBLE);
		}
		
		// Teacher and manager rows never show a letter header. Other rows show one only where the
		// header changes from the row above, and an empty header hides both the header and its
		// line. Example: rows 3, 4, 5 with headers A, A, B after a "管" row show a header on rows 3
		// and 5 only.
		if (member.level == 1) {
			holder.headerView.setVisibility(View.GONE);
		}
		else if(member.level == 2) {
			holder.headerView.setVisibility(View.GONE);
		}
		else if (getItem(position - 1) != null && !TextUtils.equals(header, getItem(position - 1).header)) {
			if (TextUtils.isEmpty(header)) {
				holder.headerView.setVisibility(View.GONE);
				
				holder.headerLineView.setVisibility(View.GONE);
			}
			else {
				holder.headerLineView.setVisibility(View.VISIBLE);
				
				holder.headerView.setVisibility(View.VISIBLE);
				holder.headerView.setText(header);
			}
		}
		else {
			holder.headerLineView.setVisibility(View.GONE);
			holder.headerView.setVisibility(View.GONE);
		}
		
		// Stored so onClick can find the member for the clicked row, since a holder is reused
		// across positions.
		holder.position = position;
		
		holder.nameView.setText(nickname);
		
		if (member.level == 1) {
			holder.teacherTagView.setText(R.string.teacher);
			holder.teacherTagView.setVisibility(View.VISIBLE);
		}
		else if (member.level == 2) {
			holder.teacherTagView.setText(R.string.manager);
			holder.teacherTagView.setVisibility(View.VISIBLE);
		}
		else {
			holder.teacherTagView.setVisibility(View.GONE);
		}
		
		ImageLoader2.getInstance().loadImage(holder.avatarView, member.avatar, R.drawable.default_avatar, R.drawable.default_avatar);
		
		// Outside selection mode no box is shown; inside it, selectionType decides which rows get
		// one.
		if (selectionMode) {
			if (selectionType == 1) {
				if (member.level == 1) {
					holder.checkBox.setVisibility(View.GONE);
				}
				else {
					holder.checkBox.setVisibility(View.VISIBLE);
				}
			}
			else if (selectionType == 2) {
				if (member.level == 3) {
					holder.checkBox.setVisibility(View.VISIBLE);
				}
				else {
					holder.checkBox.setVisibility(View.GONE);
				}
			}
			else {
				holder.checkBox.setVisibility(View.GONE);
			}
		}
		else {
			holder.checkBox.setVisibility(View.GONE);
		}
		
		// Checked state is always reset from selectedUids, so a recycled row does not show the
		// previous member's state.
		holder.checkBox.setChecked(selectedUids.contains(member.uid));
		
		// The adapter itself handles row clicks; onClick gets the row back through its holder tag.
		convertView.setOnClickListener(this);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.lineView.getLayoutParams();
		// The last row's divider runs edge to edge; all others are inset 12 dp.
		params.leftMargin = position == getCount() - 1 ? 0 : ViewUtils.dpToPx(12);
		holder.lineView.setLayoutParams(params);
		
		return convertView;
	}
	
	private void bindViews(View convertView, MemberHolder holder) {
		holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
		holder.headerView = (TextView) convertView.findViewById(R.id.header);
		holder.nameView = (TextView) convertView.findViewById(R.id.name);
		holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);
		holder.lineView = convertView.findViewById(R.id.line);
		holder.headerLineView = convertView.findViewById(R.id.header_line);
		holder.teacherTagView = (TextView) convertView.findViewById(R.id.tv_teacher);
		holder.holdView = convertView.findViewById(R.id.view_hold);
	}
	
	public static boolean isTeacherMode;
	public static boolean isLsSelected;
	@Override
	public void onClick(View v) {
		MemberHolder holder = (MemberHolder) v.getTag();
		FZClassMemberBean member = getItem(holder.position);
		
		if (selectionMode) {
			// Rows without a visible box, such as teachers under type 1, cannot be selected.
			if (holder.checkBox.getVisibility() != View.GONE) {
				holder.checkBox.setChecked(holder.checkBox.isChecked() ? false : true);
				
				// Membership in selectedUids decides whether to add or remove, matching the box
				// toggled just above.
				if (!selectedUids.contains(member.uid)) {
					selectedUids.add(member.uid);
				}
				else {
					selectedUids.remove(member.uid);
				}
				
				if (selectionListener != null) {
					// Reports the new count, which the activity uses to enable and label its
					// delete button.
					selectionListener.updateDeleteButton(selectedUids.size());
				}
			}
		}
		else {
			if (singleClickMode) {
				if (memberClickListener != null) {
					memberClickListener.onClick(member);
				}
			}
			else {
				// Records in public static flags whether the list uses type 1 and whether the
				// clicked member's header is "ls". It then tracks an event named by both flags and
				// opens the member's space.
				isTeacherMode = selectionType == 1;
				if (TextUtils.equals("ls", member.header)) {
					isLsSelected = true;
					((BaseActivity) context).trackEvent(selectionType == 1 ?
							"t_menber_teacher" :
							"s_menber_teacher", null);
				} else {
					isLsSelected = false;
					((BaseActivity) context).trackEvent(selectionType == 1 ?
							"t_menber_student" :
							"s_menber_student", null);
				}
				
				SpaceNavigator.open(context, member.uid, null);
			}
		}
	}
	
	public String getSelectedUids() {
		StringBuffer buffer = new StringBuffer();
		Iterator<Integer> itr = selectedUids.iterator();
		while (itr.hasNext()) {
			buffer.append(itr.next() + ",");
		}
		
		// Joins the uids with commas and drops the trailing one, e.g. {5, 9} gives "5,9" in
		// whatever order the HashSet yields; an empty set gives null rather than an empty string.
		return buffer.length() == 0 ? null : buffer.substring(0, buffer.length() - 1);
	}
	
	private static class MemberHolder {
		ImageView avatarView;
		TextView headerView;
		TextView nameView;
		CheckBox checkBox;
		View lineView;
		View headerLineView;
		int position;
		TextView teacherTagView;
		View holdView;
	}
	
	@Override
	public int getPositionForSection(int section) {
		// Relies on getSections having run; SparseIntArray.get returns 0 for an unknown key.
		return headerPositions.get(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		return sectionIndexes.get(position);
	}
	
	private SparseIntArray headerPositions;
	private SparseIntArray sectionIndexes;
	@Override
	public Object[] getSections() {
		// Rebuilt on each call from the current items. A new section starts whenever a row's
		// header differs from the last section's header. headerPositions maps each section to its
		// first row, and sectionIndexes maps every row to its section. Example: headers 管, 管, A,
		// B, B give sections [管, A, B], headerPositions {0→0, 1→2, 2→3} and sectionIndexes {0→0,
		// 1→0, 2→1, 3→2, 4→2}.
		headerPositions = new SparseIntArray();
		sectionIndexes = new SparseIntArray();
		
		int count = getCount();
		
		sectionHeaders = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			String header = getItem(i).header;
			
			int size = sectionHeaders.size();
			// Once a null header is the last section, the null check keeps every later row in that
			// section.
			if (sectionHeaders.size() == 0 || (sectionHeaders.get(size - 1) != null
					&& !sectionHeaders.get(size - 1).equals(header))) {
				sectionHeaders.add(header);
				
				headerPositions.put(size, i);
			}
			
			sectionIndexes.put(i, sectionHeaders.size() - 1);
		}
		
		return sectionHeaders.toArray(new String[sectionHeaders.size()]);
	}
	
	List<String> sectionHeaders;

	@Override
	public Filter getFilter() {
		if (this.filter == null) {
			// Created once with the live allMembers list, so later changes to that list are seen
			// by each search.
			this.filter = new MemberFilter(allMembers);
		}
		
		return this.filter;
	}
	
	private class MemberFilter extends Filter {
		List<FZClassMemberBean> members = null;
		
		public MemberFilter(List<FZClassMemberBean> members) {
			this.members = members;
		}
		
		@Override
		protected synchronized FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			if (members == null) {
				members = new ArrayList<FZClassMemberBean>();
			}
			
			// An empty query restores the full list.
			if (constraint == null || constraint.length() == 0) {
				results.values = allMembers;
	            results.count = allMembers.size();
			}
			else {
				String str = constraint.toString();
				
				int count = members.size();
				List<FZClassMemberBean> nMembers = new ArrayList<FZClassMemberBean>();
				for (int i = 0; i < count; i++) {
					FZClassMemberBean member = members.get(i);
					String nickname = member.nickname;
					
					// Matches case-sensitively on a prefix of the whole nickname or of any
					// space-separated word, e.g. "Mi" finds "Li Ming"; the break stops a member
					// being added twice.
					if (nickname.startsWith(str)) {
						nMembers.add(member);
					}
					else {
						String[] strs = nickname.split(" ");
						for (String tempStr : strs) {
							if (tempStr.startsWith(str)) {
								nMembers.add(member);
								break;
							}
						}
					}
				}
				
				results.values = nMembers;
				results.count = nMembers.size();
			}
			return results;
		}

		@Override
		protected synchronized void publishResults(CharSequence constraint,
				FilterResults results) {
			// filtering is set true before notifyDataSetChanged so the override does not copy this
			// subset into allMembers. An empty result calls notifyDataSetInvalidated, which that
			// override does not touch. filtering then ends true only for a non-empty query.
			items.clear();
			items.addAll((Collection<? extends FZClassMemberBean>) results.values);
			if (results.count > 0) {
				filtering = true;
				notifyDataSetChanged();
			}
			else {
				notifyDataSetInvalidated();
			}
			filtering = !TextUtils.isEmpty(constraint);
		}
		
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Keeps allMembers a copy of items whenever the shown list is not a search result.
		if (!filtering) {
			allMembers.clear();
			allMembers.addAll(items);
		}
	}
	
	public interface OnMemberClickListener {
		void onClick(FZClassMemberBean member);
	}

	public void setSelectionMode(boolean selectionMode) {
		this.selectionMode = selectionMode;
		// Re-renders so check boxes appear or disappear at once.
		notifyDataSetChanged();
	}
	
	public boolean isSelectionMode() {
		return selectionMode;
	}

	public void removeSelectedMembers() {
		// i-- after each removal revisits the index the next element slid into, so neighbours are
		// not skipped.
		for (int i = 0; i < items.size(); i++) {
			FZClassMemberBean member = items.get(i);
			if (selectedUids.contains(member.uid)) {
				items.remove(i);
				i--;
			}
		}
		
		for (int i = 0; i < allMembers.size(); i++) {
			FZClassMemberBean member = allMembers.get(i);
			if (selectedUids.contains(member.uid)) {
				allMembers.remove(i);
				i--;
			}
		}
		
		// Clearing before the notify means rebuilt rows show no checked boxes.
		selectedUids.clear();
		notifyDataSetChanged();
	}

	public void setSelectionType(int selectionType) {
		this.selectionType = selectionType;
	}
}
