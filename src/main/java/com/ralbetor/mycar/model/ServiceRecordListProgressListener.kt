/*
 * Holds a private progress listener that ignores every progress value.
 */
package com.ralbetor.mycar.model

private val serviceRecordProgressListener: (progress: Float) -> Unit = { progress -> }
