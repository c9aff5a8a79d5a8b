/*
 * Holds the client's server addresses as static strings and picks one set based on the current
 * environment value. RELOAD copies the matching constants into the public mutable fields, then
 * derives the chat, login and join-class paths from APISERVER. A static block runs it once at
 * class load with environment set to ONLINE. Code that changes environment must call RELOAD
 * afterwards, since nothing else recomputes these fields.
 */
package com.cytato.liveclass.utils;

public class UrlConfig {
    public static final String PPT_URL = "http://cloudclass.oss-cn-beijing.aliyuncs.com/lesson/jenkins/23/21/dobkg_classover.pngc.html";

    public static final String COURSE_LIST = "http://api.eduplatform-dev.example/class/applist";

    public static final String AV_TYPE = "zego";

    private static final String APISERVER_ONLINE = "http://api.eduplatform.example";
    private static final String APISERVER_TEST = "http://test-api.eduplatform.example";
    private static final String APISERVER_DEVELOP = "http://dev-api.eduplatform.example";
    private static final String APISERVER_PREONLINE = "http://pre-api.eduplatform.example";
    private static final String REPORT_URL_ONLINE = "http://s.eduplatform.example";
    private static final String REPORT_URL_TEST = "http://test-s.eduplatform.example";
    private static final String REPORT_URL_DEVELOP = "http://dev-s.eduplatform.example";
    private static final String REPORT_URL_PREONLINE = "http://dev-s.eduplatform.example";

    public static final String FC_PAGE_HOST_ONLINE = "http://www.eduplatform.example";
    public static final String FC_PAGE_HOST_TEST = "http://203.0.113.10:9001";
    public static final String FC_PAGE_HOST_DEVELOP = "http://dev.eduplatform.example";

    public static final String FC_INSTITUTION_INFO_DEVELOP =
            "http://dev-api.eduplatform.example/institution/get/model";
    public static final String FC_INSTITUTION_INFO_TEST =
            "http://test-api.eduplatform.example/institution/get/model";
    public static final String FC_INSTITUTION_INFO_ONLINE =
            "http://api.eduplatform.example/institution/get/model";

    public static String FC_INSTITUTION_INFO;

    public static String FC_PAGE_LOGIN;

    public static String FC_PAGE_COURSE;

    public static String FC_UPLOAD_LOG_FILE;

    public static String FC_UPLOAD_LOG_ONLINE =
        "http://api.eduplatform.example/tool/clientcontroldebug";
    public static String FC_UPLOAD_LOG_TEST =
            "http://test-api.eduplatform.example/tool/clientcontroldebug";

    public static String FC_UPLOAD_LOG_DEVELOP =
            "http://dev-api.eduplatform.example/tool/clientcontroldebug";

    public static String XUEDUN_REPORT = "http://dp.eduplatform.example:443/report/";

    /**
     * Read only by RELOAD, so assigning a new value changes no URL until RELOAD runs again.
     */
    public static ENVIRONMENT_VARIABLE environment = ENVIRONMENT_VARIABLE.ONLINE;

    /**
     * Placeholders that RELOAD overwrites; they are declared before the static block, so their
     * initializers run first and cannot reset what RELOAD assigns.
     */
    public static String APISERVER = "";
    public static String REPORT_URL = "";
    public static String LOGIN = "";
    public static String JOINCLASS = "";
    public static String CHAT_CHANNEL;
    static {
        // Runs after every field initializer above it, so environment already holds ONLINE and the
        // derived URLs are filled before the class is first used.
        RELOAD();
    }

    /**
     * Chooses one environment's constants, then builds the three APISERVER-based paths; for
     * ONLINE, LOGIN becomes the online API host followed by /user/login. A later call with another
     * environment overwrites all earlier values it touches.
     */
    public static void RELOAD() {
        if (environment == ENVIRONMENT_VARIABLE.DEVELOP) {
            REPORT_URL = REPORT_URL_DEVELOP;
            APISERVER = APISERVER_DEVELOP;
            FC_PAGE_LOGIN = FC_PAGE_HOST_DEVELOP + "/ucenter/login/app";
            FC_PAGE_COURSE = FC_PAGE_HOST_DEVELOP + "/course/app";
            FC_UPLOAD_LOG_FILE = FC_UPLOAD_LOG_DEVELOP;
            FC_INSTITUTION_INFO = FC_INSTITUTION_INFO_DEVELOP;
        } else if (environment == ENVIRONMENT_VARIABLE.TEST) {
            REPORT_URL = REPORT_URL_TEST;
            APISERVER = APISERVER_TEST;
            FC_PAGE_LOGIN = FC_PAGE_HOST_TEST + "/ucenter/login/app";
            FC_PAGE_COURSE = FC_PAGE_HOST_TEST + "/course/app";
            FC_UPLOAD_LOG_FILE = FC_UPLOAD_LOG_TEST;
            FC_INSTITUTION_INFO = FC_INSTITUTION_INFO_TEST;
        } else if (environment == ENVIRONMENT_VARIABLE.ONLINE) {
            REPORT_URL = REPORT_URL_ONLINE;
            APISERVER = APISERVER_ONLINE;
            FC_PAGE_LOGIN = FC_PAGE_HOST_ONLINE + "/ucenter/login/app";
            FC_PAGE_COURSE = FC_PAGE_HOST_ONLINE + "/course/app";
            FC_UPLOAD_LOG_FILE = FC_UPLOAD_LOG_ONLINE;
            FC_INSTITUTION_INFO = FC_INSTITUTION_INFO_ONLINE;
        } else if (environment == ENVIRONMENT_VARIABLE.PREONLINE) {
            // PREONLINE sets only the report and API hosts, so the page, log-upload and
            // institution fields keep whatever the previous RELOAD assigned, which after class
            // load is the ONLINE set.
            REPORT_URL = REPORT_URL_PREONLINE;
            APISERVER = APISERVER_PREONLINE;
        }
        // Built after the branch, so each environment, PREONLINE included, gets these paths on its
        // own API host.
        CHAT_CHANNEL = APISERVER + "/service/chat";
        LOGIN = APISERVER + "/user/login";
        JOINCLASS = APISERVER + "/lewaijiao/class/join";
    }

    public enum ENVIRONMENT_VARIABLE {
        DEVELOP, TEST, ONLINE, PREONLINE
    }

}
