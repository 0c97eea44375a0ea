/*
 * Settings screen. On SDK 21 and up it makes the status and navigation bars transparent, and on
 * every level it checks that the app database opens. It wires four text buttons to a donation
 * dialog, a web page, an about dialog and a default-tool picker. The picker only records a choice
 * in selectedOption. onPause then writes that choice into column moren of row id=1 in table
 * shezhi, so it is saved when the screen leaves the foreground. Nothing is written while
 * selectedOption is still 0.
 */
package com.fenvonix.bow_tool_box;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.File;

public class Setting extends FragmentActivity {
	private TextView jobButton;
	private TextView productButton;
	private TextView donateButton;
	private TextView aboutButton;
	private TextView settingsTitle;
	private String aboutText;
	private SQLiteDatabase database;
	/**
	 * onCreate overwrites this with getDatabasePath("BTB.db"), and that value is the one onPause
	 * opens.
	 */
	private File databaseFile = new File("data/data/com.fenvonix.bow_tool_box/databases/BTB.db");
	/**
	 * 0 means no choice yet; 1 to 5 follow the radio buttons of the picker dialog.
	 */
	private int selectedOption = 0;
	@Override
	public void addContentView(View view, ViewGroup.LayoutParams params) {
		super.addContentView(view, params);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		databaseFile = getDatabasePath("BTB.db");
		// requestFeature must run before setContentView, or the framework throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// The layout flags let content draw under the bars. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
		// needed for the two bar colours to take effect, and those setters exist only from SDK 21.
		if (Build.VERSION.SDK_INT >= 21) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
			window.setNavigationBarColor(Color.TRANSPARENT);
		}
		setContentView(R.layout.setting);
		// OPEN_READWRITE opens the database without a create flag, so the file must already
		// exist. onPause opens its own handle, so this one is closed at once.
		database = SQLiteDatabase.openDatabase(String.valueOf(databaseFile), null, SQLiteDatabase.OPEN_READWRITE);
		database.close();
		// The test is > 21, so SDK 21 itself keeps the text size from the layout.
		if (Build.VERSION.SDK_INT > 21) {
			TextView tinchong = (TextView) findViewById(R.id.kaishitinchong);
			tinchong.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		}
		donateButton = (TextView) findViewById(R.id.juanzeng);
		jobButton    = (TextView) findViewById(R.id.qiuzhi);
		productButton= (TextView) findViewById(R.id.morenzhupin);
		aboutButton  = (TextView) findViewById(R.id.guanyu);

		settingsTitle = (TextView) findViewById(R.id.shezhi);
		// The about text follows the language of the title the layout shows: "Setting" picks the
		// English text, and anything else picks the Chinese one.
		if (settingsTitle.getText().equals("Setting")) {
			aboutText = "App_version:1.0（First）\ndevelopment by :林晓\nsina MicroBlog:晴川\nemaill dev.contact@mail.example";

		} else {
			aboutText = "软件版本：1.0（第一版）\n开发者：林晓\n新浪微博：晴川\n反馈邮箱feedback@mail.example";
		}
		// Shows a dialog with three payment buttons. All four payment views are first detached
		// from the inflated layout. Each button then re-adds only its own views and shows that
		// same layout in a second dialog.
		donateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(Setting.this);
				builder.setMessage(R.string.ganxie);
				final AlertDialog.Builder builder2 = new AlertDialog.Builder(Setting.this);
				final View layout = View.inflate(Setting.this, R.layout.juanzeng, null);
				final ImageView alipay = (ImageView) layout.findViewById(R.id.zhifubao);
				final ImageView wechat = (ImageView) layout.findViewById(R.id.weixin);
				final TextView alipayNumberText = (TextView) layout.findViewById(R.id.ZFBzhanghao);
				String alipayNumber = "feedback@mail.example";
				alipayNumberText.setText(alipayNumber);
				final TextView bankNumberText = (TextView) layout.findViewById(R.id.YHKkahao);
				String bankNumber = "6200000000000000000";
				bankNumberText.setText(bankNumber);
				final LinearLayout container = (LinearLayout) layout.findViewById(R.id.JZchengzai);
				container.removeView(alipay);
				container.removeView(wechat);
				container.removeView(alipayNumberText);
				container.removeView(bankNumberText);
				// Negative button: re-adds the image and the account text for this payment option.
				builder.setNegativeButton(R.string.zhifuabo, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						container.addView(alipay);
						container.addView(alipayNumberText);
						builder2.setView(layout);
						builder2.create().show();
					}
				});
				builder.setNeutralButton(R.string.weixin, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface which, int id) {
						container.addView(wechat);
						builder2.setView(layout);
						builder2.create().show();
					}
				});
				builder.setPositiveButton(R.string.yinhangka, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						container.addView(bankNumberText);
						builder2.setView(layout);
						builder2.create().show();
					}
				});
				builder.create().show();
			}
		});
		// Opens a fixed web address with ACTION_VIEW; startActivity throws if no installed app
		// handles it.
		jobButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri uri = Uri.parse("http://resume.example/profile");
				intent.setData(uri);
				startActivity(intent);
			}
		});

		// Inflates a fresh layout on every click and fills it with the text chosen in onCreate.
		aboutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.gc();
				View layout = View.inflate(Setting.this, R.layout.guanyu, null);
				TextView about = (TextView) layout.findViewById(R.id.guanyuneirong);
				about.setText(aboutText);
				AlertDialog.Builder builder = new AlertDialog.Builder(Setting.this);
				System.out.println("zhixin到此");
				builder.setView(layout);
				builder.create().show();
			}
		});
		productButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				View layout = View.inflate(Setting.this, R.layout.xuanzeqi, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(Setting.this);
				RadioGroup select = (RadioGroup) layout.findViewById(R.id.RBGroup);
				// Maps the checked radio id to a value from 1 to 5; any other id leaves
				// selectedOption as it was. The dialog has no buttons, so a choice counts as soon
				// as it is checked.
				select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == R.id.radioshoudian) {
							selectedOption = 1;
						} else if (checkedId == R.id.radiozhinanzhen) {
							selectedOption = 2;
						} else if (checkedId == R.id.radioshuipingyi) {
							selectedOption = 3;
						} else if (checkedId == R.id.radiojiaoduchi) {
							selectedOption = 4;
						} else if (checkedId == R.id.radiozhichi) {
							selectedOption = 5;
						}
					}
				});
				builder.setView(layout);
				builder.create().show();
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Opens a new handle because onCreate closed its own. update touches only row id=1; if
		// that row is missing, nothing changes and no error is raised.
		if (selectedOption != 0) {
			database = SQLiteDatabase.openDatabase(String.valueOf(databaseFile), null, SQLiteDatabase.OPEN_READWRITE);
			ContentValues value = new ContentValues();
			value.put("moren", selectedOption);
			database.update("shezhi", value, "id=1", null);
			database.close();
		}
	}
	@Override
	public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
		super.onPictureInPictureModeChanged(isInPictureInPictureMode);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

}
