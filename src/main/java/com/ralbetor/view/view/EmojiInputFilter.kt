/*
 * Filters each edit code point by code point, dropping what isEmoji matches, then cuts the rest to
 * the room maxLength leaves once the replaced range is gone.
 */
package com.ralbetor.view.view

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops emoji (and other symbols outside the basic plane, and the emoji symbol blocks) from typed
 * or pasted text, and keeps the text within maxLength.
 */
class EmojiInputFilter(private val maxLength: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var i = start
        while (i < end) {
            val codePoint = Character.codePointAt(source, i)
            if (!isEmoji(codePoint)) kept.appendCodePoint(codePoint)
            i += Character.charCount(codePoint)
        }
        // With maxLength 10, an 8-char field and nothing selected, "xyz😀" keeps "xyz" (the emoji
        // takes two chars), room is 2, and "xy" is returned.
        val room = maxLength - (dest.length - (dend - dstart))
        val result = if (kept.length > room) kept.substring(0, maxOf(room, 0)) else kept.toString()
        // null accepts the source as typed, which happens only when nothing was dropped or cut.
        return if (result.length == end - start) null else result
    }

    private fun isEmoji(codePoint: Int): Boolean {
        return codePoint > 0xFFFF || codePoint in 0x2600..0x27BF || codePoint in 0x2B00..0x2BFF ||
            codePoint == 0xFE0F || codePoint == 0x200D || codePoint in 0x2190..0x21FF
    }
}
