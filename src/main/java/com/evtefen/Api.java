package com.evtefen;

/**
 * Addresses of the backend. Every URL is HOST + "api/" + the constant's name; HOST is a setting
 * (system property "evtefen.server") that points at this machine by default. It is read once, when
 * this class loads, so the property must be set before that.
 */
public class Api {

    public static final String HOST = System.getProperty("evtefen.server", "http://127.0.0.1:8080/");

    /** Track-service id and terminal name, filled from configinfo; the map tracking uses the id. */
    public static long SERVICE_ID;
    public static String TERMINAL_NAME;

    // login and account
    public static final String captcha = HOST + "api/captcha";//发送验证码 type 1登录 2换手机号
    public static final String login = HOST + "api/login";
    public static final String otherLogin = HOST + "api/otherLogin";//微信登录
    public static final String bindPhone = HOST + "api/bindPhone";//微信登录后绑定手机号
    public static final String userinfo = HOST + "api/userinfo";
    public static final String otherLoginBind = HOST + "api/otherLoginBind";//绑定微信
    public static final String wechatUnbind = HOST + "api/wechatUnbind";
    public static final String changeName = HOST + "api/changeName";
    public static final String changeMobile = HOST + "api/changeMobile";
    public static final String changePortrait = HOST + "api/changePortrait";
    public static final String feedback = HOST + "api/feedback";

    // home
    public static final String banner = HOST + "api/banner";//position 1首页 5启动页
    public static final String nearbyListPage = HOST + "api/nearbyListPage";
    public static final String configinfo = HOST + "api/configinfo";
    public static final String getCloudToken = HOST + "api/getCloudToken";//语音合成token
    public static final String statistics = HOST + "api/statistics";//数据看板
    public static final String orderTaking = HOST + "api/orderTaking";//开始/结束接单
    public static final String newOrder = HOST + "api/newOrder";//轮询新订单
    public static final String appointment = HOST + "api/appointment";//是否接预约单
    public static final String snatch = HOST + "api/snatch";//抢单
    public static final String updateLocation = HOST + "api/updateLocation";
    public static final String snatchLogs = HOST + "api/snatchLogs";//抢单记录

    // orders
    public static final String getByPage = HOST + "api/getByPage";//type 1未完成 2完成
    public static final String orderinfo = HOST + "api/orderinfo";
    public static final String arriveStart = HOST + "api/arriveStart";//到达装货地
    public static final String cancel = HOST + "api/cancel";
    public static final String completeLoading = HOST + "api/completeLoading";
    public static final String changePointStatus = HOST + "api/changePointStatus";//途经地 出发/到达
    public static final String changePointLoadStatus = HOST + "api/changePointLoadStatus";//途经地 装卸货
    public static final String goToEnd = HOST + "api/goToEnd";
    public static final String arriveEnd = HOST + "api/arriveEnd";
    public static final String completeUnloading = HOST + "api/completeUnloading";
    public static final String costConfirmation = HOST + "api/costConfirmation";//费用明细
    public static final String modifyFee = HOST + "api/modifyFee";
    public static final String toCharge = HOST + "api/toCharge";//确认费用，等待支付
    public static final String forFree = HOST + "api/forFree";//暂不收费
    public static final String upload = HOST + "api/upload";//上传单据图片，返回地址

    // messages
    public static final String message_getByPage = HOST + "api/message_getByPage";//type 1系统 2订单
    public static final String setRead = HOST + "api/setRead";
    public static final String deleteinfo = HOST + "api/deleteinfo";

    // wallet
    public static final String walletinfo = HOST + "api/walletinfo";
    public static final String walletgetByPage = HOST + "api/walletgetByPage";//type 1支出 2收入
    public static final String monthlyIncome = HOST + "api/monthlyIncome";
    public static final String cashWithdrawal = HOST + "api/cashWithdrawal";
    public static final String bank = HOST + "api/bank";//绑定银行卡
    public static final String bankInfo = HOST + "api/bankInfo";
    public static final String bankList = HOST + "api/bankList";//银行列表
    public static final String deposit = HOST + "api/deposit";//保证金
    public static final String payOrder = HOST + "api/payOrder";//生成支付单（微信支付参数）

    // joining and car
    public static final String treeList = HOST + "api/treeList";//省市区
    public static final String carType = HOST + "api/carType";//车型列表
    public static final String carLength = HOST + "api/carLength";//车长列表 model_id
    public static final String carAlliance = HOST + "api/carAlliance";//有车加盟
    public static final String noCarJoin = HOST + "api/noCarJoin";//无车加盟
    public static final String changeCar = HOST + "api/changeCar";
    public static final String usercar = HOST + "api/usercar";

    // settings and pages
    public static final String config = HOST + "api/config";
    public static final String share = HOST + "api/share";
    public static final String registrationAgreement = HOST + "api/registrationAgreement";//网页
    public static final String privacyAgreement = HOST + "api/privacyAgreement";//网页
    public static final String serviceAgreement = HOST + "api/serviceAgreement";//网页
    public static final String messageinfo = HOST + "api/messageinfo";//网页，后接 ?id=
}
