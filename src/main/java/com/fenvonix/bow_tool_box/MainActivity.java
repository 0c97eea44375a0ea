/*
 * Hosts six pages in a ViewPager, each built by PlaceholderFragment from its section number: a
 * torch page with a strobe seek bar and SOS switch, a ZNZview page with longitude and latitude
 * text, a Shuipingyi tilt page, a Jiaoduchi page that can sit over a CameraView, a Zhichi page,
 * and a button that opens Setting. The activity owns one orientation-sensor listener. It is
 * registered in onResume and removed in onPause, and it pushes each reading into the views it
 * looks up by id. Static fields carry state between the activity and the static fragment class:
 * the default page and first-run flag that loadSettings reads from the shezhi table, the
 * navigation-bar height, and the direction label and seek bar that pages publish. newInstance
 * swaps the default page into the first slot, and an upward swipe longer than a third of the
 * screen opens Setting.
 */
package com.fenvonix.bow_tool_box;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Lifecycle order matters here: onCreate builds the pager and measures the screen, and onResume
 * reloads the settings, registers the sensor listener and measures the navigation bar. The static
 * fields below are read by the static PlaceholderFragment, which cannot reach instance fields.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Both are looked up again on every sensor event in updateCompass, so they refer to whatever
     * matching views are attached at that moment, or null when the compass page is not built.
     */
    private TextView degreeText, directionLabel;
    /**
     * Static because the section 2 page assigns it from inside the static fragment class. It stays
     * null until that page is built, which is why the sensor listener checks it before writing.
     */
    private static TextView directionText;
    private ZNZview compassView;
    private Shuipingyi levelView;
    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * touchDownY is taken from getY on ACTION_DOWN and touchUpRawY from getRawY on ACTION_UP.
     * dispatchTouchEvent compares them to detect a long upward swipe.
     */
    float touchUpRawY, touchDownY = 0;
    /**
     * defaultSection is the page that newInstance puts in the first slot. firstRunState is 1 until
     * the first-run dialog has been shown and 2 after. pageInitState is 1 until newInstance has
     * handled the first page.
     */
    private static int defaultSection = 1, firstRunState = 1, pageInitState = 1, counter = 0;//int定义DefaultSection，当启动后是否为第一次启动（是1；不是，为其他）
    private int densityDpi;
    /**
     * Physical pixels per inch on the x and y axes, copied from DisplayMetrics in onCreate.
     */
    private static float xDpi, yDpi;
    /**
     * Holds the pixel width and height from onCreate. The height is the base for the one-third
     * swipe threshold.
     */
    private ScreenInfo screenInfo = new ScreenInfo();
    /**
     * Set on each onResume by getNavigationBarHeight. Pages use it as a pixel text size for their
     * "kong" text, which is 0 when the measurement fails.
     */
    private static int navigationBarHeight;
    private DisplayMetrics metrics;
    private int resumeState = 1;
    private final int initialOne = 1, initialTwo = 2;
    /**
     * Must match the name "BTB.db" passed to DatabaseHelper in loadSettings, because the existence
     * of this file is the first-run test.
     */
    private static File databaseFile = new File("data/data/com.fenvonix.bow_tool_box/databases/BTB.db");
    /**
     * Assigned when the section 1 page builds its view. The SOS handler resets it to 0 when it
     * stops a strobe thread.
     */
    private static SeekBar frequencyBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the hard-coded default with the path the platform uses for this app's database
        // of that name. The existence test in loadSettings and the direct open in the fragment
        // both use this file.
        databaseFile = getDatabasePath("BTB.db");
        // The first page that this activity builds takes defaultSection, see newInstance.
        pageInitState = 1;
        System.out.println("onCreat");

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The orientation sensor reports azimuth, pitch and roll in degrees as values 0, 1 and 2.
        // The listener relies on that order.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // requestFeature has to come before setContentView, because the window features are fixed
        // once content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//去标题
        // From API 21 the layout extends under a transparent status bar and navigation bar. The
        // pages then size their spacer text by navigationBarHeight so their content is not
        // covered.
        if (android.os.Build.VERSION.SDK_INT >= 21) {//透明状态栏显示
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_main);

        // Section numbers are derived from pager positions in getItem, so page order follows
        // position plus one, apart from the swap done in newInstance.
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        ViewPager mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        //gets ths screen's size info
        WindowManager WM = (WindowManager) getSystemService(WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        // The width and height read here are stored in screenInfo and printed. Only the height is
        // used later, by the swipe check.
        WM.getDefaultDisplay().getMetrics(metrics);
        System.out.println("gaoxiangsu---" + metrics.heightPixels + "kuanxiangsu---" + metrics.widthPixels);
        screenInfo.setWidth(metrics.widthPixels);
        screenInfo.setHeight(metrics.heightPixels);
        densityDpi = metrics.densityDpi;
        xDpi = metrics.xdpi;
        yDpi = metrics.ydpi;
        // Physical pixels per inch on each axis, stored statically on ScreenInfo.
        ScreenInfo.setScale(yDpi);
        ScreenInfo.setScaleA(xDpi);
        System.out.println("dpi--" + densityDpi + "midu--xdpi--" + xDpi + "ydpi--" + yDpi);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("onDestroy");
        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumeState = 1;
        try {
            System.out.println("onPause");
            // Pairs with the registration in onResume, so sensor events stop while the activity is
            // paused. Any exception from unregistering is swallowed.
            sensorManager.unregisterListener(sensorListener);
            System.out.println("remove_sensor");
        } catch (Exception ex) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        System.out.println("yunxindaoci");
        switch (requestCode) {

            // When location is granted, the code calls requestLocationPermission on a new helper.
            // When it is denied, or the request is cancelled and the array is empty, it shows a
            // toast.
            case PermissionHelper.locationRequestCode: {
                System.out.println("yunxindaoci2");
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PermissionHelper helper = new PermissionHelper();
                    helper.requestLocationPermission(this);
                } else {
                    Toast.makeText(getApplicationContext(), R.string.weizhiquanxian, Toast.LENGTH_SHORT).show();
                }
                return;
            }

            // Code 2 (camera) granted goes on to requestLocationPermission; denied or cancelled
            // shows a toast.
            case PermissionHelper.cameraRequestCode: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new PermissionHelper().requestLocationPermission(this);
                } else {
                    Toast.makeText(getApplicationContext(), R.string.xiangjiquanxian, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("onResume");
        // Runs on every resume, so defaultSection and firstRunState are refreshed from the
        // database before the listener starts delivering readings.
        loadSettings();
        // SENSOR_DELAY_GAME gives frequent updates, so the compass and level views are redrawn
        // many times per second while the activity is resumed.
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
        // The navigation bar can appear or change between pauses, so it is measured again on each
        // resume.
        navigationBarHeight = getNavigationBarHeight();
        System.out.println("h=-----" + navigationBarHeight);
    }

    /**
     * Returns the full physical display height minus the height the default display reports for
     * app content. The difference is taken as the navigation-bar height in pixels. For example, a
     * real height of 2340 and a reported height of 2208 give 132. Any failure in the reflective
     * lookup or call is printed and the method returns 0.
     */
    public int getNavigationBarHeight() {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Class c;
        int h = 0;
        try {
            c = Class.forName("android.view.Display");
            // getRealMetrics is reached through reflection. If the method cannot be found or
            // invoked, the exception lands in the catch and h stays 0.
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            h = displayMetrics.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return h;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        System.out.println("执行dispatch");
        System.out.println("执行触摸检测");
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                System.out.println("按下");
                touchDownY = ev.getY();
                System.out.println("ky///" + touchDownY);
                break;
            case MotionEvent.ACTION_UP:

                touchUpRawY = ev.getRawY();
                System.out.println("ky" +touchDownY +"jy"+touchUpRawY+"pingmu"+screenInfo.getHeight());
                // Dividing by 3f keeps the threshold fractional. With a height of 1000 it is
                // 333.33 rather than 333.
                if ((touchDownY - touchUpRawY) > (screenInfo.getHeight() / 3f)) {
                    Intent tiaozhuan=new Intent(MainActivity.this,Setting.class);
                    MainActivity.this.startActivity(tiaozhuan);
                    System.out.println("执行触摸检测1");
                }
                break;
        }
        // The event is always passed on, so the pager and buttons still receive the swipe or tap
        // even when Setting is started.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Each orientation reading drives three outputs in order: the compass view, the level view,
     * and the two direction texts.
     */
    private final SensorEventListener sensorListener = new SensorEventListener() {

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            float[] value = event.values;

            // Runs first because updateCompass is what looks up directionLabel and degreeText,
            // which the label block below writes to.
            updateCompass(value);

            // Pitch and roll are passed as the level's x and y tilt.
            updateLevel(value[1], value[2]);

            float azimuth = value[0];
            // Splits the circle into eight 45-degree sectors centred on the four main and four
            // intermediate directions. For example, an azimuth of 100 falls in 67.5 to 112.5 and
            // shows E, and 200 falls in 157.5 to 202.5 and shows S.
            if (directionText != null) {

                if ((azimuth < 67.5f) & (azimuth >= 22.5f)) {//东北
                    directionText.setText(R.string.EN);
                } else if ((azimuth < 112.5f) & (azimuth >= 67.5f)) {//正东
                    directionText.setText(R.string.E);
                } else if ((azimuth < 157.5f) & (azimuth >= 112.5f)) {//东南
                    directionText.setText(R.string.ES);
                } else if ((azimuth < 202.5f) & (azimuth >= 157.5f)) {//正南
                    directionText.setText(R.string.S);
                } else if ((azimuth < 247.5f) & (azimuth >= 202.5f)) {//西南
                    directionText.setText(R.string.WS);
                } else if ((azimuth < 292.5f) & (azimuth >= 247.5f)) {//正西
                    directionText.setText(R.string.W);
                } else if ((azimuth < 337.5f) & (azimuth >= 292.5f)) {//西北
                    directionText.setText(R.string.WN);
                } else if ((azimuth >= 337.5f) | ((azimuth < 22.5f))) {//正北
                    directionText.setText(R.string.N);
                }
            }

            // The angle shown is measured from the east–west line. Between 0 and 90 it is 90 minus
            // the azimuth, between 90 and 180 it is azimuth minus 90, between 180 and 270 it is
            // 270 minus azimuth, and between 270 and 360 it is azimuth minus 270. For example, 120
            // shows 30 with ES, and 200 shows 70 with WS. If the views are not found, the
            // resulting exception is swallowed by the outer catch.
            try {
                // At exactly 0, 90, 180 or 270 only the label changes, and the degree text keeps
                // its previous value.
                if (azimuth == 0) {
                    directionLabel.setText(R.string.N);
                } else if ((azimuth < 90) & (azimuth > 0)) {
                    directionLabel.setText(R.string.EN);
                    try {
                        // Cuts the number to six characters, for example 56.876544 becomes 56.876.
                        // A shorter string such as "60.0" makes substring throw, and the catch
                        // then writes it in full.
                        degreeText.setText(("  " + String.valueOf(90 - azimuth).substring(0, 6) + "°"));
                    } catch (Exception ex) {
                        degreeText.setText(("  " + String.valueOf(90 - azimuth) + "°"));
                    }
                } else if (azimuth == 90) {
                    directionLabel.setText(R.string.E);
                } else if ((azimuth < 180) & (azimuth > 90)) {
                    directionLabel.setText(R.string.ES);
                    try {
                        degreeText.setText(" " + String.valueOf(azimuth - 90).substring(0, 6) + "°");
                    } catch (Exception ex) {
                        degreeText.setText(azimuth - 90 + "°");
                    }
                } else if (azimuth == 180) {
                    directionLabel.setText(R.string.S);
                } else if ((azimuth < 270) & (azimuth > 180)) {
                    directionLabel.setText(R.string.WS);
                    try {
                        degreeText.setText(("  " + String.valueOf(-(azimuth - 270)).substring(0, 6) + "°"));
                    } catch (Exception ex) {
                        degreeText.setText(("  " + String.valueOf(-(azimuth - 270)) + "°"));
                    }
                } else if (azimuth == 270) {
                    directionLabel.setText(R.string.W);
                } else if ((azimuth < 360) & (azimuth > 270)) {
                    directionLabel.setText(R.string.WN);
                    try {
                        degreeText.setText(("  " + String.valueOf(azimuth - 270).substring(0, 6) + "°"));
                    } catch (Exception ex) {
                        degreeText.setText("  " + (azimuth - 270) + "°");
                    }
                }
            } catch (Exception ex) {
            }
        }
    };

    /**
     * Uses the presence of the database file as the first-run test. With no file, it opens the
     * database for writing and inserts one shezhi row with moren, id and diyici all 1, leaving the
     * static defaults of 1 in place. Otherwise it reads moren into defaultSection and diyici into
     * firstRunState from the first row.
     */
    public void loadSettings() {
        DatabaseHelper helper1 = new DatabaseHelper(this, "BTB.db");

        if (!databaseFile.exists()) {
            SQLiteDatabase db = helper1.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("moren", 1);
            values.put("id", 1);
            values.put("diyici", 1);
            db.insert("shezhi", null, values);
            db.close();
        } else if (databaseFile.exists()) {
            SQLiteDatabase db = helper1.getReadableDatabase();
            Cursor cursor = db.query("shezhi", new String[]{"moren", "diyici"}, null, null, null, null, null);
            // With an empty table nothing is read, and both statics keep their values from before.
            if (cursor.moveToFirst()) {
                defaultSection = cursor.getInt(cursor.getColumnIndex("moren"));//获取默认界面的值
                firstRunState = cursor.getInt(cursor.getColumnIndex("diyici"));// 获取授权状态
                cursor.close();
                System.out.println("执行数据读取" + defaultSection);
                db.close();
            }
        }
    }

    /**
     * Looks the Shuipingyi view up by id on every call and redraws it with the new tilt. If the
     * level page is not attached, the null lookup throws and the catch skips the update.
     */
    public void updateLevel(float x, float y) {
        try {
            levelView = (Shuipingyi) findViewById(R.id.Vshuipingyi);
            levelView.updateTilt(x, y);
            levelView.invalidate();
        } catch (Exception ex) {
        }
    }

    /**
     * Looks up the compass view and the two text views on every call, so the fields follow
     * whichever page instance is attached. It then hands the full value array to the compass view
     * and redraws it. If the compass view is missing, the exception is swallowed.
     */
    public void updateCompass(float[] values) {
        try {
            compassView = (ZNZview) findViewById(R.id.znzview);
            directionLabel = (TextView) findViewById(R.id.dangqianjiaodu);
            degreeText = (TextView) findViewById(R.id.dushu);
            compassView.setJiaodu(values);
            compassView.invalidate();
        } catch (Exception ex) {
        }
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            // Return a PlaceholderFragment (defined as a static inner class below).
            return PlaceholderFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Must stay in step with the six section numbers handled in onCreateView. Any other
            // number gets a null view.
            return 6;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "SECTION 1";
                case 1:
                    return "SECTION 2";
                case 2:
                    return "SECTION 3";
                case 3:
                    return "SECTION 4";
            }
            return null;
        }
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {

        /**
         * Static, so every page instance shares one Intent. onCreateView points it at
         * ShangguangServier, and the SOS and seek bar handlers start and stop that service with
         * it.
         */
        private static Intent intent = new Intent();
        private TextView jing;
        private TextView wei;
        private Button kaiguan, sos;
        /**
         * Opened only below API 23, by openCamera. On newer versions it stays null, and
         * TorchController is handed null.
         */
        private Camera camera;
        private FlashThread thread;
        /**
         * Set to 2 when the seek bar starts its strobe thread. onDestroy checks it to decide
         * whether to interrupt that thread on API 23 and above.
         */
        private int strobeMode;
        private LocationManager locationManager;
        private String provider;
        private LocationListener locationListener;


        private int getCameraId() {
            // Always selects camera 0.
            return 0;
        }

        /**
         * Returns a new instance of this fragment for the given section number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            // Swaps the default page into the first slot. For example, with defaultSection 3, the
            // first page built (section 1) misses the first test, then takes 3 and clears
            // pageInitState. When section 3 is built later, it matches defaultSection and becomes
            // 1. With defaultSection 1 nothing changes.
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            System.out.println("当前页面");
            if (sectionNumber == defaultSection) {
                System.out.println("zhixingcichu" + 1);
                sectionNumber = 1;
            }
            // Only the first page built while pageInitState is 1 is rewritten to defaultSection;
            // onCreate sets it back to 1.
            if (pageInitState == 1) {
                sectionNumber = defaultSection;
                pageInitState = 2;
            }
            System.out.println("当前页面"+sectionNumber+defaultSection);
            args.putInt("section_number", sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }
        /**
         * Shows longitude and latitude cut to seven characters, for example 116.397128 becomes
         * 116.397. A shorter value makes substring throw, and the full string is shown instead.
         */
        private void updateLocationText(Location location){
            try {
                jing.setText(String.valueOf(location.getLongitude()).substring(0, 7));
            } catch (Exception ex) {
                jing.setText(String.valueOf(location.getLongitude()));
            }
            try {
                wei.setText(String.valueOf(location.getLatitude()).substring(0, 7));
            } catch (Exception ex) {
                wei.setText(String.valueOf(location.getLatitude()));
            }
        }
        public void openCamera() {
            // Below API 23 the torch needs an open Camera, and the null check keeps repeated calls
            // from opening it twice. A failed open is swallowed, leaving camera null. From API 23
            // nothing is opened.
            if (getSdkVersion() < 23) {
                if (camera == null) {
                    try {
                        camera = Camera.open(getCameraId());
                    } catch (Exception ex) {
                    }
                }
            }
        }

        /**
         * Picks GPS if it is among the enabled providers, otherwise network. If neither is
         * enabled, it returns before any listener exists, so locationListener stays null.
         */
        public void startLocationUpdates() {
            locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = locationManager.getProviders(true);//获取所有的位置提供者
            //选择定位效果最好的定位方式
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                //以卫星定位优先
                provider = LocationManager.GPS_PROVIDER;
            } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                //以网络定位优先
                provider = LocationManager.NETWORK_PROVIDER;
            } else {
                return;
            }
            System.out.println("zhixinneirong999");
            try {
                // Fills the text right away from the last cached fix, if there is one, without
                // waiting for a new update.
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    updateLocationText(location);
                }
                //设置监听器，每隔3s或者移动一米的距离更新位置
                locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                       updateLocationText(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {

                    }

                    @Override
                    public void onProviderEnabled(String provider) {

                    }

                    @Override
                    public void onProviderDisabled(String provider) {

                    }
                };
                System.out.println("zhixinneirong888");
                // Updates arrive at most every 3000 ms and only after a move of at least 1 metre.
                // A missing location permission throws SecurityException, which the catch turns
                // into a toast.
                locationManager.requestLocationUpdates(provider, 3000, 1, locationListener);
            } catch (SecurityException e) {
                Toast.makeText(getContext(), "您没有给予软件位置权限，无法获取经纬度", Toast.LENGTH_SHORT).show();
            }

        }

        public int getSdkVersion() {
            return android.os.Build.VERSION.SDK_INT;
        }

        @Override
        public View onCreateView(LayoutInflater inflater,
                                 ViewGroup container, Bundle savedInstanceState) {
            System.out.println("onCreatView");

            final TorchController flashlightController = new TorchController();
            // Set on every view creation because a Context is needed, and only a live fragment can
            // supply one.
            intent.setClass(getContext(), ShangguangServier.class);
            // Each branch inflates one page layout by section number and wires its buttons.
            if (getArguments().getInt("section_number") == 1) {
                // The first-run prompt appears only on the section 1 page and only while
                // firstRunState is 1. From API 23 it offers to request permissions. Below API 23
                // it only shows a message.
                if (firstRunState == 1) {
                    if (getSdkVersion() >= 23) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        View title = View.inflate(getContext(), R.layout.quanxian, null);
                        builder.setPositiveButton(R.string.geiquanxian, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PermissionHelper helper = new PermissionHelper();
                                // The result goes to the activity's onRequestPermissionsResult. A
                                // granted camera request there continues with the location
                                // request.
                                helper.requestCameraPermission(getActivity());
                            }
                        });
                        builder.setNegativeButton(R.string.bugei, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(getContext(), getResources().getString(R.string.jujuequanxian), Toast.LENGTH_LONG).show();
                                System.out.println("执行权限");
                            }
                        });
                        builder.setView(title);
                        builder.create().show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage(getResources().getString(R.string.quxian));
                        builder.create().show();
                    }
                    // Marks the first run as done so the dialog appears once, in the database and
                    // in memory. The where clause "diyici" matches every row whose diyici is
                    // non-zero.
                    SQLiteDatabase db = SQLiteDatabase.openDatabase(String.valueOf(databaseFile), null, SQLiteDatabase.OPEN_READWRITE);
                    ContentValues values = new ContentValues();
                    values.put("diyici", 2);
                    db.update("shezhi", values, "diyici", null);//更改值
                    db.close();
                    firstRunState = 2;
                }
                View rootView = inflater.inflate(R.layout.shoudiantong, container, false);
                kaiguan = (Button) rootView.findViewById(R.id.kaiguan);
                TextView text = (TextView) rootView.findViewById(R.id.kong);
                TextView text2 = (TextView) rootView.findViewById(R.id.kaishitinchong);
                if (getSdkVersion() > 21) {
                    text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    // The kong text is sized in raw pixels to the navigation-bar height, so it
                    // occupies that much vertical room.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, navigationBarHeight);
                }

                final Shoudiantong shoudiantong = (Shoudiantong) rootView.findViewById(R.id.Vshoudian);
                frequencyBar = (SeekBar) rootView.findViewById(R.id.pinlv);
                // Switches the steady light on or off and redraws Shoudiantong with the matching
                // mode.
                kaiguan.setOnClickListener(new View.OnClickListener() {
                    // i mirrors the light state for Shoudiantong.setMode: 1 is off, 2 is on.
                    int i = 1;

                    public void onClick(View v) {
                        openCamera();
                        // The toggle is decided by the button's visible text. If the text matches
                        // none of the four strings, no branch runs and the view is redrawn with
                        // the previous mode.
                        if (kaiguan.getText().equals("当前：关") | kaiguan.getText().equals("Current:OFF")) {
                            i = 2;
                            flashlightController.turnOnTorch(getContext(), camera);
                            kaiguan.setText(R.string.dangqiankai);
                            System.out.println("dangqiankai---");
                        } else if (kaiguan.getText().equals("当前：开") | kaiguan.getText().equals("Current:ON")) {
                            System.out.println("dangqianguan");
                            flashlightController.turnOffTorch(getContext(), camera);
                            kaiguan.setText(R.string.dangqianguan);
                            i = 1;
                            // Below API 23 the camera is released when the light goes off, so
                            // another app can open it. The next tap opens it again through
                            // openCamera.
                            if (getSdkVersion() < 23) {
                                if (camera != null) {
                                    camera.release();
                                    camera = null;
                                }
                            }
                        }
                        shoudiantong.setMode(i);
                        shoudiantong.invalidate();

                    }

                });

                sos = (Button) rootView.findViewById(R.id.SOS);
                // The SOS button first turns off a steady light. From API 23 it toggles the
                // ShangguangServier service after stopping any seek bar strobe. Below API 23 it
                // toggles a mode 1 FlashThread instead.
                sos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (kaiguan.getText().equals("当前：开") | kaiguan.getText().equals("Current:ON")) {
                            System.out.println("dangqiankai");
                            flashlightController.turnOffTorch(v.getContext(), camera);
                            kaiguan.setText(R.string.dangqianguan);
                            shoudiantong.setMode(1);
                            shoudiantong.invalidate();
                            if (getSdkVersion() < 23) {
                                if (camera != null) {
                                    camera.release();
                                    camera = null;
                                }
                            }
                        }
                        if (getSdkVersion() >= 23) {
                            if (thread != null) {//结束频闪线程
                                thread.interrupt();
                                thread = null;
                                if (getSdkVersion() >= 24) {
                                    // Resetting the bar to 0 fires onProgressChanged with 0. The
                                    // at-or-below-20 branch then runs, and it also releases a held
                                    // camera.
                                    frequencyBar.setProgress(0, true);
                                } else {
                                    frequencyBar.setProgress(0);
                                }
                            }
                            // A running service is stopped. Otherwise any thread is interrupted,
                            // and the exception from a null thread is swallowed, before the
                            // service is started.
                            if (isServiceRunning(getContext(), "com.fenvonix.bow_tool_box.ShangguangServier")) {
                                getContext().stopService(intent);
                            } else {
                                try {
                                    thread.interrupt();
                                    thread = null;
                                } catch (Exception ex) {

                                }
                                getContext().startService(intent);
                            }
                        } else {
                            // The same field holds either the SOS thread or a strobe thread, so
                            // one press stops whichever is running.
                            if (thread != null) {
                                System.out.println("清除线程");
                                thread.interrupt();
                                thread = null;
                            } else if (thread == null) {
                                openCamera();
                                // Mode 1 is the SOS pattern here. The camera is opened first, so
                                // below API 23 the thread receives a live Camera.
                                thread = new FlashThread(flashlightController, getContext(), 1, camera);
                                thread.start();
                            }
                        }

                    }
                });

                frequencyBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        System.out.println("progess---" + progress);
                        openCamera();
                        // Above 20, the bar drives a mode 2 FlashThread at the given progress, and
                        // the SOS service is stopped so only one flasher runs. At 20 or below a
                        // running thread is stopped and the camera released; the error of a camera
                        // that was never opened is swallowed.
                        if (progress > 20) {  //频闪速度
                            if (isServiceRunning(getContext(), "com.fenvonix.bow_tool_box.ShangguangServier")) {
                                getContext().stopService(intent);
                            }
                            if (thread == null) {
                                // The thread is created only once. Later moves above 20 just pass
                                // the new progress, for example 50, to setFrequency.
                                thread = new FlashThread(flashlightController, getContext(), 2, camera);
                                strobeMode = 2;
                                thread.start();
                            }
                            try {
                                thread.setFrequency(progress);
                            } catch (Exception ex) {

                            }

                        } else if (progress <= 20) {
                            try {
                                if (thread != null) {
                                    thread.interrupt();
                                    thread = null;
                                }
                                camera.release();
                                camera = null;
                            } catch (Exception ex) {
                            }
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
                return rootView;
            } else if (getArguments().getInt("section_number") == 2) {
                View rootView = inflater.inflate(R.layout.zhilanzheng, container, false);
                // Publishes this page's direction text to the activity's static field, so the
                // sensor listener starts writing to it from the next reading.
                directionText = (TextView) rootView.findViewById(R.id.fangwei);
                TextView text = (TextView) rootView.findViewById(R.id.kong);
                final ZNZview znzview = (ZNZview) rootView.findViewById(R.id.znzview);
                jing = (TextView) rootView.findViewById(R.id.jindu);
                wei = (TextView) rootView.findViewById(R.id.weidu);
                TextView text2 = (TextView) rootView.findViewById(R.id.kaishitinchong);
                if (getSdkVersion() > 21) {
                    text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, navigationBarHeight);
                }
                //获取经纬度
                startLocationUpdates();

                Button biaochi = (Button) rootView.findViewById(R.id.biaochi);
                // Alternates ZNZview between modes 2 and 1, starting with 2 on the first tap.
                biaochi.setOnClickListener(new View.OnClickListener() {
                    int i = 1;

                    @Override
                    public void onClick(View v) {
                        if (i == 1) {
                            znzview.setMode(2);
                            i = 2;
                        } else {
                            znzview.setMode(1);
                            i = 1;
                        }
                    }
                });


                return rootView;
            } else if (getArguments().getInt("section_number") == 3) {
                View rootView = inflater.inflate(R.layout.shuipinyi, container, false);
                final SeekBar tiaojindu = (SeekBar) rootView.findViewById(R.id.tiaojindu);
                TextView text = (TextView) rootView.findViewById(R.id.kong);
                final TextView fanwei= (TextView) rootView.findViewById(R.id.dangqianfanwei);
                if (getSdkVersion() >= 21) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, navigationBarHeight);
                }
                // Set before the listener is attached, so this starting value does not reach
                // setMaxTilt or the range label.
                tiaojindu.setProgress(45);
                Button danduXianshi = (Button) rootView.findViewById(R.id.danduxianshi);
                final Shuipingyi shuipingyi = (Shuipingyi) rootView.findViewById(R.id.Vshuipingyi);
                tiaojindu.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // The progress value becomes the level's maximum tilt. For example, 30
                        // shows the range "0～30°".
                        shuipingyi.setMaxTilt(progress);
                        fanwei.setText("0～" + String.valueOf(progress) + "°");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
                danduXianshi.setOnClickListener(new View.OnClickListener() {
                    int i = 1;

                    @Override
                    public void onClick(View v) {
                        if (i == 1) {
                            shuipingyi.setMode(2);
                            i = 2;
                        } else {
                            shuipingyi.setMode(1);
                            i = 1;
                        }
                    }
                });
                TextView text2 = (TextView) rootView.findViewById(R.id.kaishitinchong);
                if (getSdkVersion() > 21) {
                    text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }
                return rootView;
            } else if (getArguments().getInt("section_number") == 4) {
                View rootView = inflater.inflate(R.layout.jiaoduchi, container, false);
                final Jiaoduchi jiaoduchi = (Jiaoduchi) rootView.findViewById(R.id.Vjiaoduchi);
                TextView text = (TextView) rootView.findViewById(R.id.kong);
                Button highAccuracy = (Button) rootView.findViewById(R.id.gaojindu);
                final CameraView ceshic = (CameraView) rootView.findViewById(R.id.ceshic);
                Button fangda = (Button) rootView.findViewById(R.id.dakaixi);
                final RelativeLayout rcamera = (RelativeLayout) rootView.findViewById(R.id.Rcamera);
                // The camera view starts detached, so the page opens with the Jiaoduchi view
                // alone.
                rcamera.removeView(ceshic);

                fangda.setOnClickListener(new View.OnClickListener() {
                    int i = 1;

                    @Override
                    public void onClick(View v) {
                        if (i == 1) {
                            // Jiaoduchi is removed and added again after the camera view, because
                            // later children draw on top. This keeps the angle view over the
                            // camera image.
                            rcamera.removeView(jiaoduchi);
                            rcamera.addView(ceshic);
                            rcamera.addView(jiaoduchi);
                            ceshic.destroyDrawingCache();
                            i = 2;
                        } else {
                            rcamera.removeView(ceshic);
                            i = 1;
                        }
                    }
                });
                highAccuracy.setOnClickListener(new View.OnClickListener() {
                    int i = 1;

                    @Override
                    public void onClick(View v) {
                        if (i == 1) {
                            // The current i is passed before flipping, so taps alternate modes 1
                            // and 2, starting with 1.
                            jiaoduchi.setMode(i);
                            jiaoduchi.invalidate();
                            i = 2;
                        } else if (i == 2) {
                            jiaoduchi.setMode(i);
                            jiaoduchi.invalidate();
                            i = 1;
                        }

                    }
                });
                TextView text2 = (TextView) rootView.findViewById(R.id.kaishitinchong);
                if (getSdkVersion() > 21) {
                    text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, navigationBarHeight);
                }
                return rootView;
            } else if (getArguments().getInt("section_number") == 5) {
                View rootView = inflater.inflate(R.layout.zhichi, container, false);
                final Zhichi zhichi = (Zhichi) rootView.findViewById(R.id.Vzhichi);
                Button cm = (Button) rootView.findViewById(R.id.cm);
                Button inc = (Button) rootView.findViewById(R.id.inc);
                cm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cm selects mode 1 and inc selects mode 2. The view is redrawn right away
                        // in both cases.
                        zhichi.setMode(1);
                        zhichi.invalidate();
                    }
                });
                inc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zhichi.setMode(2);
                        zhichi.invalidate();
                    }
                });
                TextView text2 = (TextView) rootView.findViewById(R.id.kaishitinchong);
                if (getSdkVersion() > 21) {
                    text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }
                return rootView;
            } else if (getArguments().getInt("section_number") == 6) {
                View rootView = inflater.inflate(R.layout.shezhiye, container, false);
                Button shezhi = (Button) rootView.findViewById(R.id.shezhibutton);
                shezhi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), Setting.class);
                        startActivity(intent);
                    }
                });

                return rootView;
            }
            // Section numbers outside 1 to 6 produce no view.
            return null;
        }

        /**
         * Compares the class names of up to 1000 running services reported by ActivityManager with
         * className. It returns true on the first match, and false for an empty list or no match.
         */
        public boolean isServiceRunning(Context mContext, String className) {
            boolean isRunning = false;
            ActivityManager activityManager = (ActivityManager)
                    mContext.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> serviceList
                    = activityManager.getRunningServices(1000);
            if (serviceList.size() > 0) {
                for (int i = 0; i < serviceList.size(); i++) {
                    String name = serviceList.get(i).service.getClassName();
                    System.out.println("name--" + name);
                    if (name.equals(className)) {
                        isRunning = true;
                        break;
                    }
                }
            }
            return isRunning;
        }

        @Override
        public void onResume() {
            super.onResume();
            System.out.println("View.Resume");
            if (getArguments().getInt("section_number") == 1) {

            } else if (getArguments().getInt("section_number") == 2) {

            } else if (getArguments().getInt("section_number") == 3) {

            } else if (getArguments().getInt("section_number") == 4) {

            } else if (getArguments().getInt("section_number") == 5) {

            } else if (getArguments().getInt("section_number") == 6) {


            }
        }

        @Override
        public void onPause() {
            super.onPause();
            System.out.println("View.Pause");
            if (getArguments().getInt("section_number") == 1) {

            } else if (getArguments().getInt("section_number") == 2) {
            } else if (getArguments().getInt("section_number") == 3) {

            } else if (getArguments().getInt("section_number") == 4) {

            } else if (getArguments().getInt("section_number") == 5) {

            } else if (getArguments().getInt("section_number") == 6) {

            }
        }

        /**
         * Stops a seek-bar strobe thread (below API 23 also an SOS thread), releases a camera still
         * held and stops location updates; exceptions from one never having been started are
         * swallowed.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            System.out.println("View.Destroy");
            // A strobe thread from the seek bar is stopped on any version. Below API 23 the SOS
            // thread is stopped too, and a null thread's exception is swallowed.
            if (strobeMode == 2 || getSdkVersion() < 23) {
                try {
                    thread.interrupt();
                    thread = null;
                } catch (Exception ex) {
                }
            }
            // A camera left open below API 23 is released, so it is not held after the page is
            // gone.
            if (camera != null) {
                camera.release();
                camera = null;
            }
            try {
                // Stops this page's location updates. If startLocationUpdates never ran or
                // returned early, the exception from the null manager or listener is swallowed.
                locationManager.removeUpdates(locationListener);
            } catch (SecurityException e) {

            } catch (Exception ex) {

            }
            System.out.println("remove_location");
        }
    }
}
