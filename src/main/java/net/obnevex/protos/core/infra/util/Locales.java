/*
 * Turns a string into a Locale, mapping blank input to Locale.UK and reusing instances from a
 * concurrent LRU map sized 10, keyed by the trimmed string.
 */
package net.obnevex.protos.core.infra.util;

import java.util.Locale;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NConcurrentReadWriteLRUMap;

public class Locales {

    private static NConcurrentReadWriteLRUMap<String, Locale> cache = new NConcurrentReadWriteLRUMap<>(10);

    public static Locale of(String locale){
        if(NBlankable.isBlank(locale)){
            return Locale.UK;
        }
        locale=locale.trim();
        Locale o = cache.get(locale);
        if(o==null){
            cache.put(locale, o=new Locale(locale));
        }
        return o;
    }
}
