/*
 * Builds the Retrofit services for the app's own API and for WeChat. Both share one lazily created
 * OkHttpClient whose interceptor redirects requests when api.base is set and adds api-key while a
 * user is logged in. The rest are small helpers: going home, calling a number, checking
 * verification, coloured text, the app version, sounds and coordinate conversion.
 */
package com.ixtano.wuliu.activity.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.DriverValidateEntity;
import com.ixtano.wuliu.activity.db.entity.VerifyStatusEntity;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.NewApiService;
import com.ixtano.wuliu.activity.ui.activity.GuideActivity;
import com.ixtano.wuliu.activity.ui.activity.MainActivity;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class CommonUtil {

    private static final String BASE_URL = "https://api.freight.example/driver/";
    private static final String WX_BASE_URL = "https://api.weixin.qq.com/";

    /**
     * The system property that, when set (e.g. "http://127.0.0.1:8088"), sends every request and
     * every picture that FrescoUtil loads to that server instead of the hosts the code names, the
     * path kept.
     */
    public static final String API_BASE = "api.base";

    /**
     * One client for the whole process, made on the first getClient call and shared by every
     * service built here.
     */
    private static OkHttpClient client;

    public static NewApiService getService() {
        return createService(BASE_URL);
    }

    /**
     * WeChat's OAuth service (sns/oauth2/...).
     */
    public static NewApiService getWxService() {
        return createService(WX_BASE_URL);
    }

    /**
     * Each call builds a new Retrofit and service proxy, but they all share the same client.
     * Retrofit tries converters in order: scalars handles String and primitive bodies, and
     * anything else falls through to Gson.
     */
    private static NewApiService createService(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        addHeader(builder);
        return builder.build().create(NewApiService.class);
    }

    /**
     * Gives the builder the app's client: it carries the logged-in driver's key on every request.
     */
    public static void addHeader(Retrofit.Builder builder) {
        builder.client(getClient());
    }

    /**
     * Being synchronized, the method makes only one client even when the first calls come from
     * several threads at once.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    // The url is rewritten on every request, so setting or changing the property
                    // takes effect on the next call without rebuilding the client.
                    builder.url(toApiBase(request.url()));
                    // Login is checked per request, so logging in or out applies to the very next
                    // call; a logged-out user's request is sent with no api-key header.
                    UserSp userSp = UserSp.sharedInstance();
                    if (userSp.isUserLogin()) {
                        builder.header("api-key", userSp.apiKey);
                    }
                    return chain.proceed(builder.build());
                }
            }).build();
        }
        return client;
    }

    /**
     * The url pointed at the api.base server when that is set, path and query kept.
     */
    public static HttpUrl toApiBase(HttpUrl url) {
        // parse gives null when the property is unset or is not an http or https url, and then the
        // request goes out unchanged.
        HttpUrl base = HttpUrl.parse(System.getProperty(API_BASE, ""));
        if (base == null) {
            return url;
        }
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    /**
     * type 0 opens the home screen (the guide pages first, until they are passed once); type 1
     * leaves the app for the phone's home screen.
     */
    public static void jumpToHome(Context context, int type) {
        Intent intent;
        // Any type other than 1 is handled as 0.
        if (type == 1) {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
        } else if (SystemSp.sharedInstance().isFirstLoad) {
            intent = new Intent(context, GuideActivity.class);
        } else {
            intent = new Intent(context, MainActivity.class);
            // CLEAR_TOP closes any activities stacked above a MainActivity already in the task,
            // instead of piling up another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // NEW_TASK is added on every path because the context may not be an Activity, and starting
        // an activity from such a context needs this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Calls the number, or opens the dialer with it when calling is not permitted.
     */
    public static void callNumber(String phone, Context context) {
        // A null or empty number only shows a toast.
        if (StringUtil.isNullOrEmpty(phone)) {
            ToastUtil.showToast("暂无联系电话");
            return;
        }
        boolean canCall = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        // ACTION_CALL needs the CALL_PHONE permission and fails without it; ACTION_DIAL needs none
        // and lets the user press call.
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * True when no item of the driver's verification was refused.
     */
    public static boolean verifyUserStatus(DriverInfoEntity entity) {
        // entity must not be null. A missing validate block counts as not verified.
        DriverValidateEntity validate = entity.validate;
        if (validate == null) {
            return false;
        }
        VerifyStatusEntity[] items = {validate.name, validate.idCard, validate.avatarFile, validate.posidCardFile,
                validate.antiidCardFile, validate.driverNo, validate.driverPhoto, validate.carNo,
                validate.drivingPhoto, validate.qualificationsFile, validate.roadLicenseFile};
        // Items that are null are skipped, and only the status string "-1" counts as refused.
        // Example: all items at "0" or "1" give true, but a single "-1" gives false.
        for (VerifyStatusEntity item : items) {
            if (item != null && "-1".equals(item.status)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The parts joined, the one at index in the given colour.
     */
    public static CharSequence getColorStr(int index, int colorRes, String... parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < parts.length; i++) {
            // start is taken before appending, so the span covers exactly this part.
            int start = builder.length();
            // A null part adds nothing, rather than the text "null", and the following parts keep
            // their positions. Example: getColorStr(1, c, "共", "3", "单") gives 共3单 with only the 3
            // coloured.
            builder.append(parts[i] == null ? "" : parts[i]);
            // An index outside the parts colours nothing.
            if (i == index) {
                builder.setSpan(new ForegroundColorSpan(LayoutUtil.getColor(colorRes)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * The installed version name.
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Never null: a missing name or a failed lookup both give "".
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Plays res/raw/rawName, when sounds are on.
     */
    public static void playVoice(Context context, String rawName) {
        if (!SystemSp.sharedInstance().isSoundOpen) {
            return;
        }
        // rawName is a resource name without its extension; getIdentifier returns 0 when there is
        // no such resource, and then nothing plays.
        int id = context.getResources().getIdentifier(rawName, "raw", context.getPackageName());
        if (id == 0) {
            return;
        }
        // create returns null when the player cannot be prepared. Each call makes its own player,
        // so sounds can overlap.
        MediaPlayer player = MediaPlayer.create(context, id);
        if (player != null) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Each player is released once it finishes, so one call does not keep a player
                    // alive.
                    mp.release();
                }
            });
            player.start();
        }
    }

    public static LatLng convertToLatLng(LatLonPoint point) {
        // point must not be null; only latitude and longitude are carried over into the map's
        // model type.
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
