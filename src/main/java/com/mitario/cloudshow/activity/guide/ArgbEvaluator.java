/*
 * Interpolates packed ARGB colour integers for Android property animations, one 8-bit channel at a
 * time, through a single shared instance.
 */
package com.mitario.cloudshow.activity.guide;

import android.animation.TypeEvaluator;

public class ArgbEvaluator implements TypeEvaluator {
    private static final ArgbEvaluator sInstance = new ArgbEvaluator();
    
    public static ArgbEvaluator getInstance() {
        return sInstance;
    }
    
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = (Integer) startValue;
        // Each channel is shifted down and masked to 0..255, so the sign extension from a high
        // alpha byte does not leak into the value.
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = (startInt) & 0xff;
        
        int endInt = (Integer) endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = (endInt) & 0xff;
        
        // Each channel moves linearly from start to end and is truncated toward zero; for example
        // alpha 0x00 to 0xFF at fraction 0.5 gives 0 + (int) 127.5 = 127.
        return ((startA + (int) (fraction * (endA - startA))) << 24) |
                ((startR + (int) (fraction * (endR - startR))) << 16) |
                ((startG + (int) (fraction * (endG - startG))) << 8) |
                ((startB + (int) (fraction * (endB - startB))));
    }
}
