/*
 * Holds the string constants for analytics tracking in the vip module. These are the event names
 * for page views, clicks and payments, plus the property keys and a few property values sent with
 * them. Because this is an interface, every field is implicitly public static final, so types that
 * extend it, as VipConstants does, can use the names unqualified. The values are the exact strings
 * reported, so changing one separates new data from earlier records even when the Java name stays
 * the same.
 */
package com.fz.childmodule.vip.data;

public interface SensorsConstant {

    /** 电影配音--老师讲堂-分类点击量 */
    String DUBBING_TEACHING_CLASSIFY_CLICK = "dubbing_teaching_classify_click";
    /** 电影配音--老师讲堂-分类进入量 */
    String DUBBING_TEACHING_CLASSIFY = "dubbing_teaching_classify";
    /** 电影配音--老师讲堂-更多点击量 */
    String DUBBING_TEACHING_MORE = "dubbing_teaching_more";
    /** 电影配音--老师讲堂-更多进入量 */
    String DUBBING_TEACHING_MORE_ENTRANCE = "dubbing_teaching_more_entrance";
    String K_RECOMMEND_USE = "recommend_use";
    /** 埋点->会员中心->会员推荐数量*/
    String MEMBERSHIP_MAINTPAGE = "membership_maintpage";
    /**
     * Pairs with MEMBERSHIP_MAINTPAGE above and follows the same name and name_entrance pattern as
     * the dubbing teaching constants.
     */
    String MEMBERSHIP_MAINTPAGE_ENTRANCE = "membership_maintpage_entrance";
    /** 线上课弹出banner点击次数*/
    String K_HOME_VIP_BANNER_CLICK = "Home_vip_banner_click ";
    /** APP点击开通会员*/
    String OPENMEMBERSHIP_CLICK = "openmembership_click";
    /**
     * Property key whose values, per the trailing note, are source names such as menu_banner,
     * course_list, my_alert, content or alipay.
     */
    String OPENTYPE = "opentype";//menu_banner _ course_list _my_alert_ content  alipay


    /**
     * SVIP对更多入口的点击
     */
    String K_SQUARE_MEMBER_MORE = "square_member_more";
    /**
     * SVIP的浏览
     */
    String K_SQUARE_MEMBER_BROWSE = "square_member_browse";
    /**
     * SVIP的点击
     */
    String K_SQUARE_MEMBER_CLICK = "square_member_click";
    /**
     * SVIP对优惠券列表的浏览量
     */
    String K_SQUARE_MEMBER_COUPON = "square_member_coupon";
    /**
     * SVIP对课程列表的浏览量
     */
    String K_SQUARE_MEMBER_COURSE = "square_member_course";
    /**
     * SVIP对VIP额外提供的专辑的浏览次数
     */
    String K_SQUARE_MEMBER_ALBUM = "square_member_album";
    /**
     * 对更多入口的点击
     */
    String K_MEMBER_CENTER_MORE = "member_center_more";
    /**
     * 优惠券列表的浏览量
     */
    String K_MEMBER_CENTER_COUPON = "member_center_coupon";
    /**
     * 课程列表的浏览量
     */
    String K_MEMBER_CENTER_COURSE = "member_center_course";
    /**
     * VIP额外提供的专辑的浏览次数
     */
    String K_MEMBER_ALBUM_ALBUM = "member_center_album";
    /**
     * 会员中心点击(包括：非VIP点击开通会员、普通VIP点击开通会员、试听课点击、点击VIP专属课程等)
     */
    String K_MEMBER_CENTER_CLICK = "member_center_click";
    /**
     * Vip会员专辑浏览
     */
    String K_MEMBER_CENTER_BROWSE = "member_center_browse";
    /**
     * 进入VIP会员专辑-优惠券详情界面
     */
    String K_MEMBER_COUPON_LIST_BROWSE = "member_coupon_list_browse";
    /**
     * 点击VIP专属课程页的图片
     */
    String K_MEMBER_COURSE_LIST_COURSE = "member_course_list_course";
    /**
     * 浏览VIP专属课程列表页
     */
    String K_MEMBER_COURSE_LIST_BROWSE = "member_course_list_browse";
    /**
     * 查看VIP赠送课程专辑
     */
    String K_MEMBER_ALBUM_LIST_ALBUM = "member_album_list_album";
    /**
     * 浏览vip赠送课程专辑
     */
    String K_MEMBER_ALBUM_LIST_BROWSE = "member_album_list_browse";
    /**
     * 支付页面的浏览数
     */
    String K_MEMBERSHIP_PURCHASEPAGE = "membership_purchasepage";
    /**
     * 支付完成(spu new)
     */
    String K_MEMBERSHIP_PURCHASE = "membership_purchase";
    /**
     * 开通会员弹窗后立即支付
     */
    String K_VIP_OPEN_PAY = "vip_open_pay";
    /**
     * 支付成功弹窗数量
     */
    String K_MEMBER_PURCHASE_SUCCESS_PAY = "member_purchase_successpay";
    /**
     * 会员到期弹窗
     */
    String K_VIP_PURCHASE_EXPIRE = "vip_purchase_expire";
    /**
     * 普通vip的支付页面浏览量
     */
    String K_MEMBER_PURCHASE_PAY = "member_purchase_pay";
    /**
     * 评价框里面的支付宝连续包月
     */
    String SUBSCRIBE_MOON = "subscribe_moon";
    /**
     * SVIP 静态数据统计 埋点
     */
    String MODULE_VIP_AREA = "module_vip_area";          //区域
    /**
     * These keys, through PRIVILEGE_NAME, follow MODULE_VIP_AREA under the same SVIP static
     * statistics heading and name attributes of a block: module name, banner name and type, and
     * privilege.
     */
    String P_MODULE_NAME = "module_name";                //模块名称
    String P_BANNER_NAME = "banner_name";                //banner的名称
    String P_BANNER_TYPE = "banner_type";                //banner的类型
    String PRIVILEGE_NAME = "privilege_name";            //藏宝会员特权 专属课程等
    /**
     * Each constant from here through MEMBERSHIP_NEWCONTENT_CHANGE is an event. Most sections come
     * as a pair: ..._MORE_ENTRANCE counts taps on More, and ..._MORE counts views of the opened
     * page.
     */
    String MEMBERSHIP_EXCLUSIVECONTENT_CLASSIFY = "membership_exclusivecontent_classify";  //专属内容版块专辑分类点击量
    String MEMBERSHIP_EXCLUSIVECONTENT_CLASSIFY_CLICK = "membership_exclusivecontent_classify_click";  //专属内容版块专辑点击量
    String MEMBERSHIP_EXCLUSIVECONTENT_MORE_ENTRANCE = "membership_exclusivecontent_more_entrance";  //专属内容版块更多-入口点击量
    String MEMBERSHIP_EXCLUSIVECONTENT_MORE = "membership_exclusivecontent_more";  //专属内容版块更多-页面浏览量
    String SVIP_FREECOURSE_MORE_ENTRANCE = "SVIP_freecourse_more_entrance";  //SVIP专属优惠版块更多-入口点击量
    String SVIP_FREECOURSE_MORE = "SVIP_freecourse_more";  //SVIP专属优惠版块更多-页面浏览量
    String MEMBERSHIP_CONTENTPAGE_BANNER_SITE = "membership_contentpage_banner_site";  //SVIP浏览页面，banner位置点击量
    String MEMBERSHIP_CONTENTPAGE_BANNER_CLICK = "membership_contentpage_banner_click";  //SVIP浏览页面，banner位置点击量
    String MEMBERSHIP_CONTENTPAGE_PRIVILEGE_ENTRANCE = "membership_contentpage_privilege_entrance";  //SVIP浏览页面，特权置点击量
    String MEMBERSHIP_CONTENTPAGE_PRIVILEGE_CLICK = "membership_contentpage_privilege_click";  //SVIP浏览页面，特权置点击量
    String SVIP_COUPON_TYPE = "SVIP_coupon_type";  //SVIP四种创建优惠券
    String SVIP_COUPON_CLICK_ENTRANCE = "SVIP_coupon_click_entrance";  //SVIP+中创建优惠券按钮的点击量
    String SVIP_COUPON_CLICK = "SVIP_coupon_click";  //SVIP+中可用优惠券列表
    String SVIP_COUPON_CLASSIFY = "SVIP_coupon_classify";  //SVIP+中优惠券类别点击量
    String MEMBERSHIP_DISCOUNTCONTENT_MORE_ENTRANCE = "membership_discountcontent_more_entrance";  //限免好课更多入口点击量
    String MEMBERSHIP_DISCOUNTCONTENT_MORE = "membership_discountcontent_more";  //限免好课更多版页面浏览量
    String MEMBERSHIP_DISCOUNTCONTENT_CLASSIFY_CLICK = "membership_discountcontent_classify_click";  //限免好课版块分类好课点击量
    String MEMBERSHIP_NEWCONTENT_MORE_ENTRANCE = "membership_newcontent_more_entrance";  //SVIP新内容 更多入口点击量
    String MEMBERSHIP_NEWCONTENT_MORE = "membership_newcontent_more";  //SVIP新内容更多页面浏览量
    String MEMBERSHIP_NEWCONTENT_CHANGE = "membership_newcontent_change";  //会员新内容换一批点击量


