package network.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.raldaro.activity.network.reqeust.SendCodeRequest;
import com.raldaro.activity.network.response.BaseResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.HttpClientFactory;
import app.network.ResponseCallback;
import backend.DutaBackend;
import duta.TestSupport;

/** A request class goes through HttpClientFactory → RequestSender → OkHttp → ResponseHandler → main thread. */
@RunWith(RobolectricTestRunner.class)
public class RequestSenderTest {
    private DutaBackend backend;

    /**
     * Keeps the reply it is given; done() is true once either callback has run.
     */
    static class Recorder implements ResponseCallback<BaseResponse> {
        BaseResponse body;
        RequestSender.ApiResult failure;
        boolean onMainThread;

        @Override
        public void onSuccess(BaseResponse body) {
            this.body = body;
            // Compared on the callback's own thread, so this is true only when delivery went
            // through the main looper.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(Throwable throwable, RequestSender.ApiResult result) {
            failure = result;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public Class<BaseResponse> getResponseType() {
            return BaseResponse.class;
        }

        boolean done() {
            return body != null || failure != null;
        }
    }

    @Before
    public void setUp() throws Exception {
        // DutaApplication (started by Robolectric from the manifest) has set up the plain-mode client
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Recorder sendCode(String mobile) throws InterruptedException {
        SendCodeRequest request = new SendCodeRequest();
        request.mobile = mobile;
        Recorder recorder = new Recorder();
        HttpClientFactory.request(request, recorder);
        // Replies come in on OkHttp threads and the callback runs on the main looper, so awaitMain
        // has to idle that looper for the callback to run.
        TestSupport.awaitMain(recorder::done);
        return recorder;
    }

    @Test
    public void plainRequest_reachesServer_andSuccessArrivesOnMainThread() throws Exception {
        Recorder recorder = sendCode("13800000001");
        assertNull(recorder.failure);
        assertEquals(0, recorder.body.code);
        assertTrue(recorder.onMainThread);
        assertNotNull(backend.store().codeFor("13800000001"));
    }

    @Test
    public void nonZeroCode_goesToOnFailure_withServerCodeAndUrl() throws Exception {
        Recorder recorder = sendCode("not-a-number");
        assertNull(recorder.body);
        assertEquals(1001, recorder.failure.code);
        assertTrue(recorder.failure.url.endsWith("/api/v1/user/sendCode"));
        assertTrue(recorder.onMainThread);
    }

    @Test
    public void unreachableServer_goesToOnFailure_withNetworkCode() throws Exception {
        // With the server stopped no reply comes, and the failure carries the client's own code,
        // -1000.
        backend.stop();
        Recorder recorder = sendCode("13800000002");
        assertEquals(-1000, recorder.failure.code);
    }
}
