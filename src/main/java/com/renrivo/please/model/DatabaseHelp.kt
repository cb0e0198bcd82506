/*
 * Keeps one OrmLite helper for the "please.db" database at schema version 1; onCreate creates the
 * CacheFile table, and upgrades do nothing.
 */
package com.renrivo.please.model

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

class DatabaseHelp private constructor(context: Context) :
    OrmLiteSqliteOpenHelper(context, "please.db", null, 1) {

    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        TableUtils.createTable(connectionSource, CacheFile::class.java)
    }

    override fun onUpgrade(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        private var help: DatabaseHelp? = null

        @JvmStatic
        @Synchronized
        fun getHelp(context: Context?): DatabaseHelp {
            // The first call needs a non-null context and keeps its application context; later
            // calls return the same helper and may pass null, and @Synchronized keeps two threads
            // from building two helpers.
            return help ?: DatabaseHelp(context!!.applicationContext).also { help = it }
        }
    }
}
