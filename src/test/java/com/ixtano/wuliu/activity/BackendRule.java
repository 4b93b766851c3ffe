/*
 * JUnit rule that runs a MockWebServer for each test: before() clears static singletons, enables
 * ButterKnife clicks, installs a path-keyed dispatcher and points CommonUtil.API_BASE at the
 * server; after() clears them again. Tests register answers and pictures by path, every request is
 * recorded, and the static helpers drive Robolectric's main looper, where answers are delivered,
 * either for a set time, until a condition holds, or until requests stop coming.
 */
package com.ixtano.wuliu.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.util.CommonUtil;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Test helper: a MockWebServer that the app's api.base setting points at, answering each path with
 * the body a test gives it (a success envelope with empty results otherwise), and a fresh start
 * for the app's process-wide singletons.
 */
public class BackendRule extends ExternalResource {

    static {
        // Retrofit takes the platform it runs on from this property: on Android ("Dalvik") it
        // delivers its answers on the main thread, as the app expects.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * Code "10000" marks success, and empty rows with total 0 give list screens an empty page.
     */
    public static final String EMPTY_SUCCESS = "{\"code\":\"10000\",\"category\":\"info\",\"message\":\"\",\"results\":{\"rows\":[],\"total\":0}}";

    public final MockWebServer server = new MockWebServer();
    /**
     * Keyed by path without query, so one answer serves every query string; pictures are looked up
     * first.
     */
    private final Map<String, String> answers = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    /**
     * Written on the server's thread and read on the test thread, hence the copy-on-write list.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Override
    protected void before() throws Throwable {
        resetSingletons();
        // ButterKnife ignores clicks until the main looper has run after the last one.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Setting the static flag back to true lets the first click of a test through even if an
        // earlier test left it false.
        enabled.set(null, true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request is recorded, pictures included, before an answer is chosen.
                requests.add(request);
                String path = pathOf(request);
                byte[] picture = pictures.get(path);
                if (picture != null) {
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(picture));
                }
                String body = answers.get(path);
                return new MockResponse().setHeader("Content-Type", "application/json")
                        .setBody(body == null ? EMPTY_SUCCESS : body);
            }
        });
        server.start();
        // Set after start, because url() needs the bound port; the base ends with "/".
        System.setProperty(CommonUtil.API_BASE, server.url("/").toString());
    }

    /**
     * The app's process-wide singletons start afresh, as in a new process; reset again after each
     * test, so that the next test's application starts from empty preferences too.
     */
    private static void resetSingletons() throws Exception {
        resetStatic(Class.forName("com.ixtano.wuliu.activity.db.sp.UserSp"), "userSp");
        resetStatic(Class.forName("com.ixtano.wuliu.activity.db.sp.SystemSp"), "systemSp");
        resetStatic(Class.forName("com.ixtano.wuliu.activity.db.sp.TrackClientSp"), "trackClientSp");
        // With defaultInstance null, the next getDefault builds a new bus, so subscribers left by
        // an earlier test's screens receive nothing.
        resetStatic(EventBus.class, "defaultInstance");
    }

    @Override
    protected void after() {
        try {
            resetSingletons();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        System.clearProperty(CommonUtil.API_BASE);
        try {
            // Shutdown failures are ignored so they do not hide the test's own result.
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /**
     * Answers requests for the path (e.g. "/driver/account/login") with this body.
     */
    public BackendRule answer(String path, String body) {
        // A later answer for the same path replaces the earlier one.
        answers.put(path, body);
        return this;
    }

    /**
     * Answers requests for the path with this PNG picture.
     */
    public BackendRule answerPicture(String path, byte[] png) {
        pictures.put(path, png);
        return this;
    }

    /**
     * A success envelope around the given results JSON.
     */
    public static String success(String results) {
        // results is inserted as raw JSON, e.g. success("true") gives a results value of true.
        return "{\"code\":\"10000\",\"category\":\"info\",\"message\":\"\",\"results\":" + results + "}";
    }

    public static String error(String code, String message) {
        return "{\"code\":\"" + code + "\",\"category\":\"error\",\"message\":\"" + message + "\",\"results\":null}";
    }

    /**
     * The requests received so far for the path, oldest first.
     */
    public List<RecordedRequest> requests(String path) {
        // Filters the shared log in arrival order on each call, so the list is a snapshot.
        List<RecordedRequest> list = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (pathOf(request).equals(path)) {
                list.add(request);
            }
        }
        return list;
    }

    /**
     * The request's path without its query.
     */
    private static String pathOf(RecordedRequest request) {
        String path = request.getPath();
        int query = path.indexOf('?');
        // "/driver/user/detail?id=3" gives "/driver/user/detail".
        return query < 0 ? path : path.substring(0, query);
    }

    /**
     * Waits for the path's first request and returns it.
     */
    public RecordedRequest request(final String path) {
        waitFor(() -> !requests(path).isEmpty());
        return requests(path).get(0);
    }

    /**
     * Runs the main looper (where Retrofit delivers its answers), its clock going on, until the
     * condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The limit is wall time, not looper time, so a slow machine counts against it too.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Advances the looper's clock by 10 ms and runs what falls due, delayed posts
            // included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 5 s");
            }
            try {
                // Sleeping gives the server and OkHttp threads real time to answer.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper for the given time, its clock going on with real time, so that answers
     * under way and delayed tasks arrive.
     */
    public static void idleFor(long millis) {
        // Steps of 20 ms, rounded up: 500 gives 25 steps, 50 gives 3 steps and 60 ms.
        for (long done = 0; done < millis; done += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs what is already due without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets every request under way be answered and delivered.
     */
    public void settle() {
        // Settled once the request count has stayed the same for 15 checks in a row, about 300 ms;
        // a new request starts the count again.
        long quiet = 0;
        // -1 makes the first pass count as a change, so at least 16 passes run.
        int seen = -1;
        while (quiet < 300) {
            shadowOf(Looper.getMainLooper()).idle();
            if (requests.size() == seen) {
                quiet += 20;
            } else {
                seen = requests.size();
                quiet = 0;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs what the last sleep let arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view and lets the main looper run, as ButterKnife's click handlers need before the
     * next tap.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A logged-in driver, as a login leaves UserSp.
     */
    public static void logIn(int authStatus) {
        UserSp sp = UserSp.sharedInstance();
        sp.apiKey = "key-1";
        sp.apiSecurity = "secret-1";
        sp.uid = "u1";
        sp.UserPhone = "13800000000";
        sp.showPrivicy = false;
        sp.authStatus = authStatus;
        // authStatus is the only value tests choose; the others are fixed sample values.
        sp.saveToPreference();
    }

    private static void resetStatic(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        // Static field, so the target object is null.
        field.set(null, null);
    }
}
