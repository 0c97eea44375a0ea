/*
 * Checks the compass page. Orientation events turn the dial and set three direction texts, and a
 * button toggles the dial's labels. Location fixes from GPS or the network show up as coordinates,
 * and a permission error shows up as a toast. Location tests set up their providers before
 * Host.install, so the first launch already sees them.
 */
package com.fenvonix.bow_tool_box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.ILocationManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    @Test
    public void orientationTurnsTheDialAndNamesTheDirection() throws Exception {
        MainActivity activity = Host.install().get();
        ZNZview dial = activity.findViewById(R.id.znzview);
        Host.orientation(30, 0, 0);
        // The first rotation the recording canvas sees is the dial's turn, the negative of the
        // azimuth: 30 becomes -30.
        assertEquals(-30f, Host.draw(dial).rotations.get(0), 0);
        // The degree text is expected exactly, with two leading spaces and one decimal: azimuth 30
        // shows 60.0, and azimuth 350 shows 80.0.
        assertTexts(activity, R.string.EN, R.string.EN, "  60.0°");
        Host.orientation(350, 0, 0);
        assertTexts(activity, R.string.N, R.string.WN, "  80.0°");

        // Each click on biaochi flips the dial between drawing four texts and none.
        activity.findViewById(R.id.biaochi).performClick();
        assertEquals(4, Host.draw(dial).texts.size());
        activity.findViewById(R.id.biaochi).performClick();
        assertEquals(0, Host.draw(dial).texts.size());
    }

    @Test
    public void gpsFixesShowAsLongitudeAndLatitude() throws Exception {
        ShadowLocationManager locations = locations(true);
        // The last known fix is set before install, so it is expected on screen right after
        // launch. The expected strings are the first seven characters of each coordinate, so
        // 121.473701 shows as 121.473 and not a rounded 121.474, and 31.2 is shown whole.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 116.397128, 39.908722));
        MainActivity activity = Host.install().get();
        assertLocation(activity, "116.397", "39.9087");
        locations.simulateLocation(fix(LocationManager.GPS_PROVIDER, 121.473701, 31.2));
        // simulateLocation hands the new fix to listeners; frames then lets queued main-looper
        // work run before the texts are read.
        Host.frames();
        assertLocation(activity, "121.473", "31.2");
    }

    @Test
    public void networkStandsInWithoutGps() throws Exception {
        locations(false).setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
                fix(LocationManager.NETWORK_PROVIDER, 113.264385, 23.129112));
        assertLocation(Host.install().get(), "113.264", "23.1291");
    }

    @Test
    public void withoutThePermissionTheAppSaysSo() throws Exception {
        Host.prepare();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // A real LocationManager built around the default stub, which lists only GPS and throws
        // SecurityException for any last known location, stands in for a refused permission.
        LocationManager denying = new LocationManager(controller.get(), new ILocationManager.Default()) {
            @Override
            public List<String> getProviders(boolean enabledOnly) {
                return List.of(GPS_PROVIDER);
            }

            @Override
            public Location getLastKnownLocation(String provider) {
                throw new SecurityException("no location permission");
            }
        };
        ((ShadowContextImpl) Shadow.extract(controller.get().getBaseContext()))
                .setSystemService(Context.LOCATION_SERVICE, denying);
        // The replacement is set on the activity's base context before setup, so the lifecycle
        // that setup runs already meets it.
        Host.setup(controller);
        assertTrue(ShadowToast.showedToast("您没有给予软件位置权限，无法获取经纬度"));
    }

    private static ShadowLocationManager locations(boolean gps) {
        // Grants coarse location to the application and always enables the network provider; gps
        // chooses whether GPS is enabled too.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf(Host.app().getSystemService(LocationManager.class));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return locations;
    }

    private static Location fix(String provider, double longitude, double latitude) {
        Location location = new Location(provider);
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        return location;
    }

    private static void assertLocation(MainActivity activity, String longitude, String latitude) {
        assertEquals(longitude, ((TextView) activity.findViewById(R.id.jindu)).getText().toString());
        assertEquals(latitude, ((TextView) activity.findViewById(R.id.weidu)).getText().toString());
    }

    private static void assertTexts(MainActivity activity, int direction, int label, String degrees) {
        assertEquals(activity.getString(direction), ((TextView) activity.findViewById(R.id.fangwei)).getText().toString());
        assertEquals(activity.getString(label), ((TextView) activity.findViewById(R.id.dangqianjiaodu)).getText().toString());
        assertEquals(degrees, ((TextView) activity.findViewById(R.id.dushu)).getText().toString());
    }
}
