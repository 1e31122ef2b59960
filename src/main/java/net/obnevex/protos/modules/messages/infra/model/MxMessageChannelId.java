/*
 * Parses and builds channel identifiers of three shapes: a sorted pair of users for a direct
 * message, a single user for a self channel, and a group, each with an optional thread. The
 * constructor strips every part to null, so blank inputs become null and the is* checks can test
 * for null. of turns text into an id, and toString writes it back in the "user:" or "group:" form.
 */
package net.obnevex.protos.modules.messages.infra.model;

import java.util.Objects;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.nuts.util.NStringUtils;

public class MxMessageChannelId {

    private String user1;
    private String user2;
    private String group;
    private String thread;

    /**
     * Stripping to null means " " or "" is stored as null, which isSelf's plain null checks rely
     * on.
     */
    private MxMessageChannelId(String user1, String user2, String group, String thread) {
        this.user1 = NStringUtils.stripToNull(user1);
        this.user2 = NStringUtils.stripToNull(user2);
        this.group = NStringUtils.stripToNull(group);
        this.thread = NStringUtils.stripToNull(thread);
    }

    public String getThread() {
        return thread;
    }

    public static MxMessageChannelId ofUsers(String user1, String user2) {
        return ofUsers(user1, user2, null);
    }

    /**
     * The two users are trimmed and sorted so the order of arguments does not matter: ("bob","al")
     * gives user1 "al", user2 "bob". If both are equal after trimming, the id takes the self form
     * with user2 null.
     */
    public static MxMessageChannelId ofUsers(String user1, String user2,String thread) {
        NAssert.requireNamedNonBlank(user1, "user1");
        NAssert.requireNamedNonBlank(user2, "user2");
        user1 = user1.trim();
        user2 = user2.trim();
        if (user2.compareTo(user1) < 0) {
            String s = user1;
            user1 = user2;
            user2 = s;
        }
        if (Objects.equals(user1, user2)) {
            return new MxMessageChannelId(user1, null, null, thread);
        } else {
            return new MxMessageChannelId(user1, user2, null, thread);
        }

    }

    public static MxMessageChannelId ofGroup(String group) {
        return ofGroup(group,null);
    }

    public static MxMessageChannelId ofGroup(String group, String thread) {
        NAssert.requireNamedNonBlank(group, "group");
        return new MxMessageChannelId(null, null, group, thread);
    }

    private static MxMessageChannelId ofSelf(String self) {
        return ofSelf(self,null);
    }

    public static MxMessageChannelId ofSelf(String self,String thread) {
        NAssert.requireNamedNonBlank(self, "self");
        // a self channel keeps only user1, as isSelf() expects
        return new MxMessageChannelId(self, null, null,thread);
    }

    /**
     * Text after the first "#" becomes the thread: "user:a:b#t" yields thread "t" and the direct
     * pair (a, b). "self:x" and "user:x" both give the self channel for x. Any other prefix gives
     * a named error, and a blank string gives a named empty.
     */
    public static NOptional<MxMessageChannelId> of(String s) {
        if (NBlankable.isBlank(s)) {
            return NOptional.ofNamedEmpty("empty channel id");
        }

        String thread=null;
        s = s.trim();
        int hashIndex = s.indexOf("#");
        if(hashIndex>=0){
            thread = s.substring(hashIndex+1).trim();
            s=s.substring(0,hashIndex).trim();
        }
        if (s.startsWith("user:")) {
            String u = s.substring("user:".length()).trim();
            // Only the first colon splits the users, so "user:a:b:c" gives user1 "a" and user2
            // "b:c" (sorted afterwards).
            int sep = u.indexOf(':');
            if (sep < 0) {
                return NOptional.of(ofSelf(u,thread));
            } else {
                return NOptional.of(ofUsers(u.substring(0, sep), u.substring(sep + 1),thread));
            }
        } else if (s.startsWith("group:")) {
            String g = s.substring("group:".length()).trim();
            return NOptional.of(ofGroup(g, thread));
        } else if (s.startsWith("self:")) {
            String u = s.substring("self:".length()).trim();
            return NOptional.of(ofSelf(u,thread));
        }
        return NOptional.ofNamedError("invalid channel id");
    }

    /**
     * Only the user fields are checked, so an id built by ofGroup always reports ANONYMOUS_GROUP
     * whatever the group really is.
     */
    public MxMessageGroupType getGroupType() {
        if (!NBlankable.isBlank(user1)) {
            if (!NBlankable.isBlank(user2)) {
                return MxMessageGroupType.DIRECT_MESSAGE;
            }
            return MxMessageGroupType.SELF;
        } else {
            return MxMessageGroupType.ANONYMOUS_GROUP;
        }
    }

    public boolean isDirectMessage() {
        return !NBlankable.isBlank(user1) && !NBlankable.isBlank(user2);
    }

    public boolean isGroup() {
        return !NBlankable.isBlank(group);
    }

    public boolean isSelf() {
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
     * Self ids are written as "user:x", never "self:x", and direct pairs come out in sorted order.
     * A blank thread adds no "#" suffix, so parsing "group:g#" and printing it gives "group:g".
     */
    @Override
    public String toString() {
        String threadSuffix="";
        if(!NBlankable.isBlank(this.thread)){
            threadSuffix="#"+thread;
        }
        if (isGroup()) {
            return "group:" + group + threadSuffix;
        }
        if (isSelf()) {
            return "user:" + user1 + threadSuffix;
        }
        return "user:" + user1 + ":" + user2 + threadSuffix;
    }
}
