/*
 * Supplies the device side of the tests. prepare resets three MainActivity statics and registers
 * an orientation sensor and a torch camera, and install runs prepare before launch. launch alone
 * keeps whatever statics the last launch left. Other helpers run frames, send orientation
 * readings, switch pages, and read the settings row and torch mode. draw renders a view onto
 * Recorder, which logs selected drawing calls.
 */
package com.fenvonix.bow_tool_box;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;

/** The phone's part for the tests: sensor, torch camera, a new process, frames and a canvas that records. */
final class Host {
    /**
     * One sensor instance is shared, so the events that orientation sends reach listeners
     * registered for the sensor that prepare added.
     */
    static final Sensor ORIENTATION = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new install in a new process: MainActivity's statics back at their first values, then the launch. */
    static ActivityController<MainActivity> install() throws Exception {
        prepare();
        return launch();
    }

    static void prepare() throws Exception {
        // Sets each named static field to 1 through reflection. A missing field throws
        // NoSuchFieldException, and a field whose type cannot take an int makes setInt throw.
        for (String name : new String[] {"defaultSection", "firstRunState", "pageInitState"}) {
            Field field = MainActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setInt(null, 1);
        }
        shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE)).addSensor(ORIENTATION);
        CameraManager cameras = app().getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The torch starts off, so torch() reads a known state for camera id 0 from the first
        // call.
        cameras.setTorchMode("0", false);
    }

    static ActivityController<MainActivity> launch() {
        return setup(Robolectric.buildActivity(MainActivity.class));
    }

    static ActivityController<MainActivity> setup(ActivityController<MainActivity> controller) {
        // setup drives the activity from creation to visible; frames then runs what that posted.
        controller.setup();
        frames();
        return controller;
    }

    /** Runs what the main looper has due, layout frames included. */
    static void frames() {
        // Advances the main looper's clock by 50 ms and runs the tasks due by then; work scheduled
        // further ahead stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void showPage(Activity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(index, false);
        frames();
    }

    static void orientation(float azimuth, float pitch, float roll) {
        // The values array is ordered azimuth, pitch, roll, as a TYPE_ORIENTATION event carries
        // them.
        shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(ORIENTATION, new float[] {azimuth, pitch, roll}).build());
    }

    /** Row id 1 of shezhi as id, moren, diyici. */
    static String settingsRow() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                app().getDatabasePath("BTB.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor row = db.rawQuery("select id, moren, diyici from shezhi where id = ?", new String[] {"1"})) {
            // The result of moveToFirst is not checked, so a missing row makes getInt throw. The
            // cursor closes before the finally block closes the database.
            row.moveToFirst();
            return row.getInt(0) + " " + row.getInt(1) + " " + row.getInt(2);
        } finally {
            db.close();
        }
    }

    static boolean torch() throws Exception {
        return shadowOf(app().getSystemService(CameraManager.class)).getTorchMode("0");
    }

    /** Draws the view on a canvas of its size that records what is drawn. */
    static Recorder draw(View view) {
        // createBitmap throws when the view has zero width or height, so the view must already be
        // laid out.
        Recorder canvas = new Recorder(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return canvas;
    }

    /**
     * Overrides one overload each of drawText, drawCircle, drawRect, drawPath and drawLine,
     * recording the call without drawing. Other overloads and other calls reach Canvas unrecorded.
     * rotate is both recorded and applied.
     */
    static final class Recorder extends Canvas {
        final List<String> texts = new ArrayList<>();
        final List<float[]> circles = new ArrayList<>();
        final List<float[]> rects = new ArrayList<>();
        final List<Float> rotations = new ArrayList<>();
        int paths;
        int lines;

        Recorder(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            // Stores centre x, centre y, radius and the paint's stroke width, in that order.
            circles.add(new float[] {cx, cy, radius, paint.getStrokeWidth()});
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            rects.add(new float[] {left, top, right, bottom});
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            paths++;
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            lines++;
        }

        @Override
        public void rotate(float degrees) {
            rotations.add(degrees);
            super.rotate(degrees);
        }
    }
}
