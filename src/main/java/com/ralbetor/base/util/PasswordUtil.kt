/*
 * Checks password strength by length and character classes.
 */
package com.ralbetor.base.util

object PasswordUtil {

    /**
     * 8–20 characters with upper and lower case letters, digits and at least one other character.
     */
    fun checkPw(pw: String): Boolean {
        // A space counts as the other character; Abcdefg1 has eight characters but fails, having
        // only letters and digits.
        return pw.length in 8..20
                && pw.any { it.isUpperCase() }
                && pw.any { it.isLowerCase() }
                && pw.any { it.isDigit() }
                && pw.any { !it.isLetterOrDigit() }
    }
}
