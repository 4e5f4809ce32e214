package com.ralbetor.mycar.model

/**
 * Progress listener for the repair request; ignores progress updates.
 */
object PostRepairProgressListener : (Float) -> Unit {
    /**
     * The body is empty, so progress values are dropped.
     */
    override fun invoke(progress: Float) {
    }
}
