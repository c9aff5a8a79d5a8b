/*
 * Binds a list of Course items to fixed-height image tiles, reusing each row through a ViewHolder
 * kept in the view's tag. The entry whose id is -1 shows the add-course image instead of a loaded
 * picture. When deletion is shown, every tile except the last gets a delete button tagged with its
 * position. A click on that button removes the item at that position and then passes the removed
 * Course to the delete listener, if one is set.
 */
package com.prilavex.child.peiyin.activity.clazz.teacher.addwork;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.welvonor.publicutils.DisplayUtils;
import com.prilavex.child.peiyin.R;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.util.ViewUtils;

/**
 * 作业资源适配器
 */
public class WorkDetailAdapter extends BaseListAdapter<Course> {
    private boolean showDelete;
    private OnDeleteListener deleteListener;
    /**
     * Pixel height given to every tile, computed once in the constructor from the screen width.
     */
    private int itemHeight;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_task_detail, null);
            vh = new ViewHolder();
            vh.image = (ImageView) convertView.findViewById(R.id.img);
            vh.cover = (ImageView) convertView.findViewById(R.id.cover);
            vh.deleteButton = (ImageView) convertView.findViewById(R.id.delect);
            // Each new row gets the same fixed height, so all tiles match whatever the image size.
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,itemHeight));
            vh.deleteButton.setOnClickListener(deleteClickListener);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // The last item is the "add course" entry and cannot be deleted
        if (showDelete && position != getCount() - 1) {
            // The position travels on the button tag so the one shared click listener knows which
            // item to remove.
            vh.deleteButton.setTag(position);
            vh.deleteButton.setVisibility(View.VISIBLE);
        }else {
            vh.deleteButton.setVisibility(View.GONE);
        }
        Course course = getItem(position);
        if (course != null) {
            if (course.id == -1) {
                vh.image.setImageResource(R.drawable.btn_add_course);
            } else{
                ImageLoader2.getInstance().displayImage(vh.image, course.pic, R.drawable.default_pic,R.drawable.default_pic);
            }
        }

        return convertView;

    }

    public class ViewHolder {
        public ViewHolder(){

        }
        ImageView image;
        ImageView cover;
        ImageView deleteButton;
    }

    public WorkDetailAdapter(Context context) {
        super(context);
        // Item height derived from the screen width minus spacing, in a 118:672 ratio
        itemHeight = (DisplayUtils.getScreenWidth((Activity)context)-ViewUtils.dpToPx(6)*4)*118/672;
    }

    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (Integer) v.getTag();
            // The course is read before removal so the listener receives the item that was
            // actually taken out.
            Course course = getItem(index);
            removeItemAt(index);
            if (deleteListener != null) {
                deleteListener.onDelete(course);
            }

        }
    };

    public interface OnDeleteListener {
        void onDelete(Course course);
    }
}
