/*
 * Builds not-found error messages as suppliers, so the text is only formatted when a caller
 * invokes the supplier. The id and name helpers fix the lookup key label and delegate to the
 * general forms.
 */
package net.obnevex.protos.core.service.impl.util;

import java.util.function.Supplier;

import net.obnevex.nuts.text.NMsg;

public class AppErrMsg {

    public static Supplier<NMsg> notFoundBy(String by, String type, String value) {
        return () -> NMsg.ofC("%s not found by %s : %s", type, by, value);
    }

    public static Supplier<NMsg> notFoundById(String type, String id) {
        return notFoundBy("id", type, id);
    }

    /**
     * Used when the lookup key itself was empty, so the message names the empty key instead of
     * quoting a value.
     */
    public static Supplier<NMsg> missing(String by, String type) {
        return () -> NMsg.ofC("%s not found for empty %s", type, by);
    }

    public static Supplier<NMsg> missingId(String type) {
        return missing("id", type);
    }

    public static Supplier<NMsg> notFoundByName(String type, String name) {
        return notFoundBy("name", type, name);
    }
}
