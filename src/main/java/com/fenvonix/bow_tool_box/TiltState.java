package com.fenvonix.bow_tool_box;

/**
 * Every field is static, so all instances share one state, and the instance setters write the
 * shared values.
 */
public class TiltState {
    private static float tiltX;
    private static float tiltY;
    private static float scaleA;
    private static float scale;
    public static void setScaleA(float y) {
        TiltState.scaleA =y;
    }
    public static float getScale() {
        return scale;
    }

    public static void setScale(float a) {
        TiltState.scale = a;
    }
    public float getTiltY() {
        return tiltY;
    }

    public void setTiltY(float a) {
        TiltState.tiltY = a;
    }

    public float getTiltX() {
        return tiltX;
    }

    public void setTiltX(float a) {
        TiltState.tiltX = a;
    }

}
