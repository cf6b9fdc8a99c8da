/*
 * Holds a file name, an object key and a view URL for one uploaded file, as public fields.
 */
package com.valrevan.gps.bean;

public class UploadFile {

    public String fileName;
    public String objectKey;
    public String viewUrl;
}
