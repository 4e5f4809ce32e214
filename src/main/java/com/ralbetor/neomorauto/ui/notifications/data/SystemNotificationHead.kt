package com.ralbetor.neomorauto.ui.notifications.data

import com.ralbetor.base.data.Head

/**头*/
data class SystemNotificationHead(val data: List<SystemNotification>?)
    : Head()
