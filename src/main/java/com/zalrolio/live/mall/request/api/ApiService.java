/*
 * Declares the HTTP endpoints of a live-streaming shop backend as a Retrofit interface. The
 * endpoints cover phone and WeChat login, home feeds, live rooms, goods, orders, wallet, profile,
 * follow lists and payment. Retrofit generates the implementation at runtime, and each
 * annotation's path is resolved against the base URL the Retrofit instance is built with. Every
 * @Query argument is appended to the URL, so the POST calls here carry their fields in the query
 * string rather than a form body. Each call returns an RxJava stream that sends a fresh request on
 * every subscription and none before it, and the converter configured on that Retrofit instance
 * turns the response into the listed bean type.
 */
package com.zalrolio.live.mall.request.api;

import com.zalrolio.live.mall.request.bean.BaseEntity;
import com.zalrolio.live.mall.ui.live_room.bean.AnchorLiveOrderEntity;
import com.zalrolio.live.mall.ui.live_room.bean.CommodityListBean;
import com.zalrolio.live.mall.ui.live_room.bean.LiveInfoEntity;
import com.zalrolio.live.mall.ui.live_room.bean.LivePlayEntity;
import com.zalrolio.live.mall.ui.live_room.bean.LivePushEntity;
import com.zalrolio.live.mall.ui.live_room.bean.PaymentOrderEntity;
import com.zalrolio.live.mall.ui.live_room.bean.StopLiveInfoEntity;
import com.zalrolio.live.mall.ui.live_room.bean.WeChatPaymentEntity;
import com.zalrolio.live.mall.ui.login.LoginEntity;
import com.zalrolio.live.mall.ui.login.WechatBean_g;
import com.zalrolio.live.mall.ui.menu.anchor.bean.AnchorEntity;
import com.zalrolio.live.mall.ui.menu.anchor.bean.CertificationPromptEntity;
import com.zalrolio.live.mall.ui.menu.attention.bean.AttentionEntity;
import com.zalrolio.live.mall.ui.menu.attention.bean.AttentionUserEntity;
import com.zalrolio.live.mall.ui.menu.home.bean.HomeRecommendEntity;
import com.zalrolio.live.mall.ui.menu.home.bean.HomeRecommendMoreEntity;
import com.zalrolio.live.mall.ui.menu.home.bean.HomeSearchEntity;
import com.zalrolio.live.mall.ui.menu.home.bean.SearchEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.AnchorDataEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.AttentionMoreEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.BankCardEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.CashDetailsEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.ChangeImageEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComInfo;
import com.zalrolio.live.mall.ui.menu.mine.bean.ComLogisticsEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.CommodityAllListEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.DrawRecordEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.LogisticsManageEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderDetailEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.OrderManageEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.PersonalInfoEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.TransactionRecordEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.UserAddressEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.UserLikeEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.VersionEntity;
import com.zalrolio.live.mall.ui.menu.mine.bean.WalletInfoEntity;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * A null phone is dropped from the URL entirely rather than sent as an empty value, because
     * Retrofit omits null query values.
     */
    @GET("live/login/send.live")
    Observable<BaseEntity> requestCode(
            @Query("phone") String phone);

    /**
     * Although this is a POST, phone and code travel in the URL, for example
     * verifyCode.live?phone=...&code=..., and the request body is empty.
     */
    @POST("live/login/verifyCode.live")
    Observable<LoginEntity> login(
            @Query("phone") String phone,
            @Query("code") String code);

    /**
     * page is a primitive int, so it is always present and written in decimal (page 2 gives
     * page=2), while a null key is left out of the URL.
     */
    @GET("live/home/search.live")
    Observable<SearchEntity> requestSearch(
            @Query("page") int page,
            @Query("key") String key);

    /**
     * requestHomeRecommendMore hits this same path with the same two parameters; the pair differ
     * only in the bean the response is converted into.
     */
    @GET("live/home/home.live")
    Observable<HomeRecommendEntity> requestHomeRecommend(
            @Query("page") int page,
            @Query("userId") String userId);

    @GET("live/home/searchNewHome.live")
    Observable<HomeSearchEntity> requestHomeSearch(
            @Query("page") int page,
            @Query("manageSort") int manageSort,
            @Query("userId") String userId);

    @GET("live/home/home.live")
    Observable<HomeRecommendMoreEntity> requestHomeRecommendMore(
            @Query("page") int page,
            @Query("userId") String userId);

    /**
     * This method and requestAppVersion take no arguments, so each request URL is just the base
     * URL plus the path.
     */
    @GET("live/home/findTime.live")
    Observable<BaseEntity> homeInfoRefresh();

    @GET("live/home/version.live")
    Observable<VersionEntity> requestAppVersion();

    @GET("live/live/liveHome.live")
    Observable<AnchorEntity> requestAnchorTitle(
            @Query("userId") String userId);

    /**
     * Each map entry becomes one form-data part named by its key, and Retrofit throws when the
     * request is created if the map, a key or a value is null. A null imgFile is skipped, but a
     * multipart body with no parts at all cannot be built. manageSort goes in the URL, not the
     * body.
     */
    @Multipart
    @POST("live/live/startPlay.live")
    Observable<LivePushEntity> openLive(
            @PartMap() Map<String, okhttp3.RequestBody> requestBodyMap,
            @Part MultipartBody.Part imgFile,
            @Query("manageSort") int manageSort
            );

    @GET("live/live/endLive.live")
    Observable<StopLiveInfoEntity> requestStopLiveInfo(
            @Query("userId") String userId);

    @GET("live/mine/dataAdmin.live")
    Observable<AnchorDataEntity> requestAnchorDataInfo(
    @Query("userId") String userId);

    @GET("live/live/auditState.live")
    Observable<CertificationPromptEntity> requestAuthenticationResult(
            @Query("userId") String userId);

    /**
     * The three text fields go in the URL while only the three images form the multipart body,
     * added in declared order: front, back, hand. Each MultipartBody.Part must carry its own
     * form-data name, since the annotation gives none.
     */
    @Multipart
    @POST("live/live/uploadId.live")
    Observable<BaseEntity> uploadAuthentication(
            @Query("userId") String userId,
            @Query("name") String name,
            @Query("idNum") String idNum,
            @Part MultipartBody.Part idFrontImg,
            @Part MultipartBody.Part idBackImg,
            @Part MultipartBody.Part idHandImg
            );

    /**
     * This method returns the same LiveInfoEntity as requestAttentionLiveInfo but comes from a
     * different endpoint, chosen here by an int begin that is always sent instead of a liveNum.
     */
    @GET("live/live/cutLive.live")
    Observable<LiveInfoEntity> requestLiveInfo(
            @Query("begin") int begin,
            @Query("userId") String userId);

    @GET("live/live/viewLive.live")
    Observable<LiveInfoEntity> requestAttentionLiveInfo(
            @Query("liveNum") String liveNum,
            @Query("userId") String userId);

    /**
     * All four filters are query values; the three ints are always present, while a null liveNum
     * is omitted.
     */
    @GET("live/live/watchLive.live")
    Observable<LivePlayEntity> requestPlayList(
            @Query("begin") int begin,
            @Query("state") int state,
            @Query("sort") int sort,
            @Query("liveNum") String liveNum);

    @GET("live/shop/findGood.live")
    Observable<CommodityListBean> requestCommodityList(
            @Query("liveNum") String liveNum,
            @Query("state") int state);

    @GET("live/shop/findAllGood.live")
    Observable<CommodityAllListEntity> requestAllComList(
            @Query("liveNum") String liveNum);

    @GET("live/shop/goodDetail.live")
    Observable<ComInfo> requestCommodityInfo(
            @Query("comId") String comId);

    /**
     * The same part-map rules as openLive apply: a null map entry throws, and a null imgFile is
     * skipped.
     */
    @Multipart
    @POST("live/shop/updateGood.live")
    Observable<BaseEntity> editingCommodity(
            @PartMap() Map<String, okhttp3.RequestBody> requestBodyMap,
            @Part MultipartBody.Part imgFile
            );

    /**
     * postage is a double converted with its default string form, so 10 is sent as postage=10.0
     * and 0.5 as postage=0.5. number and pinkageState are always present.
     */
    @Multipart
    @POST("live/shop/addGood.live")
    Observable<BaseEntity> uploadCommodity(
            @PartMap() Map<String, okhttp3.RequestBody> requestMap,
            @Part MultipartBody.Part imgFile,
            @Query("number") int number,
            @Query("pinkageState") int pinkageState,
            @Query("postage") double postage
    );

    /**
     * imgFile is added first, then each element of imgFiles as its own part, so one single image
     * plus a three-element array yields four file parts. A null array, or a null element inside
     * it, adds nothing.
     */
    @Multipart
    @POST("live/shop/newAddGood.live")
    Observable<BaseEntity> uploadCommodityInfo(
            @PartMap() Map<String, okhttp3.RequestBody> requestMap,
            @Part MultipartBody.Part imgFile,
            @Part MultipartBody.Part[] imgFiles

    );

    /**
     * This mirrors uploadCommodityInfo on the update endpoint, with the same part order and null
     * handling.
     */
    @Multipart
    @POST("live/shop/newUpdateGood.live")
    Observable<BaseEntity> edittingCommodityInfo(
            @PartMap() Map<String, okhttp3.RequestBody> requestBodyMap,
            @Part MultipartBody.Part imgFile,
            @Part MultipartBody.Part[] imgFiles

    );

    /**
     * comIds is sent as one query value exactly as the caller formats it, and this interface
     * imposes no list format. lowerShelfCommodity takes a single comId on a different path.
     */
    @GET("live/shop/updateGoodsState.live")
    Observable<BaseEntity> upperShelfCommodity(
            @Query("comIds") String comIds,
            @Query("state") int state
    );

    @GET("live/shop/deleteGoods.live")
    Observable<BaseEntity> deleteCommodity(
            @Query("comIds") String comIds
    );

    /**
     * requestAnchorLiveOrderMore calls this same path with identical parameters and the same
     * response type.
     */
    @GET("live/shop/liveOrder.live")
    Observable<AnchorLiveOrderEntity> requestAnchorLiveOrder(
            @Query("userId") String userId,
            @Query("page") int page
    );

    @GET("live/shop/liveOrder.live")
    Observable<AnchorLiveOrderEntity> requestAnchorLiveOrderMore(
            @Query("userId") String userId,
            @Query("page") int page
    );

    /**
     * orderId is carried in the URL of this POST, and the body is empty.
     */
    @POST("live/shop/exMessage.live")
    Observable<ComLogisticsEntity> requestLogisticsInfo(
            @Query("orderId") String orderId);

    @GET("live/shop/takeGood.live")
    Observable<BaseEntity> takeGood(
            @Query("orderId") String orderId);

    @GET("live/shop/updateGoodState.live")
    Observable<BaseEntity> lowerShelfCommodity(
            @Query("comId") String comId,
            @Query("state") int state);

    @GET("live/shop/deleteOrder.live")
    Observable<BaseEntity> deleteOrder(
            @Query("orderId") String orderId);

    @GET("live/shop/orderDetail.live")
    Observable<OrderDetailEntity> requestOrderDetail(
            @Query("orderId") String orderId);

    /**
     * Each of the four strings is an independent query value, so a null one removes only its own
     * key from the URL.
     */
    @GET("live/shop/sendOut.live")
    Observable<BaseEntity> commodityDelivery(
            @Query("orderId") String orderId,
            @Query("expressNum") String expressNum,
            @Query("logistics") String logistics,
            @Query("com") String com
            );

    /**
     * This is a paged list requested by POST, with userId and page both in the URL.
     */
    @POST("live/shop/expressList.live")
    Observable<LogisticsManageEntity> requestLogisticsList(
            @Query("userId") String userId,
            @Query("page") int page
    );

    @POST("live/mine/withdrawBank.live")
    Observable<BankCardEntity> requestBankCardList(
            @Query("userId") String userId);

    /**
     * Only the card id is sent, so the caller must already hold it, for example from a
     * requestBankCardList result.
     */
    @POST("live/mine/delBankCard.live")
    Observable<BaseEntity> deleteBankCard(
            @Query("bankCardId") String bankCardId
    );

    @POST("live/mine/addBankCard.live")
    Observable<BaseEntity> addBankCard(
            @Query("userId") String userId,
            @Query("bankName") String bankName,
            @Query("cardNum") String cardNum
    );

    /**
     * money is a String and goes out exactly as the caller formats it, so "12.50" stays 12.50,
     * unlike postage, which passes through double-to-string conversion. payState is always sent.
     */
    @POST("live/mine/userWithdraw.live")
    Observable<BaseEntity> walletCash(
            @Query("userId") String userId,
            @Query("money") String money,
            @Query("payNumber") String payNumber,
            @Query("name") String name,
            @Query("payState") int payState
    );

    @POST("live/mine/drawRecord.live")
    Observable<DrawRecordEntity> requestDrawRecord(
            @Query("userId") String userId,
            @Query("page") int page
    );

    /**
     * recordId is a single id, for example one taken from a requestDrawRecord entry.
     */
    @POST("live/mine/drawDetail.live")
    Observable<CashDetailsEntity> requestCashDetails(
            @Query("recordId") String recordId
    );

    @POST("live/mine/wallet.live")
    Observable<WalletInfoEntity> requestWalletInfo(
            @Query("userId") String userId
    );

    @POST("live/mine/dealRecord.live")
    Observable<TransactionRecordEntity> requestTransactionRecord(
            @Query("userId") String userId,
            @Query("page") int page
    );

    /**
     * Two ids are sent, userId and starId; a null one is simply omitted from the URL.
     */
    @POST("live/mine/topHome.live")
    Observable<PersonalInfoEntity> personalInfo(
            @Query("userId") String userId,
            @Query("starId") String starId
    );

    @GET
    @Streaming
    Flowable<ResponseBody> downLoad(@Url String url);

    /**
     * state here is a String, unlike the int state of other calls, so null leaves it out of the
     * URL. requestOrderList sends the same three parameters to a different path.
     */
    @GET("live/shop/myOrder.live")
    Observable<OrderManageEntity> requestMyOrder(
            @Query("userId") String userId,
            @Query("page") int page,
            @Query("state") String state);

    /**
     * requestAttentionListMore shares this path and parameters but converts the reply into
     * AttentionMoreEntity.
     */
    @GET("live/atten/attenHome.live")
    Observable<AttentionEntity> requestAttentionList(
            @Query("userId") String userId,
            @Query("page") int page);

    @GET("live/atten/attenHome.live")
    Observable<AttentionMoreEntity> requestAttentionListMore(
            @Query("userId") String userId,
            @Query("page") int page);

    /**
     * All three values are sent on every call, since page and state are primitives.
     */
    @GET("live/atten/attenList.live")
    Observable<AttentionUserEntity> requestAttentionUserList(
            @Query("userId") String userId,
            @Query("page") int page,
            @Query("state") int state);

    /**
     * cancelAttention takes exactly the same three arguments on the delAtten path, so the two
     * calls differ only by endpoint.
     */
    @POST("live/atten/addAtten.live")
    Observable<BaseEntity> addAttention(
            @Query("fansId") String fansId,
            @Query("starId") String starId,
            @Query("state") int state);

    @POST("live/atten/delAtten.live")
    Observable<BaseEntity> cancelAttention(
            @Query("fansId") String fansId,
            @Query("starId") String starId,
            @Query("state") int state);

    @GET("live/shop/orderManage.live")
    Observable<OrderManageEntity> requestOrderList(
            @Query("userId") String userId,
            @Query("page") int page,
            @Query("state") String state);

    /**
     * The new name is passed in the URL; a null name is omitted rather than sent empty.
     */
    @POST("live/update/name.live")
    Observable<BaseEntity> updateNikeName(
            @Query("userId") String userId,
            @Query("name") String name
    );

    /**
     * userId rides in the URL and the image is the only body part, so a null imgFile leaves the
     * multipart body with no parts, which OkHttp refuses to build.
     */
    @Multipart
    @POST("live/update/img.live")
    Observable<ChangeImageEntity> updateUserImage(
            @Query("userId") String userId,
            @Part MultipartBody.Part imgFile
    );

    /**
     * sex and age in the next method are primitives and are always sent as decimal strings.
     */
    @POST("live/update/sex.live")
    Observable<BaseEntity> updateUserSex(
            @Query("userId") String userId,
            @Query("sex") int sex
    );

    @POST("live/update/age.live")
    Observable<BaseEntity> updateUserAge(
            @Query("userId") String userId,
            @Query("age") int age
    );

    /**
     * This lookup is a POST with userId in the query and an empty body.
     */
    @POST("live/update/findAddress.live")
    Observable<UserAddressEntity> requestUserAddress(
            @Query("userId") String userId
    );

    @POST("live/update/delAddress.live")
    Observable<BaseEntity> deleteUserAddress(
            @Query("addressId") String addressId
    );

    /**
     * uploadUserAddress is keyed by userId, while updateUserAddress below sends the same four
     * fields keyed by addressId; defaultState is always present in both.
     */
    @POST("live/update/addAddress.live")
    Observable<BaseEntity> uploadUserAddress(
            @Query("userId") String userId,
            @Query("name") String name,
            @Query("phone") String phone,
            @Query("address") String address,
            @Query("defaultState") int defaultState
    );

    @POST("live/update/updateAdd.live")
    Observable<BaseEntity> updateUserAddress(
            @Query("addressId") String addressId,
            @Query("name") String name,
            @Query("phone") String phone,
            @Query("address") String address,
            @Query("defaultState") int defaultState
    );

    /**
     * This is a paged GET with userId and page in the URL.
     */
    @GET("live/mine/userLike.live")
    Observable<UserLikeEntity> userLike(
            @Query("userId") String userId,
            @Query("page") int page
    );

    /**
     * Every order field is a query value of this POST. aliPayCommodity and PayCommodity take the
     * identical parameter list, differing in endpoint and response type.
     */
    @POST("live/pay/weChatPay.live")
    Observable<WeChatPaymentEntity> weChatPay(
            @Query("userId") String userId,
            @Query("comId") String comId,
            @Query("addId") String addId,
            @Query("number") int number,
            @Query("payState") int payState,
            @Query("comment") String comment
    );

    /**
     * payWxWait is the WeChat counterpart on its own path and returns WeChatPaymentEntity instead
     * of PaymentOrderEntity.
     */
    @GET("live/pay/payWait.live")
    Observable<PaymentOrderEntity> payWait(
            @Query("orderId") String orderId
    );

    @GET("live/pay/wxPayWait.live")
    Observable<WeChatPaymentEntity> payWxWait(
            @Query("orderId") String orderId
    );

    @POST("live/pay/aliPay.live")
    Observable<PaymentOrderEntity> aliPayCommodity(
            @Query("userId") String userId,
            @Query("comId") String comId,
            @Query("addId") String addId,
            @Query("number") int number,
            @Query("payState") int payState,
            @Query("comment") String comment
    );

    /**
     * This uses the same argument order as weChatPay and aliPayCommodity, so a caller can switch
     * payment paths without reshaping its data.
     */
    @POST("live/shop/balancePay.live")
    Observable<PaymentOrderEntity> PayCommodity(
            @Query("userId") String userId,
            @Query("comId") String comId,
            @Query("addId") String addId,
            @Query("number") int number,
            @Query("payState") int payState,
            @Query("comment") String comment
    );

    /**
     * phone and code are both carried in the URL of this POST.
     */
    @POST("live/verify/verify.live")
    Observable<BaseEntity> verifyUserInfo(
            @Query("phone") String phone,
            @Query("code") String code
    );

    /**
     * Unlike verifyUserInfo, this call also sends userId alongside the phone and code.
     */
    @POST("live/verify/updataPhone.live")
    Observable<BaseEntity> updataUserPhone(
            @Query("phone") String phone,
            @Query("userId") String userId,
            @Query("code") String code
    );

    /**
     * The order id is sent by GET, like takeGood and deleteOrder.
     */
    @GET("live/shop/cancelOrder.live")
    Observable<BaseEntity> cancelOrder(
            @Query("orderId") String orderId
    );

    /**
     * Unlike requestCode, this is a POST and also carries userId.
     */
    @POST("live/verify/sendNew.live")
    Observable<BaseEntity> requestNewCode(
            @Query("phone") String phone,
            @Query("userId") String userId
    );

    /**
     * openId and accessToken are placed in the query string of this POST, not in its body.
     */
    @POST("live/login/wxLogin.live")
    Observable<WechatBean_g> wechatLogin(
            @Query("openId") String openId,
            @Query("accessToken") String accessToken
    );

    /**
     * Both ids go in the URL of a GET, and the reply is read only as a BaseEntity.
     */
    @GET("live/shop/goodWindow.live")
    Observable<BaseEntity> uploadGoodWindowInfo(
            @Query("userId") String userId,
            @Query("comId") String comId
    );
}
