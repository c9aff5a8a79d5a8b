/*
 * Shows one folder's images in a grid. Each cell holds a thumbnail and a checkbox tied to the
 * selection kept by ImagePickerActivity. newInstance stores the file list and folder name in the
 * arguments. onCreateView must run first to set gridView and progressBar. onActivityCreated then
 * reads the arguments, sorts the files newest first and wires up the adapter, the click handler
 * and the scroll listener. The scroll listener passes the fling state to ThumbnailLoader and holds
 * back a refresh until scrolling stops. The activity can call uncheckItem to clear one visible
 * checkbox.
 */
package com.obnolia.imagepicker;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.obnolia.imagepicker.Entity.FileInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ImageGridFragment extends Fragment {

    private ImageAdapter gridAdapter;
    private GridView gridView;

    private ProgressBar progressBar;

    private ArrayList<FileInfo> files = new ArrayList<FileInfo>();
    private String folderName;

    /**
     * The latest scroll state, which getView reads to tell ThumbnailLoader whether the grid is
     * flinging.
     */
    private int scrollState;
    private OnScrollListener scrollListener = new OnScrollListener() {
        // Set by a fling and cleared by a touch scroll. When the grid goes idle after a fling, it
        // forces one redraw so that cells bound during the fling get their thumbnails loaded
        // again.
        private boolean pendingNotify = false;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            ImageGridFragment.this.scrollState = scrollState;
            switch (scrollState) {
                case OnScrollListener.SCROLL_STATE_IDLE:
                    if (pendingNotify) {
                        pendingNotify = false;
                        gridAdapter.notifyDataSetChanged();
                    }
                    ThumbnailLoader.setFlinging(false);
                    break;
                case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    pendingNotify = false;
                    ThumbnailLoader.setFlinging(false);
                    break;
                case OnScrollListener.SCROLL_STATE_FLING:
                    pendingNotify = true;
                    ThumbnailLoader.setFlinging(true);
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * Putting the data in the arguments lets the system rebuild the fragment with its files and
     * name.
     */
    public static ImageGridFragment newInstance(String name, ArrayList<FileInfo> files) {
        ImageGridFragment fragment = new ImageGridFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("files", files);
        args.putString("folderName", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        System.out.println("xzh...ImageGridFragment...onActivityCreated");

        // Replaces the empty list created with the field.
        files = getArguments().getParcelableArrayList("files");
        folderName = getArguments().getString("folderName");

        // Sorts by modifiedTime parsed as an int, largest first, so each value must be numeric.
        // For example, with times 100 and 200, compare gives 200 - 100 = 100, so the 200 file
        // comes first.
        Collections.sort(files, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByTime((FileInfo) o1, (FileInfo) o2);
            }

            public int compareByTime(FileInfo o1, FileInfo o2) {
                String time1 = o1.modifiedTime;
                String time2 = o2.modifiedTime;
                return Integer.valueOf(time2) - Integer.valueOf(time1);
            }
        });
        progressBar.setVisibility(View.INVISIBLE);
        gridAdapter = new ImageAdapter();
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((ImagePickerActivity) getActivity()).showViewPager(files, position);
            }
        });
        gridView.setOnScrollListener(scrollListener);
        setupActionBar();
    }

    public void setupActionBar() {
        ImagePickerActivity activity = (ImagePickerActivity) getActivity();
        activity.setTitleText(folderName);
        activity.setBackButtonVisible(true);
        activity.setCheckStatusVisible(false);
        activity.setCancelButtonVisible(true);
        activity.setPreviewButtonVisible(true);
        // Rebinds every cell so the checkboxes match the activity's current selection.
        gridAdapter.notifyDataSetChanged();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        System.out.println("xzh...ImageGridFragment...onCreateView");
        View view = inflater.inflate(R.layout.image_picker_gridview_fragment, container, false);
        gridView = (GridView) view.findViewById(R.id.gridview);
        progressBar = (ProgressBar) view.findViewById(R.id.loading_progress);
        if (Build.VERSION.SDK_INT >= 14) {
            gridView.setScrollingCacheEnabled(false);
        }

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        System.out.println("xzh...ImageGridFragment...onResume");
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clears the fling flag so ThumbnailLoader is not left in fling mode while this grid is
        // paused.
        ThumbnailLoader.setFlinging(false);
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater(null).inflate(R.layout.image_picker_gridview_item, parent, false);
            }
            ImageViewHolder holder = (ImageViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new ImageViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.picture);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_status);
                convertView.setTag(holder);
            }
            final FileInfo file = files.get(position);
            // The last argument is true only while the grid is in a fling.
            ThumbnailLoader.load(getActivity(), getResources(), file, holder.imageView, scrollState == OnScrollListener.SCROLL_STATE_FLING);
            final ImagePickerActivity activity = (ImagePickerActivity) getActivity();
            boolean isChecked = activity.isSelected(file);
            // With the listener removed, setting the state in code fires no stale callback from a
            // recycled cell.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(isChecked);
            final ImageViewHolder finalHolder=holder;
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileInfo file = files.get(position);
                    ImagePickerActivity activity = (ImagePickerActivity) getActivity();
                    boolean isChecked = activity.isSelected(file);
                    if (isChecked) {
                        activity.removeSelected(file);
                        finalHolder.checkBox.setChecked(false);
                    } else {
                        isChecked = activity.addSelected(file);
                        finalHolder.checkBox.setChecked(isChecked);
                    }
                }
            });
            return convertView;
        }

    }

    class ImageViewHolder {
        ImageView imageView;
        CheckBox checkBox;
    }

    /**
     * Finds the file by path, ignoring case, and turns its position into a child index relative to
     * the first visible cell. For example, position 25 with first visible 20 gives child 5. Cells
     * that are off screen are left alone, because getView reads the selection again when they are
     * bound. If a cell has no holder, the whole adapter is refreshed instead.
     */
    public void uncheckItem(FileInfo file) {
        int position = -1;
        for (int i = 0; i < files.size(); i++) {
            String path = files.get(i).path;
            if (file.path.equalsIgnoreCase(path)) {
                position = i;
                break;
            }
        }
        if (position > -1) {
            int index = position - gridView.getFirstVisiblePosition();
            if (index >= 0) {
                View convertView = gridView.getChildAt(index);
                if (convertView != null) {
                    ImageViewHolder holder = (ImageViewHolder) convertView.getTag();
                    if (holder != null) {
                        holder.checkBox.setChecked(false);
                    } else {
                        gridAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
