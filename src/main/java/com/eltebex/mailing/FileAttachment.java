/*
 * Holds an attachment's file name, MIME type and bytes; the array is stored and returned without
 * copying, so every holder shares it.
 */
package com.eltebex.mailing;

public class FileAttachment {

    private final String name;
    private final String type;
    private final byte[] data;

    public FileAttachment(String name, String type, byte[] data) {
        this.name = name;
        this.type = type;
        this.data = data;
    }

    public String getName() { return name; }
    public String getType() { return type; }
    public byte[] getData() { return data; }

}
