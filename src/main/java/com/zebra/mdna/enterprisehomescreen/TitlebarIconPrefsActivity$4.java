package com.zebra.mdna.enterprisehomescreen;

import android.view.View;
import android.widget.AdapterView;

public class TitlebarIconPrefsActivity$4 implements AdapterView.OnItemClickListener
{
    public final TitlebarIconPrefsActivity this$0;

    public TitlebarIconPrefsActivity$4(final TitlebarIconPrefsActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.this$0.refreshFileList(position);
    }
}
