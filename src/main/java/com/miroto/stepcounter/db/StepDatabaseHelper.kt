/*
 * Creates the StepCounter.db schema at version 1: one step table with an autoincrement _id and
 * four TEXT columns that StepDao reads and writes by name.
 */
package com.miroto.stepcounter.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class StepDatabaseHelper(mContext: Context) :
    SQLiteOpenHelper(mContext, "StepCounter.db", null, 1) {
    private val createTableSql = ("create table "
            + "step" + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "curDate TEXT, "
            + "totalSteps TEXT, "
            + "stepTime TEXT, "
            + "fastStepTime TEXT "
            + ")")

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(createTableSql)
    }

    /**
     * Empty, so raising the version above 1 leaves the existing table unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
