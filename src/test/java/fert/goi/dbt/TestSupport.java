package fert.goi.dbt;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import fert.goi.dbt.stubs.server.StandInServer;

/** Waits for the stand-in server's answers: runs the main looper until a condition holds. */
public final class TestSupport {
    private TestSupport() {}

    public static void awaitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the stand-in server has had nothing to answer for a while, e.g. a list asked for twice. */
    public static void awaitQuiet() {
        awaitUntil("the stand-in server to be quiet", () -> StandInServer.quietFor(300));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
