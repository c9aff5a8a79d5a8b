/*
 * Shows a horizontal strip of user avatars inside a host view, such as the work-detail header. A
 * caller first inflates the strip with attachTo, then hands it user lists through bindData or
 * updateView. The adapter, layout manager, click listener and overlap decoration are built on the
 * first bind that has both a list and a view; each later bind only swaps the data. Each row is a
 * nested UserItemVH that shows either a loaded avatar or a local drawable. Tapping any row opens
 * the course detail screen, landscape or portrait, for courseId.
 */
package com.fz.childmodule.dubbing.show.view;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.course.CourseDetailActivity;
import com.fz.childmodule.dubbing.landscape.landcourse.LandCourseDetailActivity;
import com.fz.childmodule.dubbing.show.model.ShowDetailUser;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 *
 * description 作品详情中配音童声展示
 * @see com.fz.childmodule.dubbing.show.ShowDetailFragment
 */

public class ShowDetailFinishedUsersVH extends ModuleBaseViewHolder {
    /**
     * This is a Robust redirect slot: while a redirect supports a method, PatchProxy runs it
     * instead and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.recyclerView)
    public RecyclerView mRecyclerView;

    public CommonRecyclerAdapter<ShowDetailUser> adapter;
    /**
     * This list is shared with the adapter through setDatas and stays null until a non-null list
     * arrives; until then bindData only hides the strip.
     */
    public List<ShowDetailUser> users;
    /**
     * Read only when an avatar is tapped, so a value set after bindData, as the header does, still
     * reaches the course screen.
     */
    public String courseId;
    public ShowDetailFinishUserVHListener listener;
    public boolean landscape;

    public interface ShowDetailFinishUserVHListener {

        void onUsersClick();
    }

    public ShowDetailFinishedUsersVH(ShowDetailFinishUserVHListener listener, boolean landscape) {
        this.listener = listener;
        this.landscape = landscape;
    }

    public void bindData(List<ShowDetailUser> users, int position) {
        if (PatchProxy.proxy(new Object[]{users, new Integer(position)}, this, changeQuickRedirect, false, 6287, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (users != null) {
            this.users = users;
        }
        // Later calls refresh the view with the new or stored list.
        if (this.users == null || mRecyclerView == null) {
            // This covers both a holder with no list yet and one whose layout was never attached,
            // since mRecyclerView stays null until view binding sets it.
            hide();
            return;
        }
        show();

        // Setup runs once per holder. addItemDecoration appends, so repeating it on every bind
        // would stack another -6dp offset each time.
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<ShowDetailUser>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<ShowDetailUser> createViewHolder(int position) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6293, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    return new UserItemVH();
                }
            };
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View convertView, int position) {
                    if (PatchProxy.proxy(new Object[]{convertView, new Integer(position)}, this, changeQuickRedirect, false, 6294, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (landscape){
                        mContext.startActivity(LandCourseDetailActivity.createIntent(mContext, courseId));
                    }else {
                        mContext.startActivity(CourseDetailActivity.createIntent(mContext, courseId));
                    }
                    // The listener is told only after the activity has started; when it is null,
                    // only the navigation happens.
                    if (listener != null) {
                        listener.onUsersClick();
                    }
                }
            });

            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 6295, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.getItemOffsets(outRect, view, parent, state);
                    int pos = parent.getChildLayoutPosition(view);
                    // Every item except the first gets a negative left inset, so it overlaps its
                    // left neighbour by 6dp; three 40dp-wide items then span 40 + 34 + 34 = 108dp
                    // instead of 120dp.
                    if (pos != 0) {
                        outRect.left = -FZUtils.dpToPx(mContext, 6);
                    }
                }
            });
        }

        // This runs on every bind, including the first, so the adapter always shows the current
        // stored list.
        adapter.setDatas(this.users);
    }

    public void attachTo(ViewGroup container) {
        if (PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 6289, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // The view is inflated with attachToRoot false so the holder binds it first, and
        // getItemView() is then added to container; before this runs bindData can only hide.
        bindView(LayoutInflater.from(container.getContext()).inflate(R.layout.m_dub_view_show_finished, container, false));
        container.addView(getItemView());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_show_finished;
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6290, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check is needed because show and hide may run before any view is bound.
        if (mItemView != null) {
            mItemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6291, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mItemView != null) {
            mItemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 6292, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // data must be a List or null: anything else throws ClassCastException here, and null
        // keeps the stored list.
        bindData((List) data, position);
    }

    public class UserItemVH extends ModuleBaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R2.id.imgAvatar)
        public ImageView imgAvatar;

        @Override
        public int getLayoutResId() {
            return R.layout.m_dub_view_show_finished_item;
        }

        @Override
        public void updateView(Object data, int position) {
            if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 6297, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A null cast reaches bindData, which returns and leaves the cell as it was.
            bindData((ShowDetailUser) data, position);
        }

        void bindData(ShowDetailUser user, int position) {
            if (PatchProxy.proxy(new Object[]{user, new Integer(position)}, this, changeQuickRedirect, false, 6296, new Class[]{ShowDetailUser.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (user == null) return;
            // A uid of zero or below gets the local m_dub_more_head drawable instead of a network
            // avatar load; for example, uid 0 never calls ChildImageLoader.
            if (user.uid <= 0) {
                imgAvatar.setImageResource(R.drawable.m_dub_more_head);
            } else {
                ChildImageLoader.getInstance().loadAvatar(mContext, imgAvatar, user.avatar);
            }
        }
    }
}
