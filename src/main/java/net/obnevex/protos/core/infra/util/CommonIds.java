/*
 * Shared string identifiers for icon names and color names, grouped in two nested holders so
 * callers write CommonIds.Icons.USERS or CommonIds.Colors.ERROR. Values are plain lowercase keys,
 * and Icons.VEHICLE holds "car".
 */
package net.obnevex.protos.core.infra.util;

public class CommonIds {
    public static class Icons{
        public static String USERS="users";
        public static String DESKTOP="desktop";
        public static String VEHICLE="car";
        public static String INBOX="inbox";
        public static String BOX="box";
        public static String PHONE="phone";
        public static String WALLET="wallet";
    }
    public static class Colors{
        public static String PRIMARY="primary";
        public static String ERROR="error";
        public static String INFO="info";
        public static String WARNING="warning";
        public static String SECONDARY="secondary";
        public static String RED="red";
        public static String BLUE="blue";
        public static String GREEN="green";
        public static String CYAN="cyan";
        public static String ORANGE="orange";
        public static String PINK="pink";
        public static String PURPLE="purple";
    }
}
