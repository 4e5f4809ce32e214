/*
 * Fixes THead's type parameter to RescueInfo and adds no members of its own.
 */
package com.ralbetor.mycar.data

import com.ralbetor.base.data.THead

class RescueInfoHead : THead<RescueInfo>()
