/*
 * Shows recommended dubbing works (DubbingArt) in a two-column grid, each cell with a title, a
 * formatted view count, a views icon and a cover image loaded over the network. The constructor
 * adds the given items to the inherited data list. getView inflates and sizes a cell once through
 * findViews, then rebinds the reused holder for every position.
 */
package com.prilavex.child.peiyin.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.OtherUtils;

import java.util.List;

public class RecomDubAdapter extends BaseListAdapter<DubbingArt> {
    private Activity context;
    public RecomDubAdapter(Activity context, List<DubbingArt> data) {
        this.context = context;
        this.datas.addAll(data);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecomDubAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new RecomDubAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.course_item_layout, null);
            findViews(convertView, viewHolder);
            viewHolder.courseIcon.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RecomDubAdapter.ViewHolder)convertView.getTag();
        }
        DubbingArt entity = this.getItem(position);
        // A null item leaves the recycled cell showing whatever it held before.
        if (entity != null) {
            viewHolder.title.setText(entity.nickname);
            viewHolder.viewNum.setText(OtherUtils.getFormatNum(entity.getViews(), context));
            viewHolder.dubIcon.setImageResource(R.drawable.ico_views);
            viewHolder.courseIcon.setImageUrl(entity.getPic(), IShowDubbingApplication.getInstance().getImageLoader());
        }

        return convertView;
    }

    protected void findViews(View convertView, RecomDubAdapter.ViewHolder viewHolder) {
        viewHolder.title = (TextView) convertView.findViewById(R.id.courseTitle);
        viewHolder.viewNum = (TextView) convertView.findViewById(R.id.dubNum);
        viewHolder.dubIcon = (ImageView) convertView.findViewById(R.id.dubIcon);
        viewHolder.courseIcon = (NetworkImageView) convertView.findViewById(R.id.courseIcon);
        viewHolder.courseIconCover = (ImageView) convertView.findViewById(R.id.courseIcon_1);
        // Two items per row; image area keeps a 285:150 aspect ratio
        int width = (IShowDubbingApplication.getInstance().getScreenWidth() - AppUtils.getPx(8)) / 2;
        // Example: if getPx(8) returns 24 and getPx(16) returns 48 on a 1080 px screen, width =
        // (1080 - 24) / 2 = 528 and height = (528 - 24) * 150 / 285 + 48 = 265 + 48 = 313 px, all
        // in integer division.
        int height = (width - AppUtils.getPx(8)) * 150 / 285 + AppUtils.getPx(16);
        // AbsListView.LayoutParams is used because the cell is placed directly inside a list-style
        // parent; the size is set once when the cell is first inflated.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(width, height);
        convertView.setLayoutParams(layoutParams);
    }

    protected final class ViewHolder {
        public TextView title;
        public TextView viewNum;
        public ImageView dubIcon;
        public NetworkImageView courseIcon;
        public ImageView courseIconCover;
    }
}
