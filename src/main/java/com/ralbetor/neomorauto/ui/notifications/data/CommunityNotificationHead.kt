/*
 * Binds the community notification payload to the generic THead wrapper type.
 */
package com.ralbetor.neomorauto.ui.notifications.data

import com.ralbetor.base.data.THead

class CommunityNotificationHead : THead<CommunityNotification>()
