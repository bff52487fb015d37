package com.weltaza.blitz

import android.app.Application
import unnamed.AppGlobals
import unnamed.SharedUtils2
import java.io.File

/**
 * Sets what every part reads before it runs: the application context, the device and client
 * values of SysEnv, and the app's folders (documents live in storageDirectory/docs).
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppGlobals.context = this
        SysEnv.init()
        SharedUtils2.storageDirectory = filesDir
        SharedUtils2.temporaryDirectory = cacheDir
        SharedUtils2.externalCacheDirectories = externalCacheDirs.filterNotNull().toTypedArray()
        File(filesDir, "docs").mkdirs()
    }
}
