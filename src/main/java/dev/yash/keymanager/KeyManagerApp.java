package dev.yash.keymanager;

import app.di.BaseApplication;

/** The application: its component and injection come from BaseApplication. */
public class KeyManagerApp extends BaseApplication {}
