package com.ralbetor.base.data

/**登入信息*/
data class LoginInfo(val access_token: String?, val refresh_token: String?, val member: Member?)
