/*
 * Shows user search results in a list where each row has an avatar, name, province and school,
 * show and fan counts, a gender icon and a follow button. Rows come from loadData, which pages
 * through either the hot-user list or a text search, depending on which setter was called last.
 * Tapping the avatar opens that user's space. Tapping the button starts a follow task, or asks for
 * confirmation first and then starts an unfollow task. Both tasks receive this view as their
 * IResuleSuccess, and OnResultSuccess flips the matching row's follow flag and redraws the list.
 */
package com.prilavex.child.peiyin.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.SearchUserInfo;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.task.AttentionTask;
import com.prilavex.child.peiyin.task.DelAttentionTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.IResuleSuccess;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.activity.view.CircleImageViewWithBorder;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;

import java.util.List;

public class SearchUserListView extends LoadMoreListView2<SearchUserInfo> implements IResuleSuccess {
    /**
     * Query text used by loadData for user search; setSearchRecommend sets it to null, so text
     * search and the hot-user list never apply together.
     */
    private String searchContent;

    /**
     * One listener serves the avatar and the follow button of every row. It finds the row through
     * the ViewHolder that findViews stored as the view's tag, so it always acts on the user the
     * recycled row currently shows, not on a list position.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder viewHolder = (ViewHolder) v.getTag();
            final SearchUserInfo searchUserInfo = viewHolder.data;
            switch (v.getId()) {
                case R.id.attention:
                    if (NetInterface.getInstance().checkIsVisitor())
                        break;
                    // An is_following of 0 follows at once; any other value opens a confirmation
                    // dialog that carries the uid, so its positive button knows whom to unfollow.
                    if (searchUserInfo.is_following == 0) {
                        new AttentionTask(context,
                                searchUserInfo.uid, SearchUserListView.this).execute();
                    } else {
                        new SimpleAlertDialog(context, buttonClick, getResources()
                                .getString(R.string.intl_cancel_attention), searchUserInfo.uid)
                                .show();
                    }
                    break;
                case R.id.userHeadIcon:
                    SpaceActivity.start(context, searchUserInfo.uid, searchUserInfo.nickname);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Dialog callback for unfollowing. Only the positive button does anything: it starts the
     * unfollow task for the uid the dialog was built with. The negative button just lets the
     * dialog close.
     */
    private SimpleAlertDialog.onButtonClickDelAttention buttonClick = new SimpleAlertDialog.onButtonClickDelAttention() {

        @Override
        public void onPosBtnClick(int targetUid) {
            new DelAttentionTask(context, targetUid, SearchUserListView.this).execute();
        }

        @Override
        public void onNegBtnClick() {
        }
    };

    public SearchUserListView(Context context, AttributeSet attrs) {
        // Removes dividers and the selector highlight and adds 4 units of horizontal padding
        // (converted by AppUtils.getPx) so rows sit slightly in from the list edges.
        super(context, attrs);
        setDividerHeight(0);
        setCacheColorHint(0);
        setSelector(R.drawable.drawable_transparent);
        setPadding(AppUtils.getPx(4), 0, AppUtils.getPx(4), 0);
    }

    /**
     * Per-row cache of child views; data is reassigned on every bind so click handlers read the
     * entity the row shows now.
     */
    protected final class ViewHolder {
        public CircleImageViewWithBorder userHeadIcon;
        public TextView userName;
        public TextView userSchool;
        public TextView countNum;
        public TextView fanNum;
        public Button attention;
        public ImageView ivSex;
        public SearchUserInfo data;
    }

    @Override
    public View getAdapterItemView(int postion, View convertView,
                                      ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            // The row is inflated without a parent, so it has no layout params;
            // AbsListView.LayoutParams are set below so it fills the list width and wraps its
            // height.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.userlistviewitem, null);

            ViewGroup.LayoutParams params = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            convertView.setLayoutParams(params);
            findViews(convertView, viewHolder);
            viewHolder.userHeadIcon.setDefaultBitmap(IShowDubbingApplication
                    .getInstance().getHeadBitmap());
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled view that carries no ViewHolder tag is handed back without being bound to
            // any data.
            if (null == viewHolder) {
                return convertView;
            }
        }
        SearchUserInfo entity = (SearchUserInfo) data.get(postion);

