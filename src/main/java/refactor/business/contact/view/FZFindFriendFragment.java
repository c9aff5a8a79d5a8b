/*
 * Shows the find-friend screen as a recycler list of friend modules, with refresh and load-more
 * turned off. View creation runs inside the analytics fragment aspect: onCreateViewBody runs the
 * base fragment's view creation, then sets up the recycler with an adapter built from the
 * presenter's module list. Presenter callbacks redraw the adapter, and a return from any activity
 * started for a result makes the presenter refresh its data.
 */
package refactor.business.contact.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import refactor.business.contact.contract.FZFindFriendContract;
import refactor.business.contact.model.bean.FZFriendModuleInfo;
import refactor.common.base.FZBaseRecyclerFragment;

public class FZFindFriendFragment extends FZBaseRecyclerFragment<FZFindFriendContract.Presenter> implements FZFindFriendContract.View2 {
    private static JoinPoint.StaticPart createViewJp = null;
    /**
     * Set in onCreateViewBody; the callbacks below dereference it, so they must not run before the
     * view is created.
     */
    private BaseRecyclerAdapter<FZFriendModuleInfo> adapter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FZFindFriendFragment.java", FZFindFriendFragment.class);
        createViewJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "refactor.business.contact.view.FZFindFriendFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 42);
    }

    static final View onCreateViewBody(FZFindFriendFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint point) {
        // A static method cannot call super, so the private super$onCreateView bridge runs the
        // base class's view creation first, and refreshView is configured only after that.
        View rootView = fragment.super$onCreateView(inflater, container, savedInstanceState);
        // The background color is applied only when the base class returned a view.
        if (rootView != null) {
            rootView.setBackgroundResource(R.color.c9);
        }

        fragment.refreshView.setRefreshEnable(false);
        fragment.refreshView.setLoadMoreEnable(false);
        // One listener instance is shared by the adapter and by every holder it creates.
        FZFindFriendFragment$1 listener = new FZFindFriendFragment$1(fragment);
        fragment.adapter = new FZFindFriendFragment$2(fragment, fragment.mPresenter.getFriendModuleList(), listener);
        fragment.refreshView.setLayoutManager(new LinearLayoutManager(fragment.mActivity));
        fragment.refreshView.setAdapter(fragment.adapter);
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
            // The args order matches onCreateViewBody's parameters, and the number is passed to
            // linkClosureAndJoinPoint as given.
            return (View) aspectj.fragmentOnCreateViewMethod(new FindFriendCreateViewClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onLoadComplete(boolean hasMore) {
        super.onLoadComplete(hasMore);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onModulesChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code, including a cancelled return, so the modules are
        // reloaded after each screen opened for a result.
        mPresenter.refreshData();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Private instance bridge that exposes the superclass onCreateView to the static
     * onCreateViewBody.
     */
    private View super$onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
