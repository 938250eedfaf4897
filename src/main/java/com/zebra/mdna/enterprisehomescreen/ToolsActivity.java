/*
 * Shows a list of tool rows whose labels come from `tools` and whose actions come from the
 * parallel `tools_intents_list`, both read from the launching intent's extras. Each resume calls
 * `updateTools`, which adds or removes the admin-only rows (logout, change password, export
 * config, privilege settings) to match `ehs.isAuthenticated()`. A row click splits its action
 * string and either opens an admin dialog or launches an app through `AppData`. Listener and
 * runnable classes receive this activity and call back into its public final methods, such as
 * `setAuthenticate`, `exportConfig`, `refreshToolList` and `saveMappedDefaultsNoShow`. An
 * inactivity timer on `disconnectHandler` is re-armed on every interaction, and `onPause` clears
 * `cfg` until the next `onResume` rebuilds it.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import com.zebra.mdna.enterprisehomescreen.managedconfig.AdminWorker;
import com.zebra.mdna.enterprisehomescreen.privapis.PrivAPIHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kp.AdminInactivityTimeout;
import kp.AdminLogoutTask;
import kp.CancelListener;
import kp.ChangePasswordOkListener;
import kp.DismissListener;
import kp.ExportFolderListener;
import kp.ExportOkListener;
import kp.ExportScanListener;
import kp.InactivityHandler;
import kp.KeyProvider;
import kp.LoginCancelListener;
import kp.LoginOkListener;
import kp.ShowAdminDefaultsMapped;
import kp.StringDecoder;

import xf.CharCodec;
import xf.CodePointReader;
import xf.KeyTable;
import com.zebra.mdna.enterprisehomescreen.icongrid.AppData;
import com.zebra.mdna.enterprisehomescreen.util.EHSUtility;
import com.zebra.mdna.enterprisehomescreen.util.ProgressBarHandler;
import com.zebra.mdna.enterprisehomescreen.util.UiUtil;
import com.zebra.mdna.enterprisehomescreen.util.CustomActionBarHandler;

/**
 * List screen for tools and admin actions. The adapter's row position is the only link between a
 * label and its action, so every method that edits one list edits the other at the same time.
 */
public class ToolsActivity extends ListActivity {
	/**
	 * Labels shown by `listAdapter`. Entry i belongs to entry i of `tools_intents_list`, because
	 * `onListItemClick` looks up the action by the clicked position, so both lists must keep the
	 * same length and order.
	 */
	public ArrayList<String> tools = new ArrayList<String>();
	/**
	 * Action strings, one per label. `onListItemClick` splits each into fields: [0] is an action
	 * name or the first launch argument, [1] is an optional second `AppData` argument, [2] is an
	 * extras list and [3] is an allowed-activities list.
	 */
	public ArrayList<String> tools_intents_list = new ArrayList<String>();
	public EHS ehs;
	public Config cfg;
	/**
	 * Log tag built once at class load from `StringDecoder`. `onCreate` appends
	 * `EHS.UserIdentifier` to it.
	 */
	public static String TAG = StringDecoder.decode("", (short) (KeyProvider.key() ^ 0x45b2));
	public ArrayAdapter<String> listAdapter;
	/**
	 * Preselected to the first storage folder when the export chooser opens, matching the dialog's
	 * initially checked index 0.
	 */
	public String exportFolder = "";
	public ArrayList<String> storageFolders = new ArrayList<String>();
	/**
	 * Destination directory that `exportConfig` copies the configuration file into; `exportConfig`
	 * reads it as is.
	 */
	public static String EXPORT_FOLDER = "";
	/**
	 * Keeps a second login dialog from opening while one is pending. It is set just before the
	 * dialog is shown and cleared in `onStop` and `onDestroy`.
	 */
	public boolean adminLoginLocked = false;
	/**
	 * Read in `onDestroy` together with the authentication state, so the logged-out toast appears
	 * only after an explicit logout; it is reset after the toast.
	 */
	public boolean adminLogoutClicked = false;
	public ProgressBarHandler progressBarHandler = null;
	public CustomActionBarHandler customActionBarHandler = null;
	public AdminHelper adminHelper = null;
	public UiUtil uiUtil = null;
	public PrivAPIHelper privAPIHelper;

	/**
	 * `resetInactivityTimer` posts `disconnectCallback` on this handler, and `stopInactivityTimer`
	 * removes it.
	 */
	public Handler disconnectHandler = new InactivityHandler(this);

	/**
	 * Runs when no interaction has happened for the configured inactivity timeout. It is removed
	 * and re-posted on every interaction.
	 */
	public Runnable disconnectCallback = new AdminInactivityTimeout(this);

	public static boolean adminPrivSettingsChanged = false;

	/**
	 * Cleared by every timer reset. `onStop` dismisses a showing `adAlert` only when this is true,
	 * so the dialog is dismissed only after the inactivity callback has set it.
	 */
	public static boolean isAdminInactivityElapsed = false;
	/**
	 * Key under which the "don't show again" choice for the mapped-defaults notice is stored and
	 * read back. `setAuthenticate` reads it and `saveMappedDefaultsNoShow` writes it.
	 */
	public static String ADMIN_DEFAULT_MAPPED_NO_SHOW;

	static {
		// Builds the key string. Each code point of the source is turned into a `CharCodec` index,
		// shifted by (position * step) XOR key, and turned back into a code point. The same
		// read-shift-rebuild loop appears throughout this class with different shift formulas.
		short noShowKey = (short) (KeyProvider.key() ^ 0x692a);
		short noShowStep = (short) (KeyProvider.key() ^ 0x1ecc);
		int[] noShowCodes = new int["".length()];
		CodePointReader noShowReader = new CodePointReader("");
		int noShowLen = 0;
		while (noShowReader.hasNext()) {
			int ch = noShowReader.next();
			CharCodec codec = CharCodec.of(ch);
			noShowCodes[noShowLen] = codec.fromIndex(codec.toIndex(ch) + (noShowLen * noShowStep ^ noShowKey));
			noShowLen++;
		}
		ADMIN_DEFAULT_MAPPED_NO_SHOW = new String(noShowCodes, 0, noShowLen);
	}