        viewHolder.data = entity;
        viewHolder.userName.setText(entity.nickname);
        String pro = LocationUtil.getProvince(entity.area);
        String sn = entity.school_str;
        // The "·" separator is only kept when both province and school are non-empty; e.g. "Hebei"
        // and "No.1 School" give "Hebei·No.1 School", while an empty school gives just "Hebei". A
        // null part adds nothing.
        String CH = "·";
        if (pro == null || pro.length() <= 0) {
            CH = "";
        }
        if (sn == null || sn.length() <= 0) {
            CH = "";
        }
        String ad = (pro != null ? pro : "") + CH + (sn != null ? sn : "");
        // When both parts are empty the joined text is empty, and GONE removes the line so it
        // takes no space in the row.
        if (ad == null || "".equals(ad)) {
            viewHolder.userSchool.setVisibility(View.GONE);
        } else {
            viewHolder.userSchool.setVisibility(View.VISIBLE);
            viewHolder.userSchool.setText(ad);
        }


        viewHolder.countNum.setText(entity.shows + "");
        viewHolder.fanNum.setText(entity.fans + "");

        // The button has three states: not following shows the add label; following with is_follow
        // 1 shows the mutual label; following only shows the followed label. The background
        // drawable changes only between following and not following.
        if (entity.is_following == 1) {
            if (entity.is_follow == 1) {
                viewHolder.attention.setText(getResources().getString(
                        R.string.intl_attention_eachother));
            } else {
                viewHolder.attention.setText(getResources().getString(
                        R.string.intl_attentioned));
            }
            viewHolder.attention
                    .setBackgroundResource(R.drawable.attentioned_bg);
        } else {
            viewHolder.attention.setText(getResources().getString(
                    R.string.intl_add_attention));
            viewHolder.attention
                    .setBackgroundResource(R.drawable.attentions_bg);
        }

        // INVISIBLE rather than GONE keeps the row's layout the same size as other rows.
        if (entity.uid == NetInterface.getInstance().getUid())// 如果是搜索自己，将添加关注按钮隐藏
            viewHolder.attention.setVisibility(View.INVISIBLE);
        else
            viewHolder.attention.setVisibility(View.VISIBLE);
        // Only sex 2 selects the female icon; any other value, including 0 for an unset field,
        // shows the male icon.
        viewHolder.ivSex.setImageResource(entity.sex != 2 ? R.drawable.ico_male: R.drawable.ico_female);
        viewHolder.userHeadIcon.setImageUrl(entity.avatar,IShowDubbingApplication.getInstance().getImageLoader());
        return convertView;
    }

    protected void findViews(View view, ViewHolder viewHolder) {
        viewHolder.userHeadIcon = (CircleImageViewWithBorder) view.findViewById(R.id.userHeadIcon);
        viewHolder.userName = (TextView) view.findViewById(R.id.user_name);
        viewHolder.userSchool = (TextView) view.findViewById(R.id.user_school);
        viewHolder.countNum = (TextView) view.findViewById(R.id.count_num);
        viewHolder.attention = (Button) view.findViewById(R.id.attention);
        viewHolder.ivSex = (ImageView) view.findViewById(R.id.iv_sex);
        viewHolder.fanNum = (TextView) view.findViewById(R.id.fan_num);

        // These tags are set before any click can arrive, because onClickListener casts getTag()
        // to ViewHolder without a null check.
        viewHolder.userHeadIcon.setTag(viewHolder);
        viewHolder.attention.setTag(viewHolder);
        viewHolder.userHeadIcon.setOnClickListener(onClickListener);
        viewHolder.attention.setOnClickListener(onClickListener);
    }

    @Override
    public List<SearchUserInfo> loadData(int index, int lastId, int count)
            throws Exception {
        // The offset is index * count; for example, index 2 with count 20 asks for items from 40
        // on. If recommend is false and searchContent is null, the method returns null and makes
        // no request.
        if (recommend) {
            return NetInterface.getInstance().searchHotUsers(context,
                    index * count, count);
        } else if (null != searchContent) {
            return NetInterface.getInstance().searchUsers(context,
                    searchContent, index * count, count);
        }
        return null;
    }

    @Override
    protected int getSourceId(SearchUserInfo t) {
        return 0;
    }

    @Override
    protected int getListItemCount() {
        return data.size();
    }

    /**
     * Switching to text search turns off the hot-user mode, so loadData uses the query.
     */
    public void setSearchContent(String searchContent) {
        this.recommend = false;
        this.searchContent = searchContent;
    }

    private boolean recommend = false;

    public void setSearchRecommend(boolean bRecommend) {
        // Clearing the query means that, when bRecommend is false, loadData falls through to
        // returning null.
        this.searchContent = null;
        this.recommend = bRecommend;
    }

    @Override
    public void OnResultSuccess(Object userId) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).uid == (Integer) userId) {
                data.get(i).is_following = 1 - data.get(i).is_following;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

}
