package com.raldaro.activity.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.reqeust.LoginRequest;
import com.raldaro.activity.network.reqeust.SendCodeRequest;
import com.raldaro.activity.network.response.BaseResponse;
import com.raldaro.activity.network.response.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.DutaBackend;
import duta.TestSupport;

/** The login requests the login screens send, and what UserSessionManager.login makes of the reply. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionLoginTest {
    private DutaBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private LoginResponse login(String mobile, String code) throws InterruptedException {
        LoginRequest request = new LoginRequest();
        request.mobile = mobile;
        request.code = code;
        return TestSupport.send(request, LoginResponse.class);
    }

    @Test
    public void smsLogin_newUser_goesToProfileSteps_thenComplete() throws Exception {
        SendCodeRequest sendCode = new SendCodeRequest();
        sendCode.mobile = "13700000001";
        TestSupport.send(sendCode, BaseResponse.class);
        // The code is read from the store, where the send-code request left it.
        LoginResponse response = login("13700000001", backend.store().codeFor("13700000001"));

        assertNotNull(response);
        assertEquals(2, UserSessionManager.getInstance().login(response));      // sex not set yet
        // login has stored the reply's system token as the session token, which the profile
        // request below then sends.
        assertEquals(response.data.token_system, UserSessionManager.getInstance().getSystemToken());

        CompleteDataRequest complete = new CompleteDataRequest();           // sends the session token
        complete.sex = 1;
        complete.complete_info = 1;
        LoginResponse completed = TestSupport.send(complete, LoginResponse.class);
        assertEquals(0, UserSessionManager.getInstance().login(completed));     // profile complete: main screen
    }

    @Test
    public void smsLogin_wrongOrReusedCode_isRefused() throws Exception {
        SendCodeRequest sendCode = new SendCodeRequest();
        sendCode.mobile = "13700000002";
        TestSupport.send(sendCode, BaseResponse.class);
        String code = backend.store().codeFor("13700000002");

        // A wrong code is refused; the right code works once, and the same code used again is
        // refused.
        assertEquals(null, login("13700000002", "999999x"));
        assertNotNull(login("13700000002", code));
        assertEquals(null, login("13700000002", code));
    }
}
