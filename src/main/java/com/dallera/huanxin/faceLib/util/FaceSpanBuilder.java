package com.dallera.huanxin.faceLib.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the faces in chat text as pictures. The faces are the drawables named prefix_1 to
 * prefix_N, where init is given the last name (for example "ee_24"); in text a face is its name in
 * brackets, such as "[ee_3]". Other bracketed text stays as it is.
 */
public class FaceSpanBuilder {
    private static final FaceSpanBuilder instance = new FaceSpanBuilder();
    private static final Pattern TOKEN = Pattern.compile("\\[(\\w+?_\\d+)\\]");

    private final List<String> names = new ArrayList<>();

    public static FaceSpanBuilder getInstance() {
        return instance;
    }

    public void init(Context context, String lastFace) {
        names.clear();
        int sep = lastFace.lastIndexOf('_');
        int count = Integer.parseInt(lastFace.substring(sep + 1));
        for (int i = 1; i <= count; i++) {
            names.add(lastFace.substring(0, sep + 1) + i);
        }
    }

    /** The face names, in panel order. */
    public List<String> getNames() {
        return names;
    }

    public SpannableString buildSpannable(Context context, String text) {
        SpannableString result = new SpannableString(text);
        Matcher matcher = TOKEN.matcher(text);
        while (matcher.find()) {
            Drawable face = getFace(context, matcher.group(1));
            if (face != null) {
                result.setSpan(new ImageSpan(face), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }

    /** The picture of a known face, sized 24dp; null for other names. */
    public Drawable getFace(Context context, String name) {
        int id = names.contains(name) ? context.getResources().getIdentifier(name, "drawable", context.getPackageName()) : 0;
        if (id == 0) {
            return null;
        }
        Drawable face = ContextCompat.getDrawable(context, id);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        face.setBounds(0, 0, size, size);
        return face;
    }
}
