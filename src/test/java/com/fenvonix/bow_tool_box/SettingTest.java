/*
 * Checks Setting and how it is reached. The page-six button and a long upward swipe open it. The
 * chosen default page is saved to the shezhi row and shown first on the next launch. Its donation,
 * about and link buttons show the expected views, texts and intent.
 */
package com.fenvonix.bow_tool_box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        main = Host.install();
    }

    @Test
    public void pageSixButtonAndALongUpwardSwipeOpenSetting() {
        MainActivity activity = main.get();
        Host.showPage(activity, 5);
        activity.findViewById(R.id.shezhibutton).performClick();
        // getNextStartedActivity takes the intent off the queue, so the null check below sees only
        // what the swipe started.
        assertOpened(activity, Setting.class.getName());

        // The threshold is a third of the screen height. On a 1920 px screen, a swipe from 400 to
        // 400 - 640 + 5 = -235 must not open Setting, while one to -245 must.
        float third = activity.getResources().getDisplayMetrics().heightPixels / 3f;
        swipe(activity, 400, 400 - third + 5);
        assertNull(shadowOf(activity).getNextStartedActivity());
        swipe(activity, 400, 400 - third - 5);
        assertOpened(activity, Setting.class.getName());
    }

    @Test
    public void chosenDefaultPageIsSavedAndShownFirst() {
        // The row is read after Setting pauses. After a first install it is expected to hold id 1,
        // moren 1 and diyici 2.
        main.pause();
        ActivityController<Setting> setting = Robolectric.buildActivity(Setting.class).setup();
        setting.pause();
        assertEquals("1 1 2", Host.settingsRow());

        setting.resume();
        setting.get().findViewById(R.id.morenzhupin).performClick();
        // Choosing radioshuipingyi in the dialog is expected to store 3 as moren once Setting
        // pauses.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewById(R.id.radioshuipingyi).performClick();
        setting.pause();
        assertEquals("1 3 2", Host.settingsRow());

        // Uses launch rather than install, so MainActivity's statics are not reset to 1. With the
        // level as default it is visible first, and kaiguan is not in the hierarchy until index 2
        // is shown.
        MainActivity next = Host.launch().get();
        assertTrue(next.findViewById(R.id.Vshuipingyi).getGlobalVisibleRect(new Rect()));
        assertNull(next.findViewById(R.id.kaiguan));
        Host.showPage(next, 2);
        assertTrue(next.findViewById(R.id.kaiguan).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void donationShowsTheChosenWaysViews() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        // Each dialog button is expected to show its own set of child views, in this order.
        assertEquals(List.of(R.id.zhifubao, R.id.ZFBzhanghao), donate(setting, AlertDialog.BUTTON_NEGATIVE));
        assertEquals(List.of(R.id.weixin), donate(setting, AlertDialog.BUTTON_NEUTRAL));
        assertEquals(List.of(R.id.YHKkahao), donate(setting, AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void aboutIsInEnglishUnderAnEnglishTitle() {
        assertTrue(about().startsWith("App_version:1.0"));
    }

    @Test
    @Config(qualifiers = "zh")
    public void aboutIsInChineseOtherwise() {
        assertTrue(about().startsWith("软件版本：1.0"));
    }

    @Test
    public void jobLinkOpensItsAddress() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        setting.findViewById(R.id.qiuzhi).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://resume.example/profile", intent.getDataString());
    }

    private static String about() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        setting.findViewById(R.id.guanyu).performClick();
        // The about dialog's view is read as a single TextView, and only the start of its text is
        // compared.
        return ((TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString();
    }

    /** The ids of the views in the second dialog after the given choice. */
    private static List<Integer> donate(Setting setting, int choice) {
        setting.findViewById(R.id.juanzeng).performClick();
        AlertDialog ways = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(setting.getString(R.string.ganxie), shadowOf(ways).getMessage().toString());
        ways.getButton(choice).performClick();
        // Lets posted work run before the latest dialog is read; only its direct children are
        // collected, by id and in layout order.
        Host.frames();
        ViewGroup shown = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < shown.getChildCount(); i++) {
            ids.add(shown.getChildAt(i).getId());
        }
        return ids;
    }

    private static void swipe(Activity activity, float downY, float upY) {
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. Both events
        // are at x 100 and 50 ms apart, so only their y values differ between swipes.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, downY, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, upY, 0));
    }

    private static void assertOpened(Activity activity, String className) {
        assertEquals(className, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
