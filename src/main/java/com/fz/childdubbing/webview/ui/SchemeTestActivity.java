/*
 * Shows a two-row test list whose taps open preset links in the global router's web view screen:
 * one ordinary web page and one custom-scheme deep link. createJump builds the navigation object
 * that starts this activity. Row taps are reported to Sensors Data tracking both when PatchProxy
 * takes over the handler and when the switch runs.
 */
package com.fz.childdubbing.webview.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.stage.service.R;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * function: scheme测试页
 */

public class SchemeTestActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static OriginJump createJump(Context context) {
        // The method is static, so the PatchProxy check passes null as the receiver and true as
        // the static flag.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 744, new Class[]{Context.class}, OriginJump.class)) {
            return (OriginJump) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 744, new Class[]{Context.class}, OriginJump.class);
        }
        return new OriginJump(context, SchemeTestActivity.class);
    }

    public ListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 745, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 745, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme_test_list);

        // The order of rows here fixes the positions used in the click switch below, so adding or
        // reordering a row means updating the matching case.
        final List<Map<String, String>> data = new ArrayList<>();
        Map<String, String> item1 = new HashMap<>();
        item1.put("title", "web端支持");
        data.add(item1);
        Map<String, String> item2 = new HashMap<>();
        item2.put("title", "主题视频");
        data.add(item2);

        // Binds each map's "title" value into the mTvTitle text view of the row layout, so the
        // list shows the two titles in insertion order.
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, data, R.layout.activity_simple_list_item, new String[]{"title"}, new int[]{R.id.mTvTitle});

        mListView = (ListView) findViewById(R.id.mListView);
        mListView.setAdapter(simpleAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, null, changeQuickRedirect, true, 746, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, null, changeQuickRedirect, true, 746, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }
            // Positions other than 0 and 1 open nothing, but the tap is still reported to tracking
            // afterwards.
            switch (position) {
                case 0:
                    GlobalRouter.getInstance().startWebViewActivity("http://waptest.voiceapp-cn.example/activity/app/schemsTest");
                    break;
                case 1:
                    // Passes a custom-scheme URI with cateId 2, type 1 and a title query parameter
                    // to the web view screen, instead of an http page as in case 0.
                    GlobalRouter.getInstance().startWebViewActivity("kiddubbing://square_list?cateId=2&type=1&title=动画工厂");
                    break;
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }
}
