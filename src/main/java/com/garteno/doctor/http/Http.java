/*
 * Holds the server addresses the app calls, as public string constants that other code reads
 * directly, with no methods or instance state. Most addresses join a base host, a fixed context
 * path and a relative resource path ending in ".do", so all of them move together when the base
 * changes. The rest are absolute addresses on a separate live-video host and do not use that base.
 * Every field is a static final String built only from literals, which makes each one a
 * compile-time constant that Java copies into any class that reads it.
 */
package com.garteno.doctor.http;

//接口请求地址配置类
public class Http {
    /**
     * Private, so no other class can read this label; it holds a fixed bracketed prefix and plays
     * no part in any address below.
     */
    private static final String TAG = "【Http】";
    /**
     * Base host for the app's own backend, written with no trailing slash because HTTP_PATH
     * supplies the leading one. Since each derived field is a compile-time constant, callers keep
     * the joined text in their own compiled classes, so editing this value means rebuilding
     * everything that reads any of these fields, not just this class.
     */
    public static final String HTTP_URL = "https://www.service-host.example";
    /**
     * Context path that starts and ends with a slash, so joining HTTP_URL + HTTP_PATH +
     * "rest/member/login.do" gives the host, then "/treatHeartFront/", then the relative path,
     * with exactly one slash at each seam. Relative paths below must therefore not start with a
     * slash, or the result would contain a doubled one; FullText is the one path here that sits
     * directly under this context without the "rest/" segment.
     */
    public static final String HTTP_PATH = "/treatHeartFront/";


    //注册接口
    public static final String Register = HTTP_URL + HTTP_PATH + "rest/member/register.do";
    //登录
    public static final String Login = HTTP_URL + HTTP_PATH + "rest/member/login.do";
    //修改密码
    public static final String UpdateUserPwd = HTTP_URL + HTTP_PATH + "rest/member/updateUserPwd.do";

    //第三方登录
    public static final String ThirdLogin = HTTP_URL + HTTP_PATH + "rest/member/findLoginPlatform.do";
    //注册验证码发送
    public static final String SendCodeRegister = HTTP_URL + HTTP_PATH + "rest/sms/code/sendCode.do";
    //忘记密码验证码发送
    public static final String SendCodeResetPwd = HTTP_URL + HTTP_PATH + "rest/sms/code/sendLoginCode.do";
    //修改手机号验证码发送
    public static final String SendCodeUpdateMobile = HTTP_URL + HTTP_PATH + "rest/sms/code/sendMobileCode.do";
    //更新医生信息
    public static final String CompleteMemberInfo = HTTP_URL + HTTP_PATH + "rest/member/updateMember.do";
    //第三方登录检测
    public static final String FindLoginPlatform = HTTP_URL + HTTP_PATH + "rest/member/findLoginPlatform.do";
    //绑定手机号第三方登录
    public static final String OtherLoginBindPhone = HTTP_URL + HTTP_PATH + "rest/member/updateMobilePlatform.do";
    //绑定第三方发送验证码
    public static final String SendMsgBindPhone = HTTP_URL + HTTP_PATH + "rest/sms/code/sendMobileCodePlatform.do";

    //获取首页轮播数据
    public static final String HomeCarouselList = HTTP_URL + HTTP_PATH + "rest/system/carousel/list.do";
    //获取首页资讯列表数据
    public static final String HomeNewsList = HTTP_URL + HTTP_PATH + "rest/information/info/list.do";
    //获取首页擅长数据
    public static final String GoodatList = HTTP_URL + HTTP_PATH + "rest/member/label/list.do";
    //获取系统配置信息
    public static final String SystemDictionary = HTTP_URL + HTTP_PATH + "rest/systemDictionary/list.do";
    //全文查询
    public static final String FullText = HTTP_URL + HTTP_PATH + "systemFullText.do";
    //查询医院医生列表
    public static final String ProfessionDoctorList = HTTP_URL + HTTP_PATH + "rest/member/findHospitalMemberList.do";
    //查询医院
    public static final String HospitalList = HTTP_URL + HTTP_PATH + "rest/hospital/info/findHospitalList.do";
    //医院列表
    public static final String GetHospitalList = HTTP_URL + HTTP_PATH + "rest/hospital/info/list.do";
    //医学院列表
    public static final String GetCollegeList = HTTP_URL + HTTP_PATH + "rest/medical/college/info/list.do";
    //医学院专业列表
    public static final String GetMajorList = HTTP_URL + HTTP_PATH + "rest/medical/college/major/list.do";
    //找医生查询行政科室部室一级目录
    public static final String FindKeshi = HTTP_URL + HTTP_PATH + "rest/hospital/administrative/first/list.do";
    //找医生查询行政科室部室二级目录
    public static final String FindKeshiSecond = HTTP_URL + HTTP_PATH + "rest/hospital/administrative/second/list.do";
    //查询科室分组列表
    public static final String HospitalGroupList = HTTP_URL + HTTP_PATH + "rest/hospital/administrative/second/findSeconds.do";

