/*
 * Small file-module helpers: comparing byte ranges, checking that a file info satisfies every
 * condition in a set, and turning a store id into a nested relative path by cutting it into
 * fixed-length segments.
 */
package net.obnevex.protos.modules.files.service.impl.util;

import java.io.File;

import net.obnevex.protos.core.infra.model.props.AppPropertyCondition;
import net.obnevex.protos.modules.files.infra.entity.FsFileInfo;

public class Utils {

    /**
     * No bounds are checked: a count of 0 returns true, and offsets past either array's end throw
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean sameContent(byte[] left, byte[] right, int leftOffset, int rightOffset, int count) {
        for (int i = 0; i < count; i++) {
            if (left[leftOffset + i] != right[rightOffset + i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * An empty criteria array matches every file, and checking stops at the first condition that
     * fails.
     */
    public static boolean matches(FsFileInfo x, AppPropertyCondition[] criteria) {
        for (AppPropertyCondition criterion : criteria) {
            if (!FsFilePropertyUtils.matches(x, criterion)) {
                return false;
            }
        }
        return true;
    }

    public static String storeIdToPath(String storeId) {
        // Uses segments of 64 characters.
        return storeIdToPath(storeId,64);
    }

    /**
     * A separator is added before each new segment, and '/' in the input is dropped but starts a
     * new segment. With size 3, "abcdefg" becomes "abc", "def", "g" joined by File.separator, and
     * "ab/cd" becomes "ab" and "cd". Leading, trailing or repeated slashes add no empty segments.
     */
    public static String storeIdToPath(String storeId, int size) {
        // A size of zero or less falls back to segments of 32 characters.
        if(size<=0){
            size=32;
        }
        StringBuilder sb = new StringBuilder();
        char[] chars = storeId.toCharArray();
        int count = 0;
        for (char c : chars) {
            if (c != '/' && count == 0 && sb.length() > 0) {
                sb.append(File.separator);
            }
            if (c == '/') {
                count = 0;
            } else {
                sb.append(c);
                count++;
                if (count == size) {
                    count = 0;
                }
            }
        }
        return sb.toString();
    }
}
