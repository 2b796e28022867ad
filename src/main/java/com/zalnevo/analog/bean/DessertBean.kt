/*
 * A dessert item holding only a name, which DessertAdapter shows.
 */
package com.zalnevo.analog.bean

class DessertBean {
    var name: String = ""
}
