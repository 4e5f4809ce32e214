/*
 * Extends Head with a nullable list of service items.
 */
package com.ralbetor.mycar.ui.service.data

import com.ralbetor.base.data.Head

data class ServiceRecord(val data: List<ServiceItem>?) : Head()
