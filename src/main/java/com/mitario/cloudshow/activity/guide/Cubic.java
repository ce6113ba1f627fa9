/*
 * Cubic easing curves in t, b, c, d form (elapsed time, start value, total change, duration): each
 * returns b at t = 0 and b + c at t = d.
 */
package com.mitario.cloudshow.activity.guide;

public class Cubic {
    public static float easeIn(float t, float b, float c, float d) {
        return c * (t /= d) * t * t + b;
    }
    
    public static float easeOut(float t, float b, float c, float d) {
        return c * ((t = t / d - 1) * t * t + 1) + b;
    }
    
    public static float easeInOut(float t, float b, float c, float d) {
        if ((t /= d / 2) < 1) {
            return c / 2 * t * t * t + b;
        }
        return c / 2 * ((t -= 2) * t * t + 2) + b;
    }
}
