/*
 * Lists three order states; declaration order fixes each ordinal, with COMPLETED at zero.
 */
package com.ralbetor.neomorauto.ui.profile.data

enum class OrderStatus {
    COMPLETED,
    ACTIVE,
    INACTIVE
}
