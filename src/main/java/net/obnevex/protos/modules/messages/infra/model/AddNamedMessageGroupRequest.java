/*
 * Request carrying a member list, a group name, a channel id and an open flag, filled through
 * setters that each return this so calls can be chained.
 */
package net.obnevex.protos.modules.messages.infra.model;

import java.util.List;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;

public class AddNamedMessageGroupRequest {
    private List<AppUserRef> users;

    private String name;

    private String channelId;
    private boolean open;

    public List<AppUserRef> getUsers() {
        return users;
    }

    /**
     * Keeps the caller's list reference as is, with no copy, so later edits to that list show
     * through getUsers.
     */
    public AddNamedMessageGroupRequest setUsers(List<AppUserRef> users) {
        this.users = users;
        return this;
    }

    public String getName() {
        return name;
    }

    public AddNamedMessageGroupRequest setName(String name) {
        this.name = name;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public AddNamedMessageGroupRequest setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public boolean isOpen() {
        return open;
    }

    public AddNamedMessageGroupRequest setOpen(boolean open) {
        this.open = open;
        return this;
    }
}
