/*
 * Tests of the SDK helpers on their own. They cover exact lookup in the platform registry, the
 * sorted and encoded query string used for signing, the remaining-time text, and a countdown timer
 * run on Robolectric's paused main looper. The timer tests record each tick and the finish and
 * move the fake clock by hand, so the exact tick times can be traced.
 */
package com.example.android_ksbao_stsq.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.android_ksbao_stsq.AppTestCase;
import com.zj.zjsdk.util.IntervalTimer;
import com.zj.zjsdk.util.PlatformRegistry;
import com.zj.zjsdk.util.SignUtil;
import com.zj.zjsdk.util.TimeLeftFormatter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The rules of the ad SDK's helpers (com.zj.zjsdk.util). */
public class ZjSdkUtilTest extends AppTestCase {

    @Test
    public void registryKnowsOnlyTheTagsAddedExactly() {
        PlatformRegistry registry = PlatformRegistry.INSTANCE;
        // Lookup is exact: a different case, an absent tag and null all give false.
        assertTrue(registry.isPlatformAvailable("ks"));
        assertFalse(registry.isPlatformAvailable("KS"));
        assertFalse(registry.isPlatformAvailable("gdt"));
        assertFalse(registry.isPlatformAvailable(null));
    }

    @Test
    public void signingSortsKeysDropsEmptiesAndEncodesValues() {
        // Keys sort by character code, so Zone comes before app_key. Empty values and empty keys
        // are dropped, and values are form-encoded as UTF-8 with a space as plus. An empty map
        // gives an empty string, and null gives null.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user_id", "u 1");
        params.put("app_key", "k&1");
        params.put("code_no", "");
        params.put("Zone", "中");
        params.put("", "x");
        assertEquals("Zone=%E4%B8%AD&app_key=k%261&user_id=u+1", SignUtil.buildQueryString(params));
        assertEquals("", SignUtil.buildQueryString(new LinkedHashMap<>()));
        assertNull(SignUtil.buildQueryString(null));
        // sha256 returns lower-case hex, and null input gives an empty string. join of an empty
        // list is empty.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", SignUtil.sha256("abc"));
        assertEquals("", SignUtil.sha256(null));
        assertEquals("a,b,c", SignUtil.join(",", Arrays.asList("a", "b", "c")));
        assertEquals("", SignUtil.join(",", new ArrayList<>()));
    }

    private static String timeLeft(long millis) {
        long end = System.currentTimeMillis() + millis;
        // formatRemaining is private, so it is called through reflection with an end time that
        // many milliseconds from now.
        return ReflectionHelpers.callStaticMethod(TimeLeftFormatter.class, "formatRemaining", ClassParameter.from(long.class, end));
    }

    @Test
    public void timeLeftCountsDaysHoursAndMinutes() {
        long minute = 60_000L, hour = 60 * minute, day = 24 * hour;
        // Each case carries an extra 20 seconds that the text leaves out: 90 minutes 20 seconds
        // reads as one hour thirty minutes. Under a minute, a past end or an end 400 days away
        // gives null.
        assertEquals("1小时30分钟后", timeLeft(90 * minute + 20_000));
        assertEquals("2天3小时5分钟后", timeLeft(2 * day + 3 * hour + 5 * minute + 20_000));
        assertEquals("5分钟后", timeLeft(5 * minute + 20_000));
        assertNull(timeLeft(30_000));
        assertNull(timeLeft(-hour));
        assertNull(timeLeft(400 * day));
    }

    /**
     * Records each tick's remaining time and the finish. On each tick it moves the system clock on
     * by tickCost to imitate a slow handler.
     */
    private static class Recorder extends IntervalTimer {
        final List<String> calls = new ArrayList<>();
        long tickCost;

        Recorder(long duration) {
            super(duration);
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            calls.add(String.valueOf(millisUntilFinished));
            ShadowSystemClock.advanceBy(Duration.ofMillis(tickCost));
        }
    }

    private static void run(long millis) {
        // Advances the main looper by that much fake time, running the timer's posted steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void timerTicksEachSecondThenFinishesOnTime() {
        // With a 2500 ms duration, ticks come at 0, 1000 and 2000 ms with 2500, 1500 and 500 left,
        // then finish comes at 2500.
        Recorder timer = new Recorder(2500);
        timer.start();
        run(10_000);
        assertEquals("[2500, 1500, 500, finish]", timer.calls.toString());

        // A zero duration finishes at start without ticking and without running the looper.
        Recorder nothing = new Recorder(0);
        nothing.start();
        assertEquals("[finish]", nothing.calls.toString());

        // Cancelling at 1500 ms keeps only the ticks at 0 and 1000 ms, and no finish follows.
        Recorder cancelled = new Recorder(5000);
        cancelled.start();
        run(1500);
        cancelled.cancel();
        run(10_000);
        assertEquals("[5000, 4000]", cancelled.calls.toString());
    }

    @Test
    public void slowTickSkipsWholeIntervals() {
        // Each tick costs 2300 ms, so the next tick moves to the next whole second. The tick at 0
        // ends at 2300, so the next comes at 3000 with 7000 left, then 6000 with 4000, then 9000
        // with 1000. That tick ends at 11300, past the end, so finish follows.
        Recorder timer = new Recorder(10_000);
        timer.tickCost = 2300;
        timer.start();
        run(20_000);
        assertEquals("[10000, 7000, 4000, 1000, finish]", timer.calls.toString());
    }
}
