/*
 * The app implements this to supply one PendingIntent for each message category.
 */
package com.ralbetor.push

import android.app.PendingIntent

interface PushNavInterface {
    fun navigateSystemMsg():PendingIntent
     fun navigateFeedbackMsg():PendingIntent
     fun navigateFollowMsg():PendingIntent
}
