/*
 * Extends Head and carries a list of feedback entries that may be null.
 */
package com.ralbetor.mycar.ui.feedback.data

import com.ralbetor.base.data.Head

data class FeedbackRecord(
    val data: List<FeedbackItem>?
): Head()
