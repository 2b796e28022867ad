/*
 * Plain holder of two mutable strings, totalTime and time, both starting empty.
 */
package com.zalnevo.analog.bean

class PetRecordTime {
    /**
     * 总时间
     */
    var totalTime: String=""

    var time: String=""
}
