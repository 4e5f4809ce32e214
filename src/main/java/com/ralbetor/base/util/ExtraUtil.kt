/*
 * Relays signOut to the implementation given to init; calling it before init throws.
 */
package com.ralbetor.base.util

object ExtraUtil: ExtraInterface {

    private lateinit var impl: ExtraInterface

    fun init(impl: ExtraInterface){
        this.impl = impl
    }

    override fun signOut() {
        impl.signOut()
    }

}
