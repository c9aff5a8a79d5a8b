/*
 * Shows the list of users a given user follows, loaded page by page through AutoLoadListView with
 * a data source that asks the network for each page using the current search text. newInstance
 * stores userId, onCreate restores it and builds the options dialog, createView builds the list,
 * header and listeners, and onViewCreated starts the first load. On the signed-in user's own list,
 * a search header and a long-press menu are added; the menu pins or unpins a followed user by
 * starting a network task and updating the adapter at once. View creation, clicks, item clicks and
 * long presses each hand a join point to the analytics aspects.
 */
package com.prilavex.child.peiyin.activity.space.attention;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.activity.space.SpaceNavigator;
import com.prilavex.child.peiyin.activity.view.ActionDialog;
import com.prilavex.child.peiyin.activity.view.AutoLoadListView;
import com.prilavex.child.peiyin.model.entity.AttentionUser;
import com.prilavex.child.peiyin.model.entity.AttentionUserEntity;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.SimpleResultTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.Logger;
import com.sensorsdata.analytics.android.runtime.AdapterViewOnItemClickListenerAspectj;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import refactor.common.utils.ViewUtils;

public class AttentionFragment extends BaseFragment implements View.OnClickListener {
    private int userId;
    private ImageView searchButton;
    /**
     * Last pin request started from the menu; the menu will not start a new pin or unpin while
     * this one is unfinished.
     */
    AsyncTask<?, ?, ?> topTask;
    AsyncTask<?, ?, ?> cancelTopTask;
    EditText searchEdit;

    Activity activity;
    /**
     * Built in createView, so onViewCreated, the search handlers and the item listeners all assume
     * the view has already been created.
     */
    AutoLoadListView<AttentionUser> listView;
    private AttentionAdapter adapter;
    private ActionDialog optionsDialog;

    /**
     * Supplies each page to the list view. It reads the search box on every call, so a refresh
     * after typing applies the current filter.
     */
    private AutoLoadListView.ListDataSource<AttentionUser> dataLoader = new AutoLoadListView.ListDataSource<AttentionUser>() {

        @Override
        public List<AttentionUser> loadData(int pageNum, int curCount, int pageSize) throws Exception {
            // The offset is pageNum times pageSize: pageNum 2 with pageSize 20 asks for 20 users
            // starting at 40. curCount is not used.
            AttentionUserEntity attentionUserEntity = NetInterface.getInstance().getAttention(activity, userId, pageNum * pageSize, pageSize, searchEdit.getText().toString());
            List<AttentionUser> attentionEntities = new ArrayList<AttentionUser>();
            // A null response and a null list both give an empty list rather than null, so the
            // list view sees an empty page.
            if (attentionUserEntity == null) {
                Logger.log("AttentionFragment", "loadData attentionUserEntity == null");
                return attentionEntities;
            } else if (attentionUserEntity.lists == null) {
                Logger.log("AttentionFragment", "loadData attentionUserEntity.lists == null");
                return attentionEntities;
            }
            return attentionUserEntity.lists;
        }

        @Override
        public int getLastId(AttentionUser lastData) {
            // Paging here goes by pageNum, so the last item's id is not needed and 0 is returned.
            return 0;
        }
    };

    /**
     * userId is kept in arguments, so a fragment rebuilt by the system gets it back in onCreate.
     */
    public static AttentionFragment newInstance(int userId) {
        AttentionFragment fragment = new AttentionFragment();
        // Also set directly, so userId is usable before onCreate runs.
        fragment.userId = userId;
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current value is the default, so arguments that lack the key leave userId
            // unchanged.
            userId = getArguments().getInt("userId", userId);
        }
        // Kept for the loader, adapter and listeners; it is the activity attached when onCreate
        // runs.
        activity = getActivity();
        // menuCallback is set by a field initializer, so it is already assigned when onCreate
        // runs.
        optionsDialog = new ActionDialog(activity, menuCallback);
    }

    // Join points handed to the analytics aspects
    private static JoinPoint.StaticPart onCreateViewJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AttentionFragment.java", AttentionFragment.class);
        // Signatures describing onCreateView and onClick for the aspects, built once in the static
        // initializer before any instance exists.
        onCreateViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.prilavex.child.peiyin.activity.space.attention.AttentionFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 105);

        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.prilavex.child.peiyin.activity.space.attention.AttentionFragment", "android.view.View", "v", "", "void"), 288);
    }
