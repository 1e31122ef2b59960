/*
 * Message key plus string parameters, with a factory that wraps raw text under Core.CustomMessage.
 * Null params become an empty array, and Lombok supplies the accessors.
 */
package net.obnevex.protos.core.infra.util;

import lombok.Data;

@Data
public class I18nMsg {
    private String id;
    private String[] params;

    public I18nMsg() {
    }

    public static I18nMsg ofCustom(String value) {
        return new I18nMsg("Core.CustomMessage", new String[]{value});
    }

    public static I18nMsg of(String id, String... params) {
        return new I18nMsg(id, params);
    }

    public I18nMsg(String id, String[] params) {
        this.id = id;
        this.params = params == null ? new String[0] : params;
    }
}
