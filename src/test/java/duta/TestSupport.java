package duta;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.reqeust.LoginRequest;
import com.raldaro.activity.network.reqeust.SendCodeRequest;
import com.raldaro.activity.network.response.BaseResponse;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.UserSessionManager;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.network.HttpClientFactory;
import app.network.ResponseCallback;
import app.util.PreferenceUtils;
import backend.DutaBackend;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import com.fm.openinstall.OpenInstall;
import io.rong.imkit.config.ConversationListAllDataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import network.callback.RequestSender;

/** Shared by the tests: the backend stand-in on 127.0.0.1 and waiting for work that ends on the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    public static DutaBackend startBackend() throws Exception {
        DutaBackend backend = new DutaBackend();
        backend.start(0);
        backend.useAsProxy();
        return backend;
    }

    /**
     * A fresh install for each test: ARouter and PreferenceUtils keep the first test's Application in statics
     * (Robolectric makes one per test), so navigation is pointed at this test's one and the preferences cleared;
     * no invitation link was opened; the IM kit's conversation list shows all conversations again, as in a new process.
     */
    public static void freshInstall() throws Exception {
        // _ARouter keeps mContext in a private static field, so it is set by reflection with a
        // null target; a rename in the library makes this throw NoSuchFieldException.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // Clears what the previous test's user left behind, such as the stored login.
        PreferenceUtils.clear2();
        JVerificationInterface.setVerifyAvailableForTesting(null);
        OpenInstall.openLinkForTesting(null);
        RongConfigCenter.conversationListConfig().setDataProcessor(new ConversationListAllDataProcessor());
    }

    /** Sends a request through the app's HTTP client; the reply body, or null when the server refused. */
    public static <T> T send(Object request, Class<T> type) throws InterruptedException {
        // Holds either the reply body or the ApiResult of a failure; awaitMain stops when either
        // is set.
        AtomicReference<Object> result = new AtomicReference<>();
        HttpClientFactory.request(request, new ResponseCallback<T>() {
            @Override
            public void onSuccess(T body) {
                // A null body leaves the reference unset, so the wait runs into its 15-second
                // timeout.
                result.set(body);
            }

            @Override
            public void onFailure(Throwable throwable, RequestSender.ApiResult apiResult) {
                result.set(apiResult);
            }

            @Override
            public Class<T> getResponseType() {
                return type;
            }
        });
        awaitMain(() -> result.get() != null);
        // An ApiResult means onFailure ran, so the caller gets null instead of a cast error.
        return result.get() instanceof RequestSender.ApiResult ? null : type.cast(result.get());
    }

    /** A user who registered earlier and completed the profile (sex 0 男 or 1 女, as the profile step sends), logged in as the app does. */
    public static LoginResponse logInCompleteUser(DutaBackend backend, String mobile, int sex) throws Exception {
        SendCodeRequest sendCode = new SendCodeRequest();
        sendCode.mobile = mobile;
        // The code must be requested first, or the store has none for this mobile to read back
        // below.
        send(sendCode, BaseResponse.class);
        LoginRequest login = new LoginRequest();
        login.mobile = mobile;
        login.code = backend.store().codeFor(mobile);
        UserSessionManager.getInstance().login(send(login, LoginResponse.class));
        CompleteDataRequest complete = new CompleteDataRequest();
        complete.sex = sex;
        // Nickname from the last four digits: "13800000001" gives "user0001"; a mobile shorter
        // than four characters throws here.
        complete.nickname = "user" + mobile.substring(mobile.length() - 4);
        complete.complete_info = 1;
        LoginResponse completed = send(complete, LoginResponse.class);
        // The session is replaced with the reply to the profile step, so it holds the completed
        // profile, not the first login's.
        UserSessionManager.getInstance().login(completed);
        return completed;
    }

    /** Runs the main looper until the condition holds (network replies arrive on OkHttp's threads). */
    public static void awaitMain(BooleanSupplier condition) throws InterruptedException {
        // A 15-second deadline; fail throws an AssertionError, which ends the loop.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting on the main looper");
            }
            // idle runs what the OkHttp threads have posted so far, and the 10 ms sleep gives them
            // time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
