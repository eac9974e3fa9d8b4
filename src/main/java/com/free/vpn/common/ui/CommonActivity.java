package com.free.vpn.common.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. The screens use only AppCompatActivity's own API through it.
 */
public class CommonActivity extends AppCompatActivity {
}
