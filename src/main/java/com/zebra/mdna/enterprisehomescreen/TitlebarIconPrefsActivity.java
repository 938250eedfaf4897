package com.zebra.mdna.enterprisehomescreen;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zebra.mdna.enterprisehomescreen.preference.MultilineCheckBoxPreference;
import com.zebra.mdna.enterprisehomescreen.preference.MultilinePreference;
import com.zebra.mdna.enterprisehomescreen.util.CustomActionBarHandler;
import com.zebra.mdna.enterprisehomescreen.util.FileBrowserUtil;
import com.zebra.mdna.enterprisehomescreen.util.UiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import xf.ConstantsA;
import xf.ConstantsC;
import xf.ConstantsD;
import xf.CodePointReader;
import xf.CharCodec;
import xf.KeyProviderA;
import xf.KeyProviderB;
import xf.KeyProviderE;
import xf.KeyProviderG;
import xf.SingleKeyStringDecoder;
import xf.StringDecoderA;
import xf.StringDecoderB;
import xf.StringLookupD;
import xf.StringLookupE;

public class TitlebarIconPrefsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener 

{
	public static String TAG = "";

	public static String EHS_PREF_TITLE_ICON_DISABLED = "";
	public static String EHS_PREF_TITLE_ICON_FILE = "";
	public static String EHS_PREF_REUSE_CUSTOM_ICON = "";

	public static boolean isAdminInactivityElapsed = false;

	public EditText filePathEditText = null;
	public ListView fileListView = null;
	public List<String> path = null;
	public FileBrowserUtil fileBrowserUtl = null;
	public EHS ehs = null;
	public AlertDialog adAlert = null;
	public CustomActionBarHandler customActionBarHandler = null;
    public UiUtil uiUtil = null;
    
	static {
	        TAG = StringLookupD.decodeA("", (short)(KeyProviderE.value() ^ 0xffffea1a), (short)(KeyProviderE.value() ^ 0xffff8b4c));
		EHS_PREF_TITLE_ICON_FILE = StringLookupD.decodeB("", (short)(ConstantsC.value() ^ 0xffffb714), (short)(ConstantsC.value() ^ 0xffff8691));

		// decodes an obfuscated string
		short seed = (short)(ConstantsA.value() ^ 0x5fcf);
		short step = (short)(ConstantsA.value() ^ 0xba3);
		int[] codePoints = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int length = 0;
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
		ehs = (EHS) getApplication();
		fileBrowserUtl = new FileBrowserUtil();
		uiUtil = UiUtil.getInstance();
		customActionBarHandler = CustomActionBarHandler.getInstance();		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		addPreferencesFromResource(R.xml.title_bar_icon_prefs);

		TAG += EHS.UserIdentifier;		
	}

	@Override
	public void onResume() {
		super.onResume();
		updatePrefValues();
		resetInactivityTimer();
        uiUtil.setWindowLayout(getWindow(), null, EHS.getInstance().isFullScreen(), false);
        ehs.setOrientation(this);
		customActionBarHandler.setCustomActionBar(getString(R.string.ehs_pref_title_bar_icon_title), this, EHSPrefsActivity.getConfig());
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
		stopInactivityTimer();
		if(adAlert != null && adAlert.isShowing()  && isAdminInactivityElapsed){
			adAlert.dismiss();
		}
	}

	@Override
	public void onUserInteraction(){
		resetInactivityTimer();
	}

	public void stopInactivityTimer() {
		disconnectHandler.removeCallbacks(disconnectCallback);
	}

	public void resetInactivityTimer() {
		disconnectHandler.removeCallbacks(disconnectCallback);
		if (EHSPrefsActivity.getConfig().preferences.admin_inactivity_timeout > 0){
			disconnectHandler.postDelayed(disconnectCallback, EHSPrefsActivity.getConfig().getInactivityTimeoutMS());
		}
		isAdminInactivityElapsed = false;
	}

