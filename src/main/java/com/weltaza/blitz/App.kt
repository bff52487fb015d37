package com.weltaza.blitz

import android.app.Application

class App : Application()
