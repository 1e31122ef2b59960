/*
 * Checks a candidate password against configurable length limits and per-category character
 * counts, and throws IllegalArgumentException with a readable message at the first rule it breaks.
 * The limits are plain int fields changed through chainable setters that return the same instance,
 * so one validator can be configured fluently and then reused, while copy gives an independent
 * instance for variations. validatePassword normalizes the input, sorts each character into a
 * category through resolveType, and hands each count with its bounds to validateType. With zero
 * minimums and Integer.MAX_VALUE maximums as defaults, no constraint applies until a setter
 * changes one.
 */
package net.obnevex.protos.core.service.api.security;

import java.util.Objects;

import lombok.Getter;

import net.obnevex.nuts.text.NMsg;

/**
 * Lombok generates a getter for every field. The setters are written by hand so they can return
 * this.
 */
@Getter
public class AppPasswordValidator implements Cloneable {

    /**
     * Minimum bounds default to 0 and maximum bounds to Integer.MAX_VALUE, so an unconfigured
     * validator accepts any password, including an empty one.
     */
    private int minimumAlphaChars = 0;
    private int maximumAlphaChars = Integer.MAX_VALUE;
    private int minimumDigitChars = 0;
    private int maximumDigitChars = Integer.MAX_VALUE;
    private int minimumAlphaNumChars = 0;
    private int maximumAlphaNumChars = Integer.MAX_VALUE;
    private int minimumSpecialChars = 0;
    private int maximumSpecialChars = Integer.MAX_VALUE;
    private int minimumOtherChars = 0;
    private int maximumOtherChars = Integer.MAX_VALUE;
    private int minimumLength = 0;
    private int maximumLength = Integer.MAX_VALUE;

    /**
     * Null is treated as an empty string, and surrounding whitespace is trimmed before any check,
     * so leading or trailing spaces never count toward length or the special category. Length is
     * checked before the categories. Within the categories, the order alpha, numeric,
     * alpha-numeric, special, other decides which message a password that breaks several rules
     * gets. Example: "Ab1!" with minimumSpecialChars 2 counts alpha 2, digit 1 and special 1,
     * passes the first three checks, and throws asking for at least 2 special characters.
     */
    public void validatePassword(String password) {
        if (password == null) {
            password = "";
        }
        password = password.trim();
        int alpha = 0;
        int digit = 0;
        int special = 0;
        int other = 0;
        if (password.length() < minimumLength) {
            throw new IllegalArgumentException(NMsg.ofC("password too short. at least %s required", minimumLength).toString());
        }
        // Unlike the category maximums, a maximumLength of zero or below disables this check
        // rather than forbidding every character.
        if (maximumLength > 0 && password.length() > maximumLength) {
            throw new IllegalArgumentException(NMsg.ofC("password too long. at most %s allowed", maximumLength).toString());
        }
        for (char c : password.toCharArray()) {
            switch (resolveType(c)) {
                case 'a': {
                    alpha++;
                    break;
                }
                case '0': {
                    digit++;
                    break;
                }
                case 's': {
                    special++;
                    break;
                }
                default: {
                    other++;
                    break;
                }
            }

        }
        validateType(alpha, minimumAlphaChars, maximumAlphaChars, "alphabetic");
        validateType(digit, minimumDigitChars, maximumDigitChars, "numeric");
        // Alpha-numeric is the sum of letters and digits, so it bounds them together on top of
        // their separate limits; for example "ab12" counts 4 here.
        validateType(alpha + digit, minimumAlphaNumChars, maximumAlphaNumChars, "alpha-numeric");
        validateType(special, minimumSpecialChars, maximumSpecialChars, "special");
        validateType(other, minimumOtherChars, maximumOtherChars, "other");
    }

