/*
 * Stand-in for the support library's obfuscated fragment manager: it holds the
 * framework FragmentManager that the pager adapter r works on.
 */
package android.support.v4.app;

import android.app.FragmentManager;

public class o {
    final FragmentManager manager;

    public o(FragmentManager manager) {
        this.manager = manager;
    }
}
