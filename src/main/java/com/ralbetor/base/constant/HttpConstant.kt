/*
 * Gathers the server host and every API path as compile-time string constants, grouped by comment
 * banners into member, car purchase and service, and discovery sections. The four page addresses
 * at the top are complete URLs that need no host. Every other path starts with a slash and has no
 * host, so it only becomes an address when placed after REQUEST_URL. The object holds no state and
 * no methods, so any change to a path changes every caller that reads that constant.
 */
package com.ralbetor.base.constant

object HttpConstant {
    //购车网站
    const val BUY_CAR_URL = "http://www.app.example:8080/#/pages/buyCar/index"
    //租车网站
    const val RENT_CAR_URL = "http://www.app.example:8080/#/pages/rentCar/index"
    //服务条款
    const val USER_AGREEMENT_URL = "https://www.app.example/pc/protocol.html"
    //隐私协议
    const val PRIVACY_POLICY_URL = "https://www.app.example/pc/privacy.html"

    const val REQUEST_URL = "https://www.app.example"

    // --------------  会员模块 ---------------------------
    const val LOGIN_API_CODE_LOGIN = "/member/app/loginByCode"
    const val LOGIN_API_PW_LOGIN = "/member/app/loginByPassword"
    /**
     * Shares the updatepwd prefix with LOGIN_API_SET_PW. The two differ only in their last
     * segment: update here, updateWithNoCode there.
     */
    const val LOGIN_API_RESET_PW = "/member/app/updatepwd/update"
    const val LOGIN_API_SET_PW = "/member/app/updatepwd/updateWithNoCode"
    const val MEMBER_API_SEND_CODE = "/member/app/sendmobilecode"
    const val MEMBER_API_GET_USER_INFO = "/member/app/customerdetail"
    const val MEMBER_API_POST_USER_INFO = "/member/app/customer/updatepersonalinfo"
    /**
     * The path ends in cancellation, not in a logout segment.
     */
    const val MEMBER_API_POST_LOG_OUT = "/member/app/cancellation"
    const val MEMBER_API_POST_URL = "/member/app/url"
    const val MEMBER_API_GET_TRACKING = "/member/app/eventTracking"


    // --------------  购车模块 ---------------------------
    const val CAR_API_GET_CAR_INFO = "/car/app/customer/info"                       // 获取车辆信息
    const val CAR_API_CAR_BINDING ="/car/app/customer/binding"                      // 车辆绑定
    /**
     * Differs from CAR_API_CAR_BINDING only by the un prefix on the last segment.
     */
    const val CAR_API_CAR_UNBINDING ="/car/app/customer/unbinding"                  // 车辆解绑
    const val CAR_API_GET_CAR_CONTROL = "/car/app/customer/control"                 // 获取远程控车列表

    const val CAR_API_CAR_TYPE_LIST ="/car/app/model/type"                          //车型列表
    const val CAR_API_CITY_LIST ="/car/app/dealer/city/list"                        //根据车型获取城市列表@
    const val CAR_API_ADDRESS_LIST ="/car/app/dealer/list"                          //根据城市和车型获取店铺列表

    const val CAR_API_DRIVING_RESERVE ="/car/app/purchase/driving"                  //试驾预约@
    const val CAR_API_GET_DRIVING_ORDER ="/car/app/order/driving"                   //试驾订单列表

    const val CAR_API_REPAIR_RESERVE ="/car/app/service/repair"                     // 维修预约@
    const val CAR_API_RESCUE_RESERVE ="/car/app/service/rescue"                     // 道路预约@
    const val CAR_API_FEEDBACK ="/car/app/service/consultation"                     //咨询建议@
    const val CAR_API_FEEDBACK_RECORD ="/car/app/service/consultation/list"         //咨询建议记录
    const val CAR_API_SERVICE_RECORD ="/car/app/service/record"                     //服务记录列表

    const val CAR_API_GET_BUY_CAR_ORDER ="/car/app/order/shopping"                  //选车购车列表@
    const val CAR_API_POST_ORDER_REFUND ="/car/app/order/refund"                    //退款详情
    const val CAR_API_POST_FAST_RESCUE ="/car/app/service/oneClickRescue"           //一键救援@


