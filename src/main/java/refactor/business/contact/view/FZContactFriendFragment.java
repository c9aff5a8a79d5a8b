/*
 * Shows the phone contact list with a side letter bar and per-row follow, invite and space
 * actions, plus a prompt view that showError reveals. onCreateView hands view building to the
 * analytics fragment aspect, and onCreateViewBody inflates the layout, binds views and wires the
 * adapter and four listener classes. The presenter drives later updates through the contract
 * callbacks, which redraw the adapter or toggle the prompt. mAuthorityView is shared state:
 * showError shows it, while the completion callbacks and reloadContacts hide it.
 */
package refactor.business.contact.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.child.peiyin.R;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import refactor.business.contact.contract.FZContactContract;
import refactor.business.contact.model.ContactDataManager;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshListView;

/**
 * Description:通讯录list
 */
public class FZContactFriendFragment extends FZBaseFragment<FZContactContract.Presenter> implements FZContactContract.View2 {

    /**
     * Static join point parts for onCreateView and onResume, built once by initJoinPoints when the
     * class loads.
     */
    private static JoinPoint.StaticPart createViewJp = null;
    private static JoinPoint.StaticPart resumeJp = null;

    @BindView(R.id.contact_list_view)
    FZSwipeRefreshListView mRefreshListView;
    @BindView(R.id.sidebar)
    FZContactSideBar mSideBar;
    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.tv_go_setting)
    TextView mTvGoSetting;
    @BindView(R.id.authority_prompt_view)
    View mAuthorityView;
    private View rootView;
    /**
     * Package-private so that the row click and side bar listeners in this package can read it; it
     * stays null until onCreateViewBody runs.
     */
    ChooseGradeUnbinder adapter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FZContactFriendFragment.java", FZContactFriendFragment.class);
        createViewJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "refactor.business.contact.view.FZContactFriendFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 53);
        resumeJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "refactor.business.contact.view.FZContactFriendFragment", "", "",
                "", "void"), 146);
    }

    /**
     * Static, so the fragment is passed in explicitly; its parameters line up with the args array
     * built in onCreateView.
     */
    static final View onCreateViewBody(FZContactFriendFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint point) {
        fragment.rootView = inflater.inflate(R.layout.fz_fragment_contact, container, false);
        // Binding needs the inflated root, so it must come after the inflate; every @BindView
        // field stays null until this call.
        ButterKnife.bind(fragment, fragment.rootView);
        // The adapter is built from the presenter's contact list here, so mPresenter must already
        // be set.
        fragment.adapter = new ChooseGradeUnbinder(fragment.mActivity, fragment.mPresenter.getContactList());

        fragment.mRefreshListView.setRefreshEnable(false);
        fragment.mRefreshListView.setLoadMoreEnable(false);
        fragment.mRefreshListView.prepare();

        ListView listView = fragment.mRefreshListView.getListView();
        listView.setAdapter(fragment.adapter);

        fragment.adapter.setListener(new FZContactFriendFragment$1(fragment));
        // The item listener and the side bar listener share this ListView, using its header count
        // and its selection.
        listView.setOnItemClickListener(new FZContactFriendFragment$2(fragment, listView));

        fragment.mSideBar.setTextView(fragment.mDialog);
        fragment.mSideBar.setOnTouchingLetterChangedListener(new FZContactFriendFragment$3(fragment, listView));
        fragment.mTvGoSetting.setOnClickListener(new FZContactFriendFragment$4(fragment));
        return fragment.rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built inside the analytics fragment aspect.
        try {
            JoinPoint point = Factory.makeJP(createViewJp, this, this, new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] args = {this, inflater, container, savedInstanceState, point};
            // The args order matches onCreateViewBody's parameters, and the number is passed to
            // linkClosureAndJoinPoint as given.
            return (View) aspectj.fragmentOnCreateViewMethod(new ContactFriendCreateViewClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        try {
            JoinPoint point = Factory.makeJP(resumeJp, this, this);
            try {
                super.onResume();
            } finally {
                // Because this is in finally, the resume is reported to the aspect even if
                // super.onResume throws.
                FragmentAspectj.aspectOf().onResumeMethod(point);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onLoadComplete(boolean hasMore) {
        mRefreshListView.onLoadComplete(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshDone() {
        mRefreshListView.onRefreshDone();
        mAuthorityView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreDone() {
        mRefreshListView.onLoadMoreDone();
        mAuthorityView.setVisibility(View.GONE);
    }

    @Override
    public void onNoMoreData() {
        mRefreshListView.onNoMoreData();
        mAuthorityView.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // Only this callback shows the prompt; each later success callback and reloadContacts hide
        // it again.
        mAuthorityView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onContactsChanged() {
        adapter.notifyDataSetChanged();
    }

    public void sendInviteSms(String number, String invitContent) {
        // Numbers that fail the global phone number check are dropped silently, and no intent is
        // started.
        if (PhoneNumberUtils.isGlobalPhoneNumber(number)) {
            // ACTION_SENDTO with an smsto: URI lets an SMS app open a draft to that number, with
            // the text carried in the sms_body extra.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
            intent.putExtra("sms_body", invitContent);
            startActivity(intent);
        }
    }

    public void reloadContacts() {
        // Nothing happens before a presenter is attached; after that, the bound views must already
        // exist, since both are touched below.
        if (mPresenter != null) {
            ContactDataManager.getInstance().loadContacts(mActivity);
            mAuthorityView.setVisibility(View.GONE);
            // After a reload, the list is marked as having nothing more to load.
            mRefreshListView.onNoMoreData();
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates as it is.
        throw (T) thrown;
    }

}
