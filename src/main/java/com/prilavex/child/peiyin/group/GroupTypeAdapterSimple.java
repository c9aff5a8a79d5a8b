/*
 * Binds GroupType items into rows, each showing a network icon loaded from path_img and the type
 * name. Row views are reused through a ViewHolder kept in the view's tag.
 */
package com.prilavex.child.peiyin.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.group.groupCreating.GroupType;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

public class GroupTypeAdapterSimple extends BaseListAdapter<GroupType> {

    class ViewHolder {
        NetworkImageView nvIco;
        TextView tvName;
    }

    public GroupTypeAdapterSimple(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = baseInflater.inflate(R.layout.adapter_group_type, null);
            viewHolder = new ViewHolder();
            viewHolder.nvIco = (NetworkImageView) convertView.findViewById(R.id.ico);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);
            // The app's picture bitmap is set as the default only when a row view is first
            // inflated.
            viewHolder.nvIco.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GroupType type = getItem(position);
        // The image URL is set on every bind, because a recycled row may still hold another type's
        // image.
        viewHolder.nvIco.setImageUrl(type.path_img,
                IShowDubbingApplication.getInstance().getImageLoader());
        viewHolder.tvName.setText(type.name);
        return convertView;
    }
}