    // -------------- 发现模块 -------------------
    const val FIND_API_GET_RENT_ORDER_DETAIL = "/find/app-api/v2/carRental/getRentalCarOrderLog" // 用车订单  详情
    const val FIND_API_POST_ORDER_LIST = "/find/app-api/v2/carRental/getCarRentalOrder"  // 用车订单  列表
    /**
     * Sits under the marketing prefix rather than find, even though it is listed in the discovery
     * section.
     */
    const val MARKETING_API_MAIN_BANNER ="/marketing/app/bannerList"   // 顶部广告栏  列表

    const val FIND_API_POST_ARTICLE_REPORT = "/find/app-api/v2/dynamics/report"        //   举报
    const val FIND_API_POST_ARTICLE_DELETE  = "/find/app-api/v2/dynamics/deleteDynamics"        //   删除
    /**
     * Ends in the same getDynamicsType segment as FIND_API_GET_TOPIC_TAG, but under community
     * instead of dynamics, so the two values are different.
     */
    const val FIND_API_GET_COMMUNITY_LIST  = "/find/app-api/v2/community/getDynamicsType"        //   首页列表页顶部标签
    const val FIND_API_POST_POPULAR_COMMUNITY  = "/find/app-api/v2/community/getDyTypeDetailsPage"        //   热门社群
    const val FIND_API_POST_POPULAR_TOPIC =  "/find/app-api/v2/community/dyTypeDetailsPageById"  // 热门话题
    /**
     * Matches FIND_API_POST_POPULAR_TOPIC except for the trailing 1, so that suffix alone tells
     * the latest topics apart from the popular ones.
     */
    const val FIND_API_POST_NEW_TOPIC = "/find/app-api/v2/community/dyTypeDetailsPageById1"    // 最新话题

    const val FIND_API_POST_BRAND_LIST = "/find/app-api/v2/brand/getBrandPage"  // 推荐品牌

    const val FIND_API_FOLLOW ="/find/app-api/v2/dynamics/addViews"        // 关注
    const val FIND_API_GET_FOLLOW_MSG ="/find/app-api/v2/dynamics/list"    // 关注消息
    /**
     * Uses the system prefix, not find, even though it is grouped with the discovery message
     * paths.
     */
    const val FIND_API_GET_SYSTEM_MSG ="/system/app/list"    //系统消息

    const val FIND_API_PROFILE_MAIN = "/find/app-api/v2/dynamics/dynamicsStatistics"
    const val FIND_API_MY_ARTICLE_DETAIL ="/find/app-api/v2/dynamics/statisticsRelease" //我的动态
    const val FIND_API_MY_FOCUS ="/find/app-api/v2/dynamics/statisticsConcerns"

    /**
     * The last segment is spelled statisticsFens, and the constant must keep that exact spelling
     * to match the path.
     */
    const val FIND_API_MY_FOLLOW ="/find/app-api/v2/dynamics/statisticsFens"           //我的关注

    const val FIND_API_FIND= "/find/app-api/v2/dynamics/dynamicsFind"           //发现内容
    const val FIND_API_PUSH_ARTICLE ="/find/app-api/v2/dynamics/addDynamics"
    const val FIND_API_ALL_ARTICLE ="/find/app-api/v2/dynamics/dynamicsPage"

    const val FIND_API_ARTICLE_DETAIL ="/find/app-api/v2/dynamics/dynamics"
    const val FIND_API_GET_TOPIC_TAG="/find/app-api/v2/dynamics/getDynamicsType"

    const val FIND_API_LIKE_ARTICLE="/find/app-api/v2/dynamics/addLikes"          //点赞
    /**
     * Pairs with FIND_API_LIKE_ARTICLE, and the two differ only in their verb: cancelLikes here,
     * addLikes there.
     */
    const val FIND_API_UNLIKE_ARTICLE="/find/app-api/v2/dynamics/cancelLikes"     //取消点赞

    const val FIND_API_GET_COMMENT="/find/app-api/v2/dynamics/commentPage"             //评论列表
    const val FIND_API_ADD_COMMENT="/find/app-api/v2/dynamics/addComment"  //评论



}
