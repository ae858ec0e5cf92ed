/*
 * Reads and writes daily step records in the step table created by StepDatabaseHelper, passing
 * every value as text, dates included. Each method opens a database handle, runs one statement or
 * query and closes the handle before returning. insert never checks for an existing date, so a
 * date can appear twice. update then rewrites every row with that date, and queryByDate returns
 * the first one the cursor reaches.
 */
package com.miroto.stepcounter.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.miroto.stepcounter.model.StepEntity

class StepDao(mContext: Context) {
    /**
     * Reassigned at the start of every method, so it only refers to the handle of the current
     * call.
     */
    private var database: SQLiteDatabase? = null
    private var dbHelper: StepDatabaseHelper

    //插入
    fun insert(stepEntity: StepEntity) {
        database = dbHelper.writableDatabase
        val values = ContentValues()
        values.put("curDate", stepEntity.curDate)
        values.put("totalSteps", stepEntity.totalSteps)
        values.put("stepTime", stepEntity.stepTime)
        values.put("fastStepTime", stepEntity.fastStepTime)
        // _id is left out so SQLite assigns it through AUTOINCREMENT.
        database!!.insert("step", null, values)
        database!!.close()
        //注意内存泄漏
    }

    //查询
    fun queryAll(): List<StepEntity> {
        val stepEntityList: MutableList<StepEntity> = ArrayList()
        database = dbHelper.readableDatabase
        val c =
            database!!.rawQuery("select * from step", null) //cursor 相当于指针
        while (c.moveToNext()) { //把当前游标位置往下移一行
            val curDate =
                c.getString(c.getColumnIndex("curDate")) //被查询对象在表格中的位置，然后*的位置表示具体数据
            val totalSteps = c.getString(c.getColumnIndex("totalSteps"))
            val stepTime = c.getString(c.getColumnIndex("stepTime"))
            val fastStepTime = c.getString(c.getColumnIndex("fastStepTime"))
            val stepEntity = StepEntity(curDate, totalSteps, stepTime, fastStepTime)
            stepEntityList.add(stepEntity)
        }
        database!!.close()
        c.close()
        return stepEntityList
    }

    fun queryByDate(curDate: String): StepEntity? {
        var stepEntity: StepEntity? = null
        database = dbHelper.readableDatabase
        // Reads the whole table and compares dates in Kotlin, stopping at the first exact string
        // match; null means no row matched, including when the table is empty.
        val c = database!!.query("step", null, null, null, null, null, null)
        while (c.moveToNext()) { //把当前游标位置往下移一行
            val date = c.getString(c.getColumnIndexOrThrow("curDate"))
            if (curDate == date) {
                val totalSteps = c.getString(c.getColumnIndexOrThrow("totalSteps"))
                val stepTime = c.getString(c.getColumnIndexOrThrow("stepTime"))
                val fastStepTime = c.getString(c.getColumnIndexOrThrow("fastStepTime"))
                stepEntity = StepEntity(date, totalSteps, stepTime, fastStepTime)
                break
            }
        }
        database!!.close()
        c.close()
        return stepEntity
    }

    fun queryBetween(from: String, to: String): List<StepEntity> {
        val list: MutableList<StepEntity> = ArrayList()
        database = dbHelper.readableDatabase
        // BETWEEN is inclusive at both ends and compares TEXT, so the order is lexicographic, for
        // example '10' sorts before '9'; results follow calendar order only if dates use a
        // fixed-width, largest-unit-first format.
        val c = database!!.rawQuery(
            "select * from step where curDate between ? and ?",
            arrayOf(from, to)
        )
        while (c.moveToNext()) { //把当前游标位置往下移一行
            val curDate =
                c.getString(c.getColumnIndex("curDate")) //被查询对象在表格中的位置，然后*的位置表示具体数据
            val totalSteps = c.getString(c.getColumnIndex("totalSteps"))
            val stepTime = c.getString(c.getColumnIndex("stepTime"))
            val fastStepTime = c.getString(c.getColumnIndex("fastStepTime"))
            val stepEntity = StepEntity(curDate, totalSteps, stepTime, fastStepTime)
            list.add(stepEntity)
        }
        database!!.close()
        c.close()
        return list
    }

    //修改
    fun update(stepEntity: StepEntity) {
        database = dbHelper.writableDatabase
        val values = ContentValues()
        values.put("curDate", stepEntity.curDate)
        values.put("totalSteps", stepEntity.totalSteps)
        values.put("stepTime", stepEntity.stepTime)
        values.put("fastStepTime", stepEntity.fastStepTime)
        val whereClause = "curDate=?"
        val whereArgs = arrayOf(stepEntity.curDate)
        // Every row whose curDate equals the entity's is rewritten; if none matches, nothing is
        // written and no row is added.
        database!!.update("step", values, whereClause, whereArgs)
        database!!.close()
    }

    init {
        // Building the helper opens no database; the first open happens inside one of the methods
        // above.
        dbHelper = StepDatabaseHelper(mContext)
    }
}