    /**
     * Maps a character to a category code: 'a' for ASCII letters only, '0' for ASCII digits, 's'
     * for the listed punctuation and the space, and 'o' for everything else. Accented letters such
     * as 'é', and unlisted symbols such as '&', therefore count as other rather than alphabetic or
     * special.
     */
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
        switch (c) {
            case '!':
            case '"':
            case '#':
            case '%':
            case '/':
            case '(':
            case ')':
            case '=':
            case '?':
            case '^':
            case '*':
            case '\'':
            case '-':
            case '_':
            case '.':
            case ':':
            case ';':
            case ',':
            case '<':
            case '>':
            case '\\':
            case '{':
            case '}':
            case '[':
            case ']':
            case '+':
            case '|':
            case '@':
            case '£':
            case '$':
            case '`':
            case 'µ':
            case '§':
            case '~':
            // An inner space counts as special; the trim in validatePassword has already removed
            // spaces at either end.
            case ' ': {
                return 's';
            }
        }
        return 'o';
    }

    /**
     * Throws when v falls below min, using singular wording for a minimum of one, or when v rises
     * above max. A negative max disables the upper bound, while a max of zero forbids the category
     * outright with its own message. For example, maximumDigitChars 0 rejects "abc1" because
     * numeric characters are not accepted.
     */
    private void validateType(int v, int min, int max, String name) {
        if (v < min) {
            if (min == 1) {
                throw new IllegalArgumentException(NMsg.ofC("invalid password. required at least %s %s character", min, name).toString());
            }
            throw new IllegalArgumentException(NMsg.ofC("invalid password. required at least %s %s characters", min, name).toString());
        }
        if (max >= 0 && v > max) {
            if (max == 0) {
                throw new IllegalArgumentException(NMsg.ofC("invalid password. %s characters are not accepted", name).toString());
            }
            throw new IllegalArgumentException(NMsg.ofC("invalid password. too many (%s>%s) %s characters", v, max, name).toString());
        }
    }

    /**
     * Each setter stores the value without any range check and returns this so calls can be
     * chained. The bounds are interpreted only in validatePassword and validateType.
     */
    public AppPasswordValidator setMinimumAlphaChars(int minimumAlphaChars) {
        this.minimumAlphaChars = minimumAlphaChars;
        return this;
    }

    public AppPasswordValidator setMaximumAlphaChars(int maximumAlphaChars) {
        this.maximumAlphaChars = maximumAlphaChars;
        return this;
    }

    public AppPasswordValidator setMinimumDigitChars(int minimumDigitChars) {
        this.minimumDigitChars = minimumDigitChars;
        return this;
    }

    public AppPasswordValidator setMaximumDigitChars(int maximumDigitChars) {
        this.maximumDigitChars = maximumDigitChars;
        return this;
    }

    public AppPasswordValidator setMinimumAlphaNumChars(int minimumAlphaNumChars) {
        this.minimumAlphaNumChars = minimumAlphaNumChars;
        return this;
    }

    public AppPasswordValidator setMaximumAlphaNumChars(int maximumAlphaNumChars) {
        this.maximumAlphaNumChars = maximumAlphaNumChars;
        return this;
    }

    public AppPasswordValidator setMinimumSpecialChars(int minimumSpecialChars) {
        this.minimumSpecialChars = minimumSpecialChars;
        return this;
    }

    public AppPasswordValidator setMaximumSpecialChars(int maximumSpecialChars) {
        this.maximumSpecialChars = maximumSpecialChars;
        return this;
    }

    public AppPasswordValidator setMinimumOtherChars(int minimumOtherChars) {
        this.minimumOtherChars = minimumOtherChars;
        return this;
    }

    public AppPasswordValidator setMaximumOtherChars(int maximumOtherChars) {
        this.maximumOtherChars = maximumOtherChars;
        return this;
    }

    public AppPasswordValidator setMinimumLength(int minimumLength) {
        this.minimumLength = minimumLength;
        return this;
    }

    public AppPasswordValidator setMaximumLength(int maximumLength) {
        this.maximumLength = maximumLength;
        return this;
    }

    /**
     * Same as clone. Every field is an int, so the shallow copy made by Object.clone shares no
     * state with the original.
     */
    public AppPasswordValidator copy() {
        return clone();
    }

    @Override
    public AppPasswordValidator clone() {
        try {
            // This cannot fail because the class implements Cloneable. The checked exception is
            // rewrapped so callers need not handle it.
            return (AppPasswordValidator) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        return "AppPasswordValidator{"
                + "minimumAlphaChars=" + minimumAlphaChars
                + ", maximumAlphaChars=" + maximumAlphaChars
                + ", minimumDigitChars=" + minimumDigitChars
                + ", maximumDigitChars=" + maximumDigitChars
                + ", minimumAlphaNumChars=" + minimumAlphaNumChars
                + ", maximumAlphaNumChars=" + maximumAlphaNumChars
                + ", minimumSpecialChars=" + minimumSpecialChars
                + ", maximumSpecialChars=" + maximumSpecialChars
                + ", minimumOtherChars=" + minimumOtherChars
                + ", maximumOtherChars=" + maximumOtherChars
                + ", minimumLength=" + minimumLength
                + ", maximumLength=" + maximumLength
                + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppPasswordValidator that = (AppPasswordValidator) o;
        return minimumAlphaChars == that.minimumAlphaChars
                && maximumAlphaChars == that.maximumAlphaChars
                && minimumDigitChars == that.minimumDigitChars
                && maximumDigitChars == that.maximumDigitChars
                && minimumAlphaNumChars == that.minimumAlphaNumChars
                && maximumAlphaNumChars == that.maximumAlphaNumChars
                && minimumSpecialChars == that.minimumSpecialChars
                && maximumSpecialChars == that.maximumSpecialChars
                && minimumOtherChars == that.minimumOtherChars
                && maximumOtherChars == that.maximumOtherChars
                && minimumLength == that.minimumLength
                && maximumLength == that.maximumLength;
    }

    @Override
    public int hashCode() {
        return Objects.hash(minimumAlphaChars, maximumAlphaChars, minimumDigitChars, maximumDigitChars, minimumAlphaNumChars, maximumAlphaNumChars, minimumSpecialChars, maximumSpecialChars, minimumOtherChars, maximumOtherChars, minimumLength, maximumLength);
    }

}
