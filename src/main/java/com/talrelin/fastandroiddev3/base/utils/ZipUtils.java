/*
 * Extracts a zip archive under a target directory, entry by entry, creating folders as needed and
 * copying each file through one shared 8 KB buffer. Before anything is written for an entry, its
 * resolved path must lie inside the directory. Otherwise extraction stops with an IOException, and
 * any files written so far remain.
 */
package com.talrelin.fastandroiddev3.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks zip archives.
 */
public class ZipUtils {

    /**
     * Extracts every entry of the archive under the directory, keeping the entries' folders.
     */
    public static void unzip(String zipPath, String dirPath) throws IOException {
        File dir = new File(dirPath);
        ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath));
        try {
            byte[] buffer = new byte[8192];
            // The canonical form resolves . and .. segments, so the prefix test below compares
            // resolved locations rather than raw names.
            String dirCanonical = dir.getCanonicalPath();
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                String fileCanonical = file.getCanonicalPath();
                // Appending the separator stops a sibling such as /out2 from passing as inside
                // /out. An entry named ../a.txt fails both tests, while an entry naming the
                // directory itself passes the first.
                if (!fileCanonical.equals(dirCanonical)
                        && !fileCanonical.startsWith(dirCanonical + File.separator)) {
                    throw new IOException("Entry is outside the target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                try {
                    // read returns -1 at the end of the current entry, not the whole archive, so
                    // each file gets exactly its own bytes.
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                } finally {
                    out.close();
                }
            }
        } finally {
            in.close();
        }
    }
}
