/*
 * Stand-in for the support library's obfuscated activity base class: a plain
 * android.app.Activity whose e() hands out the framework fragment manager.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.o;

public class c extends Activity {

    /** The fragment manager, as the pager adapter takes it. */
    public o e() {
        return new o(getFragmentManager());
    }
}
