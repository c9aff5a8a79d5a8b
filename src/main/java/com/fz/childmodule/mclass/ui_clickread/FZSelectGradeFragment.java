/*
 * Lets the user pick a school grade from a fixed vertical list, then pick a teaching-material item
 * from a three-column grid whose data comes from the presenter. onCreate builds
 * FZSelectGradePresenter with the institute id from the arguments but does not keep it; later code
 * reaches the presenter through mPresenter. onCreateView builds both lists before asking the
 * presenter to loadGrades. refreshGrades, part of the view contract, reveals the material section
 * and redraws it. A grade tap enables the host's next button and stores a 1-based grade. A
 * material tap opens the unit list and, on RESULT_OK, closes the host with RESULT_OK.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZChooseGrade;
import com.fz.childmodule.mclass.data.bean.FZMaterialItem;
import com.fz.childmodule.mclass.ui_clickread.contract.FZSelectGradeContract;
import com.fz.childmodule.mclass.ui_clickread.presenter.FZSelectGradePresenter;
import com.fz.childmodule.mclass.ui_clickread.vh.MaterialItemVH;
import com.fz.childmodule.mclass.vh.FZChooseGradeVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.childbase.widget.decoration.GridItemDecoration;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FZSelectGradeFragment extends FZBaseFragment<FZSelectGradeContract.Presenter> implements FZSelectGradeContract.View {

    public static ChangeQuickRedirect changeQuickRedirect;

    public RecyclerView rvGrade;
    public TextView tvBook;
    public RecyclerView rvMaterial;
    public CommonRecyclerAdapter<FZChooseGrade> gradeAdapter;
    public CommonRecyclerAdapter<FZMaterialItem> materialAdapter;
    public int selectedGrade;
    public String instituteId;

    public List<FZChooseGrade> grades = new ArrayList<>();

    /**
     * Stores the institute id under key_int_id, the key that onCreate and init_view both read
     * back.
     */
    public static FZSelectGradeFragment newInstance(String instituteId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{instituteId}, null, changeQuickRedirect, true, 13659, new Class[]{String.class}, FZSelectGradeFragment.class);
        if (proxyResult.isSupported) {
            return (FZSelectGradeFragment) proxyResult.result;
        }
        Bundle args = new Bundle();
        FZSelectGradeFragment fragment = new FZSelectGradeFragment();
        args.putString("key_int_id", instituteId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13660, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because that method calls loadGrades and, through
        // init_view, getGradeList on mPresenter.
        new FZSelectGradePresenter(this, getArguments().getString("key_int_id"));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13661, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View view = inflater.inflate(R.layout.child_class_fragment_point_read, container, false);
        init_view(view);
        ((FZSelectGradeContract.Presenter) mPresenter).loadGrades();
        return view;
    }

    private void init_view(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13663, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the same argument that was given to the presenter; the material click uses it for
        // the unit-list jump.
        instituteId = getArguments().getString("key_int_id");
        rvGrade = view.findViewById(R.id.rv_grade);
        tvBook = view.findViewById(R.id.tv_book);
        // The heading stays hidden until refreshGrades shows it along with rvMaterial.
        tvBook.setVisibility(View.GONE);

        // Ten fixed labels. Row index 0 to 9 becomes grade number 1 to 10 in selectedGrade.
        String[] gradeStr = new String[]{"一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级", "其他年级"};
        for (String g : gradeStr) {
            FZChooseGrade grade = new FZChooseGrade();
            grade.grade = g;
            grades.add(grade);
        }
        gradeAdapter = new CommonRecyclerAdapter<FZChooseGrade>(grades) {
            @Override
            public BaseViewHolder<FZChooseGrade> createViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 13664, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }
                return new FZChooseGradeVH();
            }
        };
        gradeAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 13665, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                ((FZSelectGradeActivity) activityOf(FZSelectGradeFragment.this)).setRightEnabled(true);


                selectedGrade = position;
                // Sets isChose to true for the entry whose index equals the tapped position and to
                // false for the others. This clears any earlier choice before the redraw below.
                for (FZChooseGrade grade : grades) {
                    grade.isChose = grades.indexOf(grade) == position;
                }
                gradeAdapter.notifyDataSetChanged();
                // Stored 1-based for the next step. For example, tapping position 2 leaves
                // selectedGrade at 3, and the activity passes 3 to the publisher chooser.
                selectedGrade = position + 1;

            }
        });
        rvGrade.setLayoutManager(new LinearLayoutManager(mActivity));
        rvGrade.setAdapter(gradeAdapter);

        rvMaterial = view.findViewById(R.id.mRecyclerViewMaterial);
        // Built over the list returned by the presenter's getGradeList. refreshGrades only
        // redraws, so the grid shows whatever that list holds at that moment.
        materialAdapter = new CommonRecyclerAdapter<FZMaterialItem>(((FZSelectGradeContract.Presenter) mPresenter).getGradeList()) {
            @Override
            public BaseViewHolder<FZMaterialItem> createViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 13666, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }
                return new MaterialItemVH();
            }
        };
        // A 6dp divider plus 12dp grid spacing, both converted to pixels for the current device.
        DividerDecoration itemDecoration = new DividerDecoration(FZUtils.dpToPx(mActivity, 6), 0);
        rvMaterial.addItemDecoration(itemDecoration);
        rvMaterial.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvMaterial.addItemDecoration(new GridItemDecoration(FZUtils.dpToPx(mActivity, 12)));
        rvMaterial.setAdapter(materialAdapter);
        materialAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View itemView, int position) {
                if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 13667, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Reads the tapped item by position from the presenter's getGradeList, the same
                // source the adapter was built over.
                FZMaterialItem currentItem = (FZMaterialItem) ((FZSelectGradeContract.Presenter) mPresenter).getGradeList().get(position);
                // Opens the unit list for the material's id, with 0 as the second argument and the
                // institute id. The result goes back through the holding activity with request
                // code 0.
                FZUnitListActivity.buildSelectBookJump(activityFor(FZSelectGradeFragment.this), currentItem.id, 0, instituteId).startForResult(getHoldingActivity(), 0, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13668, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        CommonHelper.logInfoInt("onActivityResult, resultCode == ", resultCode, TAG);
                        // The success is passed to the holding activity,
                        // which then closes.
                        if (resultCode == Activity.RESULT_OK) {
                            getHoldingActivity().setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * activityOf and activityFor both return the base fragment's mActivity.
     */
    public static Activity activityOf(FZSelectGradeFragment fragment) {
        return fragment.mActivity;
    }

    public static String tagOf(FZSelectGradeFragment fragment) {
        return fragment.TAG;
    }

    public static Activity activityFor(FZSelectGradeFragment fragment) {
        return fragment.mActivity;
    }

    @Override
    public void refreshGrades() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13662, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reveals the heading and the grid that were hidden at setup, then redraws the grid from
        // the presenter's list.
        tvBook.setVisibility(View.VISIBLE);
        rvMaterial.setVisibility(View.VISIBLE);
        materialAdapter.notifyDataSetChanged();
    }
}
