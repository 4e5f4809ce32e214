/*
 * Posts a system notification for each parsed push. The first time the object is used, it reads
 * the NotificationManager from RUtil.context, and on Android O and later it registers channel "1".
 * notify gets a base builder from getNotification and adds a big-text style. It then sets a
 * content intent taken from PushHelper.createIntent and posts the notification with a random id.
 */
package com.ralbetor.push.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.ralbetor.push.PushHelper
import com.ralbetor.push.entity.PushInfo
import com.ralbetor.view.R
import com.ralbetor.view.util.RUtil
import java.util.Random

object PushNotificationUtil {
    private val random = Random(System.currentTimeMillis())
    /**
     * RUtil.context must be non-null when the object is first used, or the force-unwrap throws
     * while the object is being set up.
     */
    private val notificationManager = RUtil.context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id "1" must match the id given to the builder in getNotification, or the
            // notification would target a channel that does not exist.
            val channel = NotificationChannel("1", "警情", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun notify(context: Context, pushInfo: PushInfo) {

        val notificationBuilder = getNotification(context, pushInfo.title, pushInfo.content)

        // The big-text style lets long content expand past the single line shown when the
        // notification is collapsed.
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(pushInfo.title).bigText(pushInfo.content))
        val notification = notificationBuilder.setContentIntent(PushHelper.createIntent(pushInfo.type)).build()

        // A random id makes each push a separate notification instead of replacing the last one.
        // Only a repeated id would replace an earlier notification.
        notificationManager.notify(
            random.nextInt(),
            notification)
    }

    private fun getNotification(context: Context, title: String, contentMessage: String): NotificationCompat.Builder {

        val notificationBuilder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below Android O there are no channels, so the builder is made without a channel id.
            NotificationCompat.Builder(context)
        } else {
            NotificationCompat.Builder(context, "1")
        }

        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_about_us_logo)

        notificationBuilder.setLargeIcon(bitmap)
        notificationBuilder.setSmallIcon(R.drawable.ic_about_us_logo)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(contentMessage)
        notificationBuilder.setWhen(System.currentTimeMillis())

        // This priority takes effect only below O. On later versions the channel's IMPORTANCE_HIGH
        // decides instead.
        notificationBuilder.priority = NotificationCompat.PRIORITY_DEFAULT
        // Auto-cancel removes the notification once the user taps it.
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setOngoing(false)
        notificationBuilder.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
        return notificationBuilder
    }
}
