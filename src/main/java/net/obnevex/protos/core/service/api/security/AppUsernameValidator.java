/*
 * Validates a username against configurable limits and returns a normalized form, throwing
 * IllegalArgumentException when a rule fails. Callers configure the instance through the chainable
 * setters and then call validateUsername. That method trims the input and, in email mode, splits
 * off the '@' domain. It then filters the local part character by character using resolveType's
 * classes, checks lengths and word counts, and enforces letter case through
 * changeCasePreserveSeparators. With bestEffort set, bad characters, extra separators and wrong
 * case are fixed instead of rejected, but empty names, a leading digit and the length and word
 * limits still throw.
 */
package net.obnevex.protos.core.service.api.security;

import lombok.Getter;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.nuts.util.NStringBuilder;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.nuts.util.NWordFormat;

public class AppUsernameValidator implements Cloneable {

    @Getter
    private int minimumNameLength;
    @Getter
    private int maximumNameLength = Integer.MAX_VALUE;
    @Getter
    private int minimumNameWords;
    @Getter
    private int maximumNameWords;

    @Getter
    private int maximumLength = Integer.MAX_VALUE;
    @Getter
    private boolean email;

    @Getter
    private boolean startWithAlpha;

    @Getter
    private NWordFormat wordFormat;

    public AppUsernameValidator() {
    }

