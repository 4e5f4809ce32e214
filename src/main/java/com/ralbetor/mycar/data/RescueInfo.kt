/*
 * Groups cert info, nearest dealer and bound cars, each defaulting to a new object instead of
 * null.
 */
package com.ralbetor.mycar.data

data class RescueInfo(
    val certInfo: CertInfo? = CertInfo(),
    val nearestDealer: NearestDealer? = NearestDealer(),
    val carBindInfo: List<CarBindInfo> = ArrayList()

)
