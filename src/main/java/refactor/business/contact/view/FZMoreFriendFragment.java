/*
 * Shows a paged list of friends with pull refresh turned off and load-more requests forwarded to
 * the presenter. View creation runs inside the analytics fragment aspect: onCreateViewBody runs
 * the base list fragment's view creation, then wires the refresh listener and an adapter over the
 * presenter's friend list. The presenter reports back through onLoadComplete and
 * onFriendListChanged, which redraw the adapter.
 */
package refactor.business.contact.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.commonadapter.BaseListAdapter2;
import com.prilavex.child.peiyin.R;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import refactor.business.contact.contract.FZMoreFriendContract;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.common.base.FZBaseListFragment;

public class FZMoreFriendFragment extends FZBaseListFragment<FZMoreFriendContract.Presenter> implements FZMoreFriendContract.View2 {
    private static JoinPoint.StaticPart createViewJp = null;
    /**
     * Assigned in onCreateViewBody; onLoadComplete and onFriendListChanged dereference it, so they
     * rely on the view having been created.
     */
    private BaseListAdapter2<FZFriendInfo> adapter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FZMoreFriendFragment.java", FZMoreFriendFragment.class);
        createViewJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "refactor.business.contact.view.FZMoreFriendFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 34);
    }

    static final View onCreateViewBody(FZMoreFriendFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint point) {
        // A static method cannot call super, so the base list fragment builds the view first
        // through the super$onCreateView bridge; refreshListView is used only after that.
        View rootView = fragment.super$onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            rootView.setBackgroundResource(R.color.c9);
        }

        fragment.refreshListView.setRefreshEnable(false);
        fragment.refreshListView.prepare();
        fragment.refreshListView.setRefreshListener(new FZMoreFriendFragment$1(fragment));

        FZMoreFriendFragment$2 listener = new FZMoreFriendFragment$2(fragment);
        // All holders get the same listener instance, so follow and friend taps from every row
        // reach one handler.
        fragment.adapter = new FZMoreFriendFragment$3(fragment, fragment.mPresenter.getFriendList(), listener);
        fragment.refreshListView.getListView().setAdapter(fragment.adapter);
        return rootView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built inside the analytics fragment aspect.
        try {
            JoinPoint point = Factory.makeJP(createViewJp, this, this, new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] args = {this, inflater, container, savedInstanceState, point};
            // The args order matches onCreateViewBody's parameters, and the number goes to
            // linkClosureAndJoinPoint as given.
            return (View) aspectj.fragmentOnCreateViewMethod(new MoreFriendCreateViewClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void showError() {
    }

    @Override
    public void onLoadComplete(boolean hasMore) {
        // The base class handles the load state first, and then the rows are redrawn.
        super.onLoadComplete(hasMore);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFriendListChanged() {
        adapter.notifyDataSetChanged();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private View super$onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