    public String validateUsername(String username, boolean bestEffort) {
        if (username == null) {
            username = "";
        }
        username = username.trim();
        username = NStringUtils.normalizeString(username);

        if (NBlankable.isBlank(username)) {
            throw new IllegalArgumentException(NMsg.ofP("user name should not be empty").toString());
        }

        String nameOnly = username;
        String nameSuffix = "";
        if (this.email) {
            if (!AppSecurityUtils.isValidEmail(username)) {
                throw new IllegalArgumentException(NMsg.ofC("user name should be a valid email address : %s", username).toString());
            }
            int at = username.indexOf('@');
            nameOnly = username.substring(0, at).trim();
            nameSuffix = '@' + username.substring(at + 1).trim();
            username = nameOnly + nameSuffix;
        }
        if (username.length() > maximumLength) {
            throw new IllegalArgumentException(NMsg.ofC("username is too long (%s>%s) : %s", username.length(), maximumLength, username).toString());
        }
        // Rebuilds the local part so that it never holds two separators in a row. This invariant
        // lets the trailing check below remove at most one character.
        StringBuilder sb = new StringBuilder();
        for (char c : nameOnly.toCharArray()) {
            // Spaces are never an error. Inside a name each run of spaces becomes a single '_', so
            // "john  smith" gives "john_smith". Leading spaces and spaces after a separator are
            // dropped.
            if (c == ' ') {
                if (sb.length() > 0) {
                    char last = sb.charAt(sb.length() - 1);
                    if (resolveType(last) != 's') {
                        sb.append('_');
                    }
                }
                continue;
            }
            switch (resolveType(c)) {
                // A separator is kept only right after a letter or digit. A second consecutive
                // separator, or one at the start, is dropped in best-effort mode and rejected
                // otherwise, so "--a..b" gives "a.b" with bestEffort.
                case 's': {
                    if (sb.length() > 0) {
                        char last = sb.charAt(sb.length() - 1);
                        if (resolveType(last) != 's') {
                            sb.append(c);
                            continue;
                        }
                        if (bestEffort) {
                            continue;
                        }
                        throw new IllegalArgumentException(NMsg.ofC("user name should not contain consecutive separators (%s in %s)", c, nameOnly).toString());
                    }
                    if (bestEffort) {
                        continue;
                    }
                    throw new IllegalArgumentException(NMsg.ofC("user name should not start with a separator (%s in %s)", c, nameOnly).toString());
                }
                // Characters outside ASCII letters, digits and the four separators, including
                // accented letters, are dropped with bestEffort, else rejected.
                case 'o': {
                    if (bestEffort) {
                        continue;
                    }
                    throw new IllegalArgumentException(NMsg.ofC("user name should not contain special characters (%s in %s)", c, nameOnly).toString());
                }
                case '0': {
                    // Throws even with bestEffort, since dropping the digit would change the name.
                    // Example: "9lives" fails when startWithAlpha is set.
                    if (sb.length() == 0 && startWithAlpha) {
                        throw new IllegalArgumentException(NMsg.ofC("user name should not start with a number (%s in %s)", c, nameOnly).toString());
                    }
                    sb.append(c);
                    break;
                }
                case 'a': {
                    sb.append(c);
                    break;
                }
            }
        }
        // Because no two separators are ever adjacent, deleting one trailing separator is enough,
        // e.g. "ann_" becomes "ann".
        if (sb.length() > 0) {
            char last = sb.charAt(sb.length() - 1);
            if (resolveType(last) == 's') {
                if (!bestEffort) {
                    throw new IllegalArgumentException(NMsg.ofC("user name should not terminate wit a special  characters (%s in %s)", last, nameOnly).toString());
                }
                sb.delete(sb.length() - 1, sb.length());
            }
        }
        nameOnly = sb.toString();
        // Filtering can empty a non-blank input, e.g. "!!" or "---" with bestEffort, so emptiness
        // is checked again here.
        if (NBlankable.isBlank(nameOnly)) {
            throw new IllegalArgumentException(NMsg.ofP("user name should not be empty").toString());
        }


        // Both bounds are measured on the filtered local part, so "a b" has length 3 ("a_b")
        // whatever the domain.
        if (nameOnly.length() < minimumNameLength) {
            throw new IllegalArgumentException(
                    NMsg.ofC("username part is too short (%s<%s) : %s (in %s)",
                            nameOnly.length(), minimumNameLength, nameOnly, username
                    ).toString()
            );
        }
        if (nameOnly.length() > maximumNameLength) {
            throw new IllegalArgumentException(
                    NMsg.ofC("username part is too long (%s>%s) : %s (in %s)",
                            nameOnly.length(), maximumNameLength, nameOnly, username
                    ).toString()
            );
        }

        NWordFormat wordFormat0 = wordFormat;
        // The word count comes from NNameFormat.parse on the filtered name and drives both word
        // limits below.
        String[] words = NNameFormat.parse(nameOnly, false);
        if (words.length < minimumNameWords) {
            // The only difference between the branches is singular or plural wording in the
            // message.
            if (minimumNameWords == 1) {
                throw new IllegalArgumentException(
                        NMsg.ofC("username should contain at least %s word : %s (in %s)",
                                minimumNameWords, nameOnly, username
                        ).toString()
                );
            } else {
                throw new IllegalArgumentException(
                        NMsg.ofC("username should contain at least %s words : %s (in %s)",
                                minimumNameWords, nameOnly, username
                        ).toString()
                );
            }
        }
        // The maximum is ignored while maximumNameWords is 0 or negative.
        if (maximumNameWords > 0 && words.length > maximumNameWords) {
            if (maximumNameWords == 1) {
                throw new IllegalArgumentException(
                        NMsg.ofC("username should contain at most %s word : %s (in %s)",
                                maximumNameWords, nameOnly, username
                        ).toString()
                );
            } else {
                throw new IllegalArgumentException(
                        NMsg.ofC("username should contain at most %s words : %s (in %s)",
                                maximumNameWords, nameOnly, username
                        ).toString()
                );
            }
        }

        // Any difference from the rebuilt form counts as a mismatch, including separators that
        // changeCasePreserveSeparators rewrites. With bestEffort the rebuilt form replaces the
        // name instead of throwing.
        if (wordFormat0 == NWordFormat.LOWERCASE) {
            String lowerCase = changeCasePreserveSeparators(nameOnly, false);
            if (!lowerCase.equals(nameOnly)) {
                if (!bestEffort) {
                    throw new IllegalArgumentException(
                            NMsg.ofC("username should be lower cased : %s", nameOnly).toString());
                }
                nameOnly = lowerCase;
            }
        } else if (wordFormat0 == NWordFormat.UPPERCASE) {
            String lowerCase = changeCasePreserveSeparators(nameOnly, true);
            if (!lowerCase.equals(nameOnly)) {
                if (!bestEffort) {
                    throw new IllegalArgumentException(
                            NMsg.ofC("username should be upper cased : %s", nameOnly).toString());
                }
                nameOnly = lowerCase;
            }
        }
        // The suffix is empty unless email mode is on.
        return nameOnly + nameSuffix;
    }

