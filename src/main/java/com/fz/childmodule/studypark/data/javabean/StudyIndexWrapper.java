/*
 * Data for one study index module: module holds its name, which can be compared with the MODULE_
 * strings, and the fields hold the content for each kind of module. As IIndexTest, IIndexReport
 * and IIndexMagic it answers from rateLevel, studyReport and magicSchool; those methods
 * dereference the objects directly, so each must be non-null before its methods are called. Nested
 * types describe the main course lists, their items and the scheme block.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javaimpl.IIndexMagic;
import com.fz.childmodule.studypark.data.javaimpl.IIndexMaterialItem;
import com.fz.childmodule.studypark.data.javaimpl.IIndexReport;
import com.fz.childmodule.studypark.data.javaimpl.IIndexTest;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class StudyIndexWrapper implements IKeep, IIndexTest, IIndexReport, IIndexMagic {

    /**
     * Module names are plain static strings; compare them with equals, not ==.
     */
    public static String MODULE_CARTOON = "cartoon";
    public String title;
    public String sub_title;
    public String icon;
    public RateLevel rateLevel;
    public IndexReportInfo studyReport;
    public IndexMagicInfo magicSchool;
    public MainCourse mainCourse;
    public Scheme scheme;
    public IndexMagicThreeEnter magicGamma;
    public List<IndexAD> ad;
    public List<FZChoosePublisher> selectedHandouts;
    public List<Illustration> illustration;
    public List<Cartoon> cartoon;
    public List<MainCourseItem> mMainCourseList;
    public String module;

    public static String MODULE_SELECTEDHANDOUTS = "selectedHandouts";
    public static String MODULE_ILLUSTRATION = "illustration";
    public static String MODULE_MAINCOURSE = "mainCourse";
    public static String MODULE_MAGIC_SCHOOL = "magicSchool";
    public static String MODULE_STUDYREPORT = "studyReport";
    public static String MODULE_RATE_LEVEL = "rateLevel";
    public static String MODULE_AD = "ad";
    public static String MODULE_SCHEME = "scheme";
    public static String MODULE_MAGICGAMMA = "magicGamma";


    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    /**
     * True when level parses to a nonzero int: "3" gives true, while null, "0" or "abc" give
     * false.
     */
    @Override
    public boolean hasTest() {
        return rateLevel.getLevelInt() != 0;
    }

    /**
     * Needs magicSchool non-null; true when a current stage exists and its level is set, even if
     * its counts are null.
     */
    @Override
    public boolean hasMagic() {
        return magicSchool.currentStage != null && magicSchool.currentStage.level != null;
    }

    /**
     * All three strings must be non-null but may be empty; an empty duration then shows as ""
     * through getStudyDurationInMin.
     */
    @Override
    public boolean hasReport() {
        return studyReport.studyDuration != null &&
                studyReport.knowledgeAmount != null &&
                studyReport.excellentShows != null;
    }

    /**
     * Prefixes the raw level string: "3" gives "LV3", and a null level gives "LVnull".
     */
    @Override
    public String getTestLevel() {
        return "LV" + rateLevel.level;
    }

    @Override
    public String getStudyDuration() {
        // Returns minutes rounded up, not the stored seconds.
        return studyReport.getStudyDurationInMin();
    }

    @Override
    public String getKnowledgeNum() {
        return studyReport.knowledgeAmount;
    }

    @Override
    public String getDubNum() {
        return studyReport.excellentShows;
    }

    @Override
    public IndexMagicInfo getMagicInfo() {
        return magicSchool;
    }

    /**
     * Inner, non-static class, so each instance needs an enclosing StudyIndexWrapper; it splits
     * main courses into paid and recommended lists.
     */
    public class MainCourse implements IKeep {
        public List<MainCourseItem> paid;
        public List<MainCourseItem> recommend;
    }

    /**
     * Static nested item shown on the index; mType defaults to 0, and the two m-flags choose the
     * tag text and drawable.
     */
    public static class MainCourseItem implements IKeep, IIndexMaterialItem {
        public int mType = 0;
        public String title;
        public String pic;
        public String id;
        public String desc;
        public String pic_upright;
        public int is_svip;
        public boolean mIsRecommend;
        public boolean mIsLearing;


        @Override
        public int getType() {
            return mType;
        }

        @Override
        public String getCoverUrl() {
            // Uses pic_upright as the cover, not pic.
            return pic_upright;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getTag() {
            // Recommendation wins over learning: with both flags true the tag is "推荐"; with
            // neither the tag is null.
            if (mIsRecommend) {
                return "推荐";
            }
            if (mIsLearing) {
                return "学习中";
            }
            return null;
        }

        @Override
        public int getTagResId() {
            // Same order as getTag, so the drawable matches the text; 0 means no drawable.
            if (mIsRecommend) {
                return R.drawable.module_studypark_shape_recommon_tag;
            }
            if (mIsLearing) {
                return R.drawable.module_studypark_shape_learing_tag2;
            }
            return 0;
        }

        @Override
        public boolean hasPay() {
            // Uses the learning flag as paid status, so an item counts as paid only when
            // mIsLearing is true.
            return mIsLearing;
        }

        @Override
        public boolean isMainCourse() {
            return true;
        }

        @Override
        public String getId() {
            return id;
        }

        public boolean isSvipFree() {
            return is_svip == 1;
        }
    }

    /**
     * Inner class like MainCourse, holding a title, subtitle, picture and redirect string for the
     * scheme block.
     */
    public class Scheme implements IKeep{
        public String title;
        public String sub_title;
        public String pic;
        public String redirect;
    }

}
