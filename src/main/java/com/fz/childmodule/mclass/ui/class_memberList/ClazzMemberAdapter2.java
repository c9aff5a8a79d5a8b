/*
 * Shows a class's member list with letter-group headers, role labels for teachers and managers,
 * circular avatars and, in edit mode, checkboxes for picking members. Rows come from the inherited
 * datas list. copyClazzMemberList is a snapshot of the full list that the name filter searches,
 * and notifyDataSetChanged reloads it from datas unless notiyfyByFilter is raised around the call.
 * A row click either toggles the member's uid in mDelectStudentIds and reports the new count,
 * hands the member to an assign listener, or opens that member's web page built by the injected
 * provider. getSections builds the maps that the two section lookups read, so it must run before
 * them.
 */
package com.fz.childmodule.mclass.ui.class_memberList;

import android.content.Context;
import android.content.Intent;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.childmodule.mclass.util.SizeUtils;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.lib.childbase.widget.FZProviderManager;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClazzMemberAdapter2 extends BaseListAdapter<FZClassMemberBean> implements SectionIndexer,
    Filterable, View.OnClickListener {

  public static final String TAG = ClazzMemberAdapter2.class.getSimpleName();
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Maps a section index to its first row. sectionOfPosition maps a row to its section.
   * getSections creates both.
   */
  public SparseIntArray positionOfSection;
  public SparseIntArray sectionOfPosition;
  public Context mContext;
  /**
   * Uids of checked members. Leaving edit mode keeps them; only removeSelectItems empties the set.
   */
  public Set<Integer> mDelectStudentIds;
  public boolean isEdit;
  /**
   * Raised only for the span of a notifyDataSetChanged call that must not overwrite
   * copyClazzMemberList, because datas may then hold a filtered subset.
   */
  public boolean notiyfyByFilter;
  /**
   * Static, so all adapter instances share it; each profile-opening click sets it from mType.
   */
  public static boolean isTeaher;
  public static boolean isClickTeacher;
  /**
   * Chooses which rows get checkboxes in edit mode and the user_style tracking value on profile
   * clicks.
   */
  public int mType;
  public boolean mIsAssign;

  public OnItemSelectedChangedListener mOnSelectChangeListener;
  /**
   * Section header strings, rebuilt on each getSections call.
   */
  public List<String> list;
  public List<FZClassMemberBean> copyClazzMemberList;
  @Autowired(name = "/mine/router/IModuleMineProvider")
  public IModuleMineProvider mIModuleMineProvider;

  public ClazzMemberAdapter2(Context context) {
    super(context);
    // Fills mIModuleMineProvider through the generated Autowired class before any click can use
    // it.
    ARouter.getInstance().inject(this);
    mContext = context;
    mDelectStudentIds = new HashSet<>();
    copyClazzMemberList = new ArrayList<>();
  }

  public void addList(List<FZClassMemberBean> data) {
    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10542, new Class[]{List.class}, Void.TYPE).isSupported) {
      return;
    }
    // Appends to datas and, through the overridden notifyDataSetChanged, reloads the snapshot from
    // datas.
    super.addList(data);
    if (data != null) {
      copyClazzMemberList.addAll(data);
    }
  }

  public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
    mOnMemberClickListener = onMemberClickListener;
  }

  private void findViews(View convertView, ViewHolder holder) {
    if (PatchProxy.proxy(new Object[]{convertView, holder}, this, changeQuickRedirect, false, 10547, new Class[]{View.class, ViewHolder.class}, Void.TYPE).isSupported) {
      return;
    }
    holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
    holder.header = (TextView) convertView.findViewById(R.id.header);
    holder.name = (TextView) convertView.findViewById(R.id.name);
    holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);
    holder.line = convertView.findViewById(R.id.line);
    holder.headerLine = convertView.findViewById(R.id.header_line);
    holder.teacher = (TextView) convertView.findViewById(R.id.tv_teacher);
    holder.viewHold = convertView.findViewById(R.id.view_hold);
  }

  /**
   * Drops snapshot entries whose uid equals the uid of the row at position, so matching is by uid,
   * not identity. Positions at or past getCount are ignored.
   */
  private void removeCopyClazzMember(int position) {
    if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10544, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    if (position < getCount()) {
      for (int i = 0; i < copyClazzMemberList.size(); i++) {
        if (copyClazzMemberList.get(i).uid == getItem(position).uid) {
          copyClazzMemberList.remove(i);
        }
      }
    }
  }

  @Override
  public Filter getFilter() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10552, new Class[0], Filter.class);
    if (result.isSupported) {
      return (Filter) result.result;
    }
    // Created once and bound to the snapshot list object. The snapshot is only cleared and
    // refilled, never reassigned, so the filter always searches its current contents.
    return myFilter == null ? (myFilter = new MyFilter(copyClazzMemberList)) : myFilter;
  }

  public boolean getIsEdit() {
    return isEdit;
  }

  @Override public int getPositionForSection(int i) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 10549, new Class[]{Integer.TYPE}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // SparseIntArray.get returns 0 for unknown keys, so a section past the last one maps to row 0.
    return positionOfSection.get(i);
  }

  @Override public int getSectionForPosition(int i) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 10550, new Class[]{Integer.TYPE}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return sectionOfPosition.get(i);
  }

  @Override public Object[] getSections() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10551, new Class[0], Object[].class);
    if (result.isSupported) {
      return (Object[]) result.result;
    }
    // Example: headers A, A, B give list [A, B], positionOfSection {0:0, 1:2} and
    // sectionOfPosition {0:0, 1:0, 2:1}. A new section starts only when the header differs from
    // the previous section's header. If that previous header is null, the row joins the existing
    // section.
    positionOfSection = new SparseIntArray();
    sectionOfPosition = new SparseIntArray();
    int n = getCount();
    list = new ArrayList<>();
    for (int i = 0; i < n; i++) {
      String header = getItem(i).header;
      int section = list.size();
      if (list.size() == 0) {
        list.add(header);
        positionOfSection.put(section, i);
      } else if (list.get(section - 1) != null && !list.get(
          section - 1).equals(header)) {
        list.add(header);
        positionOfSection.put(section, i);
      }
      sectionOfPosition.put(i, list.size() - 1);
    }
    return list.toArray(new String[list.size()]);
  }

  public String getSelectStudentIds() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10548, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Joins the selected uids with commas, for example {12, 7} gives "12,7" or "7,12" depending on
    // HashSet order. Returns null when nothing is selected.
    StringBuffer sb = new StringBuffer();
    for (int id : mDelectStudentIds) {
      sb.append(id + ",");
    }
    if (sb.length() != 0) {
      // Drops the trailing comma.
      return sb.substring(0, sb.length() - 1);
    }
    return null;
  }

  public View getView(int position, View view, ViewGroup viewGroup) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, 10546, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
    if (result.isSupported) {
      return (View) result.result;
    }
    ViewHolder holder;
    // A recycled row already carries its ViewHolder in the tag, so the view lookups run only once
    // per inflated row.
    if (view == null) {
      holder = new ViewHolder();
      view = baseInflater.inflate(R.layout.child_class_adapter_clazz_member_list_2, null);
      findViews(view, holder);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }
    FZClassMemberBean memberBean = getItem(position);
    String name = memberBean.nickname;
    String header = memberBean.header;
    boolean hasStuff = false;
    // level 1 is a teacher, level 2 a manager
    if (memberBean.level == 1) {
      // A teacher row shows the viewHold spacer only if some manager exists in the current datas.
      // The whole list is scanned for every teacher row drawn.
      for (final FZClassMemberBean data : datas) {
        if (data.level == 2) {
          hasStuff = true;
          break;
        }
      }
      if (hasStuff) {
        holder.viewHold.setVisibility(View.VISIBLE);
      } else {
        holder.viewHold.setVisibility(View.GONE);
      }
      holder.headerLine.setVisibility(View.GONE);
    } else {
      holder.viewHold.setVisibility(View.GONE);
      holder.headerLine.setVisibility(View.VISIBLE);
    }

    if (memberBean.level == 1) {
      holder.header.setVisibility(View.GONE);
    } else if (memberBean.level == 2) {
      holder.header.setVisibility(View.GONE);
    } else {
      // At position 0 this asks for -1, gets null and takes the hidden-header branch.
      FZClassMemberBean lastCcData = getItem(position - 1);
      // A student row shows a header only when its header differs from the previous row's and is
      // non-empty. Example: previous "A" and current "B" shows "B" with its line.
      if (lastCcData == null || TextUtils.equals(header, lastCcData.header)) {
        holder.headerLine.setVisibility(View.GONE);
        holder.header.setVisibility(View.GONE);
      } else {
        if (TextUtils.isEmpty(header)) {
          holder.header.setVisibility(View.GONE);
          holder.headerLine.setVisibility(View.GONE);
        } else {
          holder.headerLine.setVisibility(View.VISIBLE);
          holder.header.setVisibility(View.VISIBLE);
          holder.header.setText(header);
        }
      }
    }
    // Lets onClick find the item from the row's tag.
    holder.position = position;
    holder.name.setText(name);
    if (memberBean.level == 1) {
      holder.teacher.setText("(老师)");
      holder.teacher.setVisibility(View.VISIBLE);
    } else if (memberBean.level == 2) {
      holder.teacher.setText("(管理员)");
      holder.teacher.setVisibility(View.VISIBLE);
    } else {
      holder.teacher.setVisibility(View.GONE);
    }
    ImageLoader loader = ImageLoader.getInstance();
    LoaderOptions options = new LoaderOptions();
    options.url = memberBean.avatar;
    options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE};
    loader.load(holder.avatar, options);

    // In edit mode, type 1 shows checkboxes on every non-teacher row, type 2 only on level-3 rows,
    // and any other type on none.
    if (isEdit) {
      // type 1: list opened by a teacher
      if (mType == 1) {
        if (memberBean.level == 1) {
          holder.checkBox.setVisibility(View.GONE);
        } else {
          holder.checkBox.setVisibility(View.VISIBLE);
        }
      } else if (mType == 2) {
        if (memberBean.level == 3) {
          holder.checkBox.setVisibility(View.VISIBLE);

        } else {
          holder.checkBox.setVisibility(View.GONE);
        }
      } else {
        holder.checkBox.setVisibility(View.GONE);
      }
    } else {
      holder.checkBox.setVisibility(View.GONE);
    }
    // Restored from the selected set on every bind, so a recycled view never keeps a stale check.
    holder.checkBox.setChecked(mDelectStudentIds.contains(memberBean.uid));
    view.setOnClickListener(this);
    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.line.getLayoutParams();
    // The last row's divider spans the full width; every other row's is inset by 12dp.
    lp.leftMargin =
        position == getCount() - 1 ? 0 : SizeUtils.dp2px(mContext, 12.0F);
    holder.line.setLayoutParams(lp);
    return view;
  }

  public void notifyDataSetChanged() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10553, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Views refresh first; the snapshot reload below does not depend on them.
    super.notifyDataSetChanged();
    // Refreshes flagged by the filter, a delete or an edit-mode switch leave the snapshot alone;
    // any other change replaces it with the current datas.
    if (!notiyfyByFilter) {
      copyClazzMemberList.clear();
      copyClazzMemberList.addAll(datas);
    }
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10545, new Class[]{View.class}, Void.TYPE).isSupported) {
      // The tracking helper still records the click when PatchProxy takes over.
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    // v is the row view, whose tag is the holder stored in getView.
    ViewHolder holder = (ViewHolder) v.getTag();
    FZClassMemberBean memberBean = getItem(holder.position);
    if (isEdit) {
      // In edit mode, rows without a visible checkbox ignore clicks.
      if (holder.checkBox.getVisibility() == View.GONE) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      // The checkbox and the selected set toggle together, so they stay in step for this row.
      holder.checkBox.setChecked(!holder.checkBox.isChecked());
      if (!mDelectStudentIds.contains(memberBean.uid)) {
        mDelectStudentIds.add(memberBean.uid);
      } else {
        mDelectStudentIds.remove(memberBean.uid);
      }
      if (mOnSelectChangeListener != null) {
        mOnSelectChangeListener.onSelectedCountChanged(mDelectStudentIds.size());
      }
    } else {
      if (mIsAssign) {
        if (mOnMemberClickListener != null) {
          mOnMemberClickListener.onMemberClick(memberBean);
        }
      } else {
        isTeaher = mType == 1;
        // Any tracking failure is swallowed so the profile page still opens.
        try{
          HashMap<String, Object> properties = new HashMap<>();
          properties.put("user_style", isTeaher ? "老师" : "学生");
          properties.put("click_location", "个人主页");
          FZProviderManager.getInstance().mTrackProvider.track("my_class_click", properties);
        }catch (Exception e){}

        // The member uid is passed to the provider as a string.
        Intent intent = mIModuleMineProvider.createWebIntent(mContext, "" + memberBean.uid);
        mContext.startActivity(intent);
      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @Override
  public void remove(int position) {
    if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10543, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // Must run before super.remove, because afterwards getItem(position) returns the next row.
    removeCopyClazzMember(position);
    super.remove(position);
  }

  public void removeSelectItems() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10555, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Stepping i back after each removal rechecks the element that shifted into slot i.
    for (int i = 0; i < datas.size(); i++) {
      if (mDelectStudentIds.contains(datas.get(i).uid)) {
        datas.remove(i);
        i--;
      }
    }

    // The snapshot is pruned by the same uid rule, so removed members do not come back when the
    // filter is cleared.
    for (int i = 0; i < copyClazzMemberList.size(); i++) {
      if (mDelectStudentIds.contains(copyClazzMemberList.get(i).uid)) {
        copyClazzMemberList.remove(i);
        i--;
      }
    }
    mDelectStudentIds.clear();
    // Both lists are already pruned, so the refresh must not reload the snapshot from a possibly
    // filtered datas.
    notiyfyByFilter = true;
    notifyDataSetChanged();
    notiyfyByFilter = false;
  }

  public void setIsAssign(boolean isAssign) {
    mIsAssign = isAssign;
  }

  public void setIsEdit(boolean isEdit) {
    if (PatchProxy.proxy(new Object[]{new Byte(isEdit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10554, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    this.isEdit = isEdit;
    // The refresh only redraws checkbox visibility; the flag keeps the full snapshot intact.
    notiyfyByFilter = true;
    notifyDataSetChanged();
    notiyfyByFilter = false;
  }

  public void setOnItemSelectChangedListener(OnItemSelectedChangedListener listener) {
    mOnSelectChangeListener = listener;
  }

  public void setType(int type) {
    mType = type;
  }

  public static class ViewHolder {
    public int position;
    public ImageView avatar;
    public TextView header;
    public TextView name;
    public TextView teacher;
    public CheckBox checkBox;
    public View line;
    public View headerLine;
    public View viewHold;
  }

  public MyFilter myFilter = null;

  /**
   * Android's Filter runs performFiltering on a worker thread and publishResults on the UI thread.
   */
  public class MyFilter extends Filter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<FZClassMemberBean> sourceList = null;

    public MyFilter(List<FZClassMemberBean> list) {
      this.sourceList = list;
    }

    @Override
    public synchronized FilterResults performFiltering(CharSequence constraint) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{constraint}, this, changeQuickRedirect, false, 10557, new Class[]{CharSequence.class}, FilterResults.class);
      if (result.isSupported) {
        return (FilterResults) result.result;
      }
      FilterResults results = new FilterResults();
      // sourceList is null only if the filter was constructed with null.
      if (sourceList == null) {
        sourceList = new ArrayList<>();
      }
      // An empty query returns the snapshot itself, which restores the full list.
      if (constraint == null || constraint.length() == 0) {
        results.values = copyClazzMemberList;
        results.count = copyClazzMemberList.size();
      } else {
        String s = constraint.toString();
        final int count = sourceList.size();
        List<FZClassMemberBean> newList = new ArrayList<FZClassMemberBean>();
        for (int i = 0; i < count; i++) {
          FZClassMemberBean bean = sourceList.get(i);
          String name = bean.nickname;
          // The match is case-sensitive: either the whole nickname or one of its space-separated
          // words starts with the query. Example: "Lily Wang" matches "Wa" through its second word
          // but not "ily".
          if (!name.startsWith(s)) {
            String[] strs = name.split(" ");
            for (String word : strs) {
              if (word.startsWith(s)) {
                newList.add(bean);
                break;
              }
            }
          } else {
            newList.add(bean);
          }
        }
        results.values = newList;
        results.count = newList.size();
      }
      return results;
    }

    @Override
    public synchronized void publishResults(CharSequence constraint,
        FilterResults results) {
      if (PatchProxy.proxy(new Object[]{constraint, results}, this, changeQuickRedirect, false, 10558, new Class[]{CharSequence.class, FilterResults.class}, Void.TYPE).isSupported) {
        return;
      }
      // Replaces datas' contents in place, so the list object the base class holds stays the same.
      datas.clear();
      datas.addAll((List<FZClassMemberBean>) results.values);
      // A non-empty result refreshes with the flag so the subset does not overwrite the snapshot.
      // An empty result invalidates instead, which leaves copyClazzMemberList untouched.
      if (results.count > 0) {
        notiyfyByFilter = true;
        notifyDataSetChanged();
        notiyfyByFilter = false;
      } else {
        notifyDataSetInvalidated();
      }
    }
  }

  /**
   * Called on row clicks only when not editing and mIsAssign is true.
   */
  public OnMemberClickListener mOnMemberClickListener;

  public interface OnMemberClickListener {
    void onMemberClick(FZClassMemberBean memberBean);
  }

  /**
   * Receives the number of selected members after each toggle.
   */
  public interface OnItemSelectedChangedListener {
    void onSelectedCountChanged(int count);
  }
}
