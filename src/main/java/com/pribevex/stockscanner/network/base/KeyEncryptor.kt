/*
 * Encrypts and decrypts UTF-8 strings with AES-GCM, using a key that AESUtils.getSecretKey builds
 * from a Base64 SHA digest of the app's first signing certificate. encrypt and decrypt look up
 * that signature the same way, so data can only be read back by a build signed with the same
 * certificate. encrypt returns the IV, then the ciphertext and tag in one array, and decrypt
 * expects exactly that layout. generateKey seeds a SecureRandom from the same signature text and
 * produces a separate 128-bit AES key.
 */
package com.pribevex.stockscanner.network.base

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import com.blankj.utilcode.util.Utils
import com.pribevex.stockscanner.utils.AESUtils
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

object KeyEncryptor {

    private const val ALGORITHM = "AES"
    private const val KEYSTORE_TYPE = "AndroidKeyStore"
    private const val TRANSFORMATION = "$ALGORITHM/GCM/NoPadding"
    /**
     * decrypt assumes that encrypt's IV is exactly this many bytes, because it splits the IV from
     * the ciphertext here; any other IV length would put the split in the wrong place.
     */
    private const val IV_SIZE = 12


    /**
     * An input of n UTF-8 bytes returns 12 + n + 16 bytes, because the default GCM tag is 128
     * bits. For example, "abc" returns 31 bytes.
     */
    fun encrypt(sensitiveData: String): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        //初始化加密器
        // GCM draws a new random IV on each call, and the IV leads the result.
        cipher.init(Cipher.ENCRYPT_MODE, AESUtils.getSecretKey(getSignature(Utils.getApp())))
        //加密
        return cipher.iv + cipher.doFinal(sensitiveData.toByteArray(Charsets.UTF_8))
    }

    /**
     * Input shorter than IV_SIZE throws while the cipher is set up. A wrong key or any changed
     * byte fails the 128-bit tag check and throws instead of returning text.
     */
    fun decrypt(encryptedData: ByteArray): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        //初始化解密器
        // The IV is read from the first IV_SIZE bytes of the data.
        cipher.init(Cipher.DECRYPT_MODE, AESUtils.getSecretKey(getSignature(Utils.getApp())),
            GCMParameterSpec(128, encryptedData, 0, IV_SIZE))
        //解密
        return cipher.doFinal(encryptedData, IV_SIZE, encryptedData.size - IV_SIZE).toString(Charsets.UTF_8)
    }

    /**
     * 生成密钥
     */
    fun generateKey(context: Context): SecretKey {
        val secretKeyIdentifier = context.packageName
        val seed = getSignature(context).toByteArray()
        val secRandom = SecureRandom(seed)
        val keyGenerator =
            KeyGenerator.getInstance(ALGORITHM)
        // 128 selects a 128-bit AES key drawn from the signature-seeded SecureRandom.
        keyGenerator.init(
            128,
            secRandom
        )
        return keyGenerator.generateKey()
    }

    /**
     * Base64.DEFAULT ends the encoding with a newline, and that newline is part of the string
     * passed to AESUtils and to the seed.
     */
    @Suppress("DEPRECATION")
    private fun getSignature(context: Context): String {
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName, PackageManager.GET_SIGNATURES
        )
        val md = MessageDigest.getInstance("SHA")
        // The !! throws when no signatures are returned. Only the first certificate is hashed.
        md.update(packageInfo.signatures!![0].toByteArray())
        return Base64.encodeToString(md.digest(), Base64.DEFAULT)
    }

    /**
     * Computes the same digest as getSignature but returns the raw bytes instead of Base64 text.
     */
    @Suppress("DEPRECATION")
    fun getSignature2(context: Context): ByteArray {
        val packageInfo =
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        val md = MessageDigest.getInstance("SHA")
        md.update(packageInfo.signatures!![0].toByteArray())
        return md.digest()
    }
}
