/*
 * Empty activity that the profile screen's third menu entry starts.
 */
package com.renrivo.please.act

import androidx.appcompat.app.AppCompatActivity

class FeedbackActivity : AppCompatActivity()
