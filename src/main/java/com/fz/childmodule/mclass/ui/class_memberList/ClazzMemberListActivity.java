/*
 * Screen that lists a class's members, grouped by letter with a side index. onCreate reads the
 * class, the member list, the assign flag and the type from intent extras; it stops when the class
 * is missing. Otherwise initView pulls level 1 and 2 members out, gives the rest pinyin initials
 * as headers, sorts them and puts the pulled members back on top. It then hands the list to
 * ClazzMemberAdapter2. With type "teacher" a title button toggles edit mode, where selected
 * members are deleted through ClazzMemberListActivity$3; row taps go to ClazzMemberListActivity$1,
 * and all requests are held in disposables until onDestroy.
 */
package com.fz.childmodule.mclass.ui.class_memberList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.childmodule.mclass.widget.Sidebar;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscription;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ClazzMemberListActivity extends FZBaseActivity implements View.OnClickListener,
        ClazzMemberAdapter2.OnItemSelectedChangedListener {

    @BindView(R2.id.list)
    public ListView mlvMember;
    @BindView(R2.id.delete)
    public Button mbtnDelete;
    @BindView(R2.id.clazz_info)
    public TextView mtvClazzInfo;
    @BindView(R2.id.floating_header)
    public TextView mtvHeader;
    @BindView(R2.id.sidebar)
    public Sidebar sidebar;

    public ClazzMemberAdapter2 adapter;
    /**
     * Level 1 and 2 members taken out before sorting and reinserted at index 0, so they stay at
     * the top whatever their names.
     */
    public List<FZClassMemberBean> headerMembers = new ArrayList<>();
    /**
     * After initView this holds the header members first and then the sorted rest; updateClazzInfo
     * counts from it.
     */
    public List<FZClassMemberBean> memberList;

    public ClassModel classModel = new ClassModel();
    public CompositeDisposable disposables = new CompositeDisposable();

    public boolean isAssign;

    public FZClassBean classBean;

    public String type;

    /**
     * Same as createIntent but also stores the type; only type "teacher" shows the edit toggle.
     */
    public static Intent createIntentWithType(Context context, FZClassBean classBean, List<FZClassMemberBean> members, boolean isAssign, String type) {
        Intent intent = new Intent(context, ClazzMemberListActivity.class);

        // Members are copied into an ArrayList so they can be put into the intent as one
        // Serializable extra.
        ArrayList<FZClassMemberBean> memberBeanArrayList = new ArrayList<>(members);

        intent.putExtra("clazz_member_list", memberBeanArrayList);
        intent.putExtra("class_detail", classBean);
        intent.putExtra("is_assign", isAssign);
        intent.putExtra("type", type);
        return intent;
    }

    public static Intent createIntent(Context context, FZClassBean classBean, List<FZClassMemberBean> members, boolean isAssign) {
        Intent intent = new Intent(context, ClazzMemberListActivity.class);

        ArrayList<FZClassMemberBean> memberBeanArrayList = new ArrayList<>(members);

        intent.putExtra("clazz_member_list", memberBeanArrayList);
        intent.putExtra("class_detail", classBean);
        intent.putExtra("is_assign", isAssign);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_class_activity_clazz_member_list);
        ButterKnife.bind(this);

        initData();
        // initData already called finish(), but finish() does not stop onCreate, so without this
        // return initView would read classBean.level on null.
        if (classBean == null) {
            return;
        }
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            memberList = (List<FZClassMemberBean>) intent.getSerializableExtra("clazz_member_list");
            isAssign = intent.getBooleanExtra("is_assign", false);
            classBean = (FZClassBean) intent.getSerializableExtra("class_detail");
            type = intent.getStringExtra("type");

            classBean = (FZClassBean) intent.getSerializableExtra("class_detail");
        }
        if (classBean == null) {
            finish();
        }
    }

    private void initView() {
        mTvTitle.setText("");
        if ("teacher".equals(type)) {
            mTvTitleRight.setVisibility(View.VISIBLE);
            mTvTitleRight.setText("");
            mTvTitleRight.setOnClickListener(this);
        }
        mbtnDelete.setOnClickListener(this);

        // With a null or empty list no adapter is created; toggleEditMode checks for this.
        if (memberList != null && memberList.size() != 0) {
            adapter = new ClazzMemberAdapter2(this);
            adapter.setType(classBean.level);
            // The order matters: for members [Zhang level 0, T level 1, Li level 0],
            // extractHeaders leaves [Zhang, Li] with headerMembers [T]. Sorting gives [Li, Zhang],
            // and addAll(0, …) yields [T, Li, Zhang].
            extractHeaders();
            calcHeaders();
            memberList.addAll(0, headerMembers);
            adapter.addList(memberList);
            adapter.setIsAssign(isAssign);
            adapter.setOnItemSelectChangedListener(this);
            adapter.setOnMemberClickListener(new ClazzMemberListActivity$1(this));
            mlvMember.setAdapter(adapter);

            sidebar.setHeader(mtvHeader);
            sidebar.setListView(mlvMember);

            updateClazzInfo();
        }
        mbtnDelete.setTextColor(getResources().getColor(R.color.c7));

        // Twenty-eight sections; the last, "#", is the header ClazzMemberListActivity$2 gives
        // members whose header fails its pattern.
        sidebar.setSections(new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "#"});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * Flips the adapter's edit flag; the title button then reads cancel while editing and edit
     * otherwise, and the delete button is shown only while editing.
     */
    public final void toggleEditMode() {
        if (adapter == null) {
            return;
        }
        adapter.setIsEdit(!adapter.getIsEdit());
        mTvTitleRight.setText(adapter.getIsEdit() ? R.string.child_class_cancel : R.string.child_class_edit);
        mbtnDelete.setVisibility(adapter.getIsEdit() ? View.VISIBLE : View.GONE);
    }

    // Uses the first letter of each nickname's pinyin as its section header, then sorts the members by it
    private void calcHeaders() {
        HanziToPinyin pinyin = HanziToPinyin.getInstance();
        for (FZClassMemberBean member : memberList) {
            ArrayList<HanziToPinyin.Token> tokens = pinyin.get(member.nickname);
            if (tokens != null && tokens.size() != 0) {
                HanziToPinyin.Token token = tokens.get(0);
                String letter = null;
                if (token != null) {
                    if (2 == token.type) {
                        if (!TextUtils.isEmpty(token.target)) {
                            letter = token.target.substring(0, 1);
                        }
                    } else if (!TextUtils.isEmpty(token.source)) {
                        letter = token.source.substring(0, 1);
                    }
                }
                // Members whose nickname yields no tokens keep their current header, and a null
                // header sorts after all others.
                member.setHeader(letter.toUpperCase());
            }
        }
        Collections.sort(memberList, new ClazzMemberListActivity$2(this));
    }

    private void extractHeaders() {
        Iterator<FZClassMemberBean> iter = memberList.iterator();
        while (iter.hasNext()) {
            FZClassMemberBean member = iter.next();
            int level = member.level;
            // Iterator.remove is used because removing from the list inside a for-each loop would
            // throw ConcurrentModificationException.
            if (level == 2 || level == 1) {
                member.header = "";
                headerMembers.add(member);
                iter.remove();
            }
        }
    }

    public final void updateClazzInfo() {
        if (memberList == null) {
            return;
        }

        // Level 1 and 2 entries are subtracted because memberList has them prepended again; for
        // example 10 entries with 2 of them gives a count of 8.
        int count = memberList.size();
        for (FZClassMemberBean member : memberList) {
            if (member.level == 1 ||
                    member.level == 2) {
                count--;
            }
        }
        mtvClazzInfo.setText(classBean.name + "(" + count + "");
    }

    @Override
    public void onSelectedCountChanged(int count) {
        // Delete is enabled and recoloured only when something is selected, and the count is added
        // to its label only when it is non-zero.
        mbtnDelete.setEnabled(count == 0 ? false : true);
        if (count == 0) {
            mbtnDelete.setTextColor(getResources().getColor(R.color.c7));
        } else {
            mbtnDelete.setTextColor(getResources().getColor(R.color.c10));
        }
        mbtnDelete.setText(getString(R.string.child_class_delete_text)
                + (count != 0 ? (CommonHelper.concatStringIntString("", count, "")) : ""));
    }

    @Override
    public void onClick(View v) {
        int from = v.getId();
        if (from == R.id.tv_title_right) {
            toggleEditMode();
        } else if (from == R.id.delete) {
            // An empty selection shows a toast and sends no request.
            if (TextUtils.isEmpty(adapter.getSelectStudentIds())) {
                FZToast.showResToast(ClazzMemberListActivity.this, R.string.child_class_no_item_select);
                return;
            }
            // The reply is handled by ClazzMemberListActivity$3; the subscription is kept in
            // disposables so onDestroy can dispose it.
            disposables.add(FZNetBaseSubscription.subscribe(classModel.deleteGroupMember("1", CommonHelper.appendIntString(new StringBuilder(), classBean.id, ""), adapter.getSelectStudentIds() + ""), new ClazzMemberListActivity$3(this)));
        }
    }
}
