package duta;

import org.junit.After;
import org.junit.Before;

import backend.DutaBackend;

/** Base of the tests that run the app: a fresh install for each test, with the backend stand-in on 127.0.0.1. */
public abstract class FreshInstall {
    protected DutaBackend backend;

    @Before
    public void installAndStartBackend() throws Exception {
        // The backend starts first, then the install, so each test has both new.
        backend = TestSupport.startBackend();
        TestSupport.freshInstall();
    }

    @After
    public void stopBackend() {
        // Stopped after every test, so the next test starts its own backend.
        backend.stop();
    }
}
