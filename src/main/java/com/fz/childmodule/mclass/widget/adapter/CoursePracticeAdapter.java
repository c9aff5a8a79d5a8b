/*
 * Shows a list of ClassCourse items as cards with cover, title and view count, and routes a tap by
 * course type. The caller fills or replaces the public courses list; getItemCount and
 * onBindViewHolder both treat a null list as empty. Type "1" opens a course through the dub
 * provider, type "5" launches a WeChat mini program through the open SDK, and every tap is then
 * reported to the Sensors analytics helper.
 */
package com.fz.childmodule.mclass.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.ClassCourse;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.javaimpl.IThridConstants;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CoursePracticeAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Public and mutable: the adapter reads it directly on each count and bind, so callers must
     * keep it consistent with what RecyclerView was last told.
     */
    public List<ClassCourse> courses = new ArrayList<>();

    public CoursePracticeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return courses != null ? courses.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CoursePracticeVH vh = (CoursePracticeVH) holder;
        if (courses == null) {
            return;
        }

        // A null entry returns before anything is set, so a recycled holder keeps showing the
        // previous item's title, cover and count.
        ClassCourse course = courses.get(position);
        if (course == null) {
            return;
        }

        vh.titleText.setText(course.getTitle());

        ChildImageLoader.getInstance().loadImage(context, vh.coverImage, course.getImage());

        // An empty or null views string shows "0"; a non-numeric one makes parseFloat throw
        // NumberFormatException.
        if(TextUtils.isEmpty(course.getViews())){
            vh.viewsText.setText("0");
        }else {
            float number=Float.parseFloat(course.getViews());
            // At or above 10000 the count is divided by 10000 with one decimal, e.g. "12345" shows
            // "1.2"; below it is rounded to a whole number, e.g. "850.4" shows "850".
            if(number>=10000){
                DecimalFormat decimalFormat=new DecimalFormat("0.0");
                vh.viewsText.setText(decimalFormat.format(number / 10000) + "");
            }else{
                DecimalFormat decimalFormat=new DecimalFormat("0");
                vh.viewsText.setText(decimalFormat.format(number) + "");
            }
        }

        // The listener captures the course bound now, so it is replaced on every bind and never
        // fires for a stale item.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String course_type = course.getType();
                // Types other than "1" and "5" do nothing except the tracking call below.
                if(course_type.equals("1")){
                    new OriginJump(context, ClassProviderManager.getInstance().mDubProvider.openCourse(context, course.getTyid())).jump();
                }else if(course_type.equals("5")){
                    String APP_ID = IThridConstants.WECHAT_APP_KEY;
                    // Creates the WeChat API object with the app key each tap; the request is only
                    // dispatched by sendReq.
                    IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = course.getMini_id(); // 填小程序原始id
                    req.path = course.getMini_path(); // 拉起小程序页面的路径
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 正式版
                    api.sendReq(req);
                }

                // Runs after either branch so every tap is reported whatever the course type.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, passing parent only for
        // layout params and attachToRoot false so RecyclerView attaches the view itself.
        return new CoursePracticeVH(LayoutInflater.from(context).inflate(R.layout.child_class_item_course_practice, parent, false));
    }

    public class CoursePracticeVH extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView titleText;
        public TextView viewsText;

        public CoursePracticeVH(@NonNull View itemView) {
            super(itemView);

            coverImage = itemView.findViewById(R.id.img_cover);
            titleText = itemView.findViewById(R.id.tv_title);
            viewsText = itemView.findViewById(R.id.tv_views);
        }
    }
}
