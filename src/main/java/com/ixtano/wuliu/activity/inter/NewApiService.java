/*
 * Declares the app's HTTP endpoints as a Retrofit interface; each method names a path relative to
 * the service's base URL, or takes a full URL as downloadLatestFeature does. Most are POSTs marked
 * with a JSON Content-Type, with bodies given as fastjson JSONObjects, maps, entity objects or
 * pre-built strings, and paged lists put pageNumber and pageSize in the query string beside any
 * body. Results come back either as raw text, for callers to parse themselves as MyCallback does,
 * or as ResponseEntity around a typed payload that the Retrofit converter builds. The sns/oauth2
 * token calls return a JSONObject, and the update download returns a streamed ResponseBody that is
 * not buffered whole in memory.
 */
package com.ixtano.wuliu.activity.inter;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.entity.CarTypeEntity;
import com.ixtano.wuliu.activity.db.entity.CommentItemEntity;
import com.ixtano.wuliu.activity.db.entity.ComplaintItemEntity;
import com.ixtano.wuliu.activity.db.entity.ComplaintListEntity;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.DriverCarEntity;
import com.ixtano.wuliu.activity.db.entity.FeedbackHistoryListEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.LoginEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NewApiService {

    //----------------登录、注册、忘记密码模块---------------

    /**
     * 获取验证码
     */
    @POST("account/vcode")
    @Headers("Content-Type: application/json")
    Call<String> getVCode(@Body JSONObject phone);

    /**
     * Posts the JSONObject body to account/updatephone and returns the raw response text, so the
     * result code must be read from that text. MyCallback, for instance, treats only code 10000 as
     * success and reports anything else, including unparsable text, through responseFail.
     */
    @POST("account/updatephone")
    @Headers("Content-Type: application/json")
    Call<String> changePhone(@Body JSONObject phone);

    /**
     * Requests a code at account/updatepsvc with the same JSONObject-in, text-out shape as
     * getVCode and changePhone; this interface places no rule on which keys the JSON holds.
     */
    @POST("account/updatepsvc")
    @Headers("Content-Type: application/json")
    Call<String> getChangePhoneVCode(@Body JSONObject phone);

    /***
     * wx登录
     */
    @POST("account/wxAppLogin")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<JSONObject>> wxAppLogin(@Body String body);

    /***
     * 登录
     */
    @POST("account/login")
    @Headers("Content-Type: application/json")
    Call<String> login(@Body LoginEntity entity);

    /**
     * 易聊注册
     */
    @POST("account/easemob/register")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> easeobRegister(@Body Map<String, String> username_password);

    /**
     * wx绑定
     */
    @POST("account/wxBind")
    @Headers("Content-Type: application/json")
    Call<String> wxBind(@Body String phone);

    /**
     * wx解绑
     */
    @POST("account/wxUnBind")
    @Headers("Content-Type: application/json")
    Call<String> wxUnBind(@Body JSONObject memberId);

    /***
     * 订单日志 创建
     */
    @POST("order/log/create")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<BulletinOrderEntity>> orderLogCreate(@Body String body);

    /**
     * 系统模块--获取内容配置
     */
    @POST("system/content/get/{name}.json")
    @Headers("Content-Type: application/json")
    Call<String> getContentValue(@Path("name") String entity);

    /**
     * 获取车辆类型
     */
    @POST("system/content/mapToList/{name}.json")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<List<CarTypeEntity>>> getEnums(@Path("name") String entity);

    /**
     * 我的运单
     *
     */
    @POST("bulletinOrder/myOrderList")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>> myOrderList
    (@Body String orderType, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 订单模块--集装箱订单 获取司机订单列表
     */
    @POST("bulletinOrder/list")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> getOrders(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Body FindOrderFilterEntity entity);

    /**
     * 上下班功能
     */
    @POST("bulletinOrder/update_isStart.do")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> updateStatus(@Body Map entity);

    /**
     * 获取订单数量
     */
    @POST("bulletinOrder/myKindsOrderNum")
    @Headers("Content-Type: application/json")
    Call<String> getOrerCount();

    /**
     * 获取消息数量
     */
    @POST("message/count")
    @Headers("Content-Type: application/json")
    Call<String> getMessageCount();

    /**
     * 系统模块--投诉 发布投诉
     */

    @POST("complaint/add")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> complaintAdd(@Body Map<String, String> entity);

    /**
     * 系统模块- 获取投诉详情
     */

    @POST("complaint/info")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ComplaintItemEntity>> complaintInfo(@Body Map<String, String> entity);

    /**
     * 系统模块--获取 投诉类型列表
     */

    @POST("complaint/type_list")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<List<ComplaintListEntity>>> getComplaintList();

    /**
     * 系统模块--获取 投诉封面数据列表
     */

    @POST("complaint/cover_list")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<ComplaintItemEntity>>> complaintCoverList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 系统模块--获取 投诉回复历史记录数据列表
     */

    @POST("complaint/history_list")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<ComplaintItemEntity>>> complaintHistory(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 公用模块--获取银行卡列表
     */
    @POST("member/bank/list")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> getBankCardList();

    /**
     * 司机车辆接口 我的车辆
     */
    @POST("driver/mycars")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<DriverCarEntity>>> getDriverCars(@Body JSONObject memberId);

    /**
     * 司机车辆接口 司机认证
     */
    @POST("driver/auth")
    @Headers("Content-Type: application/json")
    Call<String> requestAuth(@Body String object);

    /**
     * 司机车辆接口 司机认证
     */
    @POST("driver/authDriver")
    @Headers("Content-Type: application/json")
    Call<String> requestAuthDriver(@Body String object);

    /**
     * 司机车辆接口 车辆认证
     */
    @POST("driver/authCar")
    @Headers("Content-Type: application/json")
    Call<String> requestAuthCar(@Body String object);

    /**
     * 司机车辆接口 设置默认车辆
     */
    @POST("driver/setDefaultCar")
    @Headers("Content-Type: application/json")
    Call<String> setDefaultCar(@Body JSONObject memberId);

    /**
     * 司机车辆接口 删除车辆
     */
    @POST("driver/deleteMyCar")
    @Headers("Content-Type: application/json")
    Call<String> deleteCar(@Body JSONObject object);

    /**
     * 公用模块--删除银行卡
     */
    @POST("member/bank/del")
    @Headers("Content-Type: application/json")
    Call<String> deleteCard(@Body String memberId);

    /**
     * 公用模块-评价 获得接到的评价
     */

    @POST("evaluate/list")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<CommentItemEntity>>> evaluateList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 公用模块-评价 获得发布的评价
     */

    @POST("evaluate/publishList")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<CommentItemEntity>>> evaluatePublishList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 公用模块-评价 添加评价
     */

    @POST("evaluate/add")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> evaluateAdd(@Body Map<String, String> entity);

    /**
     * 系统模块--获取反馈类型
     */
    @POST("system/feedback/type_list")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<List<ComplaintListEntity>>> getFeedbackTypeList();

    /**
     * 获取反馈历史数据列表
     */

    @POST("system/feedback/history_list")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<FeedbackHistoryListEntity>>> getFeedbackHistory(@Body JSONObject withDriver);

    /**
     * 获取反馈详情
     */

    @POST("system/feedback_reply/info")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<FeedbackHistoryListEntity>>> getFeedbackDetail(@Body Map<String, String> withDriver);

    /**
     * 继续反馈
     */

    @POST("system/feedback/continue")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> continueFeedback(@Body Map<String, String> withDriver);

    /**
     * 系统模块--证件图片识别
     */
    @POST("system/upload/cardDiscern")
    @Multipart
    Call<String> orcImage(@Part("pid") RequestBody id, @Part MultipartBody.Part file);

    /**
     * 系统模块--按图片路径识别证件
     */
    @GET("system/upload/cardDiscernUrl/{pid}/{path}/.do")
    @Headers("Content-Type: application/json")
    Call<String> orcImageUrl(@Path("pid") String pid, @Path("path") String path);

    /**
     * 	公共模块-用户钱包页面接入
     */
    @POST("user/wallet")
    @Headers("Content-Type: application/json")
    Call<String> userWallet();

    /**
     * 公共模块--查询最新功能
     */
    @POST("message/latestNews")
    @Headers("Content-Type: application/json")
    Call<String> getLatestNews();

    /**
     * 获取司机信息
     */
    @POST("driver/info")
    @Headers("Content-Type: application/json")
    Call<String> getDriverInfo();

    /**
     * 校验-驾驶证过期校验接口
     */
    @POST("driver/overdue/driver")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> overdueDriver();

    /**
     * 校验-行驶证过期校验接口
     */
    @POST("driver/overdue/car")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> overdueCar();

    /**
     * 注销账号
     *
     */
    @POST("account/cancellation")
    @Headers("Content-Type: application/json")
    Call<String> unRegist(@Body JSONObject jsonObject);
    /**
     *下载最新的版本
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadLatestFeature(@Url String fileUrl);

    /**
     * 获取第三方的token
     */
    @GET("sns/oauth2/access_token")
    @Headers("Content-Type: application/json")
    Call<JSONObject> getWxToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    /**
     * 刷新第三方的token
     */
    @GET("sns/oauth2/refresh_token")
    @Headers("Content-Type: application/json")
    Call<JSONObject> refreshWxToken(@Query("appid") String appid, @Query("grant_type") String grant_type, @Query("refresh_token") String refresh_token);



}
