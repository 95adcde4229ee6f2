package com.dallera.pictureselector.lib.config;

public class PictureMimeType {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    /** 1 for a picture, 2 for a video, 3 for audio, 0 for anything else. */
    public static int getMediaType(String mimeType) {
        if (mimeType == null) {
            return 0;
        }
        if (mimeType.startsWith("image")) {
            return TYPE_IMAGE;
        }
        if (isVideo(mimeType)) {
            return TYPE_VIDEO;
        }
        return mimeType.startsWith("audio") ? TYPE_AUDIO : 0;
    }

    /** What a tap does: 1 previews pictures, 2 previews a video, 3 plays audio; 0 nothing. */
    public static int getMediaAction(String mimeType) {
        return getMediaType(mimeType);
    }
}