    //专家列表
    public static final String FindDoctorSeeOrderList = HTTP_URL + HTTP_PATH + "rest/see/order/findDoctorSeeOrderList.do";
    //专家详情
    public static final String FindDoctorDetail = HTTP_URL + HTTP_PATH + "rest/see/order/findDoctorDetail.do";
    //团队详情
    public static final String HospitalDetail = HTTP_URL + HTTP_PATH + "rest/hospital/info/detail.do";
    //获取添加日程时间数据
    public static final String GetRiliTime = HTTP_URL + HTTP_PATH + "rest/doctor/day/date/list.do";
    //添加日程数据
    public static final String AddRiliTime = HTTP_URL + HTTP_PATH + "rest/doctor/day/date/add.do";
    //获取周期时间
    public static final String GetWeekTime = HTTP_URL + HTTP_PATH + "rest/doctor/week/date/list.do";
    //添加修改周期时间
    public static final String AddWeekTime = HTTP_URL + HTTP_PATH + "rest/doctor/week/date/add.do";
    //获取常用时间
    public static final String GetCommonTime = HTTP_URL + HTTP_PATH + "rest/doctor/default/date/detail.do";
    //修改常用时间
    public static final String AddCommonTime = HTTP_URL + HTTP_PATH + "rest/doctor/default/date/add.do";

    //推荐医生
    public static final String RecommendDoctor = HTTP_URL + HTTP_PATH + "rest/see/order/recommendDoctor.do";

    //审核推荐医生
    public static final String AuditRecommendDoctor = HTTP_URL + HTTP_PATH + "rest/see/order/auditRecommendDoctor.do";

    //小助手列表
    public static final String MyAssist = HTTP_URL + HTTP_PATH + "rest/member/assistant/list.do";
    //添加小助手
    public static final String AddAssist = HTTP_URL + HTTP_PATH + "rest/member/assistant/add.do";
    //删除小助手
    public static final String CancelAssist = HTTP_URL + HTTP_PATH + "rest/member/assistant/deleteAssistant.do";
    //查询集团小助手列表
    public static final String AllAssistList = HTTP_URL + HTTP_PATH + "rest/member/assistant/findMemberAssistantList.do";
    //小助手拒绝
    public static final String AssistRefused = HTTP_URL + HTTP_PATH + "rest/member/assistant/updateStateRefused.do";
    //小助手同意
    public static final String AssistAgree = HTTP_URL + HTTP_PATH + "rest/member/assistant/updateState.do";
    //医生确认接收患者
    public static final String DoctorVisitAffirm = HTTP_URL + HTTP_PATH + "rest/see/order/affirm.do";
    //医生开始诊断
    public static final String DoctorBeginCure = HTTP_URL + HTTP_PATH + "rest/see/order/cure.do";
    //医生全部取消
    public static final String DoctorCancel = HTTP_URL + HTTP_PATH + "rest/see/order/doctorCancel.do";
    //医生取消某一次
    public static final String DoctorCancelDay = HTTP_URL + HTTP_PATH + "rest/see/order/doctorCancelDay.do";
    //医生审核取消
    public static final String DoctorCancelApply = HTTP_URL + HTTP_PATH + "rest/see/order/doctorCancelApply.do";
    //文章详情
    public static final String ArticalDetail = HTTP_URL + HTTP_PATH + "rest/article/info/detail.do";
    //文章内容详情
    public static final String H5ArticalDetail = HTTP_URL + HTTP_PATH + "rest/article/info/contentDetail.do";
    //发布文章
    public static final String PublishArtical = HTTP_URL + HTTP_PATH + "rest/forum/info/add.do";
    //论坛列表
    public static final String ForumList = HTTP_URL + HTTP_PATH + "rest/forum/info/list.do";
    //收藏文章列表
    public static final String ArticleCollectList = HTTP_URL + HTTP_PATH + "rest/member/collect/articleList.do";
    //收藏专业文章列表
    public static final String ProfessionalArticalCollectList = HTTP_URL + HTTP_PATH + "rest/member/collect/articleList.do";
    //收藏视频列表
    public static final String ProfessionalVideoCollectList = HTTP_URL + HTTP_PATH + "rest/member/collect/videoList.do";
    //收藏论坛列表
    public static final String ForumCollectList = HTTP_URL + HTTP_PATH + "rest/member/collect/forumList.do";
    //收藏资讯列表
    public static final String NewsCollectList = HTTP_URL + HTTP_PATH + "rest/member/collect/informationList.do";
    //收藏就诊列表
    public static final String VisitCollectList = HTTP_URL + HTTP_PATH + "rest/member/collect/seeOrderList.do";
    //收藏接口
    public static final String Collect = HTTP_URL + HTTP_PATH + "rest/member/collect/add.do";
    //取消收藏接口
    public static final String UnCollect = HTTP_URL + HTTP_PATH + "rest/member/collect/cancel.do";

