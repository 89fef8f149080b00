/*
 * Application class; all of its behaviour comes from app.di.BaseApplication.
 */
package dev.yash.keymanager;

public class KeyManagerApp extends app.di.BaseApplication {}
