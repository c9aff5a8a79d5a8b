package com.pelbelor.commonadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mine.fans.FZTextTitle;
import com.fz.childmodule.mine.fans.FZTitleFansVH;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The list adapter every list screen uses: rows through their holders, headers first, clicks by position. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonRecyclerAdapterTest {

    private static CommonRecyclerAdapter<FZTextTitle> titles(List<FZTextTitle> data) {
        return new CommonRecyclerAdapter<FZTextTitle>(data) {
            @Override
            public BaseViewHolder<FZTextTitle> createViewHolder(int viewType) {
                return new FZTitleFansVH<>();
            }
        };
    }

    private static RecyclerView show(Activity activity, CommonRecyclerAdapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void rowsShowTheirDataBelowTheHeadersAndReportClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonRecyclerAdapter<FZTextTitle> adapter = titles(new ArrayList<>(Arrays.asList(new FZTextTitle("我的粉丝"), new FZTextTitle("互相关注"))));
        FZTitleFansVH<FZTextTitle> header = new FZTitleFansVH<>();
        header.bindView(View.inflate(activity, header.getLayoutResId(), null));
        adapter.addHeader(header);
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((view, position) -> clicked.add(position));

        RecyclerView list = show(activity, adapter);

        assertEquals(3, adapter.getItemCount());
        assertTrue(adapter.isHeader(0));
        assertNull(adapter.getItem(0));
        assertEquals("互相关注", adapter.getItem(2).title);
        assertEquals(1, adapter.getDataRealPosition(2));
        TextView second = list.findViewHolderForAdapterPosition(2).itemView.findViewById(com.fz.childmodule.mine.R.id.tv_title);
        assertEquals("互相关注", second.getText().toString());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(2), clicked);
    }

    @Test
    public void footersFollowTheDataAndAdapterWithoutDataIsEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonRecyclerAdapter<FZTextTitle> adapter = titles(null);
        assertEquals(0, adapter.getItemCount());

        FZTitleFansVH<FZTextTitle> footer = new FZTitleFansVH<>();
        footer.bindView(View.inflate(activity, footer.getLayoutResId(), null));
        adapter.addFooter(footer);
        adapter.setDatas(new ArrayList<>(Arrays.asList(new FZTextTitle("a"))));

        assertEquals(2, adapter.getItemCount());
        assertTrue(adapter.isFooter(1));
        assertEquals(CommonRecyclerAdapter.FOOTER_TYPE_BASE, adapter.getItemViewType(1));
        adapter.removeFooter(footer);
        assertEquals(1, adapter.getItemCount());
    }
}
