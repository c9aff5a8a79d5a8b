/*
 * Builds a class-task release screen where up to nine picture-book items are picked and shown in a
 * three-column grid inside the header. picBookItems is the single list behind the grid; getItems
 * hands that same list to the presenter. While there is room, the list ends with a placeholder
 * item, and its add callback opens a menu. The menu starts CheckPicbookListActivity with the
 * current real items, and a RESULT_OK reply replaces the list with the returned one. After each
 * change the code re-adds the placeholder if it is needed, resizes the grid to fit its rows,
 * updates the count label and notifies the adapter. Shared audio playback is stopped on pause and
 * on destroy.
 */
package com.fz.childmodule.mclass.ui.publishwork;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.ui.publishwork.contract.FZPublishTaskForClassContract;
import com.fz.childmodule.mclass.ui.publishwork.presenter.FZPublishPicbookTaskForClassPresenter;
import com.fz.childmodule.mclass.ui_picbook.CheckPicbookListActivity;
import com.fz.childmodule.mclass.vh.PubPicbookWorkItemVH;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.childbase.widget.MenuDialog;
import com.fz.lib.utils.FZUtils;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * scene: 老师发布 绘本课 作业
 */
public class FZPublishPicbookTaskForClassActivity extends AbsReleaseTaskActivity implements FZPublishTaskForClassContract.PicBookDataSource {
    /**
     * Pixel height of one grid cell, set in setupHeader; it is also the height of one grid row.
     */
    public int itemHeight;
    public int itemWidth;
    public CommonRecyclerAdapter<PicBookHomeItem> mAdapter;
    public RecyclerView mRecyclerView;
    /**
     * This one list object backs the adapter and is returned by getItems, so any change to it must
     * be followed by notifyDataSetChanged.
     */
    public ArrayList<PicBookHomeItem> picBookItems = new ArrayList<>();
    public TextView textSelectNum;

    @Override
    public FZPublishTaskForClassContract.PicBookDataSource getPicBookDataSource() {
        // Returns the activity itself, so the presenter reads picBookItems as it is at that
        // moment.
        return this;
    }

    @Override
    public void setupViews() {
        this.mPresenter = new FZPublishPicbookTaskForClassPresenter(this, this.groupId);
    }

