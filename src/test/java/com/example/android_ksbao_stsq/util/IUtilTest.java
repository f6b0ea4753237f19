/*
 * Checks IUtil's static helpers case by case: which server text counts as data, how prices, big
 * counts and durations become display text, which number ranges pass, and how versions compare.
 */
package com.example.android_ksbao_stsq.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of IUtil that the models and screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class IUtilTest {

    @Test
    public void serverDataChecks() {
        // Null, empty, the word null with spaces round it, and an empty JSON array or object all
        // count as no data.
        for (String none : new String[]{null, "", " null ", "[]", "{}"}) {
            assertFalse(none, IUtil.isHasData(none));
        }
        // isNoEmpty accepts an empty array that isHasData rejects, so the two checks are not
        // interchangeable.
        assertTrue(IUtil.isNoEmpty("[]"));
        assertTrue(IUtil.isHasData("[{\"id\":1}]"));
        assertNull(IUtil.getJSONObject("[1]"));
        assertEquals(200, IUtil.getJSONObject("{\"status\":200}").optInt("status"));
    }

    @Test
    public void priceAndBigNumbers() {
        assertEquals("9.9", IUtil.getFloatPrice(9.90f));
        assertEquals("10", IUtil.getFloatPrice(10f));
        assertEquals("9999", IUtil.formatBigNum("9999"));
        assertEquals("1.2万", IUtil.formatBigNum("12345"));
        assertEquals("2.5亿", IUtil.formatBigNum("250000000"));
    }

    @Test
    public void testNumberRanges() {
        assertTrue(IUtil.isRightTestNum(0, 0, 5));
        assertTrue(IUtil.isRightTestNum(1, 5, 5));
        assertFalse(IUtil.isRightTestNum(3, 2, 5));
        assertFalse(IUtil.isRightTestNum(1, 6, 5));
        assertEquals(5, IUtil.countPaperExercisesSum(3, 7));
        assertEquals(0, IUtil.countPaperExercisesSum(0, 7));
    }

    @Test
    public void timeStrings() {
        assertEquals("01:15", IUtil.secondToTimeStr(75));
        assertEquals("01:01:15", IUtil.secondToTimeStr(3675));
        // The argument is read as milliseconds: 5201314 ms is 5201 s, or 1 h 26 min 41 s, with the
        // leftover 314 ms dropped.
        assertEquals("01:26:41", IUtil.formatLongToTimeStr(5201314));
    }

    @Test
    public void updateCheckComparesVersionsBySegment() {
        // Segments compare as numbers, so 9 < 10 makes 1.9 older than 1.10.0, and a missing
        // segment equals 0.
        assertTrue(IUtil.isAppJustUpdated("1.9", "1.10.0"));
        assertFalse(IUtil.isAppJustUpdated("1.10", "1.10.0"));
        assertFalse(IUtil.isAppJustUpdated("", "1.0"));
        assertTrue(IUtil.isAppUpdated("2.0", "1.9.9"));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", IUtil.md5("123456"));
    }
}
