/*
 * A paged list of users who can be invited to a group, built on `LoadMoreListView`. `loadData`
 * asks `NetInterface.getAboutMembers` for one page, computing the offset from the page number. It
 * pulls the current search text from the host through `SearchContent` and tells the host through
 * `NoData` whether the page came back empty. Rows reuse views through a `ViewHolder`. `setViews`
 * fills in the location line, counts, sex icon, avatar and a check icon chosen by the user's
 * `isChecked` value. The host activity toggles `isChecked` and refreshes the adapter, so this
 * class only displays that state.
 */
package com.prilavex.child.peiyin.group.groupEdit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.StringUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.group.SimpleUserInfo;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.activity.view.CircleImageViewWithBorder;
import com.prilavex.child.peiyin.activity.view.LoadMoreListView;

import java.util.List;

public class GroupMemberInviteListView extends LoadMoreListView<SimpleUserInfo>{
    
    /**
     * Implemented by the host so that every load uses whatever is in the search box at that
     * moment.
     */
    interface SearchContent{
        public String getSearchContent();
    }
	
	/**
	 * Told after every load whether the returned page was empty.
	 */
	interface NoData{
	    public void noData(boolean isNoData);
	}
    
    private SearchContent iGetContent;
    private String groupId;
    private int type;
    private NoData iNoData;

    public GroupMemberInviteListView(Context context, AttributeSet attrs,String gid,int type,SearchContent interfac,NoData nodata) {
        super(context, attrs);
        this.groupId = gid;
        this.type = type;
        this.iGetContent = interfac;
        this.iNoData = nodata;
        this.setDividerHeight(0);
        this.setCacheColorHint(0);  
        // This transparent selector is the default. `GroupMemberInviteActivity` replaces it after
        // construction.
        this.setSelector(R.drawable.drawable_transparent);
        setPadding(AppUtils.getPx(4), 0, AppUtils.getPx(4), 0);
    }

    @Override
    public View getAdapterItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // 如果缓存convertView为空，则需要创建View
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // 根据自定义的布局来装载这个View
            convertView = LayoutInflater.from(context).inflate(R.layout.groupmemberinvitelistviewitem, null);
            android.widget.AbsListView.LayoutParams params = new android.widget.AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            convertView.setLayoutParams(params);
            // 把对应的需要根据信息显示的地方都添加进ViewHolder
            findViews(convertView,viewHolder);
            viewHolder.userHeadIcon.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());
            // 把设置好属性的ViewHolder和需要显示的View捆绑到一起备用，下次不需要创建了。
            convertView.setTag(viewHolder);
        } else {
            // 取出捆绑的ViewHolder
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled view that carries no holder is returned as it is, without being bound.
            if (viewHolder == null)
                return convertView;
        }

        setViews(position, viewHolder);
        return convertView;
    }

    private void setViews(int position, ViewHolder viewHolder) {
        SimpleUserInfo entity = data.get(position);
        String city;
        // The city comes from `area_name` unless that is all whitespace. Otherwise it is the
        // province looked up from the `area` code.
        if(!StringUtils.isAllWhiteSpace(entity.area_name)){
            city = entity.area_name;
        }
        else
        {
            city = LocationUtil.getProvince( entity.area);
        }
        String school = entity.school_name;
        String split = "";
        // The separator is added only when both parts are non-empty. For example, city "Beijing"
        // with school "No.1" gives "Beijing·No.1", and an empty city with school "No.1" gives just
        // "No.1".
        if(city != null && city.length() > 0 && (school != null && school.length() > 0))
            split = "·";
        String local = city + split + school;
        // For users whose version cannot handle groups, the location is replaced by a notice. The
        // check icon is made INVISIBLE, which keeps its space in the row.
        if(!entity.isVersionSupportGroup()){
            local = context.getResources().getString(R.string.not_support_group);
            viewHolder.checkIv.setVisibility(View.INVISIBLE);
        }
        else{
            viewHolder.checkIv.setVisibility(View.VISIBLE);
        }
        // The location line is hidden entirely when it ends up empty.
        if (local != null && !"".equals(local)) {
            viewHolder.userSchool.setVisibility(View.VISIBLE);
            viewHolder.userSchool.setText(local);
        }
        else {
            viewHolder.userSchool.setVisibility(View.GONE);
        }
        viewHolder.userName.setText(entity.nickname);

        viewHolder.countNum.setText(entity.shows + "");
        viewHolder.fanNum.setText(entity.fans + "");
        // A sex value of 2 shows the female icon, and every other value shows the male icon.
        viewHolder.ivSex.setImageResource(entity.sex != 2 ? R.drawable.ico_male : R.drawable.ico_female);
        viewHolder.userHeadIcon.setImageUrl(entity.avatar, IShowDubbingApplication.getInstance().getImageLoader());
      //删掉后重新加载 viewHolder是重用的 
        if(entity.isChecked == 0){
            viewHolder.checkIv.setImageResource(R.drawable.groupmemberselect_nomal);
        }
        else if(entity.isChecked == 1){
            viewHolder.checkIv.setImageResource(R.drawable.groupmemberselect_select);
        }
        else if(entity.isChecked == 2){
            viewHolder.checkIv.setImageResource(R.drawable.groupmemberselect_selected);
        }
        viewHolder.userHeadIcon.setImageUrl(entity.avatar, IShowDubbingApplication.getInstance().getImageLoader());
    }

    protected final class ViewHolder {
        public CircleImageViewWithBorder userHeadIcon;
        public TextView userName;
        public TextView userSchool;
        public TextView countNum;
        public TextView fanNum;
        public ImageView ivSex;
        public ImageView checkIv;
    }

    protected void findViews(View convertView,ViewHolder viewHolder) {
        viewHolder.userHeadIcon = (CircleImageViewWithBorder) convertView.findViewById(R.id.userHeadIcon);
        viewHolder.userName = (TextView) convertView.findViewById(R.id.user_name);
        viewHolder.userSchool = (TextView) convertView.findViewById(R.id.user_school);
        viewHolder.countNum = (TextView) convertView.findViewById(R.id.count_num);
        viewHolder.ivSex = (ImageView) convertView.findViewById(R.id.iv_sex);
        viewHolder.fanNum = (TextView) convertView.findViewById(R.id.fan_num);
        viewHolder.checkIv = (ImageView) convertView.findViewById(R.id.member_select);
        viewHolder.userHeadIcon.setTag(viewHolder);
    }

    @Override
    protected int getSourceId(SimpleUserInfo t) {
        // Every item reports 0 as its source id.
        return 0;
    }

    @Override
    public List<SimpleUserInfo> loadData(int page, int lastId, int count) throws Exception {
        // The offset is `page*count`. For example, page 2 with count 20 asks for 20 users starting
        // at offset 40. The search text is read fresh on each call.
        List<SimpleUserInfo> list = NetInterface.getInstance().getAboutMembers(context, groupId, type,
                page*count, count,iGetContent.getSearchContent());
        // Both a null and an empty list count as no data. This is reported for every page, so a
        // later page that comes back empty also shows the empty notice.
        if(iNoData != null){
            if(list == null || list.size() == 0)
                iNoData.noData(true);
            else
                iNoData.noData(false);
        }
        return list;
    }

    @Override
    protected int getListItemCount() {
        return data.size();
    }
    
}
