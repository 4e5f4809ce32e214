/*
 * Holds one member's account record as an immutable value, covering profile and contact details,
 * login and verification state, store links, codes, counters and amounts; every property is
 * nullable, so any field may be absent.
 */
package com.ralbetor.base.data

/**
 * As a data class, its equals, hashCode, toString, copy and componentN functions are generated
 * from all constructor properties listed here, so two instances with identical values compare
 * equal; the empty body adds no members.
 */
data class Member(
    val searchValue: String?,
    val createBy: String?,
    val createTime: String?,
    val updateBy: String?,
    val updateTime: String?,
    val storeName: String?,
    val remark: String?,
    val id: Long?,
    val username: String?,
    val password: String?,
    val nickname: String?,
    val image: String?,
    val relename: String?,
    val cardid: String?,
    val gender: Int?,
    val birthday: String?,
    val monthlyIncome: String?,
    val marriageStatus: Int?,
    val mobile: String?,
    val email: String?,
    val modifiedEmail: String?,
    val checkCode: String?,
    val province: String?,
    val city: String?,
    val county: String?,
    val detailaddress: String?,
    val interest: String?,
    val storeId: Int?,
    val type: String?,
    val appletOpenId: String?,
    val appOpenId: String?,
    val h5OpenId: String?,
    val consumptionAmount: Float?,
    val paypassword: String?,
    val source: String?,
    val status: Int?,
    val signNum: Int?,
    val isMobileVerification: String?,
    val isEmailVerification: String?,
    val loginErrorCount: Int?,
    val delFlag: Int?,
    val modifyTime: String?,
    val delTime: String?,
    val lockTime: String?,
    val lastLoginTime: String?,
    val recommended: Int?,
    val selfRecommendCode: String?,
    val commission: Double?,
    val beloneStoreId: Int?,
    val customerPoint: Int?,
    val subSpreadCustomerCount: Int?,
    val recommondCode: String?,
    val channelType: String?,
    val allPredeposit: String?,
    val srecommended: Int?
) {


}
