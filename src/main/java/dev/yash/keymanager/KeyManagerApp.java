package dev.yash.keymanager;

import app.di.BaseApplication;

public class KeyManagerApp extends BaseApplication {}
