/*
 * Normalizes slash-separated path strings and lists of segments into absolute forms such as
 * "/a/b", and checks or escapes single file-name characters. The list form of validatePath is the
 * core: splitPath, pathToString, the string validatePath and parentOf all go through it, so they
 * share its segment rules. isValidFileNameChar defines which characters are rejected, and both
 * isValidFileName and escapeFileName use it. toValidFileOrFolderName and toValidFilePathOrError
 * apply their own rules instead.
 */
package net.obnevex.protos.core.infra.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.props.AppProperty;

public class PathUtils {


    /**
     * Builds the result by walking the trimmed, non-empty segments. "." is dropped, and ".."
     * removes the last kept segment. At the root, ".." is ignored, so ["..","a"] gives ["a"].
     * Tracing [" a ","","..","b"] gives ["b"].
     */
    public static List<String> validatePath(List<String> path) {
        List<String> trimmed = path.stream().map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
        List<String> validated = new ArrayList<>();
        for (String s : trimmed) {
            if(s.equals(".")){
                //ignore
            }else if(s.equals("..")){
                if(validated.size()>0){
                    validated.remove(validated.size()-1);
                }
            }else {
                // isValidFileName throws its own exception for a bad name instead of returning
                // false.
                if (isValidFileName(s)) {
                    validated.add(s);
                } else {
                    throw new IllegalArgumentException("invalid path item '" + s + "' in '" + path + "'");
                }
            }
        }
        return validated;
    }

    public static List<String> splitPath(String path) {
        // Splitting "/a//b/" gives leading and doubled empty pieces, which validatePath discards.
        return validatePath(Arrays.asList(NStringUtils.strip(path).split("/")));
    }

    public static String pathToString(List<String> path, boolean trailingSlash) {
        List<String> p = validatePath(path);
        // An empty path is always "/", even when trailingSlash is true.
        if (p.size() == 0) {
            return "/";
        }
        String s = "/" + String.join("/", p);
        if (trailingSlash) {
            s += "/";
        }
        return s;
    }

    public static String validatePath(String path) {
        return validatePath(path, false);
    }


    public static String validatePath(String path, boolean trailingSlash) {
        List<String> p = splitPath(path);
        if (p.size() == 0) {
            path = "/";
        } else {
            path = "/" + String.join("/", p);
            if (trailingSlash) {
                path += "/";
            }
        }
        return path;
    }

    public static void checkFolderName(AppProperty property) {
        if (!isValidFileName(property.getValue().asString())) {
            throw new IllegalArgumentException("name must be a valid string");
        }
    }

    /**
     * Rejects the listed characters and every control character below 32. DEL (127) and non-ASCII
     * characters are accepted.
     */
    public static boolean isValidFileNameChar(char c) {
        switch (c) {
            case '\\':
            case '/':
            case '*':
            case '[':
            case ']':
            case '?':
            case '{':
            case '}':
            case '\f':
            case '\n':
            case '\r':
            case '\t':
            case 0:
                return false;
            default: {
                if (c < 32) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String escapeFileName(String s) {
        return escapeFileName(s, '_');
    }

    /**
     * Replaces each rejected character one for one, so the output length equals the input length.
     * For example, "a?b" becomes "a_b".
     */
    public static String escapeFileName(String s, char newChar) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (!isValidFileNameChar(c)) {
                sb.append(newChar);
            }else{
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Never returns false: a null, empty or invalid name raises IllegalArgumentException.
     */
    public static boolean isValidFileName(String s) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException("empty name");
        }
        for (char c : s.toCharArray()) {
            if (!isValidFileNameChar(c)) {
                throw new IllegalArgumentException("invalid char '" + c + "' in name " + s);
            }
        }
        return true;
    }

    public static String parentOf(String path, boolean trailingSlash) {
        List<String> all = splitPath(path);
        if (all.size() == 0) {
            return null;
        }
        // splitPath returns an ArrayList, so removing in place is allowed. "/a/b" yields "/a", and
        // "/a" yields "/".
        all.remove(all.size() - 1);
        return pathToString(all, trailingSlash);
    }

    /**
     * Unlike isValidFileNameChar, '{' and '}' are kept here. Null or empty input becomes "_", so
     * the result is never empty.
     */
    public static String toValidFileOrFolderName(String s) {
        StringBuffer sb = new StringBuffer();
        if (s != null) {
            for (char c : s.toCharArray()) {
                switch (c) {
                    case '\\':
                    case '/':
                    case '*':
                    case '[':
                    case ']':
                    case '?':
                    case '\f':
                    case '\n':
                    case '\r':
                    case '\t':
                    case 0: {
                        sb.append("_");
                        break;
                    }
                    default: {
                        if (c < 32) {
                            sb.append("_");
                        }else{
                            sb.append(c);
                        }
                    }
                }
            }
        }
        if(sb.length()==0){
            sb.append("_");
        }
        return sb.toString();
    }
    public static String toValidFilePath(String s){
        return toValidFilePath(s,false);
    }
    public static String toValidFilePath(String s, boolean trailingSlash){
        if(s==null){
            return "/";
        }
        return toValidFilePathOrError(s,trailingSlash);
    }
    public static String toValidFilePathOrError(String s) {
        return toValidFilePathOrError(s,false);
    }
    /**
     * Unlike validatePath, "." and ".." are not resolved here. Since dots are valid characters,
     * "/a/../b" stays "/a/../b".
     */
    public static String toValidFilePathOrError(String s,boolean trailingSlash) {
        if(s==null){
            return "/";
        }
        final String finalS=s.trim();
        // The peek check runs as toArray consumes each segment, so the first invalid segment
        // aborts the whole conversion.
        String[] p = Arrays.stream(finalS.split("/")).map(String::trim).filter(x -> !x.isEmpty()).peek(x->{
            if(!isValidFileName(x)){
                throw new IllegalArgumentException("invalid path item '" + x + "' in '" + finalS + "'");
            }
        }).toArray(String[]::new);
        if (p.length == 0) {
            s = "/";
        } else {
            s = "/" + Arrays.stream(p).collect(Collectors.joining("/"));
            if (trailingSlash) {
                s += "/";
            }
        }
        return s;
    }


}
