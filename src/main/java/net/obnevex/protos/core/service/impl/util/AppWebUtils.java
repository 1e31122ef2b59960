/*
 * Form-encodes strings for URLs using UTF-8, mapping null to an empty result.
 */
package net.obnevex.protos.core.service.impl.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class AppWebUtils {
    public static String urlEncode(String any){
        if(any==null){
            any="";
        }
        // URLEncoder uses form encoding, so "a b&c" becomes "a+b%26c": a space turns into a plus
        // sign rather than %20.
        return URLEncoder.encode(any, StandardCharsets.UTF_8);
    }
}
