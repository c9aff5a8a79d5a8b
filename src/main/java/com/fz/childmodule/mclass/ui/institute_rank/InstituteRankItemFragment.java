/*
 * Shows one ranking board, week or day, as a list whose rows come straight from the presenter's
 * data list. The presenter is built in onCreate from the arguments (type, institute id and class
 * id) together with a ClassModel. The adapter picks a top-three holder, a plain row holder or an
 * invisible fallback according to each item's runtime class. For non-teachers, showMyRank pins the
 * viewer's own rank card to the bottom of the content view, and tapping a ranked user opens that
 * user's home page.
 */
package com.fz.childmodule.mclass.ui.institute_rank;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.InstituteRankItem;
import com.fz.childmodule.mclass.data.bean.InstituteRankTop3;
import com.fz.childmodule.mclass.data.bean.InstituteRankWrapper;
import com.fz.childmodule.mclass.data.impl.OnInsSelectedListener;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.vh.FZInstituteMyRankVH;
import com.fz.childmodule.mclass.vh.FZInstituteRankItemVH;
import com.fz.childmodule.mclass.vh.FZInstituteRankTop3VH;
import com.fz.childmodule.mclass.vh.InvisibileUnKnowVH;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.widget.FZProviderManager;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

public class InstituteRankItemFragment extends FZListDataFragment<InstituteRankItemContract.IPresenter, Object>
        implements InstituteRankItemContract.IView, OnInsSelectedListener {

    /**
     * The parent passes TYPE_WEEK for pager page 0 and TYPE_DAY for page 1, and the type goes
     * straight to the presenter.
     */
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_DAY  = 2;

    public boolean isTeacher;

    public View contentView;

    public static InstituteRankItemFragment newInstance(int type, String id, String classId, boolean isTeacher) {
        Bundle bundle = new Bundle();
        bundle.putString("key_id", id);
        bundle.putString("KEY_CLASS_ID", classId);
        bundle.putInt("key_type", type);
        bundle.putBoolean("KEY_IS_TEACHER", isTeacher);
        InstituteRankItemFragment fragment = new InstituteRankItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getArguments().getString("key_id");
        String classId = getArguments().getString("KEY_CLASS_ID");
        int type = getArguments().getInt("key_type");
        isTeacher = getArguments().getBoolean("KEY_IS_TEACHER");
        setPresenter(new InstituteRankItemPresenter(type, id, classId, this, new ClassModel()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class's view is kept because showMyRank adds the pinned card into it. Its later
        // cast to RelativeLayout.LayoutParams only works if this root is a RelativeLayout.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        contentView.setBackgroundResource(R.color.transparent);
        return contentView;
    }

    @Override
    public BaseViewHolder<Object> createViewHolder() {
        return null;
    }

    @Override
    public CommonRecyclerAdapter<Object> createAdapter() {
        // The adapter wraps the presenter's own list, so onItemClick can index that same list with
        // the adapter position.
        return new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<Object> createViewHolder(int viewType) {
                // The view type numbers come from getItemViewType below: 1 means the top-three
                // block, 0 an ordinary row, and anything else gets the invisible holder.
                if (viewType == 1) {
                    return new FZInstituteRankTop3VH();
                } else if (viewType == 0) {
                    return new FZInstituteRankItemVH();
                }
                return new InvisibileUnKnowVH();
            }

            @Override
            public int getItemViewType(int position) {
                if (getItem(position) instanceof InstituteRankTop3) {
                    return 1;
                } else if (getItem(position) instanceof InstituteRankItem) {
                    return 0;
                }
                // Items of any other class fall back to the base view type, and they get the
                // invisible holder unless that type happens to be 0 or 1.
                return super.getItemViewType(position);
            }
        };
    }

    @Override
    public void showMyRank(int type, InstituteRankWrapper.MyRankInfo myRankInfo) {
        // Teachers get no personal rank card.
        if (isTeacher) {
            return;
        }
        FZInstituteMyRankVH vh = new FZInstituteMyRankVH(type);
        // The card is inflated against contentView so it gets that parent's layout params, which
        // are then given the ALIGN_PARENT_BOTTOM rule to pin it.
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.child_class_vh_institute_my_rank, (ViewGroup) contentView, false);
        vh.bindView(itemView);
        vh.bindMyRank(myRankInfo, 0);
        ((ViewGroup) contentView).addView(itemView);

        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) itemView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        itemView.setLayoutParams(layoutParams);

        // keep the list's last items visible above the pinned rank view
        itemView.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers this until the card has been laid out; reading getHeight earlier
                // would return 0 and add no padding.
                mRefreshRecyclerView.setPadding(0, 0, 0, itemView.getHeight());
            }
        });

    }

    @Override
    public void onInsSelected(String id) {
        // The class id chosen in the parent's popup is handed to the presenter as its keyword.
        mPresenter.setKeyword(id);
    }

    @Override
    public void onItemClick(View view, int position) {

        // Avatar taps are tracked under the same event as the parent screen, and tracking errors
        // are ignored.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("click_location", "用户头像");
            ClassProviderManager.getInstance().mTrackProvider.track("org_rankinglist_click", map);
        } catch (Exception e) {

        }
        // Only ordinary rows open a profile: the row's uid picks the person's home page through
        // the global provider, and OriginJump launches it. Taps on the top-three block do nothing
        // here.
        if (mPresenter.getDataList().get(position) instanceof InstituteRankItem) {
            Intent intent = FZProviderManager.getInstance().mGlobalProvider.getPersonHomeActivity(((InstituteRankItem) mPresenter.getDataList().get(position)).uid);
            new OriginJump(mActivity, intent).jump();
        }
    }
}
