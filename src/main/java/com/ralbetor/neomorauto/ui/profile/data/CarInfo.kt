/*
 * Pairs an optional certification record with an optional list of bound vehicles; either may be
 * null.
 */
package com.ralbetor.neomorauto.ui.profile.data

data class CarInfo(
    val certInfo: CertInfo?,
    val carBindInfo: List<CarBindInfo>?
)
