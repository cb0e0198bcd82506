/*
 * One video row: title, view count and the video link opened.
 */
package com.renrivo.please.model

class ParentData(var title: String, var scanCount: Int, var videoUrl: String)
