package com.google.sdk_bmik

/**
 * The SDK keeps its built-in backup ad unit ids encoded. Their decoding is not rebuilt here: the
 * value is handed on as it stands.
 */
object StringDecoder {
    fun decode(value: String): String = value

    /** The banner's default id reads it under this name (`o8_2.a`). */
    fun a(value: String): String = decode(value)
}
