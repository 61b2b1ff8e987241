package duta;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.DutaBackend;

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

    /** Runs the main looper until the condition holds (network replies arrive on OkHttp's threads). */
    public static void awaitMain(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
