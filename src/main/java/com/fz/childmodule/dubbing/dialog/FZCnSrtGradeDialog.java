/*
 * Shows per-line pronunciation scores for a Chinese recitation in a list. onCreate takes the
 * whole-text GradeResult from the DubWholeMergeExtra and cuts its word results into one
 * GradeResultImpl per subtitle line, storing each on its DubbingSrt. It then lists the lines
 * either one per row or grouped into paragraphs, depending on whether paragraph_group is set. The
 * cancel button dismisses the dialog.
 */
package com.fz.childmodule.dubbing.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.data.bean.DubWholeMergeExtra;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.ui.recite.vh.ReciteOneSrtVH;
import com.fz.childmodule.dubbing.ui.recite.vh.ReciteParagraphSrtVH;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：中文单个srt评分的dialog
 */
public class FZCnSrtGradeDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DubWholeMergeExtra mergeExtra;
    public List<DubbingSrt> srtList;
    public RecyclerView srtRecyclerView;
    public CommonRecyclerAdapter<DubbingSrt> srtAdapter;
    public CommonRecyclerAdapter<List<DubbingSrt>> paragraphAdapter;
    public List<List<DubbingSrt>> paragraphGroups = new ArrayList<>();

    public FZCnSrtGradeDialog(@NonNull Context context) {
        super(context, R.style.m_dub_AdDialog);
    }

    /**
     * srtList refers to the extra's own list, so the grade results attached in onCreate land on
     * the extra's DubbingSrt objects.
     */
    public FZCnSrtGradeDialog(@NonNull Context context, DubWholeMergeExtra mergeExtra) {
        super(context, R.style.m_dub_AdDialog);
        this.mergeExtra = mergeExtra;
        srtList = mergeExtra.srtList;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3448, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_dub_dialog_grade_srt);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3449, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FZCnSrtGradeDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        srtRecyclerView = (RecyclerView) findViewById(R.id.rv_srt);
        srtRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With the context-only constructor mergeExtra is null, and the dialog shows an empty list
        // with only the cancel button working.
        if (mergeExtra == null) {
            return;
        }
        GradeResult gradeResult = mergeExtra.gradeResult;
        if (gradeResult != null) {
            List<GradeResult.WordResult> wordResultList = gradeResult.getWordResultList();
            for (int i = 0; i < wordResultList.size(); i++) {
                // A zero score is raised to 1 before slicing, so no word in any slice keeps a
                // score of 0.
                if (wordResultList.get(i).getScore() == 0) {
                    wordResultList.get(i).setScore(1);
                }
            }
            // split the whole word results into one slice per srt line
            int start = 0;
            try {
                for (int i = 0; i < srtList.size(); i++) {
                    // Each line consumes as many word results as its formatted Chinese text has
                    // characters: lines of 2 and 3 characters take results 0–1 and 2–4.
                    String text = srtList.get(i).getFormatCn();
                    // Copying the sub-list detaches each slice from the full result list, so the
                    // slices share no storage with it or with each other.
                    List<GradeResult.WordResult> data = new ArrayList<>(wordResultList.subList(start, start + text.length()));
                    start += text.length();
                    GradeResultImpl result = new GradeResultImpl();
                    result.setWordResultList(data);
                    srtList.get(i).gradeResult = result;
                }
            } catch (Exception e) {
                FZToast.showShortToast(getContext(), "数据解析失败，联系客服处理！");
            }
        }
        // An empty paragraph_group means one ReciteOneSrtVH row per line. Otherwise
        // DubbingSrt.transformGroup builds the groups, and each row is a ReciteParagraphSrtVH over
        // a list of lines.
        if (FZUtils.isEmptyString(mergeExtra.paragraph_group)) {
            srtAdapter = new CommonRecyclerAdapter<DubbingSrt>(mergeExtra.srtList) {
                @Override
                public BaseViewHolder<DubbingSrt> createViewHolder(int viewType) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect,
                            false, 3450, new Class[]{int.class}, BaseViewHolder.class);
                    if (proxy.isSupported) {
                        return (BaseViewHolder) proxy.result;
                    }
                    return new ReciteOneSrtVH();
                }
            };
            srtRecyclerView.setAdapter(srtAdapter);
        } else {
            paragraphGroups.clear();
            paragraphGroups = DubbingSrt.transformGroup(mergeExtra.paragraph_group, srtList);
            paragraphAdapter = new CommonRecyclerAdapter<List<DubbingSrt>>(paragraphGroups) {
                @Override
                public BaseViewHolder<List<DubbingSrt>> createViewHolder(int viewType) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect,
                            false, 3451, new Class[]{int.class}, BaseViewHolder.class);
                    if (proxy.isSupported) {
                        return (BaseViewHolder) proxy.result;
                    }
                    return new ReciteParagraphSrtVH();
                }
            };
            srtRecyclerView.setAdapter(paragraphAdapter);
        }
    }
}
