/*
 * Hosts the draft-box list inside a dubbing-list activity. It reloads the current user's draft
 * courses on every resume and lets the host toggle an edit mode in which rows can be checked. A
 * delete button tap needs a non-empty selection and shows confirmDialog. On confirm, clearListener
 * removes the courses from the provider store, reports the count, drops them from the adapter,
 * deletes each draft's file and resets edit mode. Tapping a VIP draft as a non-VIP user offers a
 * VIP purchase; other row taps do nothing.
 */
package com.fz.childmodule.mine.dublist.draftBox;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.dublist.DubbingArtCountChangeInterface;
import com.fz.childmodule.mine.dublist.DubbingListActivityNew;
import com.fz.childmodule.mine.dublist.ICheckedListChange;
import com.fz.childmodule.mine.dublist.SimpleAlertDialog;
import com.fz.childmodule.mine.service.DraftBoxCourse;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.FZSimpleDialog;
import com.fz.lib.ui.widget.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

public class DraftBoxFragment extends FZBaseFragment implements View.OnClickListener, DubbingListActivityNew.IEditOptions,
  ICheckedListChange {

  private DraftBoxAdapter adapter;
  private View rootView;
  private Button deleteButton;
  private Activity activity;
  private SimpleAlertDialog confirmDialog;
  private FZSimpleDialog vipDialog;

  private DubbingArtCountChangeInterface artCountListener;

  /**
   * Order matters here: the checked list is read by the store deletion, the count, the adapter
   * removal and the file deletion, and it is only cleared by resetEditState. So resetEditState
   * must stay last.
   */
  private SimpleAlertDialog.onButtonClick clearListener = new SimpleAlertDialog.onButtonClick() {
    @Override
    public void onConfirm() {
      MineProviderManager.getInstance().deleteDraftBoxCourseList(adapter.getCheckedCourses());
      if (artCountListener != null) {
        artCountListener.onDraftChanged(adapter.getCheckedCourses().size());
      }
      adapter.remove(adapter.getCheckedCourses());
      // 删除草稿箱内关联的草稿文件
      deleteDraftFiles(adapter.getCheckedCourses());

      resetEditState();
    }

    @Override
    public void onCancel() {

    }
  };

  private TextView editTextView;

  public DraftBoxFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    activity = getActivity();
    // Built once with a fixed message, and shown again for each deletion.
    confirmDialog = new SimpleAlertDialog(getActivity(), clearListener, getResources().getString(R.string
      .module_mine_text_dlg_clear_peiyin));
    // Registers this fragment with the host activity, so the host's edit toggle reaches
    // onEditToggled2.
    if (activity instanceof DubbingListActivityNew) {
      ((DubbingListActivityNew)activity).setEditOptions(2, this);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    if (rootView != null) {
      return rootView;
    }
    rootView = inflater.inflate(R.layout.module_mine_listview_with_bg, null);
    TextView empty = (TextView)rootView.findViewById(R.id.tv_has_no);
    empty.setText(R.string.module_mine_text_no_local_dub);
    initListView(rootView);
    deleteButton = (Button)rootView.findViewById(R.id.delete_btn);
    deleteButton.setOnClickListener(this);
    return rootView;
  }

  private void initListView(View rootView) {
    ListView listView = (ListView)rootView.findViewById(R.id.list);
    listView.setDividerHeight(0);
    initEmptyView(listView);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DraftBoxCourse course = adapter.getItem(position);
        if (course == null) {
          return;
        }
        if (course != null) {
          // Returns early for non-VIP drafts (is_vip below 1) and for VIP users. Only a VIP draft
          // tapped by a non-VIP user gets past this check.
          if (course.is_vip < 1 || MineProviderManager.getInstance().getmLoginProvider().getUser().isVip()) {
            return;
          }
        }
        // Created on first need and reused afterwards.
        if (vipDialog == null) {
          vipDialog = new FZSimpleDialog(getActivity());
          vipDialog.setMessage(getResources().getString(R.string.module_mine_buy_vip_tip));
          vipDialog.setCancelText(getResources().getString(R.string.module_mine_cancel));
          vipDialog.setConfirmText(getResources().getString(R.string.module_mine_buy_vip_ok));
          vipDialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View v) {
              vipDialog.dismiss();
            }

            @Override
            public void onConfirmClick(View v) {
              startActivity(MineProviderManager.getInstance().getmVipProvider().getVipPayIntent(mActivity, "草稿箱", "", ""));
            }
          });
          // Back presses and outside touches do not close it; only its buttons act.
          vipDialog.setCancelable(false);
          vipDialog.setCanceledOnTouchOutside(false);
        }
        vipDialog.show();
      }
    });

    // The adapter is created after the item click listener is attached. This fragment is its
    // checked-count listener.
    adapter = new DraftBoxAdapter(activity, DraftBoxFragment.this, MineProviderManager.getInstance()
      .getmLoginProvider().getUser().uid);
    listView.setAdapter(adapter);
  }

  private void initEmptyView(ListView listView) {
    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.module_mine_has_no_content, null);
    emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
      .MATCH_PARENT));
    TextView textView = (TextView)emptyView.findViewById(R.id.text);
    textView.setText(R.string.module_mine_no_related_dub_art);
    ImageView imageView = (ImageView)emptyView.findViewById(R.id.ico);
    imageView.setImageResource(R.drawable.norecording);
    ((ViewGroup)listView.getParent()).addView(emptyView);
    listView.setEmptyView(emptyView);
  }

  @Override
  public void onEditToggled2() {
    // Toggles edit mode. The delete button is shown with a plain label on entry and hidden on
    // exit.
    if (adapter.isEditMode()) {
      adapter.setEditMode(false);
      deleteButton.setVisibility(View.GONE);
      // editTextView is never assigned here (the host activity labels its own edit button), so
      // only the delete button follows the edit mode.
      if (editTextView != null) {
        editTextView.setText(getResources().getString(R.string.module_mine_edit));
      }
    } else {
      adapter.setEditMode(true);
      deleteButton.setText(getString(R.string.module_mine_delete));
      deleteButton.setVisibility(View.VISIBLE);
      if (editTextView != null) {
        editTextView.setText(getResources().getString(R.string.module_mine_cancel));
      }
    }
  }

  @Override
  public void onItemChecked(int count) {
    if (deleteButton != null) {
      String deleteString = getString(R.string.module_mine_delete);
      // With 3 items checked, the label becomes the delete text followed by (3). With 0 items it
      // is the bare text.
      if (count > 0) {
        deleteButton.setText(deleteString + "(" + count + ")");
      } else {
        deleteButton.setText(deleteString);
      }
    }
  }

  @Override
  public void onClick(View v) {
    if (v == deleteButton) {
      List<DraftBoxCourse> courseList = adapter.getCheckedCourses();
      // An empty selection shows a toast instead of the confirm dialog.
      if (courseList != null && courseList.size() > 0) {
        confirmDialog.show();
      } else {
        FZToast.showResToast(activity, R.string.module_mine_toast_choice_nothing);
      }
    }
  }

  // 删除草稿箱内的草稿文件
  private void deleteDraftFiles(ArrayList<DraftBoxCourse> checkedCourses) {
    // Each path is root + /draftBox/ + uid + _ + course_id, so uid 12 and course 345 give
    // .../draftBox/12_345.
    for (DraftBoxCourse course : checkedCourses) {
      deleteFile(Utils.getRootPath() + "/draftBox/" + MineProviderManager.getInstance().getmLoginProvider().getUser().uid +
        "_" + course.course_id);
    }
  }

  /**
   * Receives the full path built in deleteDraftFiles.
   */
  private void deleteFile(String course_id) {
    Utils.deleteFile(course_id);
  }

  /**
   * setEditMode(false) also clears the adapter's checked list.
   */
  public void resetEditState() {
    adapter.setEditMode(false);
    deleteButton.setVisibility(View.GONE);
    if (editTextView != null) {
      editTextView.setText(R.string.module_mine_edit);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // 重新加载草稿列表
    if (adapter != null) {
      adapter.clear();
      adapter.addList(MineProviderManager.getInstance().findAllDrafBoxCourse(
        MineProviderManager.getInstance().getmLoginProvider().getUser().uid));
    }
  }
}
