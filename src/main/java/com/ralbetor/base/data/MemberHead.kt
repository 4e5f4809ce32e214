/*
 * Gives THead a fixed Member type argument through a named, non-generic subclass.
 */
package com.ralbetor.base.data

class MemberHead: THead<Member>()
