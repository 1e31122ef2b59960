/*
 * Holds three strings for one part: raw text, key and format. Nothing here parses or checks them.
 */
package net.obnevex.protos.core.infra.util;

public class RefNumberPart{
    private String raw;
    private String key;
    private String format;

    public RefNumberPart(String raw, String key, String format) {
        this.raw = raw;
        this.key = key;
        this.format = format;
    }

    public String getRaw() {
        return raw;
    }

    public String getKey() {
        return key;
    }

    public String getFormat() {
        return format;
    }
}
