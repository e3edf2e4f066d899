/*
 * Wraps JCA RSA operations on Base64 text. Keys arrive Base64-encoded, X.509 for public and PKCS#8
 * for private, and encryption returns Base64 ciphertext. Decryption Base64-decodes the input,
 * feeds the bytes through transformate, and decodes the result as UTF-8. encryptByPublicKey pairs
 * with decryptByPrivateKey, both using CIPHER_ALGORITHM. encryptByPrivateKey pairs with
 * decryptByPublicKey, both using the bare "RSA" transformation, whose mode and padding are the
 * provider's defaults.
 */
package com.dt.fifth.base.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class RSAUtil {


    /**
     * 非对称密钥算法
     */
    public static final String KEY_ALGORITHM = "RSA";

    public static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAscXgVSRGOaVaOT7h tCvAuXfhryZRTEwLn/mhvB8tAOS8u5CHdwjHM1eCIBoVzpMhrAXKe8IYeLJk bQ3ZA6SXz+AKLRoP1GcpxOJV9J3V6uwIpXpk2h4K9byJcAuRTn65FK1JLQ7f Esc4D/japaMGV9uDNuyTbW3bT32P5+RIfyQC4CQoUaNUE6rzSZC7W512jBvX g3sNrpOao5V1ETpEcPaghaIbU4ZYzphxkXawbt4qMwOe4XJyoLVgqcSngYT1 FDnjm0sE5ONu5smTSIKrUU5Tzdvd+f6qVOCmOmypvgbqvMQxcvYaBIP8bs53 UN02Ecu+Qfm5OWcJOZVNrJXNkwIDAQAB";
    public static final String privateKey = "YOUR_PRIVATE_KEY";
    /**
     * RSA特征码生成
     *
     * @return
     * @throws Exception
     */
    public static HashMap<String, Object> getKeys() throws Exception {
        //生成钥、私钥RSA算法生成器
        HashMap<String, Object> map = new HashMap<>();
        // Generates a fresh 2048-bit pair on every call. The map holds Base64 of getEncoded(),
        // which for RSA is X.509 under "public" and PKCS#8 under "private", the forms the other
        // methods parse.
        KeyPairGenerator generator = KeyPairGenerator.getInstance(KEY_ALGORITHM);
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64Util.encode(pair.getPublic().getEncoded());
        // This local shadows the static privateKey field, so the map receives the newly generated
        // key.
        String privateKey = Base64Util.encode(pair.getPrivate().getEncoded());
        map.put("public", publicKey);
        map.put("private", privateKey);
        return map;
    }


    //私钥解密
    //公钥产生的密文只能用私钥解密;
    public static String decryptByPrivateKey(String data, String key) throws Exception {
        byte[] bytes = Base64Util.decode(key);
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(bytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        //根据PKCS#8格式生成私钥
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
        //ECB加密模式 / PKCS1填充方式
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        //初始化，指定解密模式和用户私钥
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] dataBytes = Base64Util.decode(data);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(dataBytes);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The 1024-byte buffer sets the chunk size. Each chunk is deciphered by its own doFinal
        // and the outputs are joined, so empty data yields an empty string.
        transformate(cipher, inputStream, outputStream, new byte[1024]);
        byte[] encryptedBytes = outputStream.toByteArray();
        return new String(encryptedBytes, "utf-8");
    }

    /**
     * 分段解密或加密使用
     *
     * @param cipher
     * @param inputStream
     * @param outputStream
     * @param readByte
     * @throws IOException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    private static void transformate(Cipher cipher, InputStream inputStream, ByteArrayOutputStream outputStream, byte[] readByte) throws IOException, BadPaddingException,
            IllegalBlockSizeException {
        int readSize;
        //是否读取到流末尾
        while ((readSize = inputStream.read(readByte)) != -1) {
            byte[] writeByte;
            // A full read reuses the buffer. A short final read is copied to an exact-length
            // array, because doFinal takes the whole array it is given.
            if (readByte.length == readSize) {
                writeByte = readByte;
            } else {
                //截取有效数据
                writeByte = new byte[readSize];
                for (int i = 0; i < readSize; i++) {
                    writeByte[i] = readByte[i];
                }
            }

            byte[] bytes = cipher.doFinal(writeByte);
            outputStream.write(bytes);
        }
    }

    //公钥解密
    //私钥加密的密文只能用公钥解密;
    public static String decryptByPublicKey(String data, String key) throws Exception {
        byte[] keyBytes = Base64Util.decode(key);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PublicKey publicKey = keyFactory.generatePublic(keySpec);

        //数据解密
        Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        byte[] dataBytes = Base64Util.decode(data);
        ByteArrayInputStream inputStream = new ByteArrayInputStream(dataBytes);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        transformate(cipher, inputStream, outputStream, new byte[1024]);
        byte[] decryptedData = outputStream.toByteArray();
        return new String(decryptedData, "utf-8");
    }


    //私钥加密：使用私钥加密 , 用公钥解密
    public static String encryptByPrivateKey(String data, String key) throws Exception {
        //解码返回byte
        byte[] bytes = Base64Util.decode(key);
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(bytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);

        //数据加密
        Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        // The whole input goes through one doFinal, so it must fit in a single RSA block for the
        // key size, or doFinal throws IllegalBlockSizeException.
        byte[] bytes1 = cipher.doFinal(data.getBytes());
        return Base64Util.encode(bytes1);
    }

    /**
     * 公钥加密：加密数据，公钥加密后私钥解密；
     * 注意：双方保存的约定KEY要一致
     *
     * @param data
     * @param key
     * @return
     * @throws Exception
     */
    public static String encryptByPublicKey(String data, String key) throws Exception {
        byte[] keyBytes = Base64Util.decode(key);
        //X509EncodedKeySpec 根据ASN.1标准表示公钥
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
        //RSA算法生成器
        KeyFactory generator = KeyFactory.getInstance(KEY_ALGORITHM);
        //根据X509公钥编码Key规范生成公钥
        PublicKey publicKey = generator.generatePublic(x509EncodedKeySpec);

        //数据加密
        //ECB加密模式 / PKCS1填充方式
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        //初始化，指定加密模式和公钥
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // One doFinal takes all of data.getBytes(), which uses the default charset (UTF-8 on
        // Android). With PKCS#1 padding that is at most the modulus size minus 11 bytes, 245 for a
        // 2048-bit key; longer input makes doFinal throw IllegalBlockSizeException.
        return Base64Util.encode(cipher.doFinal(data.getBytes()));
    }

    /**
     * Declared after the methods that use it, which is fine because a method body may refer to any
     * static field regardless of textual order.
     */
    public static final String CIPHER_ALGORITHM = "RSA/None/PKCS1Padding";

    /**
     * Parses a Base64 PKCS#8 private key the same way decryptByPrivateKey does, for callers that
     * need the PrivateKey object itself.
     */
    public static PrivateKey getPrivateKey(String key) throws Exception {
        byte[] keyBytes = Base64Util.decode(key);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        return keyFactory.generatePrivate(pkcs8KeySpec);
    }


}
