/*
 * Fixes THead's type parameter to CarControl in a concrete subclass.
 */
package com.ralbetor.mycar.data

import com.ralbetor.base.data.THead

class CarControlHead: THead<CarControl>(){
}
