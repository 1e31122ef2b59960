/*
 * Two boolean flags, both false by default, whose hand-written setters return this so calls can
 * chain, as in new MxUserChannelsRequest().setCreate(true).setSelf(false).
 */
package net.obnevex.protos.modules.messages.infra.model;

public class MxUserChannelsRequest {
    private boolean create;
    private boolean self;

    public boolean isCreate() {
        return create;
    }

    public MxUserChannelsRequest setCreate(boolean create) {
        this.create = create;
        return this;
    }

    public boolean isSelf() {
        return self;
    }

    public MxUserChannelsRequest setSelf(boolean self) {
        this.self = self;
        return this;
    }
}
