/*
 * Renders a horizontal strip of ranked avatars with a "see more" link and an empty-state text. It
 * can serve as a list row through updateView or be placed into a layout with attachTo. findView
 * binds the row layout, and bindRankList then creates the inner adapter, item spacing and
 * horizontal layout manager once before passing the list to the private bindView, which chooses
 * between the strip and the empty text. Each avatar cell is a BaseRankItemAvatarVH that binds one
 * CourseRank through data binding and marks the top three places with medals. Clicks on a cell and
 * on "see more" go to the RankListener given at construction.
 */
package com.fz.childmodule.dubbing.course.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.course.model.CourseRank;
import com.fz.childmodule.dubbing.databinding.MDubItemOriginalVideoAvatarRankBinding;
import com.fz.childmodule.dubbing.databinding.MDubItemOriginalVideoRankAvatarBinding;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class AvatarRankVH extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in findView; bindRankList, bindView and onClick all read it, so findView must run
     * before any of them.
     */
    public MDubItemOriginalVideoAvatarRankBinding binding;
    public RankListener listener;
    public List<CourseRank> rankList;
    /**
     * Created on the first bindRankList and reused afterwards, so the click listener, decoration
     * and layout manager are set up only once per holder.
     */
    public CommonRecyclerAdapter<CourseRank> rankAdapter;

    public interface RankListener {
        void onItemClick(CourseRank rank, int position);

        // "see more" of the rank was clicked
        void onCountClick();
    }

    public AvatarRankVH(@NonNull RankListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the list, builds the inner RecyclerView on the first call, then refreshes visibility
     * and data on every call.
     */
    public void bindRankList(final List<CourseRank> rankList, final int currentRetTag) {
        if (PatchProxy.proxy(new Object[]{rankList, new Integer(currentRetTag)}, this, changeQuickRedirect, false, 2499, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.rankList = rankList;

        // Setup runs once because RecyclerView adds up item decorations; a second decoration would
        // double the spacing.
        if (rankAdapter == null) {
            rankAdapter = new CommonRecyclerAdapter<CourseRank>() {
                @NonNull
                @Override
                public BaseViewHolder<CourseRank> createViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 2504, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder<CourseRank>) result.result;
                    }
                    return new AvatarRankVH.BaseRankItemAvatarVH();
                }
            };
            // The listener is set only once, so it keeps the currentRetTag of the first call;
            // later calls with another tag still report the first one, and it passes that tag
            // rather than the clicked position.
            rankAdapter.setOnItemClickListener((view, position) -> {
                if (PatchProxy.proxy(new Object[]{currentRetTag, view, new Integer(position)}, this, changeQuickRedirect, false, 2503, new Class[]{Integer.TYPE, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                CourseRank item = rankAdapter.getItem(position);
                // A null item at the clicked position is skipped without notifying the listener.
                if (item != null) {
                    listener.onItemClick(item,currentRetTag);
                }
            });
            binding.rvAvatarRank.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 2505, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // outRect is (left, top, right, bottom): the first cell gets 12dp on its left
                    // and every cell gets 12dp on its right, so three avatars get 12dp before the
                    // first, 12dp between neighbours and 12dp after the last.
                    int pos = parent.getChildAdapterPosition(view);
                    int offsetX = pos == 0 ? FZUtils.dpToPx(mContext, 12) : 0;
                    int offsetY = 0;

                    int offsetWidth = FZUtils.dpToPx(mContext, 12);

                    outRect.set(offsetX, offsetY, offsetWidth, 0);
                }
            });
            binding.rvAvatarRank.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            binding.rvAvatarRank.setAdapter(rankAdapter);
        }

        // Runs on every call, even when the adapter already existed, so a new list always replaces
        // the shown data.
        bindView(this.rankList);
    }

    /** Inflates the rank strip into parent and adds it there. */
    public void attachTo(ViewGroup parent) {
        // Inflated with attachToRoot false so that the view can go to the View overload of
        // bindView inherited from BaseViewHolder (not the private List overload below) before the
        // holder's item view is added to parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);
        bindView(view);
        parent.addView(getItemView());
    }

    @Override
    public void findView(View itemRootView) {
        if (PatchProxy.proxy(new Object[]{itemRootView}, this, changeQuickRedirect, false, 2497, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = MDubItemOriginalVideoAvatarRankBinding.bind(itemRootView);
        // Only "see more" listens here; cell clicks arrive through the adapter's item click
        // listener.
        binding.tvSeeMoreRank.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_item_original_video_avatar_rank;
    }

    private void bindView(List<CourseRank> rankList) {
        if (PatchProxy.proxy(new Object[]{rankList}, this, changeQuickRedirect, false, 2501, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // With data, the strip and arrow show and the empty text hides; when isNotEmptyList
        // rejects the list, "see more", strip and arrow hide and tvNoRankData shows, so exactly
        // one of strip and empty text is visible.
        binding.tvSeeMoreRank.setVisibility(FZUtils.isNotEmptyList(rankList) ? View.VISIBLE : View.GONE);
        if (FZUtils.isNotEmptyList(rankList)) {
            binding.tvNoRankData.setVisibility(View.GONE);
            binding.rvAvatarRank.setVisibility(View.VISIBLE);
            binding.imgArrow.setVisibility(View.VISIBLE);
            // rankAdapter is non-null here because the only caller creates it before calling this.
            rankAdapter.setDatas(rankList);
        } else {
            binding.rvAvatarRank.setVisibility(View.GONE);
            binding.imgArrow.setVisibility(View.GONE);
            binding.tvNoRankData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2500, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Compared by identity, so only the bound "see more" view triggers onCountClick.
        if (binding.tvSeeMoreRank == view) {
            listener.onCountClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateView(Object t, int currentRetTag) {
        if (PatchProxy.proxy(new Object[]{t, new Integer(currentRetTag)}, this, changeQuickRedirect, false, 2502, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The row model must be a List of CourseRank; a model that is not a List fails this cast,
        // and the second argument becomes the tag reported on item clicks.
        bindRankList((List<CourseRank>) t, currentRetTag);
    }

    /**
     * 基础排行Item ViewHolder
     */
    public static class BaseRankItemAvatarVH<C> extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public MDubItemOriginalVideoRankAvatarBinding binding;
        public LoaderOptions loaderOptions;

        @Override
        public void findView(View itemRootView) {
            if (PatchProxy.proxy(new Object[]{itemRootView}, this, changeQuickRedirect, false, 2506, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            binding = MDubItemOriginalVideoRankAvatarBinding.bind(itemRootView);
            // Built once per holder and reused on every bind: the default avatar is shown while
            // loading and on error, and images are cropped to a circle.
            LoaderOptions loaderOptions = new LoaderOptions();
            loaderOptions.placeholder(R.drawable.img_default_avatar);
            loaderOptions.error(R.drawable.img_default_avatar);
            loaderOptions.transform(LoaderOptions.Transformation.CIRCLE);
            this.loaderOptions = loaderOptions;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.m_dub_item_original_video_rank_avatar;
        }

        @Override
        public void updateView(Object courseRank, int position) {
            if (PatchProxy.proxy(new Object[]{courseRank, new Integer(position)}, this, changeQuickRedirect, false, 2508, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            bind((CourseRank) courseRank, position);
        }

        private void bind(CourseRank CourseRank, int position) {
            if (PatchProxy.proxy(new Object[]{CourseRank, new Integer(position)}, this, changeQuickRedirect, false, 2507, new Class[]{CourseRank.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            binding.setCourseRank(CourseRank);
            binding.setLoaderOptions(loaderOptions);
            // Applies the bound values at once rather than on the next frame, so a recycled cell
            // does not briefly show the previous rank's avatar.
            binding.executePendingBindings();

            // Reset to visible first because cells are recycled; a cell last used for place 4 was
            // left INVISIBLE and must show its medal again if it is reused for place 1.
            binding.medalImage.setVisibility(View.VISIBLE);
            if (position == 0) {
                binding.medalImage.setImageResource(R.drawable.module_dub_ic_rank_avatar_one);
            } else if (position == 1) {
                binding.medalImage.setImageResource(R.drawable.module_dub_ic_rank_avatar_two);
            } else if (position == 2) {
                binding.medalImage.setImageResource(R.drawable.module_dub_ic_rank_avatar_three);
            } else {
                // Places from the fourth on use INVISIBLE rather than GONE, so the medal keeps its
                // space and the cell keeps its size.
                binding.medalImage.setVisibility(View.INVISIBLE);
            }
        }
    }

}
