/*
 * Keeps tilt, scale and screen size in static floats that any part of the program can set and
 * read. A getter called before its setter returns 0, the default for an unset float field.
 */
package com.fenvonix.bow_tool_box;

/**
 * Every field is static, so all instances share one state, and the instance setters write the
 * shared values.
 */
public class ScreenInfo {
    private static float tiltX;
    private static float tiltY;
    private static float scaleA;
    private static float scale;
    private static float width;
    private static float height;
    /**
     * The scale setters and getScale are static, while tilt, width and height go through an
     * instance, though every instance reads the same value.
     */
    public static void setScaleA(float y) {
        ScreenInfo.scaleA =y;
    }
    public static float getScale() {
        return scale;
    }

    public static void setScale(float a) {
        ScreenInfo.scale = a;
    }
    public float getTiltY() {
        return tiltY;
    }

    public void setTiltY(float a) {
        ScreenInfo.tiltY = a;
    }

    public float getTiltX() {
        return tiltX;
    }

    public void setTiltX(float a) {
        ScreenInfo.tiltX = a;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float a) {
        ScreenInfo.width = a;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float a) {
        ScreenInfo.height = a;
    }

}
