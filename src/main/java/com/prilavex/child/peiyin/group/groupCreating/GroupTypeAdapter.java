/*
 * Binds GroupType items to grid cells that show a round icon loaded from path_img, the type name,
 * and a check mark for the one checked item. The adapter reuses recycled cells through a
 * ViewHolder stored in each view's tag. setCheckedItem changes which item is marked, and the
 * caller must call notifyDataSetChanged to redraw.
 */
package com.prilavex.child.peiyin.group.groupCreating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.view.CircleImageViewWithBorder;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

public class GroupTypeAdapter extends BaseListAdapter<GroupType> {
    private LayoutInflater inflater;
    private GroupType checkedItem;

    public GroupTypeAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupType item = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
        	// Inflates without a parent, so the cell's root layout parameters are not applied from
        	// the grid.
        	convertView = inflater.inflate(R.layout.adapter_group_type_item,null);
            viewHolder = new ViewHolder();
            viewHolder.ivIcon = (CircleImageViewWithBorder) convertView.findViewById(R.id.iv_icon);
            viewHolder.ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.ivIcon.setImageUrl(item.path_img,
                IShowDubbingApplication.getInstance().getImageLoader());
        // The comparison is by reference, so only the exact instance passed to setCheckedItem is
        // marked; an equal item from a reloaded list would not be.
        if(item==checkedItem){
        	viewHolder.ivCheck.setVisibility(View.VISIBLE);
        	viewHolder.ivCheck.setImageResource(R.drawable.checkbox);
        }else{
        	// INVISIBLE keeps the check icon's space, so cells stay the same size whether or not
        	// they are checked.
        	viewHolder.ivCheck.setVisibility(View.INVISIBLE);
        }
        viewHolder.tvName.setText(item.name);
        return convertView;
    }
    
    public void setCheckedItem(GroupType checkedItem){
		this.checkedItem=checkedItem;
    }
    
    private class ViewHolder {
        private CircleImageViewWithBorder ivIcon;
        private ImageView ivCheck; 
        private TextView tvName; 
    }

}
