package com.cyriro.base;

import android.app.Application;

/**
 * Base application of the cyriro framework; the app's application class extends it.
 */
public class BaseApplication extends Application {
}