@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The fragment aspect gets a closure holding this fragment, the arguments and a join
            // point, and runs createView through it; the inflated layout comes back as the result.
            return (View) FragmentAspectj.aspectOf().fragmentOnCreateViewMethod(new OnCreateViewClosure(new Object[]{this, inflater, container, savedInstanceState, Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[]{inflater, container, savedInstanceState})}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any throwable from the aspect or from createView pass out unchanged, checked
            // ones included.
            throw rethrow(throwable);
        }
}
    
    // Body of onCreateView, run by the fragment aspect through the closure
    static final View createView(AttentionFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,JoinPoint joinPoint){
        // Inflated without a parent; createView returns this root for the fragment to attach.
        View layout = inflater.inflate(R.layout.search_contain_layout, null);
        LinearLayout contaner = (LinearLayout) layout.findViewById(R.id.contaner);
        fragment.adapter = new AttentionAdapter(fragment.activity, fragment.userId, true);

        // The adapter must exist first, because the list view is built around it and dataLoader.
        fragment.listView = new AutoLoadListView<>(fragment.activity, fragment.adapter, fragment.dataLoader);
        fragment.listView.getListView().setDivider(null);
        fragment.listView.setEmptyView(fragment.getResources().getString(R.string.intl_attention_nobody), R.drawable.nofollow);
        fragment.listView.setOnItemClickListener(fragment.itemClickListener);
        View searchLayout = LayoutInflater.from(fragment.activity).inflate(R.layout.search_include, null);

        // Only the signed-in user's own list gets the search header and the long-press pin menu;
        // other users' lists get neither.
        if (fragment.userId == UserProxy.getInstance().getUser().uid) {
            fragment.listView.getListView().addHeaderView(searchLayout);
            fragment.listView.setOnItemLongClickListener(fragment.itemLongClickListener);
        }

        // The search views are wired even when the header was not added, so searchEdit is assigned
        // either way and the loader can read it.
        fragment.searchEdit = (EditText) searchLayout.findViewById(R.id.search_edt);
        fragment.searchEdit.setHint(R.string.search_attentions);
        fragment.searchEdit.setOnEditorActionListener(new SearchEditorListener(fragment));
        fragment.searchButton = (ImageView) searchLayout.findViewById(R.id.search_btn);
        fragment.searchButton.setOnClickListener(fragment);

        View findFriends = searchLayout.findViewById(R.id.layout_find_more_friends);
        findFriends.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListener(findFriends, new FindFriendsListener(fragment));

        contaner.addView(fragment.listView.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Touching the list hides the keyboard, as TouchListener does.
        fragment.listView.getListView().setOnTouchListener(new TouchListener(fragment));

        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First page load. createView has already built listView by the time this runs.
        listView.startLoad();
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override
    public void onClick(View v) {
        try {
            // The join point is made before the handler runs, so the aspect still receives it in
            // finally if the handler throws.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            try {
                if (v.getId() == R.id.search_btn) {
                    AppUtils.hideInput(activity, searchEdit);
                    // The empty message depends on the search box: empty text gives the no-follows
                    // message, any text gives the no-search-results one.
                    listView.setEmptyView(getResources().getString(searchEdit.getText().length() == 0 ? R.string.intl_attention_nobody : R.string.intl_attention_nobody_search), R.drawable.nofollow);
                    listView.refresh();
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so callers can write throw rethrow(t) and the
        // compiler treats that branch as ended. The cast is erased, so the original throwable is
        // thrown as it is.
        throw (T) thrown;
    }
    
    
    
    
    /**
     * Receives the action chosen in optionsDialog, together with the AttentionUser that was passed
     * when the dialog was shown.
     */
    private ActionDialog.ActionListener menuCallback = new ActionDialog.ActionListener() {
        @Override
        public void onAction(int action, Object params) {
            int id = action;
            final AttentionUser u = (AttentionUser) params;
            if (u == null) {
                return;
            }
            switch (id) {
                case 0: {
                    // The guard reads topTask; while that task is still running, a toast asks the
                    // user to wait and nothing is sent.
                    if (!TaskUtils.isTaskFinished(topTask)) {
                        ToastUtils2.show(getActivity(), R.string.intl_wait_othertask);
                        return;
                    }
                    // sort 0 means the user is not pinned, so the action pins; any other value
                    // unpins. The adapter changes at once, without waiting for the server's
                    // answer.
                    if (u.sort == 0) {
                        topTask = new TopTask(getActivity(), u.uid + "").execute();
                        adapter.setTop(u);
                    } else {
                        cancelTopTask = new CancelTopTask(getActivity(), u.uid + "").execute();
                        adapter.cancelTop(u);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

        private static JoinPoint.StaticPart longClickJoinPoint = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            // the enclosing class here is this anonymous listener class
            Factory factory = new Factory("AttentionFragment.java", new Object() { }.getClass().getEnclosingClass());
            // Signature for onItemLongClick, built once when this listener class initializes.
            longClickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onItemLongClick", "com.prilavex.child.peiyin.activity.space.attention.AttentionFragment$5", "android.widget.AdapterView:android.view.View:int:long", "arg0:arg1:position:arg3",
                            "", "boolean"),
                    177);
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
            try {
                JoinPoint joinPoint = Factory.makeJP(longClickJoinPoint, this, this, new Object[]{arg0, arg1, Conversions.intObject(position), Conversions.longObject(arg3)});
                try {
                    // Positions count header rows. With the search header present, position 1 maps
                    // to data index 0, and a tap on the header gives -1, which is ignored.
                    int index = position - listView.getListView().getHeaderViewsCount();
                    if (index >= 0 && index < adapter.getCount()) {
                        final AttentionUser item = (AttentionUser) adapter.getDataList().get(index);
                        // Both branches pass action 0 and differ only in the label; menuCallback
                        // decides between pin and unpin from sort.
                        if (item.sort == 0) {
                            optionsDialog.show(item.nickname, R.string.top_attention, 0, item);
                        } else if (item.sort != 0){
                            optionsDialog.show(item.nickname, R.string.top_dub_cancel, 0, item);
                        }
                    }
                } finally {
                    AdapterViewOnItemClickListenerAspectj.aspectOf().onItemLongClickMethod(joinPoint);
                }
                // Returning true consumes the long press, so no item click follows it.
                return true;
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        private static JoinPoint.StaticPart clickJoinPoint = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            // the enclosing class here is this anonymous listener class
            Factory factory = new Factory("AttentionFragment.java", new Object() { }.getClass().getEnclosingClass());
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onItemClick", "com.prilavex.child.peiyin.activity.space.attention.AttentionFragment$6", "android.widget.AdapterView:android.view.View:int:long", "arg0:arg1:arg2:arg3",
                            "", "void"),
                    202);
        }

        @Override
        public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
            try {
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, new Object[]{arg0, view, Conversions.intObject(position), Conversions.longObject(arg3)});
                try {
                    // Same header offset as the long-press handler; positions outside the data do
                    // nothing.
                    int index = position - listView.getListView().getHeaderViewsCount();
                    if (index >= 0 && index < adapter.getCount()) {
                        AttentionUser data = (AttentionUser) adapter.getDataList().get(index);
                        // Opens the tapped user's space by uid and nickname.
                        SpaceNavigator.openUserSpace(activity, data.uid, data.nickname);
                    }
                } finally {
                    AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(joinPoint);
                }
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    /**
     * Pins userUid in the attention list. Nothing happens on success because menuCallback has
     * already updated the adapter.
     */
    private class TopTask extends SimpleResultTask {
        private String userUid;

        protected TopTask(Context context, String userUid) {
            super(context);
            this.userUid = userUid;
        }

        protected Result requestTop() throws Exception {
            // The network call that SimpleResultTask runs through getData.
            return NetInterface.getInstance().topMyMember(context, userUid, "attention");
        }

        @Override
        protected Object getData() throws Exception {
            return requestTop();
        }

        @Override
        protected void onResultSuccess() {

        }
    }

    /**
     * Counterpart of TopTask that removes the pin; on success it likewise leaves the adapter as
     * menuCallback set it.
     */
    private class CancelTopTask extends SimpleResultTask {
        private String userUid;

        protected CancelTopTask(Context context, String userUid) {
            super(context);
            this.userUid = userUid;
        }

        protected Result requestCancelTop() throws Exception {
            return NetInterface.getInstance().cancelTopMyMember(context, userUid, "attention");
        }

        @Override
        protected Object getData() throws Exception {
            return requestCancelTop();
        }

        @Override
        protected void onResultSuccess() {
        }
    }
}
