/*
 * Subclasses THead with CarInfo as its type argument and adds no members.
 */
package com.ralbetor.neomorauto.ui.profile.data

import com.ralbetor.base.data.THead

class CarInfoHead: THead<CarInfo>()
