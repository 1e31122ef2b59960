/*
 * Static helpers for the enterprise module's request handling, with no shared state between calls.
 * A caller's host address decides admin access. Request-agent data is copied into a ClientInfo,
 * and id-like strings are split into name and version through lenient id parsing, so malformed
 * values are kept raw rather than failing. Other helpers load a classpath resource as text and
 * turn a date expression into either a plain date string or a map of query comparison operators.
 */
package net.obnevex.protos.nuts.enterprise.infra;

import java.net.URL;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.obnevex.nuts.NId;
import net.obnevex.nuts.io.NCp;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.model.ClientInfo;
import net.obnevex.protos.core.infra.model.HttpInfo;
import net.obnevex.protos.core.infra.util.Locales;
import net.obnevex.protos.nuts.enterprise.infra.model.RequestAgent;
import net.obnevex.protos.nuts.enterprise.infra.model.RequestBase;

public class Utils {
    /**
     * Throws IllegalArgumentException whenever isAdmin rejects the request, letting callers gate
     * an operation with one statement.
     */
    public static void checkAdmin(HttpInfo info) {
        if (!isAdmin(info)) {
            throw new IllegalArgumentException("Unsupported!");
        }
    }

    public static boolean isAdmin(HttpInfo info) {
        if (info != null) {
            String rh = info.getUserHostAddress();
            return rh.equals("127.0.0.1");
        }
        return false;
    }

    /**
     * Does nothing when the request has no agent. For each id-like agent field (runtime, os,
     * distribution, desktop, platform, shell) the raw string is stored first and, when it parses
     * as an NId, its short name and version are stored alongside. The user language comes from the
     * agent locale or else from the HTTP Accept-Language header, so http must be non-null whenever
     * the agent has no locale.
     */
    public static void fillClientInfo(RequestBase base, ClientInfo ci, HttpInfo http) {
        RequestAgent agent = base.getAgent();
        if (agent != null) {
            NId id = null;
            ci.setApiVersion(agent.getApiVersion());
            // The raw runtime id stays in place unless parsing succeeds, in which case it is
            // replaced by the short name below.
            ci.setRuntimeId(agent.getRuntimeId());
            id = parseLenientId(agent.getRuntimeId());
            if (id != null) {
                ci.setRuntimeId(id.getShortName());
                ci.setRuntimeVersion(id.getVersion().getValue());
            }

            ci.setRegisteredUser(agent.getRegisteredUser());
            ci.setRegisteredUserToken(agent.getRegisteredUserToken());
            ci.setUserDigest(agent.getUserDigest());

            ci.setArch(agent.getArch());
            ci.setOs(agent.getOs());
            id = parseLenientId(ci.getOs());
            if (id != null) {
                ci.setOsName(id.getShortName());
                ci.setOsVersion(id.getVersion().getValue());
            }

            ci.setOsDist(agent.getOsDist());
            id = parseLenientId(ci.getOsDist());
            if (id != null) {
                ci.setOsDistName(id.getShortName());
                ci.setOsDistVersion(id.getVersion().getValue());
            }

            ci.setDesktop(agent.getDesktop());
            id = parseLenientId(ci.getDesktop());
            if (id != null) {
                ci.setDesktopName(id.getShortName());
                ci.setDesktopVersion(id.getVersion().getValue());
            }

            ci.setPlatform(agent.getPlatform());
            id = parseLenientId(ci.getPlatform());
            if (id != null) {
                ci.setPlatformName(id.getShortName());
                ci.setPlatformVersion(id.getVersion().getValue());
                Map<String, String> properties = id.getProperties();
                // The platform id's property s, when present, supplies the simple version;
                // otherwise the full platform version is reused.
                String s = properties == null ? null : properties.get("s");
                if (s != null) {
                    ci.setPlatformSimpleVersion(s);
                } else {
                    ci.setPlatformSimpleVersion(ci.getPlatformVersion());
                }
            }

            ci.setShell(agent.getShell());
            id = parseLenientId(ci.getShell());
            if (id != null) {
                ci.setShellName(id.getShortName());
                ci.setShellVersion(id.getVersion().getValue());
            }

            ci.setUserLocale(agent.getUserLocale());
            // The header becomes the locale only when it holds a single tag with no comma or
            // semicolon, e.g. fr-FR is taken but fr-FR,en;q=0.8 is not.
            if(ci.getUserLocale()==null && http.getHttpAcceptLanguage()!=null
                    && !http.getHttpAcceptLanguage().contains(",") && !http.getHttpAcceptLanguage().contains(";")) {
                ci.setUserLocale(http.getHttpAcceptLanguage());
            }

            // Derives the language from whichever locale was chosen above.
            if(ci.getUserLocale()!=null) {
                // set language
                Locale locale = Locales.of(ci.getUserLocale());
                ci.setUserLanguage(locale.getLanguage());
            }
            // Fallback when no single-tag locale was available: the first subtag of the first
            // non-wildcard header entry becomes the language. E.g. de-CH,de;q=0.9 splits on commas
            // into de-CH, which splits on ; into de-CH and on - into de, so the language is de.
            if(ci.getUserLocale()==null) {
                if(!NBlankable.isBlank(http.getHttpAcceptLanguage())) {
                    String[] parts=http.getHttpAcceptLanguage().trim().split(",");
                    boolean ok=false;
                    for (String s : parts) {
                        // A wildcard entry carries no language, so the loop moves to the next
                        // entry.
                        if(s.startsWith("*")){
                            //ignore
                        }else {
                            for (String s1 : s.split(";")) {
                                for (String s2 : s1.split("-")) {
                                    ci.setUserLanguage(s2);
                                    // Only the first subtag is used; the ok flag carries the break
                                    // out of all three loops.
                                    ok=true;
                                    break;
                                }
                                if(ok){
                                    break;
                                }
                            }
                            if(ok){
                                break;
                            }

                        }
                        if(ok){
                            break;
                        }
                    }
                }
            }

            // The time zone is copied as given, without parsing.
            ci.setUserTimeZone(agent.getUserTimeZone());
        }
    }

