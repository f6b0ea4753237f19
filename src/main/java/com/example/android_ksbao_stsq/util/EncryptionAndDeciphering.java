/*
 * Stores text in files with every byte shifted up by a fixed OFFSET and reads it back by shifting
 * each byte down, so decipherFileTOContent reverses encryptContentToFile. Both report I/O failure
 * by printing the stack trace and returning an empty string or false.
 */
package com.example.android_ksbao_stsq.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 *  封装对文件内容加解密的方法
 */

public class EncryptionAndDeciphering {
    // 定义所需的加密偏移量
    private static final int OFFSET = 5;

    // 解密文件内容，返回解密文件中保存的内容
    public static String decipherFileTOContent(File file) {
        String mContent = "";
        if (file.exists()) {
            // 解密操作
            try (BufferedInputStream mBis = new BufferedInputStream(new FileInputStream(file))) {
                try (ByteArrayOutputStream mBos = new ByteArrayOutputStream()) {
                    int mData;
                    while ((mData = mBis.read()) != -1) {
                        // write keeps only the low eight bits, so the shift wraps modulo 256. A
                        // stored byte 2 gives -3, written as 253, which undoes 253+5=258 having
                        // been written as 2.
                        mBos.write(mData - OFFSET);
                    }
                    // Bytes are decoded as UTF-8, while the writer uses String.getBytes() with the
                    // platform default charset; the two agree where that default is UTF-8, as on
                    // Android.
                    mContent = mBos.toString("UTF-8");
                }
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
            return mContent;
        } else {
            System.out.println("File does not exist");
            return "";
        }
    }

    /**
     * 将给定内容加密后，保存到指定的文件中
     *
     * @param content 需要加密的内容
     * @param path    加密文件的保存路径
     * @return true表示加密保存文件成功
     */
    public static boolean encryptContentToFile(String content, String path) {
        boolean mRes = false;
        File mFile = new File(path);
        try {
            // An existing regular file is deleted and recreated empty; for a new path, missing
            // parent directories are made first.
            if (mFile.exists() && mFile.isFile()) {
                mFile.delete();
                mFile.createNewFile();
            } else {
                if (!mFile.getParentFile().exists()) {
                    mFile.getParentFile().mkdirs();
                }
                mFile.createNewFile();
            }
            // Each byte passes through the buffered stream one at a time, shifted by OFFSET; for
            // example, 'A' (65) is stored as 70.
            InputStream mIs = new ByteArrayInputStream(content.getBytes());
            BufferedOutputStream mBos = new BufferedOutputStream(new FileOutputStream(mFile));
            int mData;
            while ((mData = mIs.read()) != -1) {
                mBos.write(mData + OFFSET);
            }
            mBos.close();
            mIs.close();
            // true only after both streams closed without an IOException.
            mRes = true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return mRes;
    }

}
