/*
 * Static helpers for request handling: an admin check limited to the loopback IPv4 address,
 * copying a request's agent fields into a ClientInfo, lenient and strict id parsing, classpath
 * resource loading, and turning a date expression into a date string or a range filter map.
 * fillClientInfo relies on parseLenientId to split agent strings into a short name and a version,
 * and takes the user language from the agent locale or the Accept-Language header. The methods
 * share no state.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra;

import java.net.URL;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.obnevex.nuts.artifact.NId;
import net.obnevex.nuts.io.NCp;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.model.ClientInfo;
import net.obnevex.protos.core.infra.model.HttpInfo;
import net.obnevex.protos.core.infra.util.Locales;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.RequestAgent;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.RequestBase;

public class Utils {
    /**
     * Throws IllegalArgumentException unless isAdmin accepts the caller.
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
     * Does nothing when the request carries no agent. Each raw agent string is stored first; if it
     * also parses as an id, its short name and version fill the matching fields, and an unparsable
     * value keeps only the raw field. http must be non-null when an agent is present, because its
     * Accept-Language header is read.
     */
    public static void fillClientInfo(RequestBase base, ClientInfo ci, HttpInfo http) {
        RequestAgent agent = base.getAgent();
        if (agent != null) {
            NId ii = null;
            ci.setApiVersion(agent.getApiVersion());
            ci.setRuntimeId(agent.getRuntimeId());
            // When the runtime id parses, runtimeId is overwritten by its short name and the
            // version moves into runtimeVersion.
            ii = parseLenientId(agent.getRuntimeId());
            if (ii != null) {
                ci.setRuntimeId(ii.shortName());
                ci.setRuntimeVersion(ii.version().value());
            }
            ci.setRegisteredUser(agent.getRegisteredUser());
            ci.setRegisteredUserToken(agent.getRegisteredUserToken());
            ci.setUserDigest(agent.getUserDigest());
            ci.setArch(agent.getArch());
            ci.setOs(agent.getOs());
            ii = parseLenientId(ci.getOs());
            if (ii != null) {
                ci.setOsName(ii.shortName());
                ci.setOsVersion(ii.version().value());
            }
            ci.setOsDist(agent.getOsDist());
            ii = parseLenientId(ci.getOsDist());
            if (ii != null) {
                ci.setOsDistName(ii.shortName());
                ci.setOsDistVersion(ii.version().value());
            }
            ci.setDesktop(agent.getDesktop());
            ii = parseLenientId(ci.getDesktop());
            if (ii != null) {
                ci.setDesktopName(ii.shortName());
                ci.setDesktopVersion(ii.version().value());
            }
            ci.setPlatform(agent.getPlatform());
            ii = parseLenientId(ci.getPlatform());
            if (ii != null) {
                ci.setPlatformName(ii.shortName());
                ci.setPlatformVersion(ii.version().value());
                // An "s" property on the platform id supplies the simple version; without it the
                // full platform version is reused.
                Map<String, String> properties = ii.properties();
                String s = properties == null ? null : properties.get("s");
                if (s != null) {
                    ci.setPlatformSimpleVersion(s);
                } else {
                    ci.setPlatformSimpleVersion(ci.getPlatformVersion());
                }
            }
            ci.setShell(agent.getShell());
            ii = parseLenientId(ci.getShell());
            if (ii != null) {
                ci.setShellName(ii.shortName());
                ci.setShellVersion(ii.version().value());
            }
            ci.setUserLocale(agent.getUserLocale());
            // If the agent sends no locale, a single-entry Accept-Language header is used as the
            // locale.
            if (ci.getUserLocale() == null && http.getHttpAcceptLanguage() != null
                    && http.getHttpAcceptLanguage().indexOf(',') < 0 && http.getHttpAcceptLanguage().indexOf(';') < 0) {
                ci.setUserLocale(http.getHttpAcceptLanguage());
            }
            // The language comes from the locale whether the agent sent it or the single-entry
            // header supplied it.
            if (ci.getUserLocale() != null) {
                Locale locale = Locales.of(ci.getUserLocale());
                ci.setUserLanguage(locale.getLanguage());
            }
            // Reached when the header has several entries or weights, e.g. "fr-CH, fr;q=0.9"
            // splits into "fr-CH" and " fr;q=0.9". The first entry not starting with * is cut at
            // ';' and then at '-', giving "fr". Each inner loop stops after its first element, and
            // the ok flag carries that stop out through the enclosing loops.
            if (ci.getUserLocale() == null && !NBlankable.isBlank(http.getHttpAcceptLanguage())) {
                String[] aa = http.getHttpAcceptLanguage().trim().split(",");
                boolean ok = false;
                for (String s : aa) {
                    if (!s.startsWith("*")) {
                        for (String b : s.split(";")) {
                            for (String c : b.split("-")) {
                                ci.setUserLanguage(c);
                                ok = true;
                                break;
                            }
                            if (ok) {
                                break;
                            }
                        }
                        if (ok) {
                            break;
                        }
                    }
                    if (ok) {
                        break;
                    }
                }
            }
            ci.setUserTimeZone(agent.getUserTimeZone());
        }
    }

    /**
     * Returns null when NId.get yields no value, so callers test for null instead of catching an
     * exception.
     */
    public static NId parseLenientId(String id) {
        return NId.get(id).orElse(null);
    }

    /**
     * Strict counterpart of parseLenientId: returns NId.of's result directly, with no null
     * fallback.
     */
    public static NId checkId(String id) {
        return NId.of(id);
    }

    /**
     * Class.getResource resolves a name without a leading slash relative to clz's package. The
     * bytes are decoded with the platform default charset.
     */
    public static String loadResourceAsString(String id, Class clz) {
        URL url = clz.getResource(id);
        if (url == null) {
            throw new IllegalArgumentException("not found " + id);
        }
        return new String(NCp.of().from(url).byteArrayResult());
    }


    // Turns a date expression into either a plain date or a range filter map
    public static Object parseDate(String date) {
        if (date == null) {
            return null;
        }
        // "today", "now" and "yesterday" become yyyy-MM-dd strings from the system clock and
        // default time zone, returned after the switch.
        switch (date) {
            case "today":
            case "now": {
                date = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                break;
            }
            case "yesterday": {
                date = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                break;
            }
            default: {
                // Patterns are tried in order and the first match returns; a bare yyyy-MM-dd
                // string is returned unchanged as an exact date.
                if (date.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}")) {
                    return date;
                }
                // With D a yyyy-MM-dd date: ">D" gives {$gt: D}, "D..." and ">=D" give {$gte: D},
                // "...D" gives {$lte: D}, and "D1...D2" gives {$gte: D1, $lte: D2}.
                if (date.matches(">[0-9]{4}-[0-9]{2}-[0-9]{2}")) {
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("$gt", date.substring(1));
                    return e;
                }
                if (date.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}[.]{3}")) {
                    Map<String, Object> e = new LinkedHashMap<>();
                    // The first ten characters are the date before the three dots.
                    e.put("$gte", date.substring(0, 10));
                    return e;
                }
                if (date.matches(">=[0-9]{4}-[0-9]{2}-[0-9]{2}")) {
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("$gte", date.substring(2));
                    return e;
                }
                if (date.matches("[.]{3}[0-9]{4}-[0-9]{2}-[0-9]{2}")) {
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("$lte", date.substring(3));
                    return e;
                }

                if (date.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}[.]{3}[0-9]{4}-[0-9]{2}-[0-9]{2}")) {
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("$gte", date.substring(0, 10));
                    // substring(13) skips the first date and the dots, 10 + 3 characters;
                    // LinkedHashMap keeps $gte before $lte.
                    e.put("$lte", date.substring(13));
                    return e;
                }

                // Any text matching none of the shapes above is rejected.
                throw new IllegalArgumentException("invalid date format " + date);
            }
        }
        return date;
    }
}
