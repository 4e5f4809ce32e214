package com.ralbetor.mycar.data

/**
 *证书信息
 */
data class CertInfo(
    val customerId: Int? = null,//用户ID
    val carNo: String? = null,//车牌号
    val certNo: String? = null,//证书编号
    val certType: Int? = null,//证件类型
    val linkman: String? = null,//联系人
    val phone: String? = null,//手机号
    val deleted: Int? = null//是否删除
) {

}
