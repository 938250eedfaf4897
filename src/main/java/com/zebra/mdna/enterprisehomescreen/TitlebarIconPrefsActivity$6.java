package com.zebra.mdna.enterprisehomescreen;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import xf.ConstantsD;
import xf.StringLookupC;

public class TitlebarIconPrefsActivity$6 implements TextWatcher
{
    public final TitlebarIconPrefsActivity this$0;

    public TitlebarIconPrefsActivity$6(final TitlebarIconPrefsActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        Log.d(TitlebarIconPrefsActivity.TAG, StringLookupC.decode("", (short)(ConstantsD.value() ^ 0x6e3b)));
        this.this$0.resetInactivityTimer();
    }
}
