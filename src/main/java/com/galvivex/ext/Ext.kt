/*
 * Stores the Application given to init; the app getter throws until init has run.
 */
package com.galvivex.ext

import android.app.Application

object Ext {

    @JvmStatic
    var app : Application? = null

    @JvmStatic
    fun init(app: Application) {
        this.app = app
    }

}

val app: Application
    get() = Ext.app!!
