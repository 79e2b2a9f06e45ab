// Stand-in for the unserved xUtils 2 library (com.lidroid.xutils), written from the app's calls only.
// A multipart/form-data body, built on httpmime's entity.
package com.lidroid.xutils.http.client.multipart;

public class MultipartEntity extends org.apache.http.entity.mime.MultipartEntity {
}
