package com.zebra.mdna.enterprisehomescreen;

import android.content.DialogInterface;

public class TitlebarIconPrefsActivity$9 implements DialogInterface.OnClickListener
{
    public TitlebarIconPrefsActivity$9(final TitlebarIconPrefsActivity activity) {
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.cancel();
    }
}