    //获取会议列表
    public static final String MeetingTrainList = HTTP_URL + HTTP_PATH + "rest/conference/info/list.do";
    //获取会议详情
    public static final String MeetingTrainDetail = HTTP_URL + HTTP_PATH + "rest/conference/info/detail.do";
    //分享会议
    public static final String ShareConference = HTTP_URL + HTTP_PATH + "rest/conference/info/shareConference.do";
    //我参与的会议列表
    public static final String MyMeetingList = HTTP_URL + HTTP_PATH + "rest/conference/member/findMyConferenceList.do";
    //会议报名
    public static final String MeetingSignUp = HTTP_URL + HTTP_PATH + "rest/conference/member/add.do";
    //会议讲课/培训收藏
    public static final String MeetingTrainCollectList = HTTP_URL + HTTP_PATH + "rest/member/collect/conferenceList.do";
    //取消会议
    public static final String CancelMeeting = HTTP_URL + HTTP_PATH + "rest/conference/member/cancel.do";
    //日常检测列表
    public static final String MyDailyTest = HTTP_URL + HTTP_PATH + "rest/member/heart/testing/list.do";
    //评论
    public static final String AddComment = HTTP_URL + HTTP_PATH + "rest/forum/comment/add.do";

    //跟患者有关接口
    //提交回访反馈
    public static final String VisitFeedBack = HTTP_URL + HTTP_PATH + "rest/member/pharmacy/add.do";
    //患者病历列表
    public static final String PatientCaseReportList = HTTP_URL + HTTP_PATH + "rest/member/patient/medical/findPatientMedicalList.do";
    //发布论文
    public static final String CreatePaper = HTTP_URL + HTTP_PATH + "rest/member/article/add.do";
    //我的论文列表
    public static final String PaperList = HTTP_URL + HTTP_PATH + "rest/member/article/list.do";
    //论文详情
    public static final String PaperDetail = HTTP_URL + HTTP_PATH + "rest/member/article/detail.do";
    //论文删除
    public static final String PaperDelete = HTTP_URL + HTTP_PATH + "rest/member/article/delete.do";
    //论文分享
    public static final String SharePaper = HTTP_URL + HTTP_PATH + "rest/member/article/sharePaper.do";
    //查询个人信息
    public static final String FindUserInfo = HTTP_URL + HTTP_PATH + "rest/member/findMember.do";
    //修改手机号
    public static final String UpdateMobile = HTTP_URL + HTTP_PATH + "rest/member/updateMobile.do";
    //获取消息列表数据
    public static final String MessageList = HTTP_URL + HTTP_PATH + "rest/member/message/list.do";
    //已读系列消息
    public static final String ReadMsg = HTTP_URL + HTTP_PATH + "rest/member/message/read.do";
    //资讯详情
    public static final String NewsDetail = HTTP_URL + HTTP_PATH + "rest/information/info/findDetail.do";
    //资讯分享
    public static final String NewsShare = HTTP_URL + HTTP_PATH + "rest/information/info/shareDoctorInformation.do";
    //获取套餐详情
    public static final String ServerDetail = HTTP_URL + HTTP_PATH + "rest/set/meal/info/detail.do";
    //token校验
    public static final String FindTokenVerify = HTTP_URL + HTTP_PATH + "rest/member/findTokenVerify.do";

