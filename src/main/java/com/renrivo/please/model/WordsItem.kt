/*
 * One words row: id passed to the detail screen, name, time and writer.
 */
package com.renrivo.please.model

class WordsItem(var id: Int, var name: String, var time: String, var writer: String)
