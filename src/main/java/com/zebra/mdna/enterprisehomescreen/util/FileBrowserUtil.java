package com.zebra.mdna.enterprisehomescreen.util;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Lists a folder for the file-browser dialogs: the names to show, and beside them the full paths
 * the dialogs open when an entry is picked. The parent folder comes first, shown by its path.
 */
public class FileBrowserUtil {

    public void enumerateFiles(String dirPath, List<String> names, List<String> paths, Context context) {
        File dir = new File(dirPath);
        File parent = dir.getParentFile();
        if (parent != null) {
            names.add(parent.getPath());
            paths.add(parent.getPath());
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isHidden()) {
                continue;
            }
            names.add(file.isDirectory() ? file.getName() + File.separator : file.getName());
            paths.add(file.getPath());
        }
    }
}
