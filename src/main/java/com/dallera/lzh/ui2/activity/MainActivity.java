package com.dallera.lzh.ui2.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The main tab screen, which the login screens open after a login. Minimal: the lead keeps the
 * fuller version of the main-screen helper.
 */
public class MainActivity extends AppCompatActivity {
}
