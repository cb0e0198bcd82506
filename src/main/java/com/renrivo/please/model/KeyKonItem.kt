/*
 * One find-list row: title, shown date and the link it opens.
 */
package com.renrivo.please.model

class KeyKonItem(var title: String, var link: String, var date: String)
