/*
 * Base for NInputContentProvider implementations that fixes name, content type and charset at
 * construction and returns them unchanged. Subclasses supply the input stream, and null values are
 * stored as given.
 */
package net.obnevex.protos.core.service.io;

import net.obnevex.nuts.io.NInputContentProvider;

public abstract class AbstractNInputContentProvider implements NInputContentProvider {
    private final String name;
    private final String contentType;
    private final String charset;

    public AbstractNInputContentProvider(String name, String contentType, String charset) {
        this.name = name;
        this.contentType = contentType;
        this.charset = charset;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String contentType() {
        return contentType;
    }

    @Override
    public String charset() {
        return charset;
    }
}
