/*
 * Supplies the privacy page address that the profile menu opens.
 */
package com.renrivo.please.utils

object UrlConst {
    @JvmStatic
    fun getAppPrivacy(): String = "https://docs.example/docs/privacy"
}
