package com.meltato.android.sdk.core

import javax.crypto.Cipher

object CipherHelper {
    // Returns an empty array instead of throwing when the cipher fails.
    @JvmStatic
    fun doFinal(cipher: Cipher, data: ByteArray?): ByteArray = runCatching {
        // Cipher rejects null data by throwing, so null also yields the empty array.
        cipher.doFinal(data)
    }.getOrDefault(byteArrayOf())
}
