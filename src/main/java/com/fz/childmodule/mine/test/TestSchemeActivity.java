/*
 * A test screen that lists fixed deep-link samples and opens the one tapped. The Item enum
 * supplies the rows through Item.values(), in declaration order. ItemVH binds each row's title,
 * and the item click listener hands that row's url to GlobalRouter.startWebViewActivity.
 */
package com.fz.childmodule.mine.test;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.Arrays;

public class TestSchemeActivity extends FZBaseActivity  {

    /**
     * Each constant pairs a display title with the scheme URL opened on tap; rows follow
     * declaration order, not the order of the constant names.
     */
    public enum Item {
        T1("vip购买", "kiddubbing://vipbuy"),
        T2("通用支付", "kiddubbing://common_pay?id=2741&redirectUrl="),
        T4("自建大赛详情页", "kiddubbing://dubmatch_detail?contestId=130"),
        T5("专辑攻略详情", "kiddubbing://goto_album_strate?albumId=22962"),
        T6("魔法学院跳转闹钟 ，跳转的页面没有返回按钮", "kiddubbing://magicClock?IsFinish=0"),
        T8("兑换券测试", "kiddubbing://give_coupon?coupon_id=403"),
        T7("测评测试", "kiddubbing://levelTest?IsLevelTest=0"),

        T99("机构分类测试", "kiddubbing://institution_album_cate?institution_id=1"),
        T91("专辑列表", "kiddubbing://album_list?cateId=223068&type=album&title=动画工厂"),
        T90("动画明星更多", "kiddubbing://animation_starlist?bag_id= 1$title=动画工厂"),
        T93("兑换码", "kiddubbing://cardIndex?code=xxxx"),
        T94("学生查看作业", "kiddubbing://teacher_publish_work?task_id=60322"),
        T3("搜索", "kiddubbing://search?title=人教");

        public String url;
        public String title;

        /**
         * The first argument is stored as title, so the constructor's name parameter ends up in
         * the field the row displays.
         */
        Item(String name, String url) {
            this.title = name;
            this.url = url;
        }
    }

    public CommonAdapter<Item> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_scheme_test);
        ListView lvMain = (ListView) findViewById(R.id.lv_main);
        // Arrays.asList wraps the values array in a fixed-size list, so the rows match the enum
        // constants one for one.
        adapter = new CommonAdapter<Item>(Arrays.asList(Item.values())) {
            @Override
            public BaseViewHolder<Item> createViewHolder(int viewType) {
                return new ItemVH();
            }
        };
        lvMain.setAdapter(adapter);
        mTvTitle.setText("本地测试scheme页面");

        lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's Item comes back from the adapter, and its url goes to the
                // router unchanged.
                Item item = adapter.getItem(position);
                GlobalRouter.getInstance().startWebViewActivity(item.url);
            }
        });

    }

    /**
     * A non-static inner class; createViewHolder makes a new one each time it is called, and it
     * binds only the title text.
     */
    public class ItemVH extends BaseViewHolder<Item> {

        public TextView titleView;

        @Override
        public int getLayoutResId() {
            return R.layout.module_mine_activity_test_item_main;
        }

        @Override
        public void findView(View root) {
            // findView caches the title view once, so updateView can set the text without looking
            // it up again.
            titleView = (TextView) root.findViewById(R.id.tv_item);
        }

        @Override
        public void updateView(Item data, int position) {
            titleView.setText(data.title);
        }
    }
}
