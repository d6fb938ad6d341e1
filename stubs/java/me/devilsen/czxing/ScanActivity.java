package me.devilsen.czxing;

import android.app.Activity;

/** Stand-in for the czxing QR scanner's screen (not served): named only in the analytics ignore list. */
public class ScanActivity extends Activity {
}