	private void updatePrefValues()
	{
		try
		{
			CheckBoxPreference TitleIconDisabled = (MultilineCheckBoxPreference)findPreference(EHS_PREF_TITLE_ICON_DISABLED);
			TitleIconDisabled.setChecked(EHSPrefsActivity.getConfig().preferences.title_icon_disabled);

			Preference TitleIconFile = (MultilinePreference)findPreference(EHS_PREF_TITLE_ICON_FILE);
			TitleIconFile.setOnPreferenceClickListener(prefTitleIconFileClickListener);
			if(EHSPrefsActivity.getConfig().preferences.title_icon_file.isEmpty() == false)
			{
				TitleIconFile.setSummary(EHSPrefsActivity.getConfig().preferences.title_icon_file);
			}
			else{
				TitleIconFile.setSummary(getString(R.string.ehs_pref_title_bar_icon_file_summary));
			}				

			CheckBoxPreference reuseCustomIcon = (MultilineCheckBoxPreference)findPreference(EHS_PREF_REUSE_CUSTOM_ICON);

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
		LayoutInflater inflater = (LayoutInflater) getSystemService(new String(codePoints, 0, length));
		View layout = inflater.inflate(R.layout.dialog_file_browser,null,false);
		
		filePathEditText = (EditText) layout.findViewById(R.id.etFilePath); 
		fileListView = (ListView) layout.findViewById(R.id.lvFileList);
			
		TextView title = new TextView(this);
		title.setText(getString(R.string.ehs_pref_title_bar_icon_file));
		title.setPadding(getResources().getInteger(R.integer.file_browser_dialog_title_left_padding), 0, 0, 0);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.file_browser_dialog_title_text_size));

		filePathEditText.setText(EHSPrefsActivity.getConfig().preferences.title_icon_file);		
		enumerateFiles(StringDecoderA.decode("", (short)(KeyProviderB.value() ^ 0xffff9b3a), (short)(KeyProviderB.value() ^ 0xffff9b0d)));
		fileListView.setOnItemClickListener(new TitlebarIconPrefsActivity$4(this));
		
		fileListView.setOnScrollListener(new TitlebarIconPrefsActivity$5(this));
		
		filePathEditText.addTextChangedListener(new TitlebarIconPrefsActivity$6(this));
		
		new AlertDialog.Builder(this)
			.setView(layout)
			.setCustomTitle(title)
			.setNegativeButton(getString(android.R.string.cancel), new TitlebarIconPrefsActivity$8(this))
			.setPositiveButton(getString(android.R.string.ok), new TitlebarIconPrefsActivity$7(this))
			.show();
		
	}
	
    private void enumerateFiles(String rootPath){
    	List<String> fileInPath = new ArrayList<String>();
    	path = new ArrayList<String>();
    	
    	fileBrowserUtl.enumerateFiles(rootPath, fileInPath, path, getApplicationContext());
    	    	
    	ArrayAdapter<String> fileList1 = new ArrayAdapter<String>(TitlebarIconPrefsActivity.this, android.R.layout.simple_list_item_1, fileInPath);
    	fileListView.setAdapter(fileList1);
	}
	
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

				if (!dirPath.equals(matchPath)) {
					enumerateFiles(path.get(position));
				}
				else {
					String fallbackPath = SingleKeyStringDecoder.decode("", (short)(KeyProviderG.value() ^ 0x7193));
					enumerateFiles(fallbackPath);
				}
			}
			else{
				filePathEditText.setText(temp.getPath());
			}
		}
		catch (Exception e) {
			Log.e(TAG, StringLookupE.decodeA("", (short)(ConstantsC.value() ^ 0xffffb8a0)) + e.getMessage());
		}
	}
		
	public Handler disconnectHandler = new Handler(){
		public void handleMessage(Message msg) {
			}
		};

	public Runnable disconnectCallback = new Runnable() {
	    public void run() {
            if(ehs.isAuthenticated())
            {
				isAdminInactivityElapsed = true;
            	ehs.setAuthenticated(false);
	        	TitlebarIconPrefsActivity.this.finish();
				EHSPrefsActivity.getActivity().finish();
				
            }	
        }
	};    
	
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) 
	{			
		// decodes an obfuscated string
		short checkedSeed = (short)(KeyProviderE.value() ^ 0xffffbdc9);
		short checkedOffset = (short)(KeyProviderE.value() ^ 0xffff9081);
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

			EHSPrefsActivity.getConfig().prefsMap.put(new String(codePoints, 0, length), isTitleIconDisabled == true ? checkedValue : uncheckedValue);
			EHSPrefsActivity.getConfig().preferences.title_icon_disabled = isTitleIconDisabled;				
		}		
		else if (key.equals(EHS_PREF_REUSE_CUSTOM_ICON)) 
		{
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
				boolean isTitleCustomIconReused = prefs.getBoolean(key, true);
				if (isTitleCustomIconReused == true) 
				{
					showMessageCustomIconFileNotSet();
					((CheckBoxPreference) findPreference(key)).setChecked(false);
				}				
			}				
		}
		
		EHSPrefsActivity.getConfig().savePrefsToXml2();			
	}
	
	private void showMessageCustomIconFileNotSet() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(ehs.getString(R.string.ehs_pref_reuse_custom_icon_toast_title));
		builder.setMessage(ehs.getString(R.string.ehs_pref_reuse_custom_icon_toast_description));

		builder.setPositiveButton(getString(android.R.string.ok), new TitlebarIconPrefsActivity$9(this));

		adAlert = builder.create();
		adAlert.show();
	}
}
