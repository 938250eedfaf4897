/*
 * Lets an admin configure the home screen's title bar icon through three preferences: a checkbox
 * that disables the icon, an entry that opens a file-browser dialog to pick an icon file, and a
 * checkbox to reuse the custom icon. Values live in the shared config returned by
 * EHSPrefsActivity.getConfig(). updatePrefValues copies that config into the widgets on resume.
 * onSharedPreferenceChanged and IconFileOkListener copy edits back into the config's typed fields
 * and prefsMap, then call savePrefsToXml2. An inactivity timer is restarted by touches, scrolling,
 * typing and dialog buttons. If it fires while the admin is authenticated, it ends the session and
 * closes this screen and EHSPrefsActivity.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zebra.mdna.enterprisehomescreen.preference.MultilineCheckBoxPreference;
import com.zebra.mdna.enterprisehomescreen.preference.MultilinePreference;
import com.zebra.mdna.enterprisehomescreen.util.CustomActionBarHandler;
import com.zebra.mdna.enterprisehomescreen.util.FileBrowserUtil;
import com.zebra.mdna.enterprisehomescreen.util.UiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import xf.ConstantsA;
import xf.ConstantsB;
import xf.ConstantsC;
import xf.ConstantsD;
import xf.CodePointReader;
import xf.CharCodec;
import xf.KeyProviderA;
import xf.KeyProviderB;
import xf.KeyProviderE;
import xf.KeyProviderG;
import xf.KeyTable;
import xf.SingleKeyStringDecoder;
import xf.StringDecoderA;
import xf.StringDecoderB;
import xf.StringLookupC;
import xf.StringLookupD;
import xf.StringLookupE;

public class TitlebarIconPrefsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener 

{
	/**
	 * Log tag shared with the nested listener classes; the static block sets it and onCreate
	 * appends EHS.UserIdentifier.
	 */
	public static String TAG = "";

	/**
	 * These keys are passed to findPreference and compared against the key in
	 * onSharedPreferenceChanged, so they must equal the keys in R.xml.title_bar_icon_prefs for the
	 * widgets to be found and their changes handled.
	 */
	public static String EHS_PREF_TITLE_ICON_DISABLED = "";
	public static String EHS_PREF_TITLE_ICON_FILE = "";
	public static String EHS_PREF_REUSE_CUSTOM_ICON = "";

	/**
	 * Set only by disconnectCallback and cleared on every timer reset; onStop dismisses adAlert
	 * only while it is true.
	 */
	public static boolean isAdminInactivityElapsed = false;

	/**
	 * These two views belong to the most recently inflated file dialog; every dialog opening
	 * replaces them.
	 */
	public EditText filePathEditText = null;
	public ListView fileListView = null;
	/**
	 * Full path for each row of fileListView, at the same index as the displayed name, so
	 * refreshFileList can map a tapped position back to a file.
	 */
	public List<String> path = null;
	public FileBrowserUtil fileBrowserUtl = null;
	public EHS ehs = null;
	public AlertDialog adAlert = null;
	public CustomActionBarHandler customActionBarHandler = null;
    public UiUtil uiUtil = null;
    
	static {
	        // Runs once at class load, so the keys and tag are set before onCreate or
	        // updatePrefValues uses them.
	        TAG = StringLookupD.decodeA("", (short)(KeyProviderE.value() ^ 0xffffea1a), (short)(KeyProviderE.value() ^ 0xffff8b4c));
		EHS_PREF_TITLE_ICON_FILE = StringLookupD.decodeB("", (short)(ConstantsC.value() ^ 0xffffb714), (short)(ConstantsC.value() ^ 0xffff8691));

		// decodes an obfuscated string
		short seed = (short)(ConstantsA.value() ^ 0x5fcf);
		short step = (short)(ConstantsA.value() ^ 0xba3);
		int[] codePoints = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int length = 0;
		// Each code point is shifted down by (index * step) XOR seed, so the shift changes with
		// position in the string.
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			codePoints[length] = codec.encode(codec.decode(codePoint) - (length * step ^ seed));
			length++;
		}
		EHS_PREF_TITLE_ICON_DISABLED = new String(codePoints, 0, length);

		EHS_PREF_REUSE_CUSTOM_ICON = StringDecoderB.decode("", (short)(KeyProviderG.value() ^ 0x691e), (short)(KeyProviderG.value() ^ 0x2eb8));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assumes the application object is an EHS; any other Application class makes this cast
		// throw.
		ehs = (EHS) getApplication();
		fileBrowserUtl = new FileBrowserUtil();
		uiUtil = UiUtil.getInstance();
		customActionBarHandler = CustomActionBarHandler.getInstance();		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Builds the preference widgets that updatePrefValues later looks up by key.
		addPreferencesFromResource(R.xml.title_bar_icon_prefs);

		TAG += EHS.UserIdentifier;		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs while the change listener is unregistered, so the setChecked writes in
		// updatePrefValues do not reach onSharedPreferenceChanged or trigger a save.
		updatePrefValues();
		// Restarts the countdown each time the screen comes to the front.
		resetInactivityTimer();
        uiUtil.setWindowLayout(getWindow(), null, EHS.getInstance().isFullScreen(), false);
        ehs.setOrientation(this);
		customActionBarHandler.setCustomActionBar(getString(R.string.ehs_pref_title_bar_icon_title), this, EHSPrefsActivity.getConfig());
		// Paired with the unregister in onPause, so config is only updated from preference changes
		// while this screen is in front.
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);				
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);	
	}

	@Override
	public void onStop(){
		super.onStop();    
		// Prevents the timeout from ending the session while the screen is in the background.
		stopInactivityTimer();
		// The "icon file not set" alert is dismissed only when the timeout caused the stop;
		// leaving normally keeps it.
		if(adAlert != null && adAlert.isShowing()  && isAdminInactivityElapsed){
			adAlert.dismiss();
		}
	}

	@Override
	public void onUserInteraction(){
		// Called by the framework for any touch or key, so each interaction restarts the full
		// timeout.
		resetInactivityTimer();
	}

	public void stopInactivityTimer() {
		disconnectHandler.removeCallbacks(disconnectCallback);
	}

	public void resetInactivityTimer() {
		// Removing the pending callback first keeps at most one callback queued, so the timeout
		// counts from the latest activity.
		disconnectHandler.removeCallbacks(disconnectCallback);
		// A timeout of zero or less disables the timer; only the removal above takes effect.
		if (EHSPrefsActivity.getConfig().preferences.admin_inactivity_timeout > 0){
			disconnectHandler.postDelayed(disconnectCallback, EHSPrefsActivity.getConfig().getInactivityTimeoutMS());
		}
		isAdminInactivityElapsed = false;
	}

	private void updatePrefValues()
	{
		try
		{
			// Expects MultilineCheckBoxPreference and MultilinePreference widgets. A missing key
			// or different widget type throws, and the catch below only logs it, leaving the later
			// widgets untouched.
			CheckBoxPreference TitleIconDisabled = (MultilineCheckBoxPreference)findPreference(EHS_PREF_TITLE_ICON_DISABLED);
			TitleIconDisabled.setChecked(EHSPrefsActivity.getConfig().preferences.title_icon_disabled);

			Preference TitleIconFile = (MultilinePreference)findPreference(EHS_PREF_TITLE_ICON_FILE);
			TitleIconFile.setOnPreferenceClickListener(prefTitleIconFileClickListener);
			// The summary shows the configured path, or the default summary text when the path is
			// empty.
			if(EHSPrefsActivity.getConfig().preferences.title_icon_file.isEmpty() == false)
			{
				TitleIconFile.setSummary(EHSPrefsActivity.getConfig().preferences.title_icon_file);
			}
			else{
				TitleIconFile.setSummary(getString(R.string.ehs_pref_title_bar_icon_file_summary));
			}				

			CheckBoxPreference reuseCustomIcon = (MultilineCheckBoxPreference)findPreference(EHS_PREF_REUSE_CUSTOM_ICON);

			// reuse_custom_icon is an int; only exactly 1 shows as checked, so 0 or 2 both show
			// unchecked.
			if(EHSPrefsActivity.getConfig().preferences.reuse_custom_icon == 1)
			{
				reuseCustomIcon.setChecked(true);
			}
			else{
				reuseCustomIcon.setChecked(false);
			}
		}
		catch (Exception e) {
			Log.d(TAG, StringLookupE.decodeB("", (short)(ConstantsA.value() ^ 0x5bf0)) + e.getMessage());
		}
	}

	/**
	 * Returning true tells the framework the click was handled.
	 */
	public Preference.OnPreferenceClickListener prefTitleIconFileClickListener = new Preference.OnPreferenceClickListener() {
		public boolean onPreferenceClick(Preference preference) {
			showDialogTitleIconFileBrowse();
			return true;
		}
	};
	
	private void showDialogTitleIconFileBrowse() {
		// decodes an obfuscated string
		short seed = (short)(KeyProviderA.value() ^ 0xffffb86d);
		int[] codePoints = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int length = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			codePoints[length] = codec.encode(codec.decode(codePoint) - (seed + seed + seed + length));
			length++;
		}
		// Whatever service name is built here must return a LayoutInflater, or the cast throws.
		LayoutInflater inflater = (LayoutInflater) getSystemService(new String(codePoints, 0, length));
		View layout = inflater.inflate(R.layout.dialog_file_browser,null,false);
		
		filePathEditText = (EditText) layout.findViewById(R.id.etFilePath); 
		fileListView = (ListView) layout.findViewById(R.id.lvFileList);
			
		TextView title = new TextView(this);
		title.setText(getString(R.string.ehs_pref_title_bar_icon_file));
		// Pads only the left edge, with the amount taken from an integer resource.
		title.setPadding(getResources().getInteger(R.integer.file_browser_dialog_title_left_padding), 0, 0, 0);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.file_browser_dialog_title_text_size));

		// Prefills the current icon path; this happens before FilePathWatcher is attached, so it
		// does not reset the timer or log.
		filePathEditText.setText(EHSPrefsActivity.getConfig().preferences.title_icon_file);		
		// Starts the listing at a fixed root directory.
		enumerateFiles(StringDecoderA.decode("", (short)(KeyProviderB.value() ^ 0xffff9b3a), (short)(KeyProviderB.value() ^ 0xffff9b0d)));
		fileListView.setOnItemClickListener(new FileClickListener(this));
		
		fileListView.setOnScrollListener(new FileListScrollListener(this));
		
		filePathEditText.addTextChangedListener(new FilePathWatcher(this));
		
		// This dialog is not stored in adAlert, so onStop never dismisses it.
		new AlertDialog.Builder(this)
			.setView(layout)
			.setCustomTitle(title)
			.setNegativeButton(getString(android.R.string.cancel), new IconFileCancelListener(this))
			.setPositiveButton(getString(android.R.string.ok), new IconFileOkListener(this))
			.show();
		
	}
	
    private void enumerateFiles(String rootPath){
    	List<String> fileInPath = new ArrayList<String>();
    	// A fresh list on every call keeps path index-aligned with the new adapter; positions from
    	// an older listing are no longer valid.
    	path = new ArrayList<String>();
    	
    	// FileBrowserUtil fills both lists: display names into fileInPath and full paths into
    	// path.
    	fileBrowserUtl.enumerateFiles(rootPath, fileInPath, path, getApplicationContext());
    	    	
    	ArrayAdapter<String> fileList1 = new ArrayAdapter<String>(TitlebarIconPrefsActivity.this, android.R.layout.simple_list_item_1, fileInPath);
    	fileListView.setAdapter(fileList1);
	}
	
	/**
	 * A tapped directory is listed again. One specific directory redirects the listing to a
	 * fallback path instead. A tapped file only copies its path into the edit field and saves
	 * nothing until OK is pressed.
	 */
	public void refreshFileList(int position){	
		try{
			File temp = new File(path.get(position));
			if(temp.isDirectory()){
				String dirPath = temp.getPath();

				// decodes an obfuscated string
				short seed = (short)(ConstantsD.value() ^ 0x21e7);
				short step = (short)(ConstantsD.value() ^ 0x794c);
				int[] codePoints = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int length = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					codePoints[length] = codec.encode(codec.decode(codePoint) + (length * step ^ seed));
					length++;
				}
				String matchPath = new String(codePoints, 0, length);

				// Compares the directory's path text exactly, so a trailing slash or other
				// spelling counts as different.
				if (!dirPath.equals(matchPath)) {
					enumerateFiles(path.get(position));
				}
				else {
					String fallbackPath = SingleKeyStringDecoder.decode("", (short)(KeyProviderG.value() ^ 0x7193));
					enumerateFiles(fallbackPath);
				}
			}
			else{
				// Setting the text fires FilePathWatcher, which logs and restarts the inactivity
				// timer.
				filePathEditText.setText(temp.getPath());
			}
		}
		catch (Exception e) {
			// Failures such as a stale position in path are only logged; the dialog stays as it
			// was.
			Log.e(TAG, StringLookupE.decodeA("", (short)(ConstantsC.value() ^ 0xffffb8a0)) + e.getMessage());
		}
	}
		
	/**
	 * Created during instance construction, so it posts to the thread that creates the activity;
	 * it only queues disconnectCallback and handles no messages.
	 */
	public Handler disconnectHandler = new Handler(){
		public void handleMessage(Message msg) {
			}
		};

	public Runnable disconnectCallback = new Runnable() {
	    public void run() {
            // Acts only while the admin is authenticated; otherwise the timeout passes without
            // effect.
            if(ehs.isAuthenticated())
            {
				// Set before finishing so the onStop that follows dismisses any open adAlert.
				isAdminInactivityElapsed = true;
            	ehs.setAuthenticated(false);
	        	TitlebarIconPrefsActivity.this.finish();
				// Also closes the parent preferences screen, so the admin must sign in again to
				// return.
				EHSPrefsActivity.getActivity().finish();
				
            }	
        }
	};    
	
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) 
	{			
		// decodes an obfuscated string
		short checkedSeed = (short)(KeyProviderE.value() ^ 0xffffbdc9);
		short checkedOffset = (short)(KeyProviderE.value() ^ 0xffff9081);
		// Both strings are built on every change, whatever the key, and become the values stored
		// in prefsMap for a checked or unchecked box.
		int[] checkedCodePoints = new int["".length()];
		CodePointReader checkedReader = new CodePointReader("");
		int checkedLength = 0;
		while (checkedReader.hasNext()) {
			int codePoint = checkedReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			checkedCodePoints[checkedLength] = codec.encode(codec.decode(codePoint) - (checkedSeed + checkedLength) - checkedOffset);
			checkedLength++;
		}
		String checkedValue = new String(checkedCodePoints, 0, checkedLength);

		// decodes an obfuscated string
		short uncheckedSeed = (short)(KeyProviderB.value() ^ 0xffff98a6);
		short uncheckedStep = (short)(KeyProviderB.value() ^ 0xffffe2a2);
		int[] uncheckedCodePoints = new int["".length()];
		CodePointReader uncheckedReader = new CodePointReader("");
		int uncheckedLength = 0;
		while (uncheckedReader.hasNext()) {
			int codePoint = uncheckedReader.next();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			uncheckedCodePoints[uncheckedLength] = codec.encode(codec.decode(codePoint) - (uncheckedLength * uncheckedStep ^ uncheckedSeed));
			uncheckedLength++;
		}
		String uncheckedValue = new String(uncheckedCodePoints, 0, uncheckedLength);

		if(key.equals(EHS_PREF_TITLE_ICON_DISABLED)) 
		{
			// Defaults to true if the key has no stored value.
			boolean isTitleIconDisabled = prefs.getBoolean(key, true);

			// decodes an obfuscated string
			short seed = (short)(KeyProviderE.value() ^ 0xffffebc2);
			short offset = (short)(KeyProviderE.value() ^ 0xffff934d);
			int[] codePoints = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				codePoints[length] = codec.encode(codec.decode(codePoint) + (seed + length) + offset);
				length++;
			}

			// prefsMap keeps the string form for the saved file, while title_icon_disabled keeps
			// the boolean used at runtime; both are updated together.
			EHSPrefsActivity.getConfig().prefsMap.put(new String(codePoints, 0, length), isTitleIconDisabled == true ? checkedValue : uncheckedValue);
			EHSPrefsActivity.getConfig().preferences.title_icon_disabled = isTitleIconDisabled;				
		}		
		else if (key.equals(EHS_PREF_REUSE_CUSTOM_ICON)) 
		{
			// Reuse can only be set while an icon file path is configured.
			if (EHSPrefsActivity.getConfig().preferences.title_icon_file != null && EHSPrefsActivity.getConfig().preferences.title_icon_file.length() > 0) 
			{
				boolean isTitleCustomIconReused = prefs.getBoolean(key, true);

				// decodes an obfuscated string
				short seed = (short)(KeyProviderG.value() ^ 0x1555);
				short offset = (short)(KeyProviderG.value() ^ 0x7fd7);
				int[] codePoints = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int length = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					codePoints[length] = codec.encode(codec.decode(codePoint) - (seed + length) + offset);
					length++;
				}

				EHSPrefsActivity.getConfig().prefsMap.put(new String(codePoints, 0, length), isTitleCustomIconReused == true ? checkedValue : uncheckedValue);
				EHSPrefsActivity.getConfig().preferences.reuse_custom_icon = isTitleCustomIconReused ? 1 : 0;
			}
			else {
				// With no icon file, a box the user just checked is unchecked again. That write
				// calls this method once more with false, which falls through here without a
				// dialog and just saves.
				boolean isTitleCustomIconReused = prefs.getBoolean(key, true);
				if (isTitleCustomIconReused == true) 
				{
					showMessageCustomIconFileNotSet();
					((CheckBoxPreference) findPreference(key)).setChecked(false);
				}				
			}				
		}
		
		// Runs for every key, including unhandled ones and the re-entrant call above, so config is
		// written after each change.
		EHSPrefsActivity.getConfig().savePrefsToXml2();			
	}
	
	private void showMessageCustomIconFileNotSet() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(ehs.getString(R.string.ehs_pref_reuse_custom_icon_toast_title));
		builder.setMessage(ehs.getString(R.string.ehs_pref_reuse_custom_icon_toast_description));

		builder.setPositiveButton(getString(android.R.string.ok), new IconFileNotSetOkListener(this));

		// Kept in adAlert so onStop can close it after an inactivity timeout.
		adAlert = builder.create();
		adAlert.show();
	}

	// Shows the tapped folder's files
	private static class FileClickListener implements AdapterView.OnItemClickListener
	{
	    /**
	     * The nested listeners are static classes that hold the activity explicitly, so each one
	     * reaches activity state only through this field.
	     */
	    public final TitlebarIconPrefsActivity activity;

	    public FileClickListener(final TitlebarIconPrefsActivity activity) {
	        this.activity = activity;
	    }

	    @Override
	    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	        // The list position is used directly as an index into activity.path.
	        activity.refreshFileList(position);
	    }
	}

	// Scrolling the file list counts as activity
	private static class FileListScrollListener implements AbsListView.OnScrollListener
	{
	    public final TitlebarIconPrefsActivity activity;

	    public FileListScrollListener(final TitlebarIconPrefsActivity activity) {
	        this.activity = activity;
	    }

	    @Override
	    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	        // The framework calls onScroll repeatedly while the list moves, restarting the timer
	        // each time.
	        activity.resetInactivityTimer();
	    }

	    @Override
	    public void onScrollStateChanged(AbsListView view, int scrollState) {
	    }
	}

	// Typing a path counts as activity
	private static class FilePathWatcher implements TextWatcher
	{
	    public final TitlebarIconPrefsActivity activity;

	    public FilePathWatcher(final TitlebarIconPrefsActivity activity) {
	        this.activity = activity;
	    }

	    @Override
	    public void afterTextChanged(Editable editable) {
	    }

	    @Override
	    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
	    }

	    @Override
	    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
	        // Runs for typed edits and for setText from refreshFileList alike.
	        Log.d(TitlebarIconPrefsActivity.TAG, StringLookupC.decode("", (short)(ConstantsD.value() ^ 0x6e3b)));
	        activity.resetInactivityTimer();
	    }
	}

	// Icon file dialog OK: checks the file and saves it as the title bar icon
	private static class IconFileOkListener implements DialogInterface.OnClickListener
	{
	    public final TitlebarIconPrefsActivity activity;

	    public IconFileOkListener(final TitlebarIconPrefsActivity activity) {
	        this.activity = activity;
	    }

		@Override
	    public void onClick(final DialogInterface dialogInterface, final int n) 
	    {
	    	// decodes an obfuscated string
	    	short seed = (short)(KeyProviderG.value() ^ 0x5c6e);
	    	short step = (short)(KeyProviderG.value() ^ 0x1d72);
	    	int[] codePoints = new int["".length()];
	    	CodePointReader reader = new CodePointReader("");
	    	int length = 0;
	    	while (reader.hasNext()) {
	    		int codePoint = reader.next();
	    		CharCodec codec = CharCodec.forCodePoint(codePoint);
	    		short[] keys = KeyTable.keys;
	    		codePoints[length] = codec.encode(codec.decode(codePoint) + (keys[length % keys.length] ^ (seed + seed + length * step)));
	    		length++;
	    	}
	    	// Used only as the separator between height and width in the size log lines below.
	    	String titleText = new String(codePoints, 0, length);
	        activity.resetInactivityTimer();
	        // An empty path skips all checks and is saved as is, which clears the custom icon.
	        String string = activity.filePathEditText.getText().toString();
	        if (string != null) {
	        	if(string.isEmpty() == false){

	            		final File to = new File(string);

	            		// Only a path that is not a regular file (missing, or a directory) is
	            		// replaced by an empty string, so an empty path gets saved.
	            		if (to.isFile() == false) {
	            			Log.d(TitlebarIconPrefsActivity.TAG, activity.getString(R.string.ehs_pref_title_bar_icon_file_invalid_log));
	                    	Toast.makeText(activity, activity.getResources().getString(R.string.ehs_pref_title_bar_icon_file_invalid_toast), Toast.LENGTH_LONG).show();
	                    	activity.ehs.writeLog(activity.getString(R.string.ehs_pref_title_bar_icon_file_invalid_log) + StringLookupE.decodeB("", (short)(KeyProviderB.value() ^ 0xffff9084)) + string);
	                       	string = "";
	                    }else {
					        try {
					        	// A null drawable, meaning the file could not be decoded, skips
					        	// the size check. The size check itself only warns and logs,
					        	// leaving the path unchanged.
					        	Drawable d = Drawable.createFromPath(string);
				            	if(d!=null){
				            		// Either dimension above SYSTEM_MAX_BITMAP_SIZE triggers the
				            		// warning. For example, if the limit were 2048, a 3000 by 100
				            		// image would warn because of its height.
				            		if((d.getIntrinsicHeight() > HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE) ||
				            				(d.getIntrinsicWidth() > HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE)){
				            			Toast.makeText(activity, activity.getResources().getString(R.string.ehs_title_bar_icon_size_error_msg1), Toast.LENGTH_LONG).show();
				            			activity.ehs.writeLog(activity.getString(R.string.ehs_title_bar_icon_size_error_msg1_log)); 
				            			activity.ehs.writeLog(activity.getString(R.string.ehs_title_bar_icon_size_error_msg2) + d.getIntrinsicHeight() + titleText + d.getIntrinsicWidth());
				            			activity.ehs.writeLog(activity.getString(R.string.ehs_title_bar_icon_size_error_msg3) + HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE + titleText + HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE);
				            		}
				            	}
					        }catch ( OutOfMemoryError oom ) {
					        	Log.d(TitlebarIconPrefsActivity.TAG, StringDecoderB.decode("", (short)(ConstantsB.value() ^ 0xffff8521), (short)(ConstantsB.value() ^ 0xffff810b)) + oom.getMessage());		
					        	activity.ehs.writeLog(activity.getString(R.string.ehs_title_bar_icon_size_error_msg1_log));
					        }

	                	}
	        		}

	            	// decodes an obfuscated string
	            	short keySeed = (short)(ConstantsB.value() ^ 0xffffa5f8);
	            	short keyStep = (short)(ConstantsB.value() ^ 0xffffbb62);
	            	int[] keyCodePoints = new int["".length()];
	            	CodePointReader keyReader = new CodePointReader("");
	            	int keyLength = 0;
	            	while (keyReader.hasNext()) {
	            		int codePoint = keyReader.next();
	            		CharCodec codec = CharCodec.forCodePoint(codePoint);
	            		keyCodePoints[keyLength] = codec.encode(codec.decode(codePoint) - (keyLength * keyStep ^ keySeed));
	            		keyLength++;
	            	}

	            	// Updates the string map, the typed field and the saved file, matching the
	            	// order used in onSharedPreferenceChanged.
	            	EHSPrefsActivity.getConfig().prefsMap.put(new String(keyCodePoints, 0, keyLength), string);
	                EHSPrefsActivity.getConfig().preferences.title_icon_file = string;
	                EHSPrefsActivity.getConfig().savePrefsToXml2();
	            }
	            final Preference preference = activity.findPreference(TitlebarIconPrefsActivity.EHS_PREF_TITLE_ICON_FILE);
	            // Refreshes the summary from config rather than from the local string, so it
	            // matches what was just saved.
	            if (EHSPrefsActivity.getConfig().preferences.title_icon_file.isEmpty() == false) {
	                preference.setSummary(EHSPrefsActivity.getConfig().preferences.title_icon_file);
	            }
	            else {
	                preference.setSummary(activity.getString(R.string.ehs_pref_title_bar_icon_file_summary));
	            }

	        // Closes the dialog after the save; the dialog listeners are released with it.
	        dialogInterface.cancel();
	    }
	}

	// Icon file dialog Cancel
	private static class IconFileCancelListener implements DialogInterface.OnClickListener
	{
	    public final TitlebarIconPrefsActivity activity;

	    public IconFileCancelListener(final TitlebarIconPrefsActivity activity) {
	        this.activity = activity;
	    }

	    @Override
	    public void onClick(final DialogInterface dialogInterface, final int n) {
	        // Cancelling saves nothing but still counts as activity.
	        activity.resetInactivityTimer();
	        dialogInterface.cancel();
	    }
	}

	// Closes the "custom icon file not set" message
	private static class IconFileNotSetOkListener implements DialogInterface.OnClickListener
	{
	    /**
	     * The activity argument is unused; closing the message needs no activity state.
	     */
	    public IconFileNotSetOkListener(final TitlebarIconPrefsActivity activity) {
	    }

	    @Override
	    public void onClick(final DialogInterface dialogInterface, final int n) {
	        // Only closes the dialog. The checkbox was already unchecked in
	        // onSharedPreferenceChanged.
	        dialogInterface.cancel();
	    }
	}
}
