/*
 * Fixes THead's type parameter to UrlData as a concrete class.
 */
package com.ralbetor.base.data

class UrlDataHead : THead<UrlData>()
