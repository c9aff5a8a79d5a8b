/*
 * Adapter for the photo grid that, in the owner's space, adds one trailing add cell after the
 * photos. getCount and getView agree that position datas.size() is that cell. Each cell's height
 * is a third of the screen width minus a fixed margin. In edit mode every photo shows a mark drawn
 * from Photo.isSelected, while the fragment owns the selection itself.
 */
package com.prilavex.child.peiyin.space.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.Photo;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

public class PhotoListAdapter extends BaseListAdapter<Photo> {
	
	private LayoutInflater inflater;
	
	private boolean isEditState;
	
	private boolean isMe;
	
	public PhotoListAdapter(Context context, boolean isMe)
	{
		inflater = LayoutInflater.from(context);
        this.isMe = isMe;
	}
	
	/**
	 * Only stores the flag, and rows reflect it the next time getView runs for them.
	 */
	public void isEditState(boolean isEditState)
	{
		this.isEditState = isEditState;
	}
	
	public boolean isEditState()
	{
		return isEditState;
	}

    @Override
    public View getView(int postion, View convertView, ViewGroup parentView) {
        Photo photo = getItem(postion);
        ViewHolder viewHolder;
        
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_photo_list_item, null);
            
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (IShowDubbingApplication.getInstance().getScreenWidth() - AppUtils.getPx(16)) / 3);
            convertView.setLayoutParams(params);
            
            viewHolder = new ViewHolder();
            viewHolder.ivPhoto = (NetworkImageView)convertView.findViewById(R.id.photo);
            viewHolder.ivSelect = (ImageView)convertView.findViewById(R.id.select_iv);
            viewHolder.ivAdd = (ImageView)convertView.findViewById(R.id.add_photo);
    		
            viewHolder.ivPhoto.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());
            
            convertView.setTag(viewHolder);
        }
        else
        {
        	viewHolder = (ViewHolder)convertView.getTag();
        }
        
        // Rows are recycled, so every branch sets visibility explicitly, preventing a reused cell
        // from keeping a previous row's mark or icons.
        if (isEditState)
        {
        	viewHolder.ivSelect.setVisibility(View.VISIBLE);
        	if (photo != null && photo.isSelected)
        	{
        		viewHolder.ivSelect.setImageResource(R.drawable.select_flag);
        	}
        	else
        	{
        		viewHolder.ivSelect.setImageResource(R.drawable.unselect_flag);
        	}
        }
        else
        {
        	viewHolder.ivSelect.setVisibility(View.GONE);
        }
        
        // The add cell hides the select mark even in edit mode and shows the add icon only outside
        // edit mode.
        if (postion == datas.size())
        {
            viewHolder.ivSelect.setVisibility(View.GONE);
            
        	viewHolder.ivPhoto.setVisibility(View.INVISIBLE);
        	if (isEditState)
        	{
        		viewHolder.ivAdd.setVisibility(View.INVISIBLE);
        	}
        	else
        	{
        		viewHolder.ivAdd.setVisibility(View.VISIBLE);
        	}
        	
        }
        else
        {
        	viewHolder.ivPhoto.setVisibility(View.VISIBLE);
        	viewHolder.ivAdd.setVisibility(View.INVISIBLE);
        	// Photo cells load photo.photo through the application's shared image loader.
        	viewHolder.ivPhoto.setImageUrl(photo.photo, IShowDubbingApplication.getInstance().getImageLoader());
        }
        return convertView;
    }
	
	private class ViewHolder
	{
		private NetworkImageView ivPhoto;
		private ImageView ivSelect, ivAdd;
	}

    @Override
    public int getCount() {
        // For example, 4 photos give a count of 5 in the owner's space and 4 elsewhere.
        return isMe ? datas.size() + 1 : datas.size();
    }

}
