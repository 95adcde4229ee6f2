package com.example.tengxunim.media;

import java.io.File;
import java.io.IOException;

/**
 * New empty files for media received in the chat, named by kind, in a given directory.
 */
public class TempFileCreator {

    public enum MediaType {
        AUDIO("audio", ".amr");

        final String prefix;
        final String suffix;

        MediaType(String prefix, String suffix) {
            this.prefix = prefix;
            this.suffix = suffix;
        }
    }

    /** null when the file can't be made. */
    public static File createTempFile(MediaType type, File dir) {
        try {
            return File.createTempFile(type.prefix, type.suffix, dir);
        } catch (IOException e) {
            return null;
        }
    }
}
