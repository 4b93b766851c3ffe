package com.ixtano.wuliu.activity.inter;

import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.db.entity.CarLengthEntity;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.CompanyListEntity;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.HomeOrderListEntity;
import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.NotificationEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.RouteListEntity;
import com.ixtano.wuliu.activity.db.entity.ShopDetailEntity;
import com.ixtano.wuliu.activity.db.entity.ShopFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ShopProductEntity;
import com.ixtano.wuliu.activity.db.entity.UpdatePwdEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.db.entity.UserEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.db.entity.VerifyBankCardEntity;
import com.ixtano.wuliu.activity.db.entity.WechatPaymentEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Both area/tree methods hit the same endpoint. This one lets the converter map the body into
     * AreaTreeEntity, while the next returns the same response as a raw string.
     */
    @Headers("Content-Type: application/json")
    @POST("area/tree")
    Call<ResponseEntity<AreaTreeEntity>> getAreaTree();

    @Headers("Content-Type: application/json")
    @POST("area/tree")
    Call<String> getAreaStr();

    /**
     * login returns the raw body as a string, leaving the caller to parse the result itself
     * instead of getting a ResponseEntity.
     */
    @Headers("Content-Type: application/json")
    @POST("account/login")
    Call<String> login(@Body LoginEntity entity);

    /**
     * logout sends no body, and the raw ResponseEntity type leaves the payload untyped.
     */
    @Headers("Content-Type: application/json")
    @POST("account/logout")
    Call<ResponseEntity> logout();

    @Headers("Content-Type: application/json")
    @POST("account/rest/pwd")
    Call<ResponseEntity> resetPwd(@Body LoginEntity entity);

    @Headers("Content-Type: application/json")
    @POST("account/update/pwd")
    Call<ResponseEntity> updatePwd(@Body UpdatePwdEntity entity);

    /**
     * The query parameters become part of the URL, for example
     * account/list?pageNumber=1&pageSize=20, while status is sent as the request body through the
     * configured converter.
     */
    @Headers("Content-Type: application/json")
    @POST("account/list")
    Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> getAccountList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Body String status);

    /**
     * getVCode posts to account/vcode, whereas sendVCode below posts to sms/send/code and types
     * its payload as a String rather than a Boolean.
     */
    @Headers("Content-Type: application/json")
    @POST("account/vcode")
    Call<ResponseEntity<Boolean>> getVCode(@Body String phoneNumber);

    //**************************
    //order
    //**************************
    @Headers("Content-Type: application/json")
    @POST("order/detail")
    Call<String> getOrderDetail(@Body String exrtact_CODE);

    @Headers("Content-Type: application/json")
    @POST("order/list")
    Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> getOrderList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Body FindOrderFilterEntity entity);

    /**
     * Unlike getOrderList, the body parameter comes first here. Retrofit binds by annotation, so
     * parameter order does not change the request.
     */
    @Headers("Content-Type: application/json")
    @POST("order/mylist")
    Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> getUserOrderList(@Body String status, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @Headers("Content-Type: application/json")
    @POST("order/receive")
    Call<ResponseEntity> orderReceive(@Body String orderNo);

    @Headers("Content-Type: application/json")
    @POST("order/confirm")
    Call<ResponseEntity> orderConfirm(@Body String orderNo);

    /**
     * orderLogCreate takes a string body that the caller has already formatted.
     */
    @Headers("Content-Type: application/json")
    @POST("order/log/create")
    Call<ResponseEntity> orderLogCreate(@Body String str);

    @Headers("Content-Type: application/json")
    @POST("order/acceptance")
    Call<ResponseEntity> orderAcceptance(@Body String orderNo);

    /**
     * getCarryCount reads a single DeliveryOrderEntity from order/historyData, not a list.
     */
    @Headers("Content-Type: application/json")
    @POST("order/historyData")
    Call<ResponseEntity<DeliveryOrderEntity>> getCarryCount(@Body String source);

    @Headers("Content-Type: application/json")
    @POST("order/news")
    Call<ResponseEntity<HomeOrderListEntity>> getNewsOrderList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    //**************************
    //system config
    //**************************
    @Headers("Content-Type: application/json")
    @POST("system/content/mapToList/carLength.json")
    Call<ResponseEntity<List<CarLengthEntity>>> getCarLengthList();

    /**
     * Lookup lists come from system content JSON paths, carLength.json above and carShape.json
     * here, each unwrapped into a typed List.
     */
    @Headers("Content-Type: application/json")
    @POST("system/content/mapToList/carShape.json")
    Call<ResponseEntity<List<CarTypeEntity>>> getCarTypeList();

    @Headers("Content-Type: application/json")
    @POST("sms/send/code")
    Call<ResponseEntity<String>> sendVCode(@Body String phoneNo);

    @Headers("Content-Type: application/json")
    @POST("system/content/get/point-transfer.json")
    Call<ResponseEntity> getTransferPoint();

    @Headers("Content-Type: application/json")
    @POST("system/content/get/shop_index_scroll.json")
    Call<ResponseEntity<String>> getScrollviewImage();

    /**
     * feedback sends a Map<String, String> body, which the converter serializes as a JSON object
     * of the given keys.
     */
    @Headers("Content-Type: application/json")
    @POST("system/feedback/add")
    Call<ResponseEntity> feedback(@Body Map<String, String> infoMap);
    //**************************
    //file
    //**************************
    @Multipart
    @POST("system/upload/file")
    Call<ResponseEntity<GalleryEntity>> uploadImage(@Part("description") RequestBody description, @Part MultipartBody.Part file);

    /**
     * Both uploads are multipart requests with a description part and a file part. They carry no
     * JSON header, so Retrofit sets the multipart content type with its boundary. This one targets
     * the auth upload path; the other targets the general one.
     */
    @Multipart
    @POST("system/upload/auth/file")
    Call<ResponseEntity<GalleryEntity>> authUploadImage(@Part("description") RequestBody description, @Part MultipartBody.Part file);

    //**************************
    //user
    //**************************
    @Headers("Content-Type: application/json")
    @POST("user/update")
    Call<ResponseEntity<UserEntity>> updateUserProfile(@Body String keys);

    /**
     * requestAuth posts to driver/auth, but its payload is typed as UserMessageCountEntitiy.
     */
    @Headers("Content-Type: application/json")
    @POST("driver/auth")
    Call<ResponseEntity<UserMessageCountEntitiy>> requestAuth(@Body String keys);

    /**
     * getUserTotal and userSigned both return UserAccountEntity, from user/total and user/signed
     * respectively.
     */
    @Headers("Content-Type: application/json")
    @POST("user/total")
    Call<ResponseEntity<UserAccountEntity>> getUserTotal();

    @Headers("Content-Type: application/json")
    @POST("user/signed")
    Call<ResponseEntity<UserAccountEntity>> userSigned();

    //**************************
    //user other
    //**************************
    @Headers("Content-Type: application/json")
    @POST("user/address/list")
    Call<ResponseEntity<List<RouteListEntity>>> getRouteList();

    @Headers("Content-Type: application/json")
    @POST("user/address/add")
    Call<ResponseEntity> addRoute(@Body String params);

    @Headers("Content-Type: application/json")
    @POST("user/address/remove")
    Call<ResponseEntity> deleteRoute(@Body String params);

    @Headers("Content-Type: application/json")
    @POST("user/address/setUsed")
    Call<ResponseEntity> routeSetUsed(@Body String params);

    /**
     * getUserProfile returns UserDetailEntity, a different type from the UserEntity returned by
     * updateUserProfile.
     */
    @Headers("Content-Type: application/json")
    @POST("user/detail")
    Call<ResponseEntity<UserDetailEntity>> getUserProfile();

    //**************************
    //driver
    //**************************

    @Headers("Content-Type: application/json")
    @POST("driver/info")
    Call<ResponseEntity<DriverInfoEntity>> getDriverInfo();

    /**
     * The path is sent exactly as written, capital B included.
     */
    @Headers("Content-Type: application/json")
    @POST("driver/Bind")
    Call<ResponseEntity> BindCompany(@Body String params);

    //**************************
    //message
    //**************************

    @Headers("Content-Type: application/json")
    @POST("message/list")
    Call<ResponseEntity<ResponseListEntity<NotificationEntity>>> getNotificationList(@Body String str, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @Headers("Content-Type: application/json")
    @POST("message/count")
    Call<ResponseEntity<UserMessageCountEntitiy>> getMessageCount();

    //**************************
    //company
    //**************************

    @Headers("Content-Type: application/json")
    @POST("enterprise/search")
    Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> searchCompany(@Body String name);

    /**
     * getBindCompanyDetail returns a single CompanyEntity, while searchCompany above returns a
     * paged list of them without paging parameters.
     */
    @Headers("Content-Type: application/json")
    @POST("enterprise/myOwner")
    Call<ResponseEntity<CompanyEntity>> getBindCompanyDetail();

    /**
     * getIssuerDetail pairs a body with paging query parameters and returns a CompanyListEntity
     * rather than a ResponseListEntity.
     */
    @Headers("Content-Type: application/json")
    @POST("enterprise/datail")
    Call<ResponseEntity<CompanyListEntity>> getIssuerDetail(@Body String str, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @Headers("Content-Type: application/json")
    @POST("enterprise/follow")
    Call<ResponseEntity> followOwner(@Body String ownerId);

    /**
     * The follow list is paged by query parameters only, with no body.
     */
    @Headers("Content-Type: application/json")
    @POST("enterprise/follow/list")
    Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> getUserFollowOwner(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    //**************************
    //pay
    //**************************
    @Headers("Content-Type: application/json")
    @POST("member/bank/list")
    Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> getBankCardList();

    /**
     * Bank-card endpoints take their parameters as a prebuilt string body. deleteCard's payload is
     * typed as UserBankCardEntity, and verifyBankCard's as VerifyBankCardEntity.
     */
    @Headers("Content-Type: application/json")
    @POST("member/bank/save")
    Call<ResponseEntity> addBankCard(@Body String params);

    @Headers("Content-Type: application/json")
    @POST("member/bank/del")
    Call<ResponseEntity<UserBankCardEntity>> deleteCard(@Body String params);

    @Headers("Content-Type: application/json")
    @POST("system/bank/verify")
    Call<ResponseEntity<VerifyBankCardEntity>> verifyBankCard(@Body String params);

    /**
     * payReceipt's response is typed as byte[], so the Retrofit instance needs a converter that
     * can produce raw bytes for this call.
     */
    @Headers("Content-Type: application/json")
    @POST("pay/receipt")
    Call<byte[]> payReceipt(@Body String str);

    @Headers("Content-Type: application/json")
    @POST("pay/scanPay")
    Call<ResponseEntity> payTransfer(@Body String str);

    @Headers("Content-Type: application/json")
    @POST("pay/withdraw")
    Call<ResponseEntity> withDraw(@Body String str);

    /**
     * wxPayCreate and aliPayCreate post to the same pay/create path; only the expected payload
     * type differs, a WechatPaymentEntity or a String.
     */
    @Headers("Content-Type: application/json")
    @POST("pay/create")
    Call<ResponseEntity<WechatPaymentEntity>> wxPayCreate(@Body String str);

    @Headers("Content-Type: application/json")
    @POST("pay/create")
    Call<ResponseEntity<String>> aliPayCreate(@Body String str);

    //**************************
    //商城
    //**************************
    @Headers("Content-Type: application/json")
    @POST("shop/list")
    Call<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> getShopList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Body ShopFilterEntity filterEntity, @Header("longitude") double lng, @Header("latitude") double lat);

    /**
     * getProductList posts only the shop id string and takes no paging parameters, yet its payload
     * is still typed as a ResponseListEntity.
     */
    @Headers("Content-Type: application/json")
    @POST("product/list")
    Call<ResponseEntity<ResponseListEntity<ShopProductEntity>>> getProductList(@Body String shopId);

}