    /**
     * Returns null instead of failing when the string is not a valid id, which lets fillClientInfo
     * keep raw values.
     */
    public static NId parseLenientId(String id) {
        return NId.get(id).orElse(null);
    }

    /**
     * Strict counterpart to parseLenientId, delegating to NId.of rather than the optional lookup.
     */
    public static NId checkId(String id) {
        return NId.of(id);
    }

    /**
     * Class.getResource resolves a path without a leading slash relative to clazz's package; a
     * missing resource throws IllegalArgumentException. The bytes are decoded with the platform
     * default charset.
     */
    public static String loadResourceAsString(String id, Class clazz) {
        URL resource = clazz.getResource(id);
        if (resource == null) {
            throw new IllegalArgumentException("not found " + id);
        }
        return new String(NCp.of().from(resource).getByteArrayResult());
    }

    /**
     * Returns null for null, a yyyy-MM-dd string for today, now, yesterday or a bare date, and a
     * map of comparison operators for the range forms; anything else throws
     * IllegalArgumentException.
     */
    public static Object parseDate(String date) {
        if (date == null) {
            return null;
        }
        switch (date) {
            case "today":
            case "now": {
                // LocalDate.now uses the system default time zone.
                date = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                break;
            }
            case "yesterday": {
                date = (LocalDate.now().minusDays(1)).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                break;
            }
            default: {
                // A bare date matches here and falls through unchanged to the final return.
                if (date.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}")) {
                } else if (date.matches(">[0-9]{4}-[0-9]{2}-[0-9]{2}")) {
                    Map<String, Object> params = new LinkedHashMap<>();
                    // Removing the leading > leaves just the date under $gt.
                    params.put("$gt", date.substring(1));
                    return params;
                } else if (date.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}[.]{3}")) {
                    Map<String, Object> params = new LinkedHashMap<>();
                    params.put("$gte", date.substring(0, 10));
                    return params;
                } else if (date.matches(">=[0-9]{4}-[0-9]{2}-[0-9]{2}")) {
                    Map<String, Object> params = new LinkedHashMap<>();
                    params.put("$gte", date.substring(2));
                    return params;
                } else if (date.matches("[.]{3}[0-9]{4}-[0-9]{2}-[0-9]{2}")) {
                    Map<String, Object> params = new LinkedHashMap<>();
                    params.put("$lte", date.substring(3));
                    return params;
                } else if (date.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}[.]{3}[0-9]{4}-[0-9]{2}-[0-9]{2}")) {
                    Map<String, Object> params = new LinkedHashMap<>();
                    params.put("$gte", date.substring(0, 10));
                    // Offset 13 skips the ten-character first date plus the three dots, leaving
                    // the second date.
                    params.put("$lte", date.substring(13));
                    return params;
                } else {
                    throw new IllegalArgumentException("invalid date format " + date);
                }
            }
        }
        return date;
    }
}
