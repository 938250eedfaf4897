/*
 * Robolectric test of the lockout countdown. startCountdownTimer(5) sets the static running flag,
 * and getRemainingTime(5) reports the whole minutes left as the main looper's clock advances. When
 * the time runs out, the running flag clears and countDownCompleted is set.
 */
package com.zebra.mdna.enterprisehomescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EHSLockoutTest {

    @Test
    public void lockoutCountdownRunsForTheRecoveryMinutesThenAllowsAnotherTry() {
        EHS ehs = (EHS) RuntimeEnvironment.getApplication();
        ehs.startCountdownTimer(5);
        assertTrue(EHS.isCountDownTimerRunning);
        assertEquals(5, ehs.getRemainingTime(5));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        // After 3 of the 5 minutes, 5 - 3 = 2 minutes remain.
        assertEquals(2, ehs.getRemainingTime(5));
        assertFalse(EHS.countDownCompleted);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertFalse(EHS.isCountDownTimerRunning);
        assertTrue(EHS.countDownCompleted);
        assertEquals(0, ehs.getRemainingTime(5));
    }
}