    //微信支付
    public static final String WxPay = HTTP_URL + HTTP_PATH + "rest/pay/order/wechat/weChatPay.do";
    //支付宝支付
    public static final String AliPay = HTTP_URL + HTTP_PATH + "rest/pay/order/alipay/findAlipayUrl.do";

    //资讯收藏详情
    public static final String NewsCollectInfo = HTTP_URL + HTTP_PATH + "rest/information/info/findInformationDetail.do";

    //视频兑换券列表
    public static final String VideoVoucherList = HTTP_URL + HTTP_PATH + "rest/member/video/redeemcode/findMemberCodePage.do";
    //使用视频兑换券
    public static final String UseVideoCode = HTTP_URL + HTTP_PATH + "rest/member/video/redeemcode/useRedeemcode.do";

    //文章列表数据
    public static final String VideoList = HTTP_URL + HTTP_PATH + "rest/article/info/list.do";
    //视频详情
    public static final String VideoDetail = HTTP_URL + HTTP_PATH + "rest/video/info/detail.do";
    //视频内容详情
    public static final String H5VideoDetail = HTTP_URL + HTTP_PATH + "rest/video/info/contentDetail.do";
    /**
     * Built the same way as the other video-info addresses, under "rest/video/info/", ending in
     * "watchVideo.do"; it sits between the detail and share addresses of the same resource group.
     */
    public static final String WatchVideoInfo = HTTP_URL + HTTP_PATH + "rest/video/info/watchVideo.do";
    //分享视频
    public static final String ShareVideo = HTTP_URL + HTTP_PATH + "rest/video/info/shareVideo.do";
    //分享文章
    public static final String ShareArticle = HTTP_URL + HTTP_PATH + "rest/article/info/shareArticle.do";
    //视频医院列表
    public static final String VideoHospitalList = HTTP_URL + HTTP_PATH + "rest/article/info/findScreenHospital.do";
    //视频主讲列表
    public static final String VideoHostList = HTTP_URL + HTTP_PATH + "rest/article/info/findScreenMember.do";
    //创建购买自媒体视频订单
    public static final String AddVideoOrder = HTTP_URL + HTTP_PATH + "rest/video/order/add.do";
    //兑换自媒体视频兑换券
    public static final String ExchangeVoucher = HTTP_URL + HTTP_PATH + "rest/member/video/redeemcode/conversionRedeemcode.do";



    //筛选主讲列表
    public static final String FilterHostList = HTTP_URL + HTTP_PATH + "rest/hospital/member/list.do";
    //筛选科室分组列表
    public static final String FilterGroupList = HTTP_URL + HTTP_PATH + "rest/hospital/administrative/second/findSecondList.do";
    public static final String PelvadorCreateUser = "http://e.pelvador.com/api/vhallapi/v2/user/register";
    /**
     * Same external prefix as the line above, under "verify/access-token", so it groups with the
     * token addresses rather than the user ones.
     */
    public static final String PelvadorPushToken = "http://e.pelvador.com/api/vhallapi/v2/verify/access-token";
    /**
     * External address under the "attendee" group, ending in "gen-token"; it differs from the line
     * above in both its group segment and its final segment.
     */
    public static final String PelvadorWatchToken = "http://e.pelvador.com/api/vhallapi/v2/attendee/gen-token";
    /**
     * External address in the "user" group ending in "change-user-power"; like its neighbours it
     * has no query string, so any parameters have to be sent by the caller separately.
     */
    public static final String ChangePelvadorUserPower = "http://e.pelvador.com/api/vhallapi/v2/user/change-user-power";
    public static final String GetPelvadorUserId = "http://e.pelvador.com/api/vhallapi/v2/user/get-user-id";
    /**
     * External address in the "report" group, ending in "track", the only field here under that
     * group.
     */
    public static final String PelvadorWatchMemberList = "http://e.pelvador.com/api/vhallapi/v2/report/track";
    /**
     * External "user" group address ending in "get-child-list".
     */
    public static final String GetPelvadorChildList = "http://e.pelvador.com/api/vhallapi/v2/user/get-child-list";
    /**
     * External address in the "webinar" group ending in "current-online-number"; the same group
     * holds the list, create, fetch and activeimage addresses further down.
     */
    public static final String PelvadorWatchCount = "http://e.pelvador.com/api/vhallapi/v2/webinar/current-online-number";
    /**
     * External "user" group address ending in "get-user-info", the last in this run of absolute
     * addresses before the file returns to the HTTP_URL-based form.
     */
    public static final String PelvadorUserInfo = "http://e.pelvador.com/api/vhallapi/v2/user/get-user-info";


