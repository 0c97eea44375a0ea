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
    private static float width;
    private static float height;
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

    public float getWidth() {
        return width;
    }

    public void setWidth(float a) {
        TiltState.width = a;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float a) {
        TiltState.height = a;
    }

}
