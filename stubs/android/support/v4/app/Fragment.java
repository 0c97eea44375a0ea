/*
 * Stand-in for the support library's Fragment under its obfuscated member names,
 * on android.app.Fragment: a() builds the view, l(), m() and p() follow resume,
 * pause and destroy.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        l();
    }

    public void l() {
    }

    @Override
    public void onPause() {
        super.onPause();
        m();
    }

    public void m() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        p();
    }

    public void p() {
    }

    public void b(Bundle args) {
        setArguments(args);
    }

    public Bundle b() {
        return getArguments();
    }

    public Context c() {
        return getActivity();
    }

    public Activity d() {
        return getActivity();
    }

    public Resources e() {
        return getResources();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
