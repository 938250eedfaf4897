package com.zebra.mdna.enterprisehomescreen;

import android.content.DialogInterface;

public class TitlebarIconPrefsActivity$8 implements DialogInterface.OnClickListener
{
    public final TitlebarIconPrefsActivity this$0;

    public TitlebarIconPrefsActivity$8(final TitlebarIconPrefsActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        this.this$0.resetInactivityTimer();
        dialogInterface.cancel();
    }
}
