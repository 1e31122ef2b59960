/*
 * Describes one conversation channel as a view: a string channel id, the target id, a display
 * name, its group type, an open flag and an unseen count. The static factories build the id and
 * choose the name for each kind of channel. The main constructor then flattens the optional group
 * and thread refs into plain id and name strings.
 */
package net.obnevex.protos.modules.messages.infra.model;

import lombok.Data;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.modules.messages.infra.entity.MxMessageGroup;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageGroupRef;
import net.obnevex.protos.modules.messages.infra.ref.MxMessageThreadRef;

@Data
public class MxMessageChannel {
   private String channelId;
   private String groupId;
   private String groupName;
   private String threadId;
   private String threadName;
   private String targetId;
   private String name;
   private MxMessageGroupType channelType;
   private long unseenCount;
   private boolean open;

    public MxMessageChannel() {
    }

    /**
     * The channel id and target id both come from the user's id, so a user with id "42" gets
     * channel id "user:42". A self channel is always built with open false.
     */
    public static MxMessageChannel ofSelf(AppUserRef u, String fullName,
                                          MxMessageGroupRef groupId,
                                          MxMessageThreadRef threadId
    ){
        return new MxMessageChannel("user:" + u.getId(), u.getId(), fullName, MxMessageGroupType.SELF,
                false,
                groupId,
                threadId
        );
    }
    /**
     * The name falls back to the group's short name when the long name is blank. The channel id
     * here is "group:" plus the group id, with no "#" thread suffix even when a thread ref is
     * given.
     */
    public static MxMessageChannel ofAnonymousGroup(MxMessageGroupRef gg,
                                                    MxMessageThreadRef threadId){
        return new MxMessageChannel("group:" + gg.getId(), gg.getId(), NStringUtils.firstNonBlank(gg.getLongName(),gg.getName()), MxMessageGroupType.ANONYMOUS_GROUP,
                false,
                gg,
                threadId
        );
    }

    /**
     * Name priority is preferredName, then long name, then name. SELF has no case here, so it
     * reaches the exception below. A thread's id follows the group's after "#".
     */
    public static MxMessageChannel ofGroup(MxMessageGroup g, String preferredName,
                                           MxMessageThreadRef threadId
    ){
        NAssert.requireNamedNonNull(g, "group");
        switch (g.getGroupType()) {
            case NAMED_GROUP:
            case DIRECT_MESSAGE:
            case ANONYMOUS_GROUP:
            case ITEM_BOUND:{
                // For a group with id "7" and a thread with id "3" the channel id becomes
                // "group:7#3", and with no thread it is just "group:7"; open is copied from the
                // group.
                return new MxMessageChannel("group:" + g.getId() + (threadId == null ? "" : "#" + threadId.getId()), g.getId(), NStringUtils.firstNonBlank(preferredName,g.getLongName(),g.getName()), g.getGroupType(),
                        g.isOpen(),
                        g.toRef(),
                        threadId
                );
            }
        }
        throw new IllegalArgumentException("unsupported  group type " + g.getGroupType());
    }

    /**
     * A null group or thread ref leaves both its id and name null. unseenCount is not set here, so
     * it starts at 0 until setUnseenCount is called.
     */
    public MxMessageChannel(String channelId, String targetId, String name, MxMessageGroupType channelType,
                            boolean open,
                            MxMessageGroupRef group,
                            MxMessageThreadRef thread
    ) {
        this.channelId = channelId;
        this.targetId = targetId;
        this.name = name;
        this.channelType = channelType;
        this.open = open;
        if(group==null) {
            this.groupId = null;
            this.groupName = null;
        }else{
            this.groupId = group.getId();
            this.groupName = group.getName();
        }
        if(thread==null) {
            this.threadId = null;
            this.threadName = null;
        }else{
            this.threadId = thread.getId();
            this.threadName = thread.getName();
        }
    }

    public boolean isOpen() {
        return open;
    }

    public long getUnseenCount() {
        return unseenCount;
    }

    /**
     * Returns this so the count can be set while building the channel, as in
     * ofGroup(...).setUnseenCount(n).
     */
    public MxMessageChannel setUnseenCount(long unseenCount) {
        this.unseenCount = unseenCount;
        return this;
    }
}
