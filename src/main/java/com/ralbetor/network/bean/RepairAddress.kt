/*
 * Response body that adds a list of provinces to the fields inherited from Head.
 */
package com.ralbetor.network.bean

import com.ralbetor.base.data.Head

data class RepairAddress(
    val data: List<ProvinceInfo>
) : Head()
