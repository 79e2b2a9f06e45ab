/*
 * Carries one download: source URL, save path, file name and a target class, set by the
 * constructor and read through public fields.
 */
package com.ralsania.mode.bean;

import java.io.Serializable;

public class DownloaderAction implements Serializable {

	public String url;
	public String savePath;
	public String fileName;

	public Class targetClass;
	
	public DownloaderAction(String downloadUrl, String targetPath,
			String fileName, Class targetClass) {
		this.url = downloadUrl;
		this.savePath = targetPath;
		this.fileName = fileName;
		this.targetClass = targetClass;
	}

}
