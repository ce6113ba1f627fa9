/*
 * Plain JUnit checks of the guide screen's cubic easing and ARGB blending at fixed points.
 */
package com.mitario.cloudshow.activity.guide;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GuideHelpersTest {

    @Test
    public void cubicEasingMeetsItsEndsAndMiddles() {
        // t = 1 of d = 2 gives (1/2)^3 = 1/8 of the change 80, so 10 + 10 = 20.
        assertEquals(10f + 80f / 8, Cubic.easeIn(1f, 10f, 80f, 2f), 1e-4);
        assertEquals(10f, Cubic.easeOut(0f, 10f, 80f, 2f), 1e-4);
        assertEquals(90f, Cubic.easeOut(2f, 10f, 80f, 2f), 1e-4);
        assertEquals(50f, Cubic.easeInOut(1f, 10f, 80f, 2f), 1e-4);
        assertEquals(10f + 40f * 0.125f, Cubic.easeInOut(0.5f, 10f, 80f, 2f), 1e-4);
        assertEquals(90f - 40f * 0.125f, Cubic.easeInOut(1.5f, 10f, 80f, 2f), 1e-4);
    }

    @Test
    public void argbEvaluatorBlendsEachChannelIncludingOpaqueAlpha() {
        ArgbEvaluator evaluator = ArgbEvaluator.getInstance();
        // Half of 255 is 127.5 and 0x7F is expected, so a blended channel is cut down, not
        // rounded.
        assertEquals(0xFF7F7F7F, evaluator.evaluate(0.5f, 0xFF000000, 0xFFFFFFFF));
        assertEquals(0x7FFF0000, evaluator.evaluate(0.5f, 0x00FF0000, 0xFFFF0000));
        assertEquals(0xFF102030, evaluator.evaluate(0f, 0xFF102030, 0x00FFFFFF));
    }
}
