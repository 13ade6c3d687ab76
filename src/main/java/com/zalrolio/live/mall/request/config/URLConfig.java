/*
 * Holds 68 server endpoint paths as string constants, one per action, named by their second
 * segment: login, verify, pay, live, shop, mine, atten, home and update. Each path is relative: it
 * starts with live/, ends with .live and has no leading slash. Appended to a base that ends in a
 * slash, such as HttpConfig.BASE_URL, login yields that base followed by
 * live/login/verifyCode.live.
 */
package com.zalrolio.live.mall.request.config;

/**
 * Every field is a static final String set from a literal, so javac copies the value into each
 * class that reads it; after changing a path, recompile those classes too.
 */
public class URLConfig {
    /**
     * requestCode maps to live/login/send.live and requestNewCode further down to
     * live/verify/sendNew.live; the two are distinct endpoints, not aliases.
     */
    public static final String login = "live/login/verifyCode.live";
    public static final String wxlogin = "live/login/wxLogin.live";
    public static final String requestCode = "live/login/send.live";
    public static final String verifyUserInfo = "live/verify/verify.live";
    /**
     * Four paths share live/pay/, but PayCommodity sits under live/shop/, so a prefix test on
     * live/pay/ does not match it.
     */
    public static final String weChatPay = "live/pay/weChatPay.live";
    public static final String aliPayCommodity = "live/pay/aliPay.live";
    public static final String payWxWait = "live/pay/wxPayWait.live";
    public static final String payWait = "live/pay/payWait.live";
    /**
     * The live/live/ group is split: viewLive, uploadId and auditState appear further down, so
     * entries of one segment are not all adjacent.
     */
    public static final String requestAnchorTitle = "live/live/liveHome.live";
    public static final String openLive = "live/live/startPlay.live";
    public static final String requestLiveInfo = "live/live/cutLive.live";
    public static final String requestStopLiveInfo = "live/live/endLive.live";
    public static final String requestAnchorLiveOrder = "live/shop/liveOrder.live";
    public static final String requestAnchorDataInfo = "live/mine/dataAdmin.live";
    public static final String requestAttentionList = "live/atten/attenHome.live";
    public static final String requestPlayList = "live/live/watchLive.live";
    /**
     * requestSearch and requestHomeSearch are separate endpoints under live/home/, search.live and
     * searchNewHome.live.
     */
    public static final String requestSearch = "live/home/search.live";
    public static final String requestHomeSearch = "live/home/searchNewHome.live";
    public static final String requestHomeRecommend = "live/home/home.live";
    public static final String addAttention = "live/atten/addAtten.live";
    public static final String cancelAttention = "live/atten/delAtten.live";
    public static final String requestAttentionLiveInfo = "live/live/viewLive.live";
    public static final String requestCommodityList = "live/shop/findGood.live";
    public static final String requestCommodityInfo = "live/shop/goodDetail.live";
    public static final String requestOrderList = "live/shop/orderManage.live";
    public static final String requestOrderDetail = "live/shop/orderDetail.live";
    /**
     * This path and the next differ by one letter, updateGoodState versus updateGoodsState, so
     * lowerShelfCommodity and upperShelfCommodity reach different endpoints; keep each spelling
     * exact.
     */
    public static final String lowerShelfCommodity = "live/shop/updateGoodState.live";
    public static final String upperShelfCommodity = "live/shop/updateGoodsState.live";
    public static final String editingCommodity = "live/shop/updateGood.live";
    public static final String deleteCommodity = "live/shop/deleteGoods.live";
    public static final String commodityDelivery = "live/shop/sendOut.live";
    public static final String uploadCommodity = "live/shop/addGood.live";
    public static final String requestAppVersion = "live/home/version.live";
    public static final String cancelOrder = "live/shop/cancelOrder.live";
    public static final String takeGood = "live/shop/takeGood.live";
    public static final String PayCommodity = "live/shop/balancePay.live";
    public static final String requestTransactionRecord = "live/mine/dealRecord.live";
    public static final String requestDrawRecord = "live/mine/drawRecord.live";
    public static final String requestCashDetails = "live/mine/drawDetail.live";
    public static final String requestBankCardList = "live/mine/withdrawBank.live";
    public static final String requestWalletInfo = "live/mine/wallet.live";
    public static final String walletCash = "live/mine/userWithdraw.live";
    /**
     * Profile edits use live/update/, yet updataUserPhone below goes through live/verify/ instead.
     */
    public static final String updateNikeName = "live/update/name.live";
    public static final String updateUserImage = "live/update/img.live";
    public static final String requestMyOrder = "live/shop/myOrder.live";
    public static final String updateUserSex = "live/update/sex.live";
    public static final String updateUserAge = "live/update/age.live";
    public static final String requestNewCode = "live/verify/sendNew.live";
    public static final String addBankCard = "live/mine/addBankCard.live";
    public static final String deleteBankCard = "live/mine/delBankCard.live";
    public static final String updataUserPhone = "live/verify/updataPhone.live";
    public static final String requestAttentionUserList = "live/atten/attenList.live";
    public static final String requestUserAddress = "live/update/findAddress.live";
    public static final String uploadUserAddress = "live/update/addAddress.live";
    public static final String updateUserAddress = "live/update/updateAdd.live";
    public static final String deleteUserAddress = "live/update/delAddress.live";
    public static final String requestLogisticsInfo = "live/shop/exMessage.live";
    public static final String requestLogisticsList = "live/shop/expressList.live";
    public static final String uploadAuthentication = "live/live/uploadId.live";
    public static final String deleteOrder = "live/shop/deleteOrder.live";
    /**
     * findAllGood is distinct from the findGood path of requestCommodityList; both sit under
     * live/shop/.
     */
    public static final String requestAllComList = "live/shop/findAllGood.live";
    public static final String userLike = "live/mine/userLike.live";
    public static final String requestAuthenticationResult = "live/live/auditState.live";
    /**
     * These two use newUpdateGood and newAddGood, separate from the updateGood and addGood paths
     * of editingCommodity and uploadCommodity above.
     */
    public static final String edittingCommodityInfo = "live/shop/newUpdateGood.live";
    public static final String uploadCommodityInfo = "live/shop/newAddGood.live";
    public static final String uploadGoodWindowInfo = "live/shop/goodWindow.live";
    public static final String homeInfoRefresh = "live/home/findTime.live";
    /**
     * topHome.live also sits under live/mine/, next to the wallet, record and bank card paths.
     */
    public static final String personalInfo = "live/mine/topHome.live";

}
