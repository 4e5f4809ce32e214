/*
 * Runs the shared result check on a received logout response, then forwards its fields to the
 * callback.
 */
package com.ralbetor.neomorauto.ui.profile.data

import com.ralbetor.base.data.StringHead

internal fun postLogOutResult(
    head: StringHead?,
    succeedCallback: (Int?, String?, String?) -> Unit
) {

    ProfileRequest.checkResult(head?.code, head?.msg, head?.data)

    succeedCallback.invoke(head?.code, head?.msg, head?.data)
}
