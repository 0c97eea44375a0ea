/*
 * Robolectric tests that drive MainActivity through the Host helper. One checks that after a pause
 * and resume the ViewPager holds six pages, each showing its expected view. The other checks the
 * dialog shown on the first launch and the stored settings row, and that a later launch shows no
 * further dialog.
 */
package com.fenvonix.bow_tool_box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsWithSixPagesInOrderAlsoAfterAPause() throws Exception {
        // The pause and resume round trip runs before any page check.
        MainActivity activity = Host.install().pause().resume().get();
        assertEquals(6, ((ViewPager) activity.findViewById(R.id.container)).getAdapter().getCount());
        // Each index holds the view id expected on the page with that same index.
        int[] pageViews = {R.id.kaiguan, R.id.znzview, R.id.Vshuipingyi, R.id.Vjiaoduchi, R.id.Vzhichi, R.id.shezhibutton};
        for (int page = 0; page < 6; page++) {
            Host.showPage(activity, page);
            assertNotNull("page " + (page + 1), activity.findViewById(pageViews[page]));
        }
    }

    @Test
    public void firstRunWritesTheRowAndAsksOnce() throws Exception {
        ActivityController<MainActivity> first = Host.install();
        // Read straight after install, so the latest dialog is the one that install showed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(first.get().getString(R.string.quanxianshuoming),
                ((TextView) shadowOf(dialog).getView()).getText().toString());
        assertEquals(first.get().getString(R.string.geiquanxian), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals(first.get().getString(R.string.bugei), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        assertEquals("1 1 2", Host.settingsRow());

        first.pause().stop().destroy();
        // Counted before relaunching; an unchanged count afterwards means the second launch showed
        // no dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Host.launch();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