    //live
    //直播列表
    public static final String FindLiveList = HTTP_URL + HTTP_PATH + "rest/live/info/list.do";
    //直播详情
    public static final String LiveUserInfo = HTTP_URL + HTTP_PATH + "rest/live/info/detail.do";

    /**
     * Follows the same naming as VideoHospitalList, but its path sits under "rest/live/info/"
     * instead of "rest/article/info/", so the two lists come from different resource groups on the
     * same backend.
     */
    public static final String LiveHospitalList = HTTP_URL + HTTP_PATH + "rest/live/info/findScreenHospital.do";
    /**
     * Counterpart of VideoHostList under the live resource group, ending in "findScreenMember.do"
     * like that one.
     */
    public static final String LiveHostList = HTTP_URL + HTTP_PATH + "rest/live/info/findScreenMember.do";

//微吼
    //微吼直播列表
    public static final String GetLiveList = "http://e.pelvador.com/api/vhallapi/v2/webinar/list";
    /**
     * Absolute address on the external live-video host in the "webinar" group; it is a different
     * host from AddLive, which is built on HTTP_URL.
     */
    public static final String CreateLive = "http://e.pelvador.com/api/vhallapi/v2/webinar/create";
    //获取直播详情
    public static final String GetLiveInfo = "http://e.pelvador.com/api/vhallapi/v2/webinar/fetch";

    /**
     * Built on the app's own backend under "rest/live/info/", ending in "edit.do", unlike the
     * external fetch address just above it.
     */
    public static final String UpdateLiveInfo = HTTP_URL + HTTP_PATH + "rest/live/info/edit.do";
    //直播是否在线
    public static final String FindIsLive = HTTP_URL + HTTP_PATH + "rest/live/info/findIsLive.do";
    /**
     * Own-backend address ending in "add.do" under the live group; CreateLive with the similar
     * meaning points at the external host instead, so the two fields are not interchangeable.
     */
    public static final String AddLive = HTTP_URL + HTTP_PATH + "rest/live/info/add.do";
    /**
     * Own-backend address under the live group ending in "close.do".
     */
    public static final String CloseLive = HTTP_URL + HTTP_PATH + "rest/live/info/close.do";
    /**
     * Absolute address on the external host in the "webinar" group, ending in "activeimage"; its
     * field name is lower-case, unlike most fields here.
     */
    public static final String activeimage = "http://e.pelvador.com/api/vhallapi/v2/webinar/activeimage";

    /**
     * Built on HTTP_URL and HTTP_PATH like the other backend addresses; the extra space in the
     * concatenation does not change the resulting string.
     */
    public static final String systemSetting = HTTP_URL +  HTTP_PATH + "rest/systemSetting/detail.do";


    //回放记录
    public static final String getRecordList = "http://e.pelvador.com/api/vhallapi/v2/record/list";
    /**
     * Absolute external address in the "record" group ending in "default", alongside getRecordList
     * and createRecord, which share that group.
     */
    public static final String setDefaultRecord = "http://e.pelvador.com/api/vhallapi/v2/record/default";
    /**
     * External "record" group address ending in "create", the last field of the class; like the
     * other external addresses it is a complete literal, so editing it affects nothing else in
     * this file.
     */
    public static final String createRecord = "http://e.pelvador.com/api/vhallapi/v2/record/create";



}
