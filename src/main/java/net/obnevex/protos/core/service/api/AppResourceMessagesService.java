/*
 * Contract for looking up message strings by key, optionally for a locale and with named arguments
 * formatted in, each result wrapped in NOptional.
 */
package net.obnevex.protos.core.service.api;

import java.util.Map;

import net.obnevex.nuts.util.NOptional;

public interface AppResourceMessagesService {

    NOptional<String> get(String key);

    NOptional<String> get(String key, String locale);

    NOptional<String> getFormatted(String key, String locale, Map<String, String> args);

    NOptional<String> getFormatted(String key, Map<String, String> args);

}