    /**
     * Call this after every change to picBookItems, so the grid is tall enough to show every row
     * without scrolling.
     */
    public final void updateRecyclerHeight() {
        ViewGroup.LayoutParams layoutParams = this.mRecyclerView.getLayoutParams();
        layoutParams.height = getRecyclerHeight();
        this.mRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Worked case: 4 items gives 4/3 = 1 full row, plus 1 because 4%3 is not 0, so 2 rows and
     * 2*itemHeight. An empty list still gets one row.
     */
    private int getRecyclerHeight() {
        if (this.picBookItems.size() == 0) {
            return this.itemHeight;
        }
        // one row per three items, rounded up
        return this.itemHeight * ((this.picBookItems.size() / 3) + (this.picBookItems.size() % 3 != 0 ? 1 : 0));
    }

    /**
     * Worked case: 3 books plus the placeholder is 4 items, shown as 3. 9 books with no
     * placeholder is shown as 9.
     */
    public final void updateSelectCount() {
        int i;
        if (this.picBookItems.size() < 1) {
            i = 0;
        } else {
            // the trailing add-placeholder is not a selected book
            i = this.picBookItems.get(this.picBookItems.size() - 1).placeHolder ? this.picBookItems.size() - 1 : this.picBookItems.size();
        }
        // With nothing picked, the label has no count suffix.
        if (i == 0) {
            this.textSelectNum.setText("\u9009\u62e9\u7ed8\u672c");
            return;
        }
        this.textSelectNum.setText("\u9009\u62e9\u7ed8\u672c(" + i + ")");
    }

    @Override
    public ArrayList<PicBookHomeItem> getItems() {
        return this.picBookItems;
    }

    private void removeItem(int itemPosition) {
        this.picBookItems.remove(itemPosition);
        this.mAdapter.notifyDataSetChanged();
        // If the removal leaves the list empty or ending in a real item, a placeholder is appended
        // so the add cell comes back. For example, deleting one book from a full list of nine
        // leaves eight books followed by a new placeholder.
        if (this.picBookItems.size() == 0 || !this.picBookItems.get(this.picBookItems.size() - 1).placeHolder) {
            this.picBookItems.add(new PicBookHomeItem(true));
        }
        updateRecyclerHeight();
        updateSelectCount();
    }

    @Override
    public void setupHeader(ViewGroup headerParent) {
        // The view is inflated with headerParent for its layout params but not attached to it; the
        // addView call further down attaches it.
        View inflate = LayoutInflater.from(this.mActivity).inflate(R.layout.child_class_vh_pub_picbook_work_header, headerParent, false);
        this.mRecyclerView = (RecyclerView) inflate.findViewById(R.id.mRecyclerView);
        this.textSelectNum = (TextView) inflate.findViewById(R.id.textSelectNum);
        // three columns across the screen; height follows the cover aspect ratio
        this.itemWidth = FZUtils.getScreenWidth(this.mActivity) / 3;
        // Worked case: a 1080-pixel-wide screen gives itemWidth 360 and itemHeight
        // (int)(360*1.2924528) = 465.
        this.itemHeight = (int) (((float) this.itemWidth) * 1.2924528f);
        // The list starts as just the placeholder, so one add cell shows before anything is
        // picked.
        this.picBookItems.add(new PicBookHomeItem(true));
        this.mAdapter = new CommonRecyclerAdapter<PicBookHomeItem>(this.picBookItems) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                // Each holder gets the computed cell size. Its callback routes add to the menu and
                // delete to removeItem, and cover clicks do nothing.
                return new PubPicbookWorkItemVH(FZPublishPicbookTaskForClassActivity.this.itemWidth, FZPublishPicbookTaskForClassActivity.this.itemHeight, new PubPicbookWorkItemVH.Callback() {
                    @Override
                    public void onAddClick() {
                        FZPublishPicbookTaskForClassActivity.this.showMenuDialog();
                    }

                    @Override
                    public void onDeleteClick(int itemPosition) {
                        FZPublishPicbookTaskForClassActivity.this.removeItem(itemPosition);
                    }

                    @Override
                    public void onCoverClick(int itemPosition) {
                    }
                });
            }
        };
        // The three columns must match the divide-by-three in itemWidth and getRecyclerHeight.
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(this.mActivity, 3));
        this.mRecyclerView.setAdapter(this.mAdapter);
        headerParent.addView(inflate);
        // Starts the grid at one row, matching the single placeholder cell.
        ViewGroup.LayoutParams layoutParams = this.mRecyclerView.getLayoutParams();
        layoutParams.height = this.itemHeight;
        this.mRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * The two menu entries start the same picking screen with the type "ALL_PICBOOK" at position 0
     * or "COLLECT_PICBOOK" at position 1. Apart from that type, the two branches are the same.
     */
    private void showMenuDialog() {
        MenuDialog dialog = new MenuDialog(this.mActivity);
        dialog.setMenuItems(new String[]{"\u5168\u90e8\u7ed8\u672c", "\u6536\u85cf\u7684\u7ed8\u672c"});
        dialog.show();
        dialog.setOnItemClickListener(new MenuDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (position == 0) {
                    // The placeholder is left out, so the picking screen gets only the real items
                    // as the current selection.
                    ArrayList<PicBookHomeItem> selectedItems = new ArrayList<>();
                    Iterator it = FZPublishPicbookTaskForClassActivity.this.picBookItems.iterator();
                    while (it.hasNext()) {
                        PicBookHomeItem item = (PicBookHomeItem) it.next();
                        if (!item.placeHolder) {
                            selectedItems.add(item);
                        }
                    }
                    // The reply comes back through the callback under request code 100, not
                    // through the activity's own onActivityResult.
                    new OriginJump(FZPublishPicbookTaskForClassActivity.this.mActivity, CheckPicbookListActivity.buildIntentWithType(FZPublishPicbookTaskForClassActivity.this.mActivity, null, "ALL_PICBOOK", selectedItems)).jumpForResult((AppCompatActivity) FZPublishPicbookTaskForClassActivity.this.mActivity, 100, new ActivityOnResult.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            // Cancelling leaves the current list untouched.
                            if (resultCode == Activity.RESULT_OK) {
                                FZPublishPicbookTaskForClassActivity.this.picBookItems.clear();
                                // The returned list replaces the whole selection. Two returned
                                // books get a placeholder appended, giving 3 cells in one row;
                                // nine returned books get none, giving three rows.
                                FZPublishPicbookTaskForClassActivity.this.picBookItems.addAll((ArrayList) data.getSerializableExtra("key_list_1"));
                                // room for more: keep the add-placeholder at the end
                                if (FZPublishPicbookTaskForClassActivity.this.picBookItems.size() < 9) {
                                    FZPublishPicbookTaskForClassActivity.this.picBookItems.add(new PicBookHomeItem(true));
                                }
                                // Height and count are recomputed from the new list, and then the
                                // adapter is told to redraw it.
                                FZPublishPicbookTaskForClassActivity.this.updateRecyclerHeight();
                                FZPublishPicbookTaskForClassActivity.this.updateSelectCount();
                                FZPublishPicbookTaskForClassActivity.this.mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else if (position == 1) {
                    // Builds the current selection the same way as the first branch, for the
                    // "COLLECT_PICBOOK" picker.
                    ArrayList<PicBookHomeItem> selectedItems = new ArrayList<>();
                    Iterator it = FZPublishPicbookTaskForClassActivity.this.picBookItems.iterator();
                    while (it.hasNext()) {
                        PicBookHomeItem item = (PicBookHomeItem) it.next();
                        if (!item.placeHolder) {
                            selectedItems.add(item);
                        }
                    }
                    new OriginJump(FZPublishPicbookTaskForClassActivity.this.mActivity, CheckPicbookListActivity.buildIntentWithType(FZPublishPicbookTaskForClassActivity.this.mActivity, null, "COLLECT_PICBOOK", selectedItems)).jumpForResult((AppCompatActivity) FZPublishPicbookTaskForClassActivity.this.mActivity, 100, new ActivityOnResult.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                FZPublishPicbookTaskForClassActivity.this.picBookItems.clear();
                                // This reply is handled the same way as in the first branch,
                                // including the nine-item limit for the placeholder.
                                FZPublishPicbookTaskForClassActivity.this.picBookItems.addAll((ArrayList) data.getSerializableExtra("key_list_1"));
                                if (FZPublishPicbookTaskForClassActivity.this.picBookItems.size() < 9) {
                                    FZPublishPicbookTaskForClassActivity.this.picBookItems.add(new PicBookHomeItem(true));
                                }
                                FZPublishPicbookTaskForClassActivity.this.updateRecyclerHeight();
                                FZPublishPicbookTaskForClassActivity.this.updateSelectCount();
                                FZPublishPicbookTaskForClassActivity.this.mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void showPicBooks(List<String> list) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // FZAudioHelper2 is a shared instance, so playback started from this screen is stopped
        // here rather than left running.
        FZAudioHelper2.getInstance().stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground, not only when it is destroyed.
        FZAudioHelper2.getInstance().stop();
    }
}
