/*
 * Identifies a message channel by either a group id or one or two user ids, and converts between
 * that value and the text forms user:a, user:a:b, self:a and group:g. Values come only from the
 * static factories, and the constructor trims all three slots to null. ofUsers sorts the two
 * names, so argument order does not matter, and it turns equal names into the single-user self
 * shape. of picks a factory by prefix, and toString writes self ids with the user: prefix, which
 * of reads back as the same self shape.
 */
package net.obnevex.protos.messages.infra.model;

import java.util.Objects;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;

public class MxMessageChannelId {

    private String user1;
    private String user2;
    private String group;

    private MxMessageChannelId(String user1, String user2, String group) {
        this.user1 = NStringUtils.trimToNull(user1);
        this.user2 = NStringUtils.trimToNull(user2);
        this.group = NStringUtils.trimToNull(group);
    }

    public static MxMessageChannelId ofUsers(String user1, String user2) {
        NAssert.requireNonBlank(user1, "user1");
        NAssert.requireNonBlank(user2, "user2");
        user1 = user1.trim();
        user2 = user2.trim();
        // Orders the names so that ofUsers("bob", "al") and ofUsers("al", "bob") both give user1
        // "al" and user2 "bob".
        if (user2.compareTo(user1) < 0) {
            String s = user1;
            user1 = user2;
            user2 = s;
        }
        // Two equal names after trimming make a self id rather than a direct message.
        if (Objects.equals(user1, user2)) {
            return new MxMessageChannelId(user1, null, null);
        }
        return new MxMessageChannelId(user1, user2, null);
    }

    public static MxMessageChannelId ofGroup(String group) {
        NAssert.requireNonBlank(group, "group");
        return new MxMessageChannelId(null, null, group);
    }

    /**
     * Puts the name in user1 with user2 null, like ofUsers with equal names.
     */
    public static MxMessageChannelId ofSelf(String self) {
        NAssert.requireNonBlank(self, "self");
        return new MxMessageChannelId(self, null, null);
    }

    /**
     * Null or blank input gives a named empty and an unknown prefix gives a named error. A blank
     * remainder after a known prefix goes to the factory's non-blank check instead of giving an
     * error optional.
     */
    public static NOptional<MxMessageChannelId> of(String s) {
        if (NBlankable.isBlank(s)) {
            return NOptional.ofNamedEmpty("empty channel id");
        }
        s = s.trim();
        if (s.startsWith("user:")) {
            String u = s.substring("user:".length()).trim();
            // Splits at the first colon only, so "user:a:b:c" gives u = "a:b:c", sep = 1, and
            // users "a" and "b:c".
            int sep = u.indexOf(':');
            if (sep < 0) {
                return NOptional.of(ofSelf(u));
            } else {
                return NOptional.of(ofUsers(u.substring(0, sep), u.substring(sep + 1)));
            }
        }
        if (s.startsWith("group:")) {
            String g = s.substring("group:".length()).trim();
            return NOptional.of(ofGroup(g));
        }
        if (s.startsWith("self:")) {
            String u = s.substring("self:".length()).trim();
            return NOptional.of(ofSelf(u));
        }

        return NOptional.ofNamedError("invalid channel id");
    }


    public boolean isDirectMessage() {
        return !NBlankable.isBlank(user1) && !NBlankable.isBlank(user2);
    }

    public boolean isGroup() {
        return !NBlankable.isBlank(group);
    }

    public boolean isSelf() {
        // A group id also has user1 null, so it is never self.
        return user1 != null && user2 == null;
    }

    public String getGroup() {
        return group;
    }

    public String getUser1() {
        return user1;
    }

    public String getUser2() {
        return user2;
    }

    public String getSelf() {
        if (isSelf()) {
            return user1;
        }
        return null;
    }


    /**
     * Group ids print as group:<id>; every other id prints with the user: prefix and its user
     * slots, a self id printing its single user only.
     */
    @Override
    public String toString() {
        if (isGroup()) {
            return "group:" + group;
        }
        if (isSelf()) {
            return "user:" + user1;
        }
        // Only a direct message reaches here, with both user slots filled and already sorted.
        return "user:" + user1 + ":" + user2;
    }
}