    /**
     * Rebuilds the name with each word part case-changed. '_', '-', '+' and '.' separators are kept
     * and any other separator becomes '_'. A separator is skipped at the start or right after '_', '-'
     * or '.'.
     */
    private String changeCasePreserveSeparators(String value, boolean upper) {
        String[] parsed = NNameFormat.parse(value, true);
        NStringBuilder sb = new NStringBuilder();
        char preferredSep = '_';
        for (String s : parsed) {
            if (s.length() == 1 && NNameFormat.isSeparator(s.charAt(0))) {
                char c = s.charAt(0);
                switch (c) {
                    case '_':
                    case '-':
                    case '+':
                    case '.': {
                        if (!sb.isEmpty()) {
                            char cc = sb.last();
                            // '+' is not in this skip set, so a separator directly after '+' is
                            // still appended.
                            if (cc != '_' && cc != '-'&& cc != '.') {
                                sb.append(c);
                            }
                        }
                        break;
                    }
                    default: {
                        if (!sb.isEmpty()) {
                            char cc = sb.last();
                            if (cc != '_' && cc != '-'&& cc != '.') {
                                sb.append(preferredSep);
                            }
                        }
                        break;
                    }
                }
            } else {
                if (upper) {
                    sb.append(s.toUpperCase());
                } else {
                    sb.append(s.toLowerCase());
                }
            }
        }
        return sb.toString();
    }

    // 'a' letter, '0' digit, 's' separator, 'o' any other character
    private char resolveType(char c) {
        if (c >= 'a' && c <= 'z') {
            return 'a';
        }
        if (c >= 'A' && c <= 'Z') {
            return 'a';
        }
        if (c >= '0' && c <= '9') {
            return '0';
        }
        // Only ASCII ranges are checked above. '@' counts as a separator, so outside email mode
        // "a@b" keeps its '@'.
        switch (c) {
            case '.':
            case '_':
            case '-':
            case '@': {
                return 's';
            }
            default: {
                return 'o';
            }
        }
    }

    /**
     * Each setter stores its value and returns this so calls can be chained before
     * validateUsername.
     */
    public AppUsernameValidator setMinimumNameLength(int minimumNameLength) {
        this.minimumNameLength = minimumNameLength;
        return this;
    }

    public AppUsernameValidator setMaximumLength(int maximumLength) {
        this.maximumLength = maximumLength;
        return this;
    }

    public AppUsernameValidator setEmail(boolean email) {
        this.email = email;
        return this;
    }

    public AppUsernameValidator setMaximumNameLength(int maximumNameLength) {
        this.maximumNameLength = maximumNameLength;
        return this;
    }

    public AppUsernameValidator setMinimumNameWords(int minimumNameWords) {
        this.minimumNameWords = minimumNameWords;
        return this;
    }

    public AppUsernameValidator setMaximumNameWords(int maximumNameWords) {
        this.maximumNameWords = maximumNameWords;
        return this;
    }

    public AppUsernameValidator setStartWithAlpha(boolean startWithAlpha) {
        this.startWithAlpha = startWithAlpha;
        return this;
    }

    public AppUsernameValidator setWordFormat(NWordFormat wordFormat) {
        this.wordFormat = wordFormat;
        return this;
    }
}
