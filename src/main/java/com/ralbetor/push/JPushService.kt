/*
 * Declares a JPush service type by extending JCommonService, adding nothing.
 */
package com.ralbetor.push

import cn.jpush.android.service.JCommonService

class JPushService  : JCommonService()
