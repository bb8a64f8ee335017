@file:JvmName("ExtKt")

package com.galvivex.ext

import android.app.Application

/**
 * Throws NullPointerException when read before Ext.init has been called.
 */
val app: Application
    get() = Ext.app!!
