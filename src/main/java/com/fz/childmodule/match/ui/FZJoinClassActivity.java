package com.fz.childmodule.match.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.match.data.javabean.FZClassBean;
import com.fz.childmodule.match.ui.contract.FZJoinClassContract;
import com.fz.childmodule.match.ui.presenter.FZJoinClassPresenter;
import com.fz.childmodule.match.vh.FzJoinClassSelectVH;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择参与班级: either the whole school or some of the institution's classes join the activity.
 * The answer (RESULT_OK) carries "fzClassBean": the school bean when the whole school was chosen,
 * else the list of chosen classes.
 */
public class FZJoinClassActivity extends FZBaseActivity<FZJoinClassContract.IPresenter> implements FZJoinClassContract.IView {
    public static final String KEY_INS_ID = "KEY_INS_ID";
    public static final String KEY_ALL_CLASSES = "KEY_ALL_CLASSES";
    public static final String KEY_SCHOOL_CLASS = "KEY_SCHOOL_CLASS";
    public static final String KEY_SELECTED_CLASSES = "KEY_SELECTED_CLASSES";

    public FZClassBean schoolClassBean;
    /**
     * Row 0 is the whole school, the institution's classes follow.
     */
    public ArrayList<FZClassBean> rows = new ArrayList<>();
    public ArrayList<FZClassBean> selectedClasses;
    public CommonRecyclerAdapter<FZClassBean> adapter;
    /**
     * Whether the whole school was selected before the last tap.
     */
    private boolean lastSchoolSelect;

    public static OriginJump createJump(Context context, String institutionId, boolean allClasses,
                                        FZClassBean schoolClassBean, ArrayList<FZClassBean> selectedClasses) {
        return new OriginJump(context, FZJoinClassActivity.class)
                .putExtra(KEY_INS_ID, institutionId)
                .putExtra(KEY_ALL_CLASSES, allClasses)
                .putExtra(KEY_SCHOOL_CLASS, schoolClassBean)
                .putExtra(KEY_SELECTED_CLASSES, selectedClasses);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String institutionId = intent.getStringExtra(KEY_INS_ID);
        boolean allClasses = intent.getBooleanExtra(KEY_ALL_CLASSES, true);
        schoolClassBean = (FZClassBean) intent.getSerializableExtra(KEY_SCHOOL_CLASS);
        if (schoolClassBean == null) {
            schoolClassBean = new FZClassBean();
            schoolClassBean.name = "学校所有班级";
            schoolClassBean.id = "-1";
        }
        schoolClassBean.isSelect = allClasses;
        selectedClasses = (ArrayList<FZClassBean>) intent.getSerializableExtra(KEY_SELECTED_CLASSES);
        if (selectedClasses == null) {
            selectedClasses = new ArrayList<>();
        }

        FZJoinClassPresenter presenter = new FZJoinClassPresenter(this, institutionId, true, schoolClassBean, selectedClasses);
        setPresenter(presenter);

        rows.add(schoolClassBean);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonRecyclerAdapter<FZClassBean>(rows) {
            @Override
            public BaseViewHolder<FZClassBean> createViewHolder(int viewType) {
                return new FzJoinClassSelectVH(new FzJoinClassSelectVH.Callback() {
                    @Override
                    public void itemClick() {
                        onSelectionChanged();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(content);
        if (mTvTitle != null) {
            mTvTitle.setText("选择班级");
        }
        if (mTvTitleRight != null) {
            mTvTitleRight.setText("确定");
            mTvTitleRight.setVisibility(View.VISIBLE);
            mTvTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirm();
                }
            });
        }
        mPresenter.subscribe();
    }

    /**
     * The whole school and single classes exclude each other: picking the school clears the
     * classes, picking a class clears the school.
     */
    public void onSelectionChanged() {
        boolean classPicked = false;
        for (int i = 1; i < rows.size(); i++) {
            classPicked |= rows.get(i).isSelect;
        }
        if (schoolClassBean.isSelect && classPicked) {
            if (lastSchoolSelect) {
                schoolClassBean.isSelect = false;
            } else {
                for (int i = 1; i < rows.size(); i++) {
                    rows.get(i).isSelect = false;
                }
            }
        }
        lastSchoolSelect = schoolClassBean.isSelect;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showClassList(List<FZClassBean> classes) {
        while (rows.size() > 1) {
            rows.remove(rows.size() - 1);
        }
        if (classes != null) {
            for (FZClassBean bean : classes) {
                bean.isSelect = false;
                for (FZClassBean selected : selectedClasses) {
                    if (selected.id != null && selected.id.equals(bean.id)) {
                        bean.isSelect = !schoolClassBean.isSelect;
                    }
                }
                rows.add(bean);
            }
        }
        lastSchoolSelect = schoolClassBean.isSelect;
        adapter.notifyDataSetChanged();
    }

    public void confirm() {
        Intent data = new Intent();
        if (schoolClassBean.isSelect) {
            data.putExtra("fzClassBean", schoolClassBean);
        } else {
            ArrayList<FZClassBean> chosen = new ArrayList<>();
            for (int i = 1; i < rows.size(); i++) {
                if (rows.get(i).isSelect) {
                    chosen.add(rows.get(i));
                }
            }
            data.putExtra("fzClassBean", chosen);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void setPresenter(FZJoinClassContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
