/*
 * Lets a logged-in user pick a grade from the grade string array, then opens the publisher chooser
 * with that grade. The "next" button stays disabled until a row is tapped. A tap marks that row as
 * chosen and stores a one-based grade. When the publisher step returns RESULT_OK, this screen
 * passes RESULT_OK on and finishes, so the whole chain closes.
 */
package refactor.business.main.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;

import java.util.ArrayList;
import java.util.List;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.login.LoginManager;
import refactor.business.main.model.bean.FZChooseGrade;
import refactor.business.main.view.viewholder.FZChooseGradeVH;
import refactor.common.base.FZBaseActivity;

/**
 * Function:选择年级
 */

public class FZChooseGradeActivity extends FZBaseActivity {
    boolean isCollation;
    @BindView(R.id.rv_grade)
    RecyclerView mRvGrade;
    private List<FZChooseGrade> grades = new ArrayList<>();
    /**
     * One-based grade number sent to the publisher chooser. It is 0 until a row is tapped.
     */
    private int selectedGrade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When checkLogin(true) returns true, the activity finishes without building any views or
        // binding extras.
        if (LoginManager.getInstance().checkLogin(true)) finish();
        else {
            IntentRouter.bind(this);
            setContentView(R.layout.fz_activity_choose_grade);
            ButterKnife.bind(this);
            mTvTitle.setText(R.string.choose_grade);
            mTvRight.setText(R.string.btn_text_group_next);
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setEnabled(false);
            mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(IntentRouter.getService(FZIntentCreator.class).choosePublisherActivity(mActivity, selectedGrade,isCollation), 0);
                }
            });
            // Creates one FZChooseGrade per grade array entry, in order, so adapter positions
            // match array indexes.
            String[] grades_s = getResources().getStringArray(R.array.grade);
            for ( String grade_s : grades_s) {
                FZChooseGrade grade = new FZChooseGrade();
                grade.grade = grade_s;
                grades.add(grade);
            }

            final BaseRecyclerAdapter<FZChooseGrade> adapter = new BaseRecyclerAdapter<FZChooseGrade>(grades) {
                @Override
                public AdapterViewHolder<FZChooseGrade> onCreateViewHolder(int viewType) {
                    return new FZChooseGradeVH();
                }
            };
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    mTvRight.setEnabled(true);
                    selectedGrade = position;
                    // Sets each row's isChose by comparing its list index with the tapped
                    // position, then redraws the whole list.
                    for (FZChooseGrade grade : grades) {
                        grade.isChose = grades.indexOf(grade) == position;
                    }
                    adapter.notifyDataSetChanged();
                    // 年级从 1 开始
                    selectedGrade = position + 1;
                }
            });

            mRvGrade.setLayoutManager(new LinearLayoutManager(mActivity));
            mRvGrade.setAdapter(adapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from the publisher step is passed on. Other results leave this screen open
        // for another choice.
        if (resultCode == RESULT_OK) {
            mActivity.setResult(RESULT_OK);
            finish();
        }
    }
}
