/*
 * Holds one day's step record as four nullable strings matching the TEXT columns of the step
 * table; the four-argument constructor fills them in order and toString prints them.
 */
package com.miroto.stepcounter.model

class StepEntity {
    var curDate: String? = null
    var totalSteps: String? = null
    var stepTime: String? = null
    var fastStepTime: String? = null

    /**
     * The steps parameter is stored in totalSteps, the name the DAO uses for the column.
     */
    constructor(
        curDate: String,
        steps: String,
        stepTime: String,
        fastStepTime: String
    ) : this() {
        this.curDate = curDate
        this.totalSteps = steps
        this.stepTime = stepTime
        this.fastStepTime = fastStepTime
    }

    constructor() {}

    override fun toString(): String {
        return "StepEntity{" +
                "curDate='" + curDate + '\''.toString() +
                ", steps=" + totalSteps +
                ", stepTime=" + stepTime +
                ", fastStepTime=" + fastStepTime +
                '}'.toString()
    }

}