	/**
	 * The most recent admin dialog: login, change password, lockout, warning or mapped-defaults
	 * notice. Each of these builders overwrites it, so `onStop` can only dismiss the latest one.
	 * The export dialogs use a local variable instead.
	 */
	public AlertDialog adAlert;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Loads the tool labels and actions from the intent extras and trims them for small
		// displays. Admin rows are not added here; `onResume` adds them through `updateTools`.
		super.onCreate(savedInstanceState);
		privAPIHelper = PrivAPIHelper.getInstance();
		Log.d(TAG, StringDecoder.decode("", (short) (KeyProvider.key() ^ 0xffffd286)));
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.tools);
		setTitle(R.string.tools_title);

		// The `Application` object is cast to `EHS`. Orientation, authentication, login-attempt
		// counters, the inactivity timeout and logging all come from it.
		ehs = (EHS) getApplication();
		ehs.setOrientation(this);

		uiUtil = UiUtil.getInstance();

		customActionBarHandler = CustomActionBarHandler.getInstance();
		progressBarHandler = ProgressBarHandler.getInstance();
		adminHelper = AdminHelper.getInstance();
		// The `AdminWorker` instance is not kept; only its construction with the MC operation type
		// matters here.
		new AdminWorker(AdminWorker.AdminOperationType.MC);

		Bundle extras = getIntent().getExtras();
		// Without extras, both lists stay as the empty lists from their field initialisers.
		// `updateTools` then adds at most the admin rows.
		if (extras != null) {
			// Builds the extras key for the label list. Besides the position and step, each shift
			// also XORs a `KeyTable` entry picked by position modulo the table length.
			short toolsKey = (short) (KeyProvider.key() ^ 0x36d);
			short toolsStep = (short) (KeyProvider.key() ^ 0x1efb);
			int[] toolsCodes = new int["".length()];
			CodePointReader toolsReader = new CodePointReader("");
			int toolsLen = 0;
			while (toolsReader.hasNext()) {
				int ch = toolsReader.next();
				CharCodec codec = CharCodec.of(ch);
				short mask = KeyTable.keys[toolsLen % KeyTable.keys.length];
				toolsCodes[toolsLen] = codec.fromIndex(codec.toIndex(ch) - (mask ^ (toolsLen * toolsStep + toolsKey)));
				toolsLen++;
			}
			tools = extras.getStringArrayList(new String(toolsCodes, 0, toolsLen));

			// Builds the extras key for the action list. The shift is three times the key plus the
			// position.
			short intentsKey = (short) (KeyProvider.key() ^ 0x58a0);
			int[] intentsCodes = new int["".length()];
			CodePointReader intentsReader = new CodePointReader("");
			int intentsLen = 0;
			while (intentsReader.hasNext()) {
				int ch = intentsReader.next();
				CharCodec codec = CharCodec.of(ch);
				intentsCodes[intentsLen] = codec.fromIndex(codec.toIndex(ch) - (intentsKey + intentsKey + intentsKey + intentsLen));
				intentsLen++;
			}
			tools_intents_list = extras.getStringArrayList(new String(intentsCodes, 0, intentsLen));
		}
		// Drop the matching tool entries when EHSUtility.isSmallDisplay() is set
		if (EHSUtility.isSmallDisplay()) {
			// Each list is filtered by its own predicate. Because clicks map positions across the
			// two lists, the two predicates have to drop entries at the same positions.
			tools_intents_list.removeIf(ToolsActivitySmallDisplayIntentFilter.INSTANCE);
			tools.removeIf(ToolsActivitySmallDisplayToolFilter.INSTANCE);
		}


		// The user identifier is appended after `onCreate`'s first log call, so that call uses the
		// tag without it.
		TAG += EHS.UserIdentifier;
	}

	/**
	 * Small-display filter for action strings. It returns true when the item contains a marker
	 * string that is rebuilt on every call, with a shift of key plus position plus offset
	 * subtracted from each index.
	 */
	public static boolean isSmallDisplayHiddenIntent(String item) {
				short key = (short) (KeyProvider.key() ^ 0x68f1);
				short offset = (short) (KeyProvider.key() ^ 0x3c7c);
				int[] codes = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int len = 0;
				while (reader.hasNext()) {
					int ch = reader.next();
					CharCodec codec = CharCodec.of(ch);
					codes[len] = codec.fromIndex(codec.toIndex(ch) - (key + len) - offset);
					len++;
				}
				return item.contains(new String(codes, 0, len));
	}

	/**
	 * Small-display filter for labels. It returns true when the label contains a string decoded
	 * with two key-derived values.
	 */
	public static boolean isSmallDisplayHiddenTool(String item) {
		return item.contains(StringDecoder.decode("", (short) (KeyProvider.key() ^ 0x70f1), (short) (KeyProvider.key() ^ 0x708)));
	}

	@Override
	public void onResume() {
		// `cfg` is recreated on every resume because `onPause` nulls it. `updateTools` runs before
		// the adapter is built so the new adapter shows the current admin rows, and
		// `setCustomActionBar` needs the fresh `cfg`.
		super.onResume();
		Log.d(TAG, StringDecoder.decode("", (short) (KeyProvider.key() ^ 0x1e97)));
		cfg = new Config(this);
		resetInactivityTimer();
		updateTools();
		// `ArrayAdapter` keeps a reference to `tools` itself, so later edits to that list appear
		// after `notifyDataSetChanged` without building a new adapter.
		listAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, tools);
		setListAdapter(listAdapter);

		uiUtil.setWindowLayout(getWindow(), null, EHS.getInstance().isFullScreen(), false);
		setCustomActionBar();
	}

	@Override
	public void onPause() {
		// Logs a string decoded with key, position and offset added to each index. It then drops
		// `cfg`, so any method that reads `cfg.preferences` must only run between `onResume` and
		// `onPause`.
		super.onPause();
		short key = (short) (KeyProvider.key() ^ 0x3f7d);
		short offset = (short) (KeyProvider.key() ^ 0x7fca);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int len = 0;
		while (reader.hasNext()) {
			int ch = reader.next();
			CharCodec codec = CharCodec.of(ch);
			codes[len] = codec.fromIndex(codec.toIndex(ch) + key + len + offset);
			len++;
		}
		Log.d(TAG, new String(codes, 0, len));

		cfg = null;
		HomeScreenActivity.getInstance().setCallDoOnResumeAtOnResume();
	}

	@Override
	public void onStop() {
		// Stopping the timer keeps the disconnect callback from firing while the screen is hidden.
		// Clearing `adminLoginLocked` lets the next login click open a dialog again.
		super.onStop();
		stopInactivityTimer();
		adminLoginLocked = false;
		if (adAlert != null) {
			// A visible admin dialog is dismissed only when the inactivity timeout has already
			// elapsed. Otherwise it stays open and is still showing when the activity returns.
			if (adAlert.isShowing() && isAdminInactivityElapsed) {
				adAlert.dismiss();
			}
		}
		Log.d(TAG, StringDecoder.decode("", (short) (KeyProvider.key() ^ 0xffffd131)));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(TAG, StringDecoder.decode("", (short) (KeyProvider.key() ^ 0x1f8e), (short) (KeyProvider.key() ^ 0x1c66)));
		adminLoginLocked = false;
		// The toast needs both conditions: the user clicked logout, and authentication is now off.
		if (!ehs.isAuthenticated() && adminLogoutClicked) {
			Toast.makeText(getApplicationContext(), ehs.getString(R.string.admin_logged_out), Toast.LENGTH_SHORT).show();
			adminLogoutClicked = false;
		}

		// Walks the view tree from the root layout, releasing drawable callbacks and child views.
		unbindDrawables(findViewById(R.id.ToolsLayout));
		System.gc();
	}

	/**
	 * Depth-first: every child is handled before its parent's children are removed. Clearing a
	 * background callback stops the drawable from holding a reference to its view.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			// `AdapterView` subclasses such as `ListView` throw `UnsupportedOperationException`
			// from `removeAllViews`. That case is logged with a decoded prefix and the exception
			// message, and the walk continues.
			try {
				((ViewGroup) view).removeAllViews();
			} catch (UnsupportedOperationException e) {
				short key = (short) (KeyProvider.key() ^ 0xf4);
				short step = (short) (KeyProvider.key() ^ 0xb1d);
				int[] codes = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int len = 0;
				while (reader.hasNext()) {
					int ch = reader.next();
					CharCodec codec = CharCodec.of(ch);
					codes[len] = codec.fromIndex(codec.toIndex(ch) + (KeyTable.keys[len % KeyTable.keys.length] ^ (key + key + len * step)));
					len++;
				}
				Log.d(TAG, new String(codes, 0, len) + e.getMessage());
			}
		}
	}

	@Override
	public void onUserInteraction() {
		// Every touch or key event on this activity restarts the inactivity countdown.
		resetInactivityTimer();
	}

	/**
	 * Any pending callback is removed first, so at most one is ever queued. If
	 * `getInactivityTimeout` returns zero or less, nothing is posted and the timer stays off.
	 * Otherwise the callback fires after `getInactivityTimeoutMS` milliseconds without
	 * interaction.
	 */
	public void resetInactivityTimer() {
		disconnectHandler.removeCallbacks(disconnectCallback);
		if (ehs.getInactivityTimeout() > 0) {
			disconnectHandler.postDelayed(disconnectCallback, ehs.getInactivityTimeoutMS());
		}
		isAdminInactivityElapsed = false;
	}

	public void stopInactivityTimer() {
		disconnectHandler.removeCallbacks(disconnectCallback);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		try {
			if (tools_intents_list.get(position) != null && tools_intents_list.get(position).length() > 0) {
				String launchTool = tools_intents_list.get(position);

				// Builds the field separator by adding (position * step) XOR key to each index.
				short sepKey = (short) (KeyProvider.key() ^ 0xffffcbcd);
				short sepStep = (short) (KeyProvider.key() ^ 0xffffaf3f);
				int[] sepCodes = new int["".length()];
				CodePointReader sepReader = new CodePointReader("");
				int sepLen = 0;
				while (sepReader.hasNext()) {
					int ch = sepReader.next();
					CharCodec codec = CharCodec.of(ch);
					sepCodes[sepLen] = codec.fromIndex((sepLen * sepStep ^ sepKey) + codec.toIndex(ch));
					sepLen++;
				}
				// A limit of -1 keeps trailing empty fields. For example, "a<sep>b<sep><sep>"
				// gives four fields "a", "b", "", "" instead of two, so fields [2] and [3] exist
				// even when they are empty.
				String[] toolsArry = launchTool.split(new String(sepCodes, 0, sepLen), -1);

				// The action names compared below are each rebuilt with their own shift formula:
				// three times the key plus position, key plus position less an offset, and key XOR
				// position.
				short passwdKey = (short) (KeyProvider.key() ^ 0x7027);
				int[] passwdCodes = new int["".length()];
				CodePointReader passwdReader = new CodePointReader("");
				int passwdLen = 0;
				while (passwdReader.hasNext()) {
					int ch = passwdReader.next();
					CharCodec codec = CharCodec.of(ch);
					passwdCodes[passwdLen] = codec.fromIndex(passwdKey + passwdKey + passwdKey + passwdLen + codec.toIndex(ch));
					passwdLen++;
				}
				String adminPasswdAction = new String(passwdCodes, 0, passwdLen);

				short exportKey = (short) (KeyProvider.key() ^ 0xffffedba);
				short exportOffset = (short) (KeyProvider.key() ^ 0xffffe1de);
				int[] exportCodes = new int["".length()];
				CodePointReader exportReader = new CodePointReader("");
				int exportLen = 0;
				while (exportReader.hasNext()) {
					int ch = exportReader.next();
					CharCodec codec = CharCodec.of(ch);
					exportCodes[exportLen] = codec.fromIndex(codec.toIndex(ch) - (exportKey + exportLen) + exportOffset);
					exportLen++;
				}
				String exportConfigAction = new String(exportCodes, 0, exportLen);

				short privKey = (short) (KeyProvider.key() ^ 0x396b);
				int[] privCodes = new int["".length()];
				CodePointReader privReader = new CodePointReader("");
				int privLen = 0;
				while (privReader.hasNext()) {
					int ch = privReader.next();
					CharCodec codec = CharCodec.of(ch);
					privCodes[privLen] = codec.fromIndex(codec.toIndex(ch) - (privKey ^ privLen));
					privLen++;
				}
				String privSettingsAction = new String(privCodes, 0, privLen);

				if (toolsArry[0].equalsIgnoreCase(StringDecoder.decode("", (short) (KeyProvider.key() ^ 0x4d05)))) { // Admin login
					// An authenticated user goes straight to `handleAdminLogin`, which then logs
					// out. Otherwise, login is offered only while neither attempt limit has been
					// reached.
					if (ehs.isAuthenticated()) {
						handleAdminLogin(v);
					} else {
						// Check if the user entered passwd mismatch is locked out
						if (!ehs.exceededAdminLoginMaxAttempts() && !ehs.invalidAdminLoginMaxAttempts()) {
							handleAdminLogin(v);
						} else if (ehs.invalidAdminLoginMaxAttempts()) {
							warningInvalidLoginAttempts(v);
						} else {
							// Setting lockout mode here means a wrong password entered in the
							// reattempt dialog leads `setAuthenticate` into its recovery-countdown
							// branch.
							EHS.isInAdminLockedoutMode = true;
							handleLoginAttemptsExceeded(v);
						}
					}
				} else if (toolsArry[0].equalsIgnoreCase(adminPasswdAction)) { //Admin Password
					handleAdminPassword(v);
				} else if (toolsArry[0].equalsIgnoreCase(exportConfigAction) == true) { //Export Config Action
					exportConfigFile(v);
				} else if (toolsArry[0].equalsIgnoreCase(privSettingsAction) == true) { // Show Privilege Settings
					showDialogPrivilegeSettings(v);
				} else {
					// Any other action launches an app. `AppData` gets field [0], plus field [1]
					// when it is not empty.
					AppData tool = null;
					//launch an specific user activity gets called here
					try {
						// An action string with no separator has only field [0]. Reading field [1]
						// then throws, the inner catch logs it, and nothing is launched.
						if (toolsArry[1].length() > 0) {
							tool = new AppData("", toolsArry[0], toolsArry[1]);
						} else {
							tool = new AppData("", toolsArry[0]);
						}

						// Builds the list separator used for fields [2] and [3] by adding key XOR
						// position to each index.
						short listSepKey = (short) (KeyProvider.key() ^ 0xffffa2cd);
						int[] listSepCodes = new int["".length()];
						CodePointReader listSepReader = new CodePointReader("");
						int listSepLen = 0;
						while (listSepReader.hasNext()) {
							int ch = listSepReader.next();
							CharCodec codec = CharCodec.of(ch);
							listSepCodes[listSepLen] = codec.fromIndex((listSepKey ^ listSepLen) + codec.toIndex(ch));
							listSepLen++;
						}
						String listSeparator = new String(listSepCodes, 0, listSepLen);

						// Field [2] holds extras entries separated by `listSeparator`. Each entry
						// is split once on a pair separator into key and value, and the limit of 2
						// keeps any later separators inside the value. For example, "k<p>v<p>w"
						// becomes key "k" and value "v<p>w". Entries with no pair separator are
						// skipped.
						if (toolsArry[2].length() != 0) {
							String[] extras = toolsArry[2].split(listSeparator);
							if (extras.length != 0) {
								for (String str : extras) {
									short pairKey = (short) (KeyProvider.key() ^ 0xffffa304);
									short pairStep = (short) (KeyProvider.key() ^ 0xfffffd80);
									int[] pairCodes = new int["".length()];
									CodePointReader pairReader = new CodePointReader("");
									int pairLen = 0;
									while (pairReader.hasNext()) {
										int ch = pairReader.next();
										CharCodec codec = CharCodec.of(ch);
										short mask = KeyTable.keys[pairLen % KeyTable.keys.length];
										pairCodes[pairLen] = codec.fromIndex((mask ^ (pairKey + pairKey + pairLen * pairStep)) + codec.toIndex(ch));
										pairLen++;
									}
									String[] token = str.split(new String(pairCodes, 0, pairLen), 2);
									if (token.length == 2) {
										tool.addToBundle(token[0], token[1]);
									}
								}
							}
						}
						// Field [3] lists allowed target activities, also separated by
						// `listSeparator`. They are stored on the `AppData` only when the field is
						// not empty.
						if (toolsArry[3].length() != 0) {
							String[] allowedActivities = toolsArry[3].split(listSeparator);
							ArrayList<String> allowedTargetActivitiesList = new ArrayList<String>();
							if (allowedActivities.length != 0) {
								List<String> aList = Arrays.asList(allowedActivities);
								allowedTargetActivitiesList.addAll(aList);
							}
							tool.setLaunch_flag_list(allowedTargetActivitiesList);
						}
						ehs.launchApplication(tool);
					} catch (Exception e) {
						Log.d(TAG, StringDecoder.decode("", (short) (KeyProvider.key() ^ 0x78d5)) + e.getMessage());
					}
				}
			}
		} catch (Exception e) {
			Log.d(TAG, StringDecoder.decode("", (short) (KeyProvider.key() ^ 0x1dc6), (short) (KeyProvider.key() ^ 0x5d28)) + e.getMessage());
		}
	}

	/**
	 * Rescans the storage folders on every export, so the chooser reflects volumes mounted or
	 * removed since the last time.
	 */
	private void exportConfigFile(View view) {

		getStorageFolders();
		openExportFolderDialog();
	}

	/**
	 * Collects this app's external files directories on every volume whose state equals a decoded
	 * state string. `getExternalFilesDirs` can return null entries for volumes that are not
	 * available, hence the null check. Any exception is logged and leaves the list with whatever
	 * was added before it.
	 */
	private void getStorageFolders() {
		if (storageFolders != null) {
			storageFolders.clear();
		}
		try {
			File[] pathList = getExternalFilesDirs(null);
			for (int i = 0; i < pathList.length; i++) {

				if ((pathList[i] != null) && StringDecoder.decode("", (short) (KeyProvider.key() ^ 0x784a), (short) (KeyProvider.key() ^ 0x2a23)).equals(Environment.getExternalStorageState(pathList[i]))) {
					addtoFolderDisplayList(pathList[i].toString());
				}
			}
		} catch (Exception e) {
			short key = (short) (KeyProvider.key() ^ 0x676);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int len = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.of(ch);
				codes[len] = codec.fromIndex(codec.toIndex(ch) - (key + key + key + len));
				len++;
			}
			Log.d(TAG, new String(codes, 0, len) + e.getMessage());
		}
	}

	private void addtoFolderDisplayList(String spath) {
		// Skips duplicate paths, so each volume appears once in the chooser.
		if ((storageFolders != null) && !storageFolders.contains(spath)) {
			storageFolders.add(spath);
		}
	}

	private void openExportFolderDialog() {
		AlertDialog.Builder builder;
		AlertDialog alert;

		// With at least one folder, a single-choice list is shown with index 0 checked, matching
		// `exportFolder`. `ExportFolderListener` and `ExportOkListener` receive this activity for
		// selection and confirmation. With no folders, a message asks for storage media.
		if (storageFolders.size() != 0) {
			exportFolder = storageFolders.get(0);

			CharSequence[] ur = storageFolders.toArray(new CharSequence[storageFolders.size()]);

			builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
			builder.setTitle(R.string.ExportFolder_title);

			builder.setSingleChoiceItems(new ArrayAdapter<CharSequence>(this,
					R.layout.custom_singleselection_view, ur), 0, new ExportFolderListener(this));

			builder.setPositiveButton(R.string.alert_dialog_ok, new ExportOkListener(this));
			builder.setNegativeButton(R.string.alert_dialog_cancel, new CancelListener(this));

			alert = builder.create();
			// All dialogs in this class use the same window tweaks: vertically centred, height
			// wrapped to content, and a light 0.2 background dim.
			WindowManager.LayoutParams wmlp = alert.getWindow().getAttributes();

			wmlp.gravity = Gravity.CENTER;
			wmlp.gravity = Gravity.CENTER_VERTICAL;
			wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			alert.getWindow().setAttributes(wmlp);
			alert.getWindow().setDimAmount(0.2f);
			alert.show();
			// Small-display sizing runs after `show()`, because the message view and buttons of an
			// `AlertDialog` exist only once it has been shown.
			if (EHSUtility.isSmallDisplay()) {
				TextView message = (TextView) alert.findViewById(android.R.id.message);
				message.setTextSize(14);
				alert.getButton(AlertDialog.BUTTON_POSITIVE).setPadding(3, 10, 3, 10);
				alert.getButton(AlertDialog.BUTTON_NEGATIVE).setPadding(3, 10, 3, 10);
			}

		} else {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogCustom);

			alertDialog.setMessage(getString(R.string.export_config_insert_SDcard));
			alertDialog.setPositiveButton(getString(android.R.string.ok), new DismissListener(this));

			alert = alertDialog.create();
			WindowManager.LayoutParams wmlp = alert.getWindow().getAttributes();

			wmlp.gravity = Gravity.CENTER;
			wmlp.gravity = Gravity.CENTER_VERTICAL;
			wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			alert.getWindow().setAttributes(wmlp);
			alert.getWindow().setDimAmount(0.2f);
			alert.show();
			if (EHSUtility.isSmallDisplay()) {
				TextView message = (TextView) alert.findViewById(android.R.id.message);
				message.setTextSize(14);
				alert.getButton(AlertDialog.BUTTON_POSITIVE).setPadding(3, 12, 3, 12);
				alert.getButton(AlertDialog.BUTTON_NEGATIVE).setPadding(3, 12, 3, 12);
			}
		}
	}

	/**
	 * Copies the configuration file from the EHS config folder into `EXPORT_FOLDER` in one
	 * `FileChannel` transfer. An existing destination file is truncated by the output stream. The
	 * success toast and log entry appear only when more than zero bytes were transferred, so an
	 * empty source file reports nothing. Any exception is shown as a toast and logged.
	 */
	public final void exportConfig() {
		String configFile = StringDecoder.decode("", (short) (KeyProvider.key() ^ 0x6d15));
		FileInputStream fin = null;
		FileOutputStream fOut = null;
		FileChannel inChannel = null;
		FileChannel outChannel = null;
		try {
			File source = new File(EHS.getInstance().getConfigFolderPath(), configFile);
			File dest = new File(EXPORT_FOLDER, configFile);

			// A newly created destination is made readable, writable and executable for all users
			// (the owner-only flag is false). An existing file keeps its permissions.
			if (dest.exists() == false) {
				dest.createNewFile();
				dest.setWritable(true, false);
				dest.setReadable(true, false);
				dest.setExecutable(true, false);
			}

			fin = new FileInputStream(source);
			fOut = new FileOutputStream(dest);

			inChannel = fin.getChannel();
			outChannel = fOut.getChannel();

			long size = 0;
			if (outChannel != null && inChannel != null) {
				// Transfers from position 0 for the full source size. Only a positive byte count
				// counts as success.
				size = outChannel.transferFrom(inChannel, 0, inChannel.size());
			}
			if (size > 0) {
				// Has the media scanner index the new file before the success message is shown.
				refreshMediaStorage(dest);

				Toast.makeText(getApplicationContext(), getString(R.string.export_config_sucesss) + EXPORT_FOLDER, Toast.LENGTH_LONG).show();
				ehs.writeLog(getString(R.string.export_config_sucesss_log) + EXPORT_FOLDER);
			}
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
			ehs.writeLog(getString(R.string.export_config_failed) + e.getMessage());
		} finally {
			// Each stream and channel is closed in its own try, so one failing close does not skip
			// the others; failures are only logged.
			if (fin != null)
				try {
					fin.close();
				} catch (IOException ioExp) {
					Log.d(TAG, ioExp.getMessage());
				}
			if (inChannel != null)
				try {
					inChannel.close();
				} catch (IOException ioExp) {
					Log.d(TAG, ioExp.getMessage());
				}

			if (fOut != null)
				try {
					fOut.close();
				} catch (IOException ioExp) {
					Log.d(TAG, ioExp.getMessage());
				}
			if (outChannel != null)
				try {
					outChannel.close();
				} catch (IOException ioExp) {
					Log.d(TAG, ioExp.getMessage());
				}
		}
	}

	/**
	 * Only an authenticated admin gets the change-password dialog; everyone else sees a toast.
	 * `ChangePasswordOkListener` receives the `EditText` so it can read the new password when OK
	 * is pressed.
	 */
	private void handleAdminPassword(View view) {
		if (ehs.isAuthenticated()) {
			AlertDialog.Builder adb = new AlertDialog.Builder(view.getContext(), R.style.AlertDialogCustomSample);
			adb.setTitle(ehs.getString(R.string.admin_change_passwd));
			adb.setMessage(ehs.getString(R.string.enter_new_passwd));

			final EditText adminPasswd = new EditText(view.getContext());
			adminPasswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

			// `mutate()` gives this `EditText` its own copy of the background drawable state, so
			// the blue tint does not spread to other views that share the drawable.
			adminPasswd.getBackground().mutate().setColorFilter(getResources().getColor(android.R.color.holo_blue_dark), PorterDuff.Mode.SRC_ATOP);

			adminPasswd.setTextColor(Color.WHITE);

			if (EHSUtility.isSmallDisplay()) {
				adminPasswd.setTextSize(14);
			}
			adb.setView(adminPasswd);
			adb.setPositiveButton(getString(android.R.string.ok), new ChangePasswordOkListener(this, adminPasswd));
			adb.setNegativeButton(getString(android.R.string.cancel), new CancelListener(this));

			adAlert = adb.create();
			WindowManager.LayoutParams wmlp = adAlert.getWindow().getAttributes();

			wmlp.gravity = Gravity.CENTER;
			wmlp.gravity = Gravity.CENTER_VERTICAL;
			wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			adAlert.getWindow().setAttributes(wmlp);
			adAlert.getWindow().setDimAmount(0.2f);
			adAlert.show();
			if (EHSUtility.isSmallDisplay()) {
				TextView message = (TextView) adAlert.findViewById(android.R.id.message);
				message.setTextSize(14);
				adAlert.getButton(AlertDialog.BUTTON_POSITIVE).setPadding(3, 12, 3, 12);
				adAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setPadding(3, 12, 3, 12);
			}

		} else {
			Toast.makeText(getApplicationContext(), ehs.getString(R.string.passwd_not_admin), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * While authenticated, `AdminLogoutTask` runs on the shared thread pool with no arguments.
	 * Otherwise the login dialog opens unless `adminLoginLocked` shows that one is already
	 * pending.
	 */
	private void handleAdminLogin(View view) {
		if (ehs.isAuthenticated()) {
			AdminLogoutTask aHelper = new AdminLogoutTask(this, null);
			aHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
		} else {
			// Login
			if (!adminLoginLocked) {
				adminLoginLocked = true;

				Integer attempts = ehs.getAdminLoginAttempt();
				Integer maxattempts = ehs.getAdminLoginMaxAttempts();
				showAdminPasswordLogin(view, attempts, maxattempts);
			}
		}
	}

	/**
	 * This will show the Modal-Admin Alert dialog
	 */
	private void showAdminPasswordLogin(View view, Integer attempts, Integer maxattempts) {
		AlertDialog.Builder adb = new AlertDialog.Builder(view.getContext(), R.style.AlertDialogCustomSample);
		// The title shows the current attempt number and the maximum, both read from `ehs` by the
		// caller. In lockout recovery both are `EHS.REATTEMPT_COUNT_IN_LOCKED_OUT_MODE`.
		adb.setTitle(String.format(ehs.getString(R.string.admin_passwd_attempt_dlg_title), attempts, maxattempts));
		adb.setMessage(ehs.getString(R.string.admin_passwd_dlg_msg));

		final EditText adminPasswd = new EditText(view.getContext());
		adminPasswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		adminPasswd.getBackground().mutate().setColorFilter(getResources().getColor(android.R.color.holo_blue_dark), PorterDuff.Mode.SRC_ATOP);

		adminPasswd.setTextColor(Color.WHITE);

		if (EHSUtility.isSmallDisplay()) {
			adminPasswd.setTextSize(14);
		}
		adb.setView(adminPasswd);
		adb.setPositiveButton(getString(android.R.string.ok), new LoginOkListener(this, adminPasswd));
		adb.setNegativeButton(getString(android.R.string.cancel), new LoginCancelListener(this));

		adAlert = adb.create();
		WindowManager.LayoutParams wmlp = adAlert.getWindow().getAttributes();

		wmlp.gravity = Gravity.CENTER;
		wmlp.gravity = Gravity.CENTER_VERTICAL;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		adAlert.getWindow().setAttributes(wmlp);
		adAlert.getWindow().setDimAmount(0.2f);
		// Back presses and outside touches cannot close this dialog, so it closes only through the
		// OK or Cancel listener.
		adAlert.setCancelable(false);
		adAlert.setCanceledOnTouchOutside(false);
		adAlert.show();
		if (EHSUtility.isSmallDisplay()) {
			TextView message = (TextView) adAlert.findViewById(android.R.id.message);
			message.setTextSize(14);
			adAlert.getButton(AlertDialog.BUTTON_POSITIVE).setPadding(3, 12, 3, 12);
			adAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setPadding(3, 12, 3, 12);
		}

	}

	/**
	 * Applies a login result. True marks the admin as authenticated, clears the attempt and
	 * lockout state, rebuilds and refreshes the tool list, restarts the timer, and shows the
	 * mapped-defaults notice unless it was opted out. False logs the failure, reapplies the
	 * user-mode restrictions, shows a toast, and then either restarts the recovery countdown or
	 * counts the attempt.
	 */
	public final void setAuthenticate(Boolean authMode) {

		if (authMode == true) {
			ehs.setAuthenticated(true);
			ehs.resetAdminLoginAttempt();
			EHS.isInAdminLockedoutMode = false;

			// Clearing the completed flag puts the lockout state in `handleLoginAttemptsExceeded`
			// back to its start for any later lockout.
			EHS.countDownCompleted = false;
			updateTools();

			// `updateTools` has already changed `tools`. The adapter notification is posted to the
			// UI thread because this method can be called from a listener or task.
			runOnUiThread(new ToolsActivityRefreshListRunnable(this));
			resetInactivityTimer();

			short key = (short) (KeyProvider.key() ^ 0xffffef45);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int len = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.of(ch);
				codes[len] = codec.fromIndex(key + key + key + len + codec.toIndex(ch));
				len++;
			}
			// Reads the stored flag under `ADMIN_DEFAULT_MAPPED_NO_SHOW` from an internal data
			// file named by a decoded string. The default of false means the notice keeps
			// appearing until `saveMappedDefaultsNoShow` stores true.
			if (ehs.readBooleanValueFromInternalDataFile(new String(codes, 0, len), ADMIN_DEFAULT_MAPPED_NO_SHOW, Boolean.FALSE) == false) {
				runOnUiThread(new ShowAdminDefaultsMapped(this));
			}
		} else {
			ehs.setAuthenticated(false);

			short key = (short) (KeyProvider.key() ^ 0xffff9a58);
			short offset = (short) (KeyProvider.key() ^ 0xffff8902);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int len = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.of(ch);
				codes[len] = codec.fromIndex(codec.toIndex(ch) - (key + len) + offset);
				len++;
			}
			Log.d(TAG, new String(codes, 0, len) + ehs.getString(R.string.entered_passwd_incorrect));
			ehs.writeLog(getString(R.string.entered_passwd_incorrect));
			// Reads `cfg`, so this failure path assumes the activity is resumed.
			applyUsermodeSettings();
			runOnUiThread(new ToolsActivityPasswordIncorrectRunnable(this));

			// With lockout mode and recovery enabled, a wrong password restarts the countdown and
			// returns early. This skips `incAdminLoginAttempt`, so the counter does not grow
			// during recovery.
			if (EHS.isInAdminLockedoutMode) {
				Config.Prefs ael = cfg.preferences;
				if (ael.admin_lockout_recovery_enabled) {
					ehs.startCountdownTimer(ael.admin_lockout_recovery_timeout);
					runOnUiThread(new ToolsActivityLockoutMessageRunnable(this));
					return;
				}
			}
			ehs.incAdminLoginAttempt();
		}
	}

	public final void refreshToolList() {
		// Must run on the UI thread. `listAdapter` wraps `tools` directly, so signalling the
		// change is enough to redraw the rows.
		listAdapter.notifyDataSetChanged();
	}

	public final void showPasswordIncorrect() {
		Toast.makeText(getApplicationContext(), ehs.getString(R.string.passwd_incorrect), Toast.LENGTH_SHORT).show();
	}

	public final void showLockoutMessage() {
		// Uses the configured recovery timeout, read from `cfg`.
		showMessageToTryAgainAfterTimeout(cfg.preferences.admin_lockout_recovery_timeout);
	}

	/**
	 * With recovery enabled, the static `EHS` flags give three cases. With no timer running and no
	 * countdown completed, the full wait is shown and the countdown starts. With the timer
	 * running, the remaining time is shown. With the countdown completed, one reattempt dialog
	 * opens. When both flags are true, no branch matches and nothing is shown. Without recovery, a
	 * fixed warning is shown instead.
	 */
	private void handleLoginAttemptsExceeded(View view) {
		Config.Prefs ael = cfg.preferences;
		if (ael.admin_lockout_recovery_enabled) {
			if (!EHS.isCountDownTimerRunning && !EHS.countDownCompleted) {
				showMessageToTryAgainAfterTimeout(ael.admin_lockout_recovery_timeout);
				ehs.startCountdownTimer(cfg.preferences.admin_lockout_recovery_timeout);
			} else if (EHS.isCountDownTimerRunning && EHS.countDownCompleted == false) {
				showMessageToTryAgainAfterTimeout(ehs.getRemainingTime(cfg.preferences.admin_lockout_recovery_timeout));
			} else if (!EHS.isCountDownTimerRunning && EHS.countDownCompleted == true) {
				showAdminPasswordLogin(view, EHS.REATTEMPT_COUNT_IN_LOCKED_OUT_MODE, EHS.REATTEMPT_COUNT_IN_LOCKED_OUT_MODE);
			}
		} else {
			showWarningLoginAttemptsExceeded(view);
		}
	}

	/**
	 * This will show the login attempts exceeded alert dialog.
	 */
	private void showWarningLoginAttemptsExceeded(View view) {
		AlertDialog.Builder adb = new AlertDialog.Builder(view.getContext(), R.style.AlertDialogCustom);
		adb.setTitle(ehs.getString(R.string.login_attempts_exceeded_dlg_title));
		adb.setMessage(ehs.getString(R.string.login_attempts_exceeded_dlg_msg));
		adb.setPositiveButton(getString(android.R.string.ok), new DismissListener(this));

		adAlert = adb.create();
		WindowManager.LayoutParams wmlp = adAlert.getWindow().getAttributes();

		wmlp.gravity = Gravity.CENTER;
		wmlp.gravity = Gravity.CENTER_VERTICAL;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		adAlert.getWindow().setAttributes(wmlp);
		adAlert.getWindow().setDimAmount(0.2f);
		adAlert.show();
		if (EHSUtility.isSmallDisplay()) {
			TextView message = (TextView) adAlert.findViewById(android.R.id.message);
			message.setTextSize(14);
			adAlert.getButton(AlertDialog.BUTTON_POSITIVE).setPadding(3, 12, 3, 12);
		}
		// Records in the EHS log that the maximum number of attempts was exceeded.
		ehs.writeLog(getString(R.string.ehs_admin_max_attempts_exceeded));
	}

	/**
	 * This will show message to wait and try again, after certain credential wise timeout period.
	 */
	private void showMessageToTryAgainAfterTimeout(int timeout) {
		// The minutes shown and logged come from `ehs.getRemainingTime` applied to the configured
		// recovery timeout, and they are also appended to a decoded debug log prefix.
		int mins = ehs.getRemainingTime(cfg.preferences.admin_lockout_recovery_timeout);

		AlertDialog.Builder adb = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
		adb.setTitle(ehs.getString(R.string.login_attempts_exceeded_try_again_dlg_title));
		adb.setMessage(String.format(ehs.getString(R.string.login_attempts_exceeded_try_again_dlg_msg), mins));
		adb.setPositiveButton(getString(android.R.string.ok), new DismissListener(this));

		adAlert = adb.create();
		WindowManager.LayoutParams wmlp = adAlert.getWindow().getAttributes();

		wmlp.gravity = Gravity.CENTER;
		wmlp.gravity = Gravity.CENTER_VERTICAL;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		adAlert.getWindow().setAttributes(wmlp);
		adAlert.getWindow().setDimAmount(0.2f);
		adAlert.show();
		if (EHSUtility.isSmallDisplay()) {
			TextView message = (TextView) adAlert.findViewById(android.R.id.message);
			message.setTextSize(14);
			adAlert.getButton(AlertDialog.BUTTON_POSITIVE).setPadding(3, 12, 3, 12);
		}
		ehs.writeLog(String.format(ehs.getString(R.string.lock_out_recovery_wait_to_try_again), mins));

		short key = (short) (KeyProvider.key() ^ 0x22b7);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int len = 0;
		while (reader.hasNext()) {
			int ch = reader.next();
			CharCodec codec = CharCodec.of(ch);
			codes[len] = codec.fromIndex((key ^ len) + codec.toIndex(ch));
			len++;
		}
		Log.d(TAG, new String(codes, 0, len) + mins);
	}

	/**
	 * Shown when `ehs` reports the invalid-attempts condition. It has only an OK button that
	 * closes it, and the event is written to the EHS log.
	 */
	private void warningInvalidLoginAttempts(View view) {
		AlertDialog.Builder adb = new AlertDialog.Builder(view.getContext(), R.style.AlertDialogCustom);
		adb.setTitle(ehs.getString(R.string.login_attempts_exceeded_dlg_title));
		adb.setMessage(ehs.getString(R.string.login_attempts_invalid_dlg_msg));
		adb.setPositiveButton(getString(android.R.string.ok), new DismissListener(this));

		adAlert = adb.create();
		WindowManager.LayoutParams wmlp = adAlert.getWindow().getAttributes();

		wmlp.gravity = Gravity.CENTER;
		wmlp.gravity = Gravity.CENTER_VERTICAL;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		adAlert.getWindow().setAttributes(wmlp);
		adAlert.getWindow().setDimAmount(0.2f);
		adAlert.show();
		if (EHSUtility.isSmallDisplay()) {
			adAlert.getButton(AlertDialog.BUTTON_POSITIVE).setPadding(3, 12, 3, 12);
		}
		ehs.writeLog(getString(R.string.ehs_admin_max_attempts_invalid));
	}

	/**
	 * Brings the admin rows in line with the authentication state. Every add or remove first
	 * checks membership in `tools_intents_list`, so repeated calls from `onResume` and
	 * `setAuthenticate` do not duplicate rows. Each label and its action are added or removed
	 * together to keep the two lists aligned.
	 */
	public final void updateTools() {

		short loginKey = (short) (KeyProvider.key() ^ 0xffffd432);
		int[] loginCodes = new int["".length()];
		CodePointReader loginReader = new CodePointReader("");
		int loginLen = 0;
		while (loginReader.hasNext()) {
			int ch = loginReader.next();
			CharCodec codec = CharCodec.of(ch);
			loginCodes[loginLen] = codec.fromIndex(codec.toIndex(ch) - (loginKey + loginKey + loginLen));
			loginLen++;
		}
		String adminLoginItemStr = new String(loginCodes, 0, loginLen);

		// When the login action is missing, any leftover logout label is removed. A login row is
		// then appended only for the primary user, so other users get no admin row at all.
		if (tools_intents_list.indexOf(adminLoginItemStr) < 0) {
			if (tools.indexOf(ehs.getString(R.string.admin_logout)) >= 0) {
				tools.remove(ehs.getString(R.string.admin_logout));
			}
			if (ehs.isCurrentActiveUserPrimary() == true) {
				tools.add(ehs.getString(R.string.admin_login));
				tools_intents_list.add(adminLoginItemStr);
			}
		}

		boolean isAuthenticated = ehs.isAuthenticated();

		/* Privilege Settings item*/
		short privKey = (short) (KeyProvider.key() ^ 0x72c5);
		short privStep = (short) (KeyProvider.key() ^ 0x2400);
		int[] privCodes = new int["".length()];
		CodePointReader privReader = new CodePointReader("");
		int privLen = 0;
		while (privReader.hasNext()) {
			int ch = privReader.next();
			CharCodec codec = CharCodec.of(ch);
			privCodes[privLen] = codec.fromIndex(codec.toIndex(ch) - (privLen * privStep ^ privKey));
			privLen++;
		}
		String privString = new String(privCodes, 0, privLen);
		/* Privilege Settings item*/

		// Export Config item string
		short exportKey = (short) (KeyProvider.key() ^ 0x6b30);
		short exportOffset = (short) (KeyProvider.key() ^ 0x4716);
		int[] exportCodes = new int["".length()];
		CodePointReader exportReader = new CodePointReader("");
		int exportLen = 0;
		while (exportReader.hasNext()) {
			int ch = exportReader.next();
			CharCodec codec = CharCodec.of(ch);
			exportCodes[exportLen] = codec.fromIndex(exportKey + exportLen + codec.toIndex(ch) + exportOffset);
			exportLen++;
		}
		String exportConfigStr = new String(exportCodes, 0, exportLen);

		// Change Admin password item string
		short passwdKey = (short) (KeyProvider.key() ^ 0x2a27);
		int[] passwdCodes = new int["".length()];
		CodePointReader passwdReader = new CodePointReader("");
		int passwdLen = 0;
		while (passwdReader.hasNext()) {
			int ch = passwdReader.next();
			CharCodec codec = CharCodec.of(ch);
			short mask = KeyTable.keys[passwdLen % KeyTable.keys.length];
			passwdCodes[passwdLen] = codec.fromIndex(codec.toIndex(ch) - (mask ^ (passwdKey + passwdLen)));
			passwdLen++;
		}
		String adminPasswdStr = new String(passwdCodes, 0, passwdLen);


		// Authenticated: the login label is replaced in place with the logout label. Its action
		// stays the login action, and that action logs out while authenticated. The password and
		// privilege rows are appended when absent, and the export row as well unless the display
		// is small.
		if (isAuthenticated) {
			if (tools.indexOf(ehs.getString(R.string.admin_login)) >= 0) {
				tools.set(tools.indexOf(ehs.getString(R.string.admin_login)), ehs.getString(R.string.admin_logout));
			}

			if (tools_intents_list.indexOf(adminPasswdStr) < 0) {
				tools.add(ehs.getString(R.string.admin_change_passwd));
				tools_intents_list.add(adminPasswdStr);
			}

			if (tools_intents_list.indexOf(exportConfigStr) < 0 && !EHSUtility.isSmallDisplay()) {
				tools.add(ehs.getString(R.string.export_config));
				tools_intents_list.add(exportConfigStr);
			}
			/* Privilege Settings item*/
			if (tools_intents_list.indexOf(privString) < 0) {
				tools.add(ehs.getString(R.string.privilege_settings));
				tools_intents_list.add(privString);
			}
			/* Privilege Settings item*/

		} else {
			if (tools.indexOf(ehs.getString(R.string.admin_logout)) >= 0) {
				tools.set(tools.indexOf(ehs.getString(R.string.admin_logout)), ehs.getString(R.string.admin_login));
			}

			if (tools_intents_list.indexOf(adminPasswdStr) >= 0) {
				tools.remove(ehs.getString(R.string.admin_change_passwd));
				tools_intents_list.remove(adminPasswdStr);
			}

			if (tools_intents_list.indexOf(exportConfigStr) >= 0) {
				tools.remove(ehs.getString(R.string.export_config));
				tools_intents_list.remove(exportConfigStr);
			}

			/* Privilege Settings item*/
			if (tools_intents_list.indexOf(privString) >= 0) {
				tools.remove(ehs.getString(R.string.privilege_settings));
				tools_intents_list.remove(privString);
			}
			/* Privilege Settings item*/
		}
	}

	/**
	 * Restores user-mode restrictions from `cfg.preferences`: the settings and search app enable
	 * states, the system settings restriction options, and the ADB setting.
	 */
	public final void applyUsermodeSettings() {
		enableOrdisableSearchSettingsApps();
		privAPIHelper.restrictSystemSettings(cfg.preferences.restrictSystemSettingsOptions_2);
		privAPIHelper.disableADB(cfg.preferences.disable_user_mode_adb);
	}



	/**
	 * For the settings package (a decoded string) and for `ehs.searchAppName`, presence in
	 * `enabled_apps_list` calls `enableDisableApp` with false, and presence in
	 * `disabled_apps_list` calls it with true. A name in both lists gets both calls, and the true
	 * call runs last.
	 */
	private void enableOrdisableSearchSettingsApps() {
		ArrayList<String> disSettings = cfg.enabled_apps_list;
		short key = (short) (KeyProvider.key() ^ 0x647a);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int len = 0;
		while (reader.hasNext()) {
			int ch = reader.next();
			CharCodec codec = CharCodec.of(ch);
			codes[len] = codec.fromIndex(key + key + len + codec.toIndex(ch));
			len++;
		}
		String settingsApp = new String(codes, 0, len);
		if (disSettings.contains(settingsApp)) {
			privAPIHelper.enableDisableApp(settingsApp, false);
		}

		ArrayList<String> hideSettings = cfg.disabled_apps_list;
		if (hideSettings.contains(settingsApp)) {
			privAPIHelper.enableDisableApp(settingsApp, true);
		}

		if (cfg.enabled_apps_list.contains(ehs.searchAppName)) {
			privAPIHelper.enableDisableApp(ehs.searchAppName, false);
		}

		if (cfg.disabled_apps_list.contains(ehs.searchAppName)) {
			privAPIHelper.enableDisableApp(ehs.searchAppName, true);
		}
	}

	/**
	 * Asks the media scanner to index the exported file so the media store includes it.
	 * `ExportScanListener` receives this activity for the scan callback, and a failure to start
	 * the scan is only logged.
	 */
	private void refreshMediaStorage(File fFile) {
		try {
			MediaScannerConnection.scanFile(getApplicationContext(),
					new String[]{fFile.getAbsolutePath()}, null,
					new ExportScanListener(this));

		} catch (Exception e) {
			Log.d(TAG, StringDecoder.decode("", (short) (KeyProvider.key() ^ 0xffff90ed)) + e.getMessage());
		}
	}

	/**
	 * Installs the layout's `Toolbar` as the action bar and hides the default home and title views
	 * so the custom views show instead. The custom icon is applied only when `reuse_custom_icon`
	 * is 1. Reads `cfg`, so it must run after `onResume` has rebuilt it.
	 */
	private void setCustomActionBar() {
		Toolbar toolbar = findViewById(R.id.toolbar);
		ImageView icon = findViewById(R.id.actionbar_icon);
		TextView title = (TextView) findViewById(R.id.actionbar_title);
		setActionBar(toolbar);
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		title.setText(R.string.tools_title);

		if(cfg.preferences.reuse_custom_icon == 1) {
			customActionBarHandler.setCustomIconInActionBar(icon, cfg.preferences.title_icon_file, this);
		}

		title.setText(R.string.tools_title);
	}

	/* Privilege Settings item*/
	private void showDialogPrivilegeSettings(View view) {
		// `PrivilegedSettingsForAdmin` gets the current `ehs` and `cfg` and this activity, then
		// shows its own dialog.
		PrivilegedSettingsForAdmin showPrivDlg  = new PrivilegedSettingsForAdmin(ehs, cfg, this);
		showPrivDlg.showDialog();
	}
	/* Privilege Settings item*/

	public final void showMessageAdminDefaultsMapped() {

		// Builds the system service name passed to `getSystemService` to get the `LayoutInflater`,
		// subtracting key XOR position from each index.
		short serviceKey = (short) (KeyProvider.key() ^ 0x1834);
		int[] serviceCodes = new int["".length()];
		CodePointReader serviceReader = new CodePointReader("");
		int serviceLen = 0;
		while (serviceReader.hasNext()) {
			int ch = serviceReader.next();
			CharCodec codec = CharCodec.of(ch);
			serviceCodes[serviceLen] = codec.fromIndex(codec.toIndex(ch) - (serviceKey ^ serviceLen));
			serviceLen++;
		}
		LayoutInflater inflater = (LayoutInflater) getSystemService(new String(serviceCodes, 0, serviceLen));
		final View layout = inflater.inflate(R.layout.dialog_admin_notify_settings_change, null, false);

		TextView textViewMessage = (TextView) layout.findViewById(R.id.tvMsgEntry);
		textViewMessage.setText(getString(R.string.admin_mapped_to_user));

		CheckBox checkBoxDontShow = (CheckBox) layout.findViewById(R.id.cbNoShow);
		checkBoxDontShow.setButtonTintList(ColorStateList.valueOf(getColor(android.R.color.holo_blue_dark)));
		checkBoxDontShow.setText(getString(R.string.do_not_show_msg_again));

		ScrollView scrollSettings = (ScrollView) layout.findViewById(R.id.scrollViewPrivSettingsNotify);
		// Touches inside the dialog's scroll view do not reach this activity's
		// `onUserInteraction`. `ToolsActivityScrollListener` receives this activity, and
		// `onMappedDefaultsScrolled` below resets the timer.
		scrollSettings.getViewTreeObserver().addOnScrollChangedListener(new ToolsActivityScrollListener(this));

		AlertDialog.Builder adb = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
		adb.setView(layout);
		adb.setTitle(ehs.getString(R.string.privilege_settings));
		// The click listener gets the checkbox, so the opt-out choice can be read when OK is
		// pressed.
		adb.setPositiveButton(getString(android.R.string.ok), new ToolsActivityMappedDefaultsClickListener(this, checkBoxDontShow));

		adAlert = adb.create();

		WindowManager.LayoutParams wmlp = adAlert.getWindow().getAttributes();
		wmlp.gravity = Gravity.CENTER;
		wmlp.gravity = Gravity.CENTER_VERTICAL;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		adAlert.getWindow().setAttributes(wmlp);
		adAlert.getWindow().setDimAmount(0.2f);
		adAlert.show();
		if (EHSUtility.isSmallDisplay()) {
			textViewMessage.setTextSize(14);
			adAlert.getButton(AlertDialog.BUTTON_POSITIVE).setPadding(3, 12, 3, 12);
		}
	}

	public final void onMappedDefaultsScrolled() {
		// Keeps a user who is reading the notice from being timed out while they scroll.
		resetInactivityTimer();
	}

	public final void saveMappedDefaultsNoShow(CheckBox checkBoxDontShow, DialogInterface di, int which) {
            // Builds the stored record: the no-show key, a decoded piece, "true" or "false" from
            // the checkbox, and a second decoded piece. `setAuthenticate` later reads this key and
            // skips the notice when the value is true.
            String allStrings  = ADMIN_DEFAULT_MAPPED_NO_SHOW +
                    StringDecoder.decode("", (short) (KeyProvider.key() ^ 0x1d44)) + Boolean.toString(checkBoxDontShow.isChecked()) + StringDecoder.decode("", (short) (KeyProvider.key() ^ 0x3bd2), (short) (KeyProvider.key() ^ 0x1cbd));

            // Builds the internal data file name by adding twice the key plus the position to each
            // index.
            short key = (short) (KeyProvider.key() ^ 0x4cc);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int len = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                CharCodec codec = CharCodec.of(ch);
                codes[len] = codec.fromIndex(key + key + len + codec.toIndex(ch));
                len++;
            }
            ehs.writeToInternalDataFile(new String(codes, 0, len), allStrings);
            // The dialog is cancelled only after the write call returns.
            di.cancel();
	}

}
