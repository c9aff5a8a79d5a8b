/*
 * Shows the tracks chosen for read-along, plays them through the shared player and, on the next
 * button, sends the choice on. initView reads the arguments, gathers pages and tracks from either
 * the book's selected pages (preview) or the passed page list, starts playback, and attaches the
 * adapter and listener helper classes. View holders call refreshSummary when the selection
 * changes. onClick then routes by jump source and preview flag: to the task list for a result, to
 * the publish screen, or back to the caller by posting the updated book on EventBus.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.childmodule.mclass.ui.institute.InstituteTeacherTaskListActivity;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FZPreviewReadContentFragment extends FZBaseFragment implements View.OnClickListener {

    public LinearLayout nextButton;
    public TextView sentenceText;
    public RecyclerView recyclerView;
    public CommonRecyclerAdapter<FZMaterialJsonData.BookBean.PageBean.TrackBean> adapter;
    /**
     * Tracks shown in the list and played; passed to the adapter and read by the player listener
     * for its completion count.
     */
    public ArrayList<FZMaterialJsonData.BookBean.PageBean.TrackBean> selectedTracks = new ArrayList<>();
    /**
     * Pages the next step works on; replaced by the argument list in non-preview mode and by the
     * task list's result in editBook mode.
     */
    public ArrayList<FZMaterialJsonData.BookBean.PageBean> pageBeans = new ArrayList<>();

    public static void refreshSummary(FZPreviewReadContentFragment fragment) {
        fragment.updateSummary();
    }

    /**
     * Number of tracks whose isSelect is set, recomputed by updateSummary; onClick will not
     * proceed while it is zero.
     */
    public int selectedCount;
    public int estimatedMinutes = 0;

    /**
     * Totals only the tracks flagged isSelect, so in non-preview mode, where every track of each
     * page is collected, the count can be smaller than the list.
     */
    public final void updateSummary() {
        float len = 0;
        selectedCount = 0;
        for (int i = 0; i < selectedTracks.size(); i++) {
            if (selectedTracks.get(i).isSelect) {
                len = CommonHelper.sumDuration(selectedTracks.get(i).track_auend, selectedTracks.get(i).track_austart, 3, len);
                selectedCount++;
            }
        }
        // The cast truncates: a total of 150 gives 2 and 119 gives 1; results of 0 and 1 both take
        // the first branch, which always shows 1 minute.
        estimatedMinutes = (int) (len / 60);
        if (estimatedMinutes <= 1) {
            CommonHelper.appendAndSetText(CommonHelper.newBuilderOf("已选择 "), selectedCount, " 句，预计 1 分钟完成", sentenceText);
        } else {
            CommonHelper.appendAndSetText(CommonHelper.newBuilderOf("已选择 ").append(selectedCount).append(" 句，预计 "), estimatedMinutes, " 分钟完成", sentenceText);
        }
    }

    public String jumpFrom;


    public boolean isPreview;
    public String institutionId;
    public String bookId;
    public FZMaterialJsonData.BookBean book;

    @Override
    public void onClick(View view) {
        if (FZUtils.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.ll_next) {
            // Stops playback before any branch, including the one that only shows a toast.
            FZCollationIJKPlayer.getInstance().reset();
            if (selectedCount > 0) {
                if ("editBook".equals(jumpFrom)) {
                    // Request code 100; on RESULT_OK the returned key_page_beans list replaces
                    // pageBeans, so a later tap works on the edited pages.
                    InstituteTeacherTaskListActivity.createPagesJumpIntent(mActivity, pageBeans).startForResult((AppCompatActivity) mActivity, 100, new ActivityOnResult.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                ArrayList<FZMaterialJsonData.BookBean.PageBean> pageBeans = (ArrayList<FZMaterialJsonData.BookBean.PageBean>) data.getSerializableExtra("key_page_beans");
                                FZPreviewReadContentFragment.this.pageBeans = pageBeans;
                            }
                        }
                    });
                } else {
                    if (isPreview) {
                        // Hands the selected pages and the estimatedMinutes from the last
                        // updateSummary to the publish screen.
                        mActivity.startActivity(FZPublishTaskActivity.createIntent(mActivity,
                                pageBeans,
                                institutionId, estimatedMinutes,
                                bookId, false,
                                "", ""));
                    } else {
                        // Copies track lists back into the book. A book page whose page_id equals
                        // a passed page's page_id has its tracks replaced, but only when both
                        // pages have a non-empty catalogue_id; unmatched pages keep their tracks.
                        for (int i = 0; i < book.page.size(); i++) {
                            for (int j = 0; j < pageBeans.size(); j++) {
                                if (!TextUtils.isEmpty(book.page.get(i).catalogue_id) && !TextUtils.isEmpty(pageBeans.get(j).catalogue_id) && book.page.get(i).page_id.equals(pageBeans.get(j).page_id)) {
                                    book.page.get(i).track.clear();
                                    book.page.get(i).track.addAll(pageBeans.get(j).track);
                                }
                            }
                        }
                        EventBus.getDefault().post(book);
                        finish();
                    }
                }
            } else {
                showToast("请至少选择一句");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fragment_preview_read_content, container, false);
        initView(view);
        return view;
    }

    public int playedCount = 0;

    private void initView(View view) {
        selectedTracks.clear();
        pageBeans.clear();
        // The preview path below dereferences book.page, so preview mode needs BOOK in the
        // arguments.
        book = (FZMaterialJsonData.BookBean) getArguments().getSerializable("BOOK");
        institutionId = getArguments().getString("institution_id");
        jumpFrom = getArguments().getString("key_jump_from");
        bookId = getArguments().getString("book_id");
        getArguments().getInt("BOOK_TYPE");
        isPreview = getArguments().getBoolean("ISPREVIEW", false);
        if (!isPreview) {
            // The non-preview path replaces the list with the argument, which is null when the
            // activity was built with createIntent; an empty list is used then.
            pageBeans = (ArrayList<FZMaterialJsonData.BookBean.PageBean>) getArguments().getSerializable("pageBeans");
            if (pageBeans == null) {
                pageBeans = new ArrayList<>();
            }
        }
        nextButton = view.findViewById(R.id.ll_next);
        sentenceText = view.findViewById(R.id.tv_sentence);
        recyclerView = view.findViewById(R.id.mRecyclerView);
        nextButton.setOnClickListener(this);

        // Preview mode keeps only the pages whose isSelect is set and, within them, only the
        // tracks whose isSelect is set; a selected track on an unselected page is skipped.
        if (isPreview) {
            pageBeans.clear();
            for (int i = 0; i < book.page.size(); i++) {
                if (book.page.get(i).isSelect) {
                    pageBeans.add(book.page.get(i));
                    for (int j = 0; j < book.page.get(i).track.size(); j++) {
                        if (book.page.get(i).track.get(j).isSelect) {
                            selectedTracks.add(book.page.get(i).track.get(j));
                        }
                    }
                }
            }
        } else {
            // Non-preview mode takes every track of every passed page, selected or not.
            for (int i = 0; i < pageBeans.size(); i++) {
                selectedTracks.addAll(pageBeans.get(i).track);
            }
        }

        // With no tracks, nothing plays and no adapter is attached, but the summary below still
        // shows a count of 0.
        if (!Utils.isListEmpty(selectedTracks)) {
            FZCollationIJKPlayer.getInstance().playRepeatList(selectedTracks, 0);
            adapter = new FZPreviewReadContentFragment$2(this, selectedTracks);

            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);

        }

        updateSummary();

        // Replaces whatever listener the player singleton held, so completion and error events now
        // reach this fragment.
        FZCollationIJKPlayer.getInstance().listener = new FZPreviewReadContentFragment$3(this);
    }

    /**
     * The page list goes under the pageBeans key, which initView reads in non-preview mode; a null
     * list is stored as null and handled there.
     */
    public static FZPreviewReadContentFragment newInstance(FZMaterialJsonData.BookBean templateBean, ArrayList<FZMaterialJsonData.BookBean.PageBean> trackBeans, String institutionId, String bookId, int bookType, boolean isPreview, String key_jump_from) {
        Bundle args = new Bundle();
        FZPreviewReadContentFragment fragment = new FZPreviewReadContentFragment();
        args.putSerializable("pageBeans", trackBeans);
        args.putSerializable("BOOK", templateBean);
        args.putString("institution_id", institutionId);
        args.putString("book_id", bookId);
        args.putInt("BOOK_TYPE", bookType);
        args.putBoolean("ISPREVIEW", isPreview);
        args.putString("key_jump_from", key_jump_from);
        fragment.setArguments(args);
        return fragment;
    }
}
