package com.ralbetor.mycar.model

import com.ralbetor.base.data.StringHead

/**
 * Checks the repair request result and passes it on to [callback].
 */
inline fun postRepairResult(
    result: StringHead?,
    callback: (Int?, String?, String?) -> Unit
) {
    // Runs on the caller's thread. A null result passes three nulls.
    MyCarRequest.checkResult(result?.code, result?.msg, result?.data)
    callback.invoke(result?.code, result?.msg, result?.data)
}
