/*
 * Shared launch and wait helpers for the Robolectric tests. Tests move main-thread work forward
 * with idle and idleFor, while background answers arrive in real time; waitUntil bridges the two
 * by sleeping and idling in turn.
 */
package cn.valberex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import cn.valberex.stub.ContentServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as its host does, against the content server on this machine. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the content server, launches MainActivity and lets the splash pass. */
    public static MainActivity launch() {
        ContentServer.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Three seconds of looper time outlasts the splash, which StartTest sees gone by 2900 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return controller.get();
    }

    /** Lets background answers arrive on the main thread until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        // A wall-clock deadline, since background threads run in real time. The condition is tried
        // before any sleep, so an already met condition returns at once.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            sleep(20);
            idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view as a user would and lets the app react. */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns early instead of throwing.
            Thread.currentThread().interrupt();
        }
    }
}
