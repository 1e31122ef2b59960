/*
 * Holds a byte array, a description and a content type exactly as passed in, with no copying or
 * null checks.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.model;

public class DefaultContent implements Content {
    byte[] bytes;
    String description;
    String contentType;

    public DefaultContent(byte[] bytes, String description, String contentType) {
        // The caller's own array is kept, so later changes to it show through getBytes and
        // getSize.
        this.bytes = bytes;
        this.description = description;
        this.contentType = contentType;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getContentType() {
        return contentType;
    }
}
