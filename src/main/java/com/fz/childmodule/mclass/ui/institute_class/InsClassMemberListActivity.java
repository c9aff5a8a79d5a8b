/*
 * Shows the members of one class as an alphabetic list with a sidebar index. It lets the user
 * toggle an edit mode to select and delete students, and lets a member be made manager through the
 * tap listener. newIntent packs the class, members and flags into extras; onCreate reads them
 * back, then initTitle wires the title and delete button and builds the list. The list is built in
 * a fixed order: level 1 and 2 members are pulled out, the rest get pinyin headers and are sorted,
 * then the pulled-out members are put back at the top. All requests share one disposable set,
 * which is released in onDestroy.
 */
package com.fz.childmodule.mclass.ui.institute_class;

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
import com.fz.childmodule.mclass.ui.class_memberList.ClazzMemberAdapter2;
import com.fz.childmodule.mclass.ui.class_memberList.HanziToPinyin;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.childmodule.mclass.widget.Sidebar;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.FZProviderManager;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class InsClassMemberListActivity extends FZBaseActivity implements View.OnClickListener, ClazzMemberAdapter2.OnItemSelectedChangedListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = InsClassMemberListActivity.class.getSimpleName();

    @BindView(R2.id.clazz_info)
    public TextView mtvClazzInfo;
    @BindView(R2.id.list)
    public ListView mlvMember;
    @BindView(R2.id.delete)
    public Button mbtnDelete;
    @BindView(R2.id.floating_header)
    public TextView mtvHeader;
    @BindView(R2.id.sidebar)
    public Sidebar sidebar;

    /**
     * Created only when the member list is non-empty; toggleEditMode, onClick and deleteMember use
     * it without a null check.
     */
    public ClazzMemberAdapter2 adapter;
    /**
     * Level 1 and 2 members, removed from memberList before sorting and reinserted at its front
     * afterwards.
     */
    public List<FZClassMemberBean> fixedMembers = new ArrayList<>();
    public ClassModel classModel = new ClassModel();
    /**
     * Holds every request started here or in the listener classes; disposed in onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The list from the intent extras; after initViews it is also the adapter's content, in
     * display order.
     */
    public List<FZClassMemberBean> memberList;
    public boolean isAssign;
    public FZClassBean classBean;
    public boolean hasDeleted;
    public boolean showEditEntry;

    public static Intent newIntent(Context context, FZClassBean clazzSimpleInfo, List<FZClassMemberBean> members, boolean isAssign, boolean showEditEntry) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, clazzSimpleInfo, members, new Byte(isAssign ? (byte) 1 : (byte) 0), new Byte(showEditEntry ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11274, new Class[]{Context.class, FZClassBean.class, List.class, boolean.class, boolean.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, InsClassMemberListActivity.class);
        // Members are copied into an ArrayList so the list can go into the intent as a
        // Serializable extra. The keys here must match those read in initIntentData.
        ArrayList<FZClassMemberBean> list = new ArrayList<>(members);
        intent.putExtra("clazz_member_list", list);
        intent.putExtra("class_detail", clazzSimpleInfo);
        intent.putExtra("is_assign", isAssign);
        // showEditEntry travels under the key "type".
        intent.putExtra("type", showEditEntry);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11275, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.child_class_activity_clazz_member_list);
        ButterKnife.bind(this);

        initIntentData();
        initTitle();
    }


    private void initIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11277, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Intent intent = getIntent();
        if (intent != null) {
            memberList = (List<FZClassMemberBean>) intent.getSerializableExtra("clazz_member_list");
            isAssign = intent.getBooleanExtra("is_assign", false);
            classBean = (FZClassBean) intent.getSerializableExtra("class_detail");
            showEditEntry = intent.getBooleanExtra("type", false);
            classBean = (FZClassBean) intent.getSerializableExtra("class_detail");
        }

        // finish() only asks the activity to close; onCreate still goes on to call initTitle
        // afterwards.
        if (classBean == null) {
            finish();
        }
    }

    private void initTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11278, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        mTvTitle.setText("");

        // The title edit button is shown and clickable only when the caller passed showEditEntry
        // as true.
        if (showEditEntry) {
            mTvTitleRight.setVisibility(View.VISIBLE);
            mTvTitleRight.setText("");
            mTvTitleRight.setOnClickListener(this);
        }

        mbtnDelete.setOnClickListener(this);
        initViews();
    }

    private void initViews() {
        // With a null or empty list, no adapter is created and the sidebar is not attached to the
        // list; only the button colour and the sidebar sections are set.
        if (memberList != null && memberList.size() != 0) {
            adapter = new ClazzMemberAdapter2(this);
            adapter.setType(classBean.level);
            // These three steps must run in this order. Sorting before removal would mix level 1
            // and 2 members into the alphabetic order, and merging before sorting would sort them
            // too.
            removeFixedMembers();
            sortAllMembers();
            mergeMembers();
            adapter.addList(memberList);
            adapter.setIsAssign(isAssign);
            adapter.setOnItemSelectChangedListener(this);
            adapter.setOnMemberClickListener(new InsClassMemberListActivity$1(this));
            mlvMember.setAdapter(adapter);

            sidebar.setHeader(mtvHeader);
            sidebar.setListView(mlvMember);
            updateClassInfo();
        }

        mbtnDelete.setTextColor(getResources().getColor(R.color.c7));

        sidebar.setSections(new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "#"});
    }

    private void removeFixedMembers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11280, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Iterator<FZClassMemberBean> iterator = memberList.iterator();
        while (iterator.hasNext()) {
            FZClassMemberBean member = iterator.next();
            // Members of level 1 or 2 get a fixed header and are moved out through the iterator,
            // which allows removal while looping without a ConcurrentModificationException.
            if (member.level == 2 || member.level == 1) {
                member.header = "";
                fixedMembers.add(member);
                iterator.remove();
            }
        }
    }

    private void sortAllMembers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11281, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        HanziToPinyin hanziToPinyin = HanziToPinyin.getInstance();
        for (FZClassMemberBean member : memberList) {
            ArrayList<HanziToPinyin.Token> tokens = hanziToPinyin.getTokens(member.nickname);
            // Members whose nickname yields no tokens keep whatever header they already had.
            if (tokens == null || tokens.size() == 0) continue;

            HanziToPinyin.Token token = tokens.get(0);
            String header = null;
            if (null != token) {
                // token type 2 carries the pinyin in target
                if (2 == token.type) {
                    // Only the first token counts, and the chosen letter is upper-cased; for
                    // example, a type 2 token with target "li" gives the header "L".
                    header = !TextUtils.isEmpty(token.target) ? token.target.substring(0, 1) : null;
                } else {
                    header = !TextUtils.isEmpty(token.source) ? token.source.substring(0, 1) : null;
                }

            }
            member.setHeader(header.toUpperCase());
        }

        Collections.sort(memberList, new InsClassMemberListActivity$2(this));
    }


    private void mergeMembers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11279, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Fixed members go back at index 0 in the order they were found, so they stay above the
        // sorted members.
        memberList.addAll(0, fixedMembers);
    }

    public final void updateClassInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11282, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The shown count leaves out level 1 and 2 members; for example, 30 members with one of
        // each counts 28.
        if (memberList != null) {
            int memberCount = memberList.size();
            for (FZClassMemberBean member : memberList) {
                if (member.level == 1 || member.level == 2) {
                    memberCount--;
                }
            }
            mtvClazzInfo.setText(new StringBuilder().append(getLimitedCharSequence(classBean.name, 10)).append("(").append(memberCount).append("").toString());
        }
    }

    private String getLimitedCharSequence(String text, int maxLength) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, maxLength}, this, changeQuickRedirect, false, 11283, new Class[]{String.class, int.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Names longer than maxLength keep their first maxLength characters plus "...". For
        // example, a 12-character name with limit 10 shows 10 characters and the ellipsis, while a
        // name of exactly 10 characters is shown unchanged.
        return text.length() > maxLength ? text.substring(0, maxLength) + "..." : text;
    }


    /**
     * 班级成员被选择时,底部删除按钮文字的变化
     * @param selectedCount
     */
    @Override
    public void onSelectedCountChanged(int selectedCount) {
        if (PatchProxy.proxy(new Object[]{selectedCount}, this, changeQuickRedirect, false, 11286, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        // With nothing selected, the button is disabled and drawn in c7; any selection enables it
        // in c10 and appends the count to its label.
        mbtnDelete.setEnabled(selectedCount != 0);
        if (selectedCount == 0) {
            mbtnDelete.setTextColor(getResources().getColor(R.color.c7));
        } else {
            mbtnDelete.setTextColor(getResources().getColor(R.color.c10));
        }

        mbtnDelete.setText(getString(R.string.child_class_delete_text)
                + (selectedCount != 0 ? CommonHelper.concatStringIntString("", selectedCount, "") : ""));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11276, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
        // Disposing stops pending requests from delivering results to this activity after it is
        // destroyed.
        disposables.dispose();
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11288, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "finish");
        // Every close, including the one in initIntentData and the one after a manager change,
        // ends with result code 100 set here.
        setResult(100);
        super.finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Click tracking is reported on the patched path as well, so both exits call
        // trackViewOnClick.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11284, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        int id = view.getId();

        if (id == R.id.tv_title_right) {
            // toggle edit mode
            toggleEditMode();
            // Tracking errors are swallowed so that a failing track provider cannot block the edit
            // toggle.
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_style", "");
                map.put("click_location", "");
                FZProviderManager.getInstance().mTrackProvider.track("my_class_click", map);
            } catch (Exception ignore) {
            }

        } else if (id == R.id.delete) {
            // The delete request is sent only when the adapter reports selected ids; otherwise a
            // no-selection toast is shown.
            if (TextUtils.isEmpty(adapter.getSelectStudentIds())) {
                FZToast.showResToast(this, R.string.child_class_no_item_select);
            } else {
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("user_style", "");
                    map.put("click_location", "");
                    FZProviderManager.getInstance().mTrackProvider.track("my_class_click", map);
                } catch (Exception ignore) {
                }
                deleteMember();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void deleteMember() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11287, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The selected ids are read from the adapter at send time; $3 handles the reply and clears
        // the selection.
        disposables.add(FZNetBaseSubscription.subscribe(classModel.removeGroupMember("1", classBean.id + "", adapter.getSelectStudentIds() + ""), new InsClassMemberListActivity$3(this)));
    }

    public final void toggleEditMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11285, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The title text and the delete button visibility are both derived from the adapter's edit
        // flag after it is flipped.
        adapter.setIsEdit(!adapter.getIsEdit());
        mTvTitleRight.setText(adapter.getIsEdit() ? R.string.child_class_cancel : R.string.child_class_edit);
        mbtnDelete.setVisibility(adapter.getIsEdit() ? View.VISIBLE : View.GONE);
    }

}
