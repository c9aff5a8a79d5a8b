/*
 * Shows every sentence (track) of the chosen pages as a list, estimates the practice time and lets
 * the user continue. initView flattens the pages into one track list, passes it to the singleton
 * FZCollationIJKPlayer, and registers a listener that pauses playback after as many completions as
 * there are tracks, or on an error. The next button pauses the player and opens one of two
 * screens, chosen by the jump-from argument. The pages and the estimate computed in initView are
 * passed on to the next screen.
 */
package com.fz.childmodule.mclass.ui.c_read_preview_content;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.c_read_publish_class.FZPublishTaskActivity;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.childmodule.mclass.ui.institute.InstituteTeacherTaskListActivity;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

/**
 * 预览跟读
 */
public class FZPreviewReadContentFragment extends FZBaseFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private CommonRecyclerAdapter<FZCollationData.BookBean.PageBean.TrackBean> adapter;
    private LinearLayout nextLayout;
    private TextView sentenceView;
    private String institutionId;
    private String bookId;
    private ArrayList<FZCollationData.BookBean.PageBean> pages;
    /**
     * Holds all tracks of all pages in page order; it is both the adapter's data and the player's
     * track list.
     */
    private ArrayList<FZCollationData.BookBean.PageBean.TrackBean> tracks = new ArrayList<>();
    /**
     * Estimated practice minutes, computed in initView and passed to the publish screen.
     */
    private int totalMinutes = 0;
    private String jumpFrom;

    /**
     * Counts track completions reported by the player; it is only compared against the track
     * count.
     */
    private int playedCount = 0;

    public static FZPreviewReadContentFragment newInstance(ArrayList<FZCollationData.BookBean.PageBean> pageBeans, String instituitonId, String bookid, String from) {
        Bundle args = new Bundle();
        FZPreviewReadContentFragment fragment = new FZPreviewReadContentFragment();
        args.putSerializable("pageBeans", pageBeans);
        args.putString("institution_id", instituitonId);
        args.putString("book_id", bookid);
        args.putString("key_jump_from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fragment_preview_read_content, container, false);
        initView(view);
        return view;
    }

    private void initView(View v) {
        // The list is cleared so that rebuilding the view does not append the pages' tracks a
        // second time.
        tracks.clear();
        pages = (ArrayList<FZCollationData.BookBean.PageBean>) getArguments().getSerializable("pageBeans");
        institutionId = getArguments().getString("institution_id");
        jumpFrom = getArguments().getString("key_jump_from");
        bookId = getArguments().getString("book_id");
        nextLayout = (LinearLayout) v.findViewById(R.id.ll_next);
        sentenceView = (TextView) v.findViewById(R.id.tv_sentence);
        recyclerView = (RecyclerView) v.findViewById(R.id.mRecyclerView);
        nextLayout.setOnClickListener(this);
        // Assumes the arguments carry a non-null page list, as newInstance provides.
        for (int i = 0; i < pages.size(); i++) {
            tracks.addAll(pages.get(i).track);
        }
        // With no tracks, no adapter is set and the player gets no tracks, but the summary text is
        // still shown with 0 sentences.
        if (!Utils.isEmpty(tracks)) {
            FZCollationIJKPlayer.getInstance().setTracks(tracks, 0);
            adapter = new CommonRecyclerAdapter<FZCollationData.BookBean.PageBean.TrackBean>(tracks) {

                @Override
                public BaseViewHolder<FZCollationData.BookBean.PageBean.TrackBean> createViewHolder(int viewType) {
                    // Each holder gets the track count at creation time, for its "n/total" label.
                    return new FZPreviewReadVH(tracks.size());
                }
            };
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }
        // estimated practice time: three times the audio length of each sentence
        float sent_duration = 0;
        for (int i = 0; i < tracks.size(); i++) {
            sent_duration = sent_duration + (tracks.get(i).track_auend - tracks.get(i).track_austart) * 3;
        }
        // The sum is treated as seconds and truncated to whole minutes. For example, tracks
        // spanning 0–10 and 10–25 give (10+15)*3 = 75, and 75/60 = 1.25 truncates to 1.
        totalMinutes = (int) (sent_duration / 60.0F);
        // Zero or one minute, including the empty case, is shown as an estimate of one minute.
        if(totalMinutes<=1){
            sentenceView.setText("已选择 " + tracks.size() + " 句，预计 1 分钟完成");
        }else {
            sentenceView.setText("已选择 " + tracks.size() + " 句，预计 " + totalMinutes + " 分钟完成");
        }
        FZCollationIJKPlayer.getInstance().setListener(new FZCollationIJKPlayer.CollationIJKPlayerListener() {
            @Override
            public void onTractRepeatsPlay(FZCollationData.BookBean.PageBean.TrackBean trackBean) {

            }

            @Override
            public void onTractPlayComplete(FZCollationData.BookBean.PageBean.TrackBean trackBean) {
                // Once completions reach the track count, playback pauses. For example, with 3
                // tracks it pauses after the third completion.
                playedCount++;
                if (playedCount >= tracks.size()) {
                    FZCollationIJKPlayer.getInstance().pause();
                }
            }

            @Override
            public void onTractPlayError(FZCollationData.BookBean.PageBean.TrackBean trackBean) {
                FZCollationIJKPlayer.getInstance().pause();
            }

            @Override
            public void onTractSeekComplete(FZCollationData.BookBean.PageBean.TrackBean trackBean) {

            }

            @Override
            public void onTractShowSeekProgress(FZCollationData.BookBean.PageBean.TrackBean trackBean) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_next) {
            // Ignores rapid repeated taps, so the next screen is not opened twice.
            if (FZUtils.isFastDoubleClick()) {
                return;
            }
            // Pauses the shared player before leaving, since the next screen does not stop it.
            FZCollationIJKPlayer.getInstance().pause();
            // The literal comes first, so a null jumpFrom falls through to the publish screen.
            if ("editBook".equals(jumpFrom)) {
                InstituteTeacherTaskListActivity.builder(mActivity, pages).start();
            } else {
                mActivity.startActivity(FZPublishTaskActivity.createIntent(mActivity, pages, institutionId, totalMinutes, bookId));
            }
        }
    }
}
