/*
 * Describes one channel as a list entry: its text channel id, the id of the user or group it
 * points to, a display name, its group type, an unseen count and an open flag. Static factories
 * build entries from a user reference, a group reference or a stored group. The group-reference
 * factories take the first non-blank of the long name and the short name. ofGroup copies the
 * group's own type and open flag. unseenCount starts at zero and is set afterwards through its
 * chaining setter.
 */
package net.obnevex.protos.messages.infra.model;

import lombok.Data;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.messages.infra.entity.MxMessageGroup;
import net.obnevex.protos.messages.infra.ref.MxMessageGroupRef;

@Data
public class MxMessageChannelInfo {

    private String channelId;
    private String targetId;
    private String name;
    private MxMessageGroupType channelType;
    private long unseenCount;

    /**
     * The channel id is user: followed by one id, which MxMessageChannelId.of parses back as a
     * self id, and open is always false here.
     */
    public static MxMessageChannelInfo ofSelf(AppUserRef u, String name) {
        return new MxMessageChannelInfo(
                "user:" + u.getId(),
                u.getId(),
                name,
                MxMessageGroupType.SELF,
                false
        );
    }

    public static MxMessageChannelInfo ofAnonymousGroup(MxMessageGroupRef gg) {
        return new MxMessageChannelInfo(
                "group:" + gg.getId(),
                gg.getId(),
                NStringUtils.firstNonBlank(gg.getLongName(), gg.getName()),
                MxMessageGroupType.ANONYMOUS_GROUP,
                false
        );
    }

    /**
     * Differs from ofAnonymousGroup only in the type it records.
     */
    public static MxMessageChannelInfo ofDirectGroup(MxMessageGroupRef gg) {
        return new MxMessageChannelInfo(
                "group:" + gg.getId(),
                gg.getId(),
                NStringUtils.firstNonBlank(gg.getLongName(), gg.getName()),
                MxMessageGroupType.DIRECT_MESSAGE,
                false
        );
    }

    /**
     * Accepts NAMED_GROUP, DIRECT_MESSAGE, ANONYMOUS_GROUP and ITEM_BOUND, while SELF or any other
     * type throws IllegalArgumentException. A null group fails the non-null check before the
     * switch.
     */
    public static MxMessageChannelInfo ofGroup(MxMessageGroup g, String name) {
        NAssert.requireNonNull(g, "group");
        switch (g.getGroupType()) {
            case NAMED_GROUP:
            case DIRECT_MESSAGE:
            case ANONYMOUS_GROUP:
            case ITEM_BOUND:{
                return new MxMessageChannelInfo(
                        "group:" + g.getId(),
                        g.getId(),
                        name,
                        g.getGroupType(),
                        g.isOpen()
                );
            }
            default:{
                throw new IllegalArgumentException("unsupported  group type "+g.getGroupType());
            }
        }
    }

    public MxMessageChannelInfo(
            String channelId,
            String targetId,
            String name,
            MxMessageGroupType channelType,
            boolean open
    ) {
        this.channelId = channelId;
        this.targetId = targetId;
        this.name = name;
        this.channelType = channelType;
        this.open = open;
    }

    /**
     * Declared after the constructor but still set by it. Because isOpen is written by hand,
     * Lombok generates only the setter for this field.
     */
    private boolean open;

    public MxMessageChannelInfo() {
    }


    public boolean isOpen() {
        return open;
    }

    public long getUnseenCount() {
        return unseenCount;
    }

    /**
     * Returns this so the count can be set while building, for example ofGroup(g,
     * name).setUnseenCount(3).
     */
    public MxMessageChannelInfo setUnseenCount(long unseenCount) {
        this.unseenCount = unseenCount;
        return this;
    }
}
