/*
 * Hosts the complete-info form: a nickname field, a grade picker shown as a bottom popup list, and
 * a submit button. inputWatcher enables the button only while both the nickname and grade texts
 * are non-empty; the popup adapter and its click listener, CompleteInfoFragment$1 and $2, write
 * gradeLevel and the grade label back into this fragment's public fields. On submit the nickname
 * is screened by the shared SensitiveWordFilter, then sent trimmed with gradeLevel to the
 * presenter, which answers through onCompleteSuccess or finishToMain. Most methods first offer the
 * call to PatchProxy and skip their body when a patch handles it.
 */
package com.fz.childmodule.login.complete_info;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.login.LoginProviderManager;
import com.fz.childmodule.login.R;
import com.fz.childmodule.login.R2;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.childbase.utils.FZLandUtils;
import com.fz.lib.sensitiveword.SensitiveWordFilter;
import com.fz.lib.sensitiveword.SimplePreFilter;
import com.fz.lib.ui.view.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class CompleteInfoFragment extends MvpFragment<CompleteInfoContract.Presenter>
    implements CompleteInfoContract.View {

  public static ChangeQuickRedirect changeQuickRedirect;

  @BindView(R2.id.et_nickname)
  public ClearEditText mEtNickname;
  @BindView(R2.id.tvGrade)
  public TextView mTvGrade;
  @BindView(R2.id.btn_complete)
  public Button mBtnComplete;

  /**
   * Row order fixes the submitted level: index i becomes level i + 1, and the cancel entry must
   * stay last.
   */
  public String[] gradeNames = {"1年级及以下", "2年级", "3年级", "4年级", "5年级", "6年级", "初中及以上", "取消"};
  public List<String> gradeList;
  /**
   * Zero until a grade row is tapped; written by CompleteInfoFragment$2 and passed as is to
   * submitInfo.
   */
  public int gradeLevel;
  public View gradePopupView;
  public CommonRecyclerAdapter<String> gradeAdapter;
  public PopupWindow gradePopup;

  public Unbinder unbinder;

  /**
   * Attached to both the nickname field and the grade label, so the button state is recomputed
   * whenever either text changes.
   */
  public TextWatcher inputWatcher = new TextWatcher() {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable ano) {
      if (PatchProxy.proxy(new Object[] { ano }, this, changeQuickRedirect, false, 7865,
          new Class[] { Editable.class }, Void.TYPE).isSupported) {
        return;
      }
      // Only length is checked, so a nickname of spaces still enables the button, though submit
      // sends it trimmed.
      if (mEtNickname.getText().length() > 0 && mTvGrade.getText().length() > 0) {
        mBtnComplete.setEnabled(true);
      } else {
        mBtnComplete.setEnabled(false);
      }
    }
  };

  @Override public int getContentId() {
    return R.layout.module_login_fragment_complete_info;
  }

  /**
   * Called by the presenter after a successful submit: shows a toast, marks the activity
   * RESULT_OK, opens the main screen, then finishes.
   */
  @Override public void onCompleteSuccess() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7861, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    Toast.makeText(mActivity, "完善信息成功", Toast.LENGTH_SHORT).show();
    mActivity.setResult(Activity.RESULT_OK);
    // Tablets go through GlobalRouter; other devices start the global provider's main intent,
    // tagged with key_jump_from.
    if (FZLandUtils.isTablet(mActivity)) {
      GlobalRouter.getInstance().startLandMainActivity();
    } else {
      startActivity(LoginProviderManager.getInstance().mGlobalProvider.getMainActivityIntent()
          .putExtra("key_jump_from", "登录注册"));
    }
    mActivity.finish();
  }

  /**
   * Same navigation as onCompleteSuccess without the toast; the presenter calls it when submission
   * fails, so the user still leaves this screen.
   */
  @Override public void finishToMain() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7862, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    mActivity.setResult(Activity.RESULT_OK);
    if (FZLandUtils.isTablet(mActivity)) {
      GlobalRouter.getInstance().startLandMainActivity();
    } else {
      startActivity(LoginProviderManager.getInstance().mGlobalProvider.getMainActivityIntent()
          .putExtra("key_jump_from", "登录注册"));
    }
    mActivity.finish();
  }

  @Override public void initView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7856, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // Binding must come before every view access below; the returned Unbinder is released in
    // onDestroyView.
    unbinder = ButterKnife.bind(this, (View) this.mRootView);
    // Needs the presenter already attached; a non-empty nickname from it prefills the field,
    // otherwise the field keeps its laid-out text.
    String nickName = ((CompleteInfoContract.Presenter) this.mPresenter).getNickName();
    if (!TextUtils.isEmpty(nickName)) {
      mEtNickname.setText(nickName);
    }
    HashSet<String> keyWord = new HashSet<>();
    // Configures the shared SensitiveWordFilter singleton that onClick later checks the nickname
    // against.
    SensitiveWordFilter.getInstance().buildTree(keyWord);
    SensitiveWordFilter.getInstance().preFilter = new SimplePreFilter();
    mEtNickname.addTextChangedListener(inputWatcher);
    mTvGrade.addTextChangedListener(inputWatcher);
    // Builds the popup content once here, so showPopup only has to wrap it in a PopupWindow.
    initGradePopup();
    hideToolbar();
  }

  @SensorsDataInstrumented
  @OnClick({ R2.id.layout_grade, R2.id.tvGrade, R2.id.btn_complete })
  public void onClick(View v) {
    if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 7859,
        new Class[] { View.class }, Void.TYPE).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return;
    }
    if (v.getId() == R.id.layout_grade || v.getId() == R.id.tvGrade) {
      showPopup();
    } else if (v.getId() == R.id.btn_complete) {
      // The check uses the untrimmed text, while the value sent on is trimmed.
      if (SensitiveWordFilter.getInstance()
          .containsSensitiveWord(mEtNickname.getText().toString())) {
        Toast.makeText(mActivity, "-昵称包含敏感词汇，请重新填写", Toast.LENGTH_SHORT).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      ((CompleteInfoContract.Presenter) this.mPresenter).submitInfo(gradeLevel,
          mEtNickname.getText().toString().trim());
    }
    // Every path, including the sensitive-word early return, reports the click to
    // SensorsDataAutoTrackHelper exactly once.
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  private void initGradePopup() {
    // Inverted PatchProxy guard: the body runs only when no patch handles the call.
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7857,
        new Class[0], Void.TYPE).isSupported) {
      // Arrays.asList gives a fixed-size list backed by gradeNames, so rows cannot be added or
      // removed through it.
      gradeList = Arrays.asList(gradeNames);
      gradePopupView = LayoutInflater.from(mActivity).inflate(R.layout.module_login_select_grade_pop, null);
      RecyclerView gradeRC = (RecyclerView) gradePopupView.findViewById(R.id.gradeSelectList);
      gradeAdapter = new CompleteInfoFragment$1(this, gradeList);
      gradeAdapter.setOnItemClickListener(new CompleteInfoFragment$2(this));
      gradeRC.setAdapter(gradeAdapter);
      gradeRC.setLayoutManager(new LinearLayoutManager(mActivity));
    }
  }

  private void showPopup() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7858, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // Created lazily on the first tap and reused afterwards; the false argument makes the window
    // non-focusable.
    if (gradePopup == null) {
      gradePopup = new PopupWindow(gradePopupView, WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT, false);
    }
    // Avoids calling showAtLocation on a window that is already open.
    if (!gradePopup.isShowing()) {
      gradePopup.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
    }
  }

  @Override public void onDestroyView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7860, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    super.onDestroyView();
    // unbind throws when called twice, so this relies on one view destruction per bind made in
    // initView.
    unbinder.unbind();
  }
}
