// Stand-in for the unserved xUtils 2 library (com.lidroid.xutils), written from the app's calls only.
package com.lidroid.xutils.http.client.multipart.content;

import java.io.File;

public class FileBody extends org.apache.http.entity.mime.content.FileBody {
	public FileBody(File file, String mimeType) {
		super(file, mimeType);
	}
}
