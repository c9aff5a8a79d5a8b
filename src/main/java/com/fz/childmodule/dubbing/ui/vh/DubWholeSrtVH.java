/*
 * Shows one dubbing subtitle as a list row: the body is split into an English line, timed to the
 * cue's duration in a LyricLayout, and a Chinese line in a TextView. After binding, a timer
 * samples the width of the lyric layout's first child three times, once a second, and widens the
 * dot row on the main thread to match. findView must run before updateView, which uses the views
 * it assigns.
 */
package com.fz.childmodule.dubbing.ui.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.widget.LyricLayout;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class DubWholeSrtVH extends FZBaseViewHolder<DubbingSrt> {
    public TextView cnText;
    public LyricLayout lyricLayout;

    public View point1, point2, point3;
    public ViewGroup pointLayout;

    public DubbingSrt srt;

    @Override
    public void findView(View itemView) {
        lyricLayout = itemView.findViewById(R.id.mTvSrtEn);
        cnText = itemView.findViewById(R.id.mTvSrtCn);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lyricLayout.getLayoutParams();
        // This is the same width that updateView passes to setText, so the lyric text is laid out
        // against the width it is actually given.
        params.width = FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 30);
        lyricLayout.setLayoutParams(params);

        point1 = itemView.findViewById(R.id.mPoint1);
        point2 = itemView.findViewById(R.id.mPoint2);
        point3 = itemView.findViewById(R.id.mPoint3);
        pointLayout = itemView.findViewById(R.id.mLayoutPoint);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_whole_srt_vh;
    }

    @Override
    public void updateView(DubbingSrt srt, int pos) {
        // Keeps the bound entry in a public field so code holding this holder can reach the
        // current subtitle.
        this.srt = srt;

        String srtBody = srt.srtBody;
        String[] srtSplit = splitSrtBody(srtBody);
        lyricLayout.setText(srtSplit[0], srt.endTime - srt.beginTime, FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 30));
        cnText.setText(srtSplit[1]);

        // Ticks at 1s, 2s and 3s because the child width is only known after layout; until then
        // there is no child and 0 is emitted. Each tick re-reads the width, so later ticks can
        // correct earlier ones.
        Observable.interval(1000, TimeUnit.MILLISECONDS).take(3)
                .flatMap(new Function<Long, ObservableSource<Integer>>() {

                    @Override
                    public ObservableSource<Integer> apply(Long integer) throws Exception {
                        return Observable.unsafeCreate(new ObservableSource<Integer>() {
                            @Override
                            public void subscribe(Observer<? super Integer> observer) {
                                if (lyricLayout.getChildCount() == 0) {
                                    observer.onNext(0);
                                } else
                                    observer.onNext(lyricLayout.getChildAt(0).getWidth());
                            }
                        });
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer w) throws Exception {
                        FZLogger.debug(TAG, "获取到到srt宽度为 :" + w);

                        // A zero width means not yet measured, so the dot row keeps its current
                        // width.
                        if (w != 0) {
                            LinearLayout.LayoutParams pointParams = (LinearLayout.LayoutParams) pointLayout.getLayoutParams();
                            // At density 3, 21dp is 63px, so a 40px child gives 63 and a 200px
                            // child gives 200.
                            int pointWidth = Math.max(w, FZUtils.dpToPx(mContext, 21));
                            pointParams.width = pointWidth;
                            pointLayout.setLayoutParams(pointParams);
                        }
                    }
                });
    }

    /**
     * Null gives two empty strings. "Hello\r\n你好" gives ["Hello", "你好"]. With no "\r\n", lines[1]
     * throws and is caught, so the whole body goes in the first slot and the second stays empty.
     */
    private String[] splitSrtBody(String srtBody) {
        //按 \r\n 拆分为英文和中文两行
        String[] splitStr = new String[]{"", ""};
        if (srtBody != null) {

            try {
                String[] lines = srtBody.split("\r\n");
                splitStr[0] = lines[0];
                splitStr[1] = lines[1];
            } catch (Exception e) {
                e.printStackTrace();
                splitStr[0] = srtBody;
            }
        }

        return splitStr;
    }
}
