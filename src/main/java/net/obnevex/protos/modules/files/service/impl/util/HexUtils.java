package net.obnevex.protos.modules.files.service.impl.util;

import java.util.HexFormat;

/**
 * Lower-case hexadecimal text of byte arrays, and back.
 */
public class HexUtils {
    public static String toHexString(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }

    public static byte[] fromHexString(String hex) {
        return HexFormat.of().parseHex(hex);
    }
}
