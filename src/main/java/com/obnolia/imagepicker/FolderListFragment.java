/*
 * Lists the image folders, one row each, with a cover thumbnail and the text "name  (count)". The
 * folder list and a map of file lists are passed to the constructor. Tapping a row, or calling
 * selectLatestFolder, looks up the folder's files by the path of its cover and asks
 * ImagePickerActivity to show the image grid. The host activity must be an ImagePickerActivity,
 * because getActivity() is cast to it here and in configureActionBar, which runs from
 * onActivityCreated.
 */
package com.obnolia.imagepicker;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obnolia.imagepicker.Entity.FileInfo;
import com.obnolia.imagepicker.Entity.FolderInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FolderListFragment extends Fragment {
    private List<FolderInfo> folders;
    /**
     * Keyed by the path of a folder's cover file, as both lookups in this class use it.
     */
    private HashMap<String, ArrayList<FileInfo>> filesByFolder;
    private ListView listView;

    public static FolderListFragment newInstance(List<FolderInfo> folders,
                                                 HashMap<String, ArrayList<FileInfo>> files) {
        FolderListFragment fragment = new FolderListFragment(folders,files);
        return fragment;
    }

    /**
     * Required by the fragment framework to rebuild the fragment after recreation.
     */
    public FolderListFragment() {
    }

    /**
     * Data is held only in fields, not in arguments, so a fragment rebuilt by the system loses it
     * and shows an empty list.
     */
    public FolderListFragment(List<FolderInfo> folders,
                              HashMap<String, ArrayList<FileInfo>> files) {
        this.folders = folders;
        this.filesByFolder = files;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        System.out.println("xzh...FolderListFragment...onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = getLayoutInflater(null).inflate(R.layout.image_picker_folder_listview_fragment, container, false);
        listView = (ListView) view.findViewById(R.id.folder_list);
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setCacheColorHint(getResources().getColor(R.color.transparent));
        listView.setDivider(getResources().getDrawable(R.drawable.splitline));
        // Applies from API 15 onward, since ICE_CREAM_SANDWICH is 14. It turns off overscroll and
        // the scrolling cache.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            listView.setScrollingCacheEnabled(false);
        }
        listView.setAdapter(new FolderAdapter());
        listView.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes folders directly because the list has no header rows. The
                // folder's cover must be non-null for the lookup that follows.
                FolderInfo folder = folders.get(position);
                ((ImagePickerActivity) getActivity()).showImageGrid(folder.name, filesByFolder.get(folder.cover.path));
            }
        });
        listView.setAdapter(new FolderAdapter());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        System.out.println("xzh...FolderListFragment...onActivityCreated");
        configureActionBar();
    }


    /**
     * The back button is hidden because the folder list is the top level. Cancel and preview stay
     * visible.
     */
    public void configureActionBar() {
        ImagePickerActivity activity = (ImagePickerActivity) getActivity();
        activity.setBackButtonVisible(false);
        activity.setCheckStatusVisible(false);
        activity.setCancelButtonVisible(true);
        activity.setPreviewButtonVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("xzh...FolderListFragment...onResume");
    }


    @Override
    public void onStart() {
        System.out.println("xzh...FolderListFragment...onStart");
        super.onStart();
    }


    @Override
    public void onAttach(Activity activity) {
        System.out.println("xzh...FolderListFragment...onAttach");
        super.onAttach(activity);
    }


    @Override
    public void onStop() {
        System.out.println("xzh...FolderListFragment...onStop");
        super.onStop();
    }

    /**
     * Every folder whose name matches the string resource triggers showImageGrid, so two matching
     * folders would open the grid twice. Needs the fragment to be attached, both for getString and
     * for getActivity.
     */
    public void selectLatestFolder() {
        ImagePickerActivity activity = (ImagePickerActivity) getActivity();
        for (FolderInfo folderInfo : folders) {
            if (getString(R.string.lastest_image).equals(folderInfo.name)) {
                activity.showImageGrid(folderInfo.name, filesByFolder.get(folderInfo.cover.path));
            }
        }
    }


    private class FolderAdapter extends BaseAdapter {

        public int getCount() {
            // Gives an empty list when no folders were passed in, for example after the
            // no-argument constructor.
            return folders == null ? 0 : folders.size();
        }

        public FolderInfo getFolder(int position) {
            return folders.get(position);
        }

        public Object getItem(int position) {
            return getFolder(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled rows and caches the looked-up views in the row's tag, so
            // findViewById runs only once per row view.
            if (convertView == null) {
                convertView = getLayoutInflater(null).inflate(R.layout.image_picker_folder_item, parent, false);
            }
            FolderViewHolder holder = (FolderViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new FolderViewHolder();
                holder.cover = (ImageView) convertView.findViewById(R.id.dir_picture);
                holder.nameView = (TextView) convertView.findViewById(R.id.dir_name);
                convertView.setTag(holder);
            }
            FolderInfo folder = getFolder(position);
            // For example, a folder named Camera with 12 files shows "Camera  (12)", with two
            // spaces.
            String title = folder.name + "  (" + folder.count + ")";
            holder.nameView.setText(title);
            FileInfo cover = folder.cover;
            // Passes false for the flag that the image grid sets from its fling state.
            ThumbnailLoader.load(getActivity(), getResources(), cover, holder.cover, false);
            return convertView;
        }

        class FolderViewHolder {
            ImageView cover;
            TextView nameView;
        }

    }


}
