package com.ralsania.mode;

import com.ralsania.mode.module.BaseApplication;

/** The framework's application base, standing in for the app's own while com/lanmetor is left out. */
public class TestApp extends BaseApplication {
}
