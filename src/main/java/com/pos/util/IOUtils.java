package com.pos.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * IO相关工具类
 */
public class IOUtils {
    /**
     * Read at each call, so a change affects only buffers allocated afterwards.
     */
    public static volatile int BUFFER_SIZE = 8 * 1024;

    /**
     * 关闭{@link InputStream}
     *
     * @param input
     */
    public static void closeIt(InputStream input) {
        // Null is ignored, and a failed close is only printed, never thrown.
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭{@link OutputStream}
     *
     * @param output
     */
    public static void closeIt(OutputStream output) {

        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将{@link InputStream}所包含为的内容输出到{@link OutputStream}中,且默认关闭输入输出流
     *
     * @param input
     * @param output
     * @throws IOException
     */
    public static void flowTo(InputStream input, OutputStream output) throws IOException {
        flowTo(input, output, true);
    }

    /**
     * 将{@link InputStream}所包含为的内容输出到{@link OutputStream}中
     *
     * @param input
     * @param output
     * @throws IOException
     */
    public static void flowTo(InputStream input, OutputStream output, boolean autoCloseInputAndOutputStream) throws IOException {
        // Checked up front so nothing is read before a null argument is reported.
        if (input == null || output == null) {
            throw new IllegalArgumentException("OutputStream or InputStream can't be NULL");
        }
        int count = 0;
        byte[] bytes = new byte[BUFFER_SIZE];
        try {
            while ((count = input.read(bytes)) != -1) {
                output.write(bytes, 0, count);
            }
        } finally {
            // Streams are closed after the copy, whether it completes or read or write throws.
            if (autoCloseInputAndOutputStream) {
                closeIt(input);
                closeIt(output);
            }
        }
    }

    /**
     * 读取{@link InputStream}中的内容为{@link String}类型
     *
     * @param input
     * @throws IOException
     */
    public static String getString(InputStream input) throws IOException {
        return getString(input, "utf-8");
    }

    /**
     * 读取{@link InputStream}中的内容为{@link String}类型
     *
     * @param input
     * @param encoding
     * @throws IOException
     */
    public static String getString(InputStream input, String encoding) throws IOException {
        int count = 0;
        byte[] bytes = new byte[BUFFER_SIZE];
        // decode once at the end so multi-byte characters split across reads stay intact
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(BUFFER_SIZE);
        try {
            while ((count = input.read(bytes)) != -1) {
                outputStream.write(bytes, 0, count);
            }
        } finally {
            // Input is closed whether reading completes or throws.
            closeIt(input);
        }
        // Empty input returns "" without decoding.
        if (outputStream.size() == 0) {
            return "";
        }
        return new String(outputStream.toByteArray(), encoding);
    }

    /**
     * 获取{@link InputStream}中包含的字节数组
     *
     * @param input
     * @throws IOException
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        int count = 0;
        byte[] bytes = new byte[BUFFER_SIZE];
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Unlike the other loops, a read returning 0 also ends the copy.
        try {
            while ((count = input.read(bytes)) > 0) {
                outputStream.write(bytes, 0, count);
            }
        } finally {
            closeIt(input);
        }
        return outputStream.toByteArray();
    }
}
