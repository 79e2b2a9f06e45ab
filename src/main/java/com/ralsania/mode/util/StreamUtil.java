package com.ralsania.mode.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class StreamUtil {

	public static String readToString(InputStream is, String charset) throws UnsupportedEncodingException {
		byte[] content = readBytes(is);
		return new String(content, charset);
	}

	/**
	 * Determines the appropriate file extension based on the given filename. It
	 * is obtained from the last dot character '.'. If there is no dot, an empty
	 * string is returned.
	 */
	public static String getFileExtension(String fileName) {
		// Obtain a suitable filename extension
		String extension = "";
		int dotPos = fileName.lastIndexOf(".");
		if (dotPos > 0) {
			extension = fileName.substring(dotPos);
		}
		return extension;
	}

	/**
	 * Reads bytes from an input stream.
	 */
	public static byte[] readBytes(InputStream is) {
		ByteArrayOutputStream outputSteam = new ByteArrayOutputStream();
		int len = -1;
		byte[] buffer = new byte[1024];
		try {
			while ((len = is.read(buffer, 0, buffer.length)) != -1) {
				outputSteam.write(buffer, 0, len);
			}
			outputSteam.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return outputSteam.toByteArray();
	}
}
