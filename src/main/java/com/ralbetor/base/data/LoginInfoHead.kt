/*
 * Gives THead a fixed LoginInfo type argument, which holds tokens and member.
 */
package com.ralbetor.base.data

class LoginInfoHead: THead<LoginInfo>()
