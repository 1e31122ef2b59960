package net.obnevex.protos.core.service.utils;

public class AppUtils {
    /**
     * The last segment of a path or URL ('/' or '\\' separated, query and fragment left out), or
     * null when there is none.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        String p = path.trim();
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        q = p.indexOf('#');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        while (p.endsWith("/") || p.endsWith("\\")) {
            p = p.substring(0, p.length() - 1);
        }
        String n = p.substring(Math.max(p.lastIndexOf('/'), p.lastIndexOf('\\')) + 1).trim();
        return n.isEmpty() ? null : n;
    }
}
