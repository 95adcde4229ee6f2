/*
 * Touching down starts a MediaRecorder that writes AMR narrowband audio to a file named from
 * savePath and the current time. Lifting the finger stops it and reports the file and its length,
 * while a cancelled gesture stops it without reporting. A non-null recorder means a recording is
 * running. The permission check happens only when activity has been set.
 */
package com.talrelin.fastandroiddev.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * Press and hold to record a voice note into the save path; on release the listener gets the
 * file and its length in seconds. Without the record permission a press asks the activity for it.
 */
public class RecordButton extends Button {

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int timeLength);
    }

    /**
     * Set by the owner; while it is null, no permission check is made before recording.
     */
    public Activity activity;
    private String savePath;
    private OnFinishedRecordListener listener;
    private MediaRecorder recorder;
    private String file;
    private long startTime;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSavePath(String path) {
        savePath = path;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stop(event.getAction() == MotionEvent.ACTION_UP);
                break;
        }
        // Consuming every event keeps the following UP or CANCEL coming to this view.
        return true;
    }

    private void start() {
        if (activity != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1; nothing is recorded, so the user has to press again after granting.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        // savePath is prepended as is, so it needs a trailing separator: "/a/" gives
        // "/a/<millis>.amr".
        file = savePath + System.currentTimeMillis() + ".amr";
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file);
            recorder.prepare();
            recorder.start();
            // The start time is taken only after recording has actually begun.
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            // After any setup failure the recorder is released and cleared, so stop() does
            // nothing.
            recorder.release();
            recorder = null;
        }
    }

    private void stop(boolean send) {
        // No recording is running, because the permission was missing or start failed.
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stop() throws when no usable audio was captured, for example on a very quick
            // release, and that file is not reported.
            send = false;
        }
        recorder.release();
        recorder = null;
        if (send && listener != null) {
            // Whole seconds, truncated: 2.9 s gives 2, and anything under one second gives 0.
            listener.onFinishedRecord(file, (int) ((System.currentTimeMillis() - startTime) / 1000));
        }
    }
}
