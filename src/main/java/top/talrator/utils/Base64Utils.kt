/*
 * Decodes Base64 text to bytes with Android's default flags.
 */
package top.talrator.utils

import android.util.Base64

object Base64Utils {

    fun decode(base64Data: String): ByteArray = Base64.decode(base64Data, Base64.DEFAULT)
}
