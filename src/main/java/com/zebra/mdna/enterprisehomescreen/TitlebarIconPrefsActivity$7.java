package com.zebra.mdna.enterprisehomescreen;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import xf.CharCodec;
import xf.CodePointReader;
import xf.ConstantsB;
import xf.KeyProviderG;
import xf.KeyProviderB;
import xf.KeyTable;
import xf.StringDecoderB;
import xf.StringLookupE;

public class TitlebarIconPrefsActivity$7 implements DialogInterface.OnClickListener
{
    public final TitlebarIconPrefsActivity this$0;

    public TitlebarIconPrefsActivity$7(final TitlebarIconPrefsActivity this$0) {
        this.this$0 = this$0;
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
    	String titleText = new String(codePoints, 0, length);
        this.this$0.resetInactivityTimer();
        String string = this.this$0.filePathEditText.getText().toString();
        if (string != null) {
        	if(string.isEmpty() == false){

            		final File to = new File(string);
            	
            		if (to.isFile() == false) {
            			Log.d(TitlebarIconPrefsActivity.TAG, this.this$0.getString(R.string.ehs_pref_title_bar_icon_file_invalid_log));
                    	Toast.makeText(this.this$0, this.this$0.getResources().getString(R.string.ehs_pref_title_bar_icon_file_invalid_toast), 1).show();
                    	this.this$0.ehs.writeLog(this.this$0.getString(R.string.ehs_pref_title_bar_icon_file_invalid_log) + StringLookupE.decodeB("", (short)(KeyProviderB.value() ^ 0xffff9084)) + string);
                       	string = "";
                    }else {
				        try {
				        	Drawable d = Drawable.createFromPath(string);
			            	if(d!=null){
			            		if((d.getIntrinsicHeight() > HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE) ||
			            				(d.getIntrinsicWidth() > HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE)){
			            			Toast.makeText(this.this$0, this.this$0.getResources().getString(R.string.ehs_title_bar_icon_size_error_msg1), Toast.LENGTH_LONG).show();
			            			this.this$0.ehs.writeLog(this.this$0.getString(R.string.ehs_title_bar_icon_size_error_msg1_log)); 
			            			this.this$0.ehs.writeLog(this.this$0.getString(R.string.ehs_title_bar_icon_size_error_msg2) + d.getIntrinsicHeight() + titleText + d.getIntrinsicWidth());
			            			this.this$0.ehs.writeLog(this.this$0.getString(R.string.ehs_title_bar_icon_size_error_msg3) + HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE + titleText + HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE);
			            		}
			            	}
				        }catch ( OutOfMemoryError oom ) {
				        	Log.d(TitlebarIconPrefsActivity.TAG, StringDecoderB.decode("", (short)(ConstantsB.value() ^ 0xffff8521), (short)(ConstantsB.value() ^ 0xffff810b)) + oom.getMessage());		
				        	this.this$0.ehs.writeLog(this.this$0.getString(R.string.ehs_title_bar_icon_size_error_msg1_log));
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

            	EHSPrefsActivity.getConfig().prefsMap.put(new String(keyCodePoints, 0, keyLength), string);
                EHSPrefsActivity.getConfig().preferences.title_icon_file = string;
                EHSPrefsActivity.getConfig().savePrefsToXml2();
            }
            final Preference preference = this.this$0.findPreference(TitlebarIconPrefsActivity.EHS_PREF_TITLE_ICON_FILE);
            if (EHSPrefsActivity.getConfig().preferences.title_icon_file.isEmpty() == false) {
                preference.setSummary(EHSPrefsActivity.getConfig().preferences.title_icon_file);
            }
            else {
                preference.setSummary(this.this$0.getString(R.string.ehs_pref_title_bar_icon_file_summary));
            }
        
        dialogInterface.cancel();
    }
}
