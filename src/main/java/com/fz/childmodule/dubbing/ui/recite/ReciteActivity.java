package com.fz.childmodule.dubbing.ui.recite;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.childmodule.dubbing.data.bean.ReciteSendEntity;
import com.fz.childmodule.dubbing.databinding.MDubActivityReciteBinding;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.ui.recite.vh.ReciteOneSrtVH;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.ui.refreshview.LoadingState;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

/**
 * Recite screen, opened from the dubbing screens with a course id: the learner recites the
 * course's sentences from memory. The sentences are listed, one take of the whole recitation is
 * recorded, and the finished recitation is reported.
 */
public class ReciteActivity extends FZBaseActivity implements View.OnClickListener {
    public static final String KEY_COURSE_ID = "course_id";

    public MDubActivityReciteBinding binding;
    public ReciteViewModel viewModel;
    public CommonRecyclerAdapter<DubbingSrt> adapter;

    public static Intent createIntent(Context context, String courseId) {
        return new Intent(context, ReciteActivity.class).putExtra(KEY_COURSE_ID, courseId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        binding = MDubActivityReciteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.playButton.setOnClickListener(this);

        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ReciteViewModel.class);
        adapter = new CommonRecyclerAdapter<DubbingSrt>(viewModel.subtitles) {
            @Override
            public BaseViewHolder<DubbingSrt> createViewHolder(int viewType) {
                return new ReciteOneSrtVH();
            }
        };
        binding.reciteList.setLayoutManager(new LinearLayoutManager(this));
        binding.reciteList.setAdapter(adapter);

        viewModel.loadingState.observe(this, new Observer<LoadingState>() {
            @Override
            public void onChanged(LoadingState state) {
                if (state == LoadingState.SHOW_CONTENT) {
                    adapter.notifyDataSetChanged();
                    if (viewModel.courseDetail != null) {
                        binding.titleText.setText(viewModel.courseDetail.title);
                    }
                    binding.countText.setText(viewModel.subtitles.size() + "句");
                } else if (state == LoadingState.ERROR) {
                    FZToast.showShortToast(ReciteActivity.this, state.getMsg() != null ? state.getMsg() : "加载失败");
                }
            }
        });
        viewModel.recording.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRecording) {
                binding.progressText.setText(Boolean.TRUE.equals(isRecording) ? "正在背诵..." : "");
                binding.playButton.setSelected(Boolean.TRUE.equals(isRecording));
            }
        });
        viewModel.reciteResult.observe(this, new Observer<ReciteSendEntity>() {
            @Override
            public void onChanged(ReciteSendEntity result) {
                FZToast.showShortToast(ReciteActivity.this, "背诵完成");
            }
        });
        if (viewModel.courseDetail == null) {
            viewModel.loadCourse(getIntent().getStringExtra(KEY_COURSE_ID));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backButton) {
            finish();
        } else if (v == binding.playButton) {
            if (viewModel.isRecording()) {
                viewModel.stopRecord();
            } else if (!viewModel.subtitles.isEmpty()) {
                ArrayList<FZPermissionItem> permissionItems = new ArrayList<>();
                permissionItems.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO, "录音权限", "开启录音权限,才能进行录音哦~",
                        "您未打开\"少儿趣配音\"访问您的手机麦克风权限，请在手机的设置中进行开启", getClass().getSimpleName()));
                FZPermissionSDK.requestPermissions(permissionItems, new FZSimplePermissionListener() {
                    @Override
                    public void onPermissionFinish() {
                        viewModel.startRecord();
                    }

                    @Override
                    public void onPermissionCancle() {
                    }
                });
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.stopRecord();
    }
}
