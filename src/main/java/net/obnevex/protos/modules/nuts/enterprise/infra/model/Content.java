/*
 * Abstracts a block of bytes with its size, description and media type.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.model;

public interface Content {
    int getSize();
    byte[] getBytes();
    String getDescription();
    String getContentType();
}
