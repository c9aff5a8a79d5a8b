package refactor.business.school.model.bean;

import com.prilavex.child.peiyin.R;

import java.io.Serializable;

import refactor.AppContext;
import refactor.business.IconTypes;
import refactor.common.base.FZBean;

/**
 * Holds one class record as plain public fields and turns its numeric grade into a display label.
 * Its icon type comes from parsing the dav string through IconTypes.
 */
public class FZClassBean implements Serializable, IconTypes.IconTypeProvider, FZBean {

    public int id;
    public int uid;
    public String code;
    public String name;
    public String info;
    public String share_url;
    public int level;
    public int grade; //1 一年级 2二年级
    public String dav;
    public String shows;
    public String task_rate;
    public String avg_score;
    public int status;
    public String image;
    public String teacher_avatar;
    public String create_time;
    public String update_time;
    public String school; //学校
    public int cur_num;
    public int limit_num;
    public String nick_name;
    public String user_nick_name;
    public int is_allow;

    /**
     * Grade is 1-based: grade 3 returns the third entry of R.array.grade. Zero, negative values
     * and values beyond the array length yield an empty string instead of an index error.
     */
    public String getGradeName() {
        String result = "";
        if (grade <= 0) {
            result = "";
        } else {
            String[] grades = AppContext.getContext().getResources().getStringArray(R.array.grade);
            if (grades == null || grade > grades.length) {
                result = "";
            }else{
                result = grades[grade - 1];
            }
        }
        return result;
    }

    @Override
    public int getIconType() {
        return IconTypes.parse(dav);
    }
}