    /**
     * SVIP 浏览优惠券或点击使用优惠券的时候上报记录
     */
    String P_MEMBERSHIP_PURCHASEPAGE_SOURCE = "membership_purchasepage_source ";
    String P_MEMBERSHIP_MENU_CLASSIFY = "membership_menu_classify";  //会员院子分类点击量
    /**
     * Page event that, per its note, is reported on leaving the membership content page.
     */
    String MEMBERSHIP_CONTENTPAGE = "membership_contentpage";//页面埋点 退出

    /**
     * SVIP 浏览页VIP介绍在点击用户协议和服s务协议,上报该事件
     */
    String P_MEMBERSHIP_TYPE = "membership_type";
    String P_MEMBERSHIP_PURCHASE_TYPE = "membership_purchase_type";
    String P_BUY_HISTORY_NUMBER = "buy_history_number";
    String P_PURCHASE_TYPE = "purchase_type";


    // 1.在没有支付渠道的router参数的情况下，弹框上选择的支付宝还是微信，则
    String P_VIP_PAY = "vip_pay"; // 选择的支付宝还是微信
    // 2.在有支付渠道的router参数的情况下，按router就选择对应渠道。
    String P_VIP_OPEN_PAY_SOURCE = "vip_open_pay_sourse"; // 分为alipay_moon和vip_pay

    /**
     * Key and value pair: P_USING_BEHAVIOR is the property key, and P_USING_BEHAVIOR_CLICK is one
     * of its values, the Chinese word for click.
     */
    String P_USING_BEHAVIOR = "using_behavior";
    String P_USING_BEHAVIOR_CLICK = "点击";
    /**
     * Holds the same string as P_VIP_PAY but is used as a value. It is the vip_pay option listed
     * for the vip_open_pay_sourse key above; the other option is alipay_moon.
     */
    String P_VIP_OPEN_PAY_SOURSE = "vip_pay";
    String P_IS_SUCESS = "is_sucess";
    String P_EXECUTE_PRICE_NEW = "execute_price_new";


    /**
     * Placeholder property value meaning unknown.
     */
    String UNKNOW = "未知";
}
