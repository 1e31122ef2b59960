/*
 * Hand-written request holding two flags, with setters that return this so calls chain, e.g. new
 * MxUserChannelIdsRequest().setCreate(true).setSelf(false).
 */
package net.obnevex.protos.messages.infra.model;

public class MxUserChannelIdsRequest {
    /**
     * Primitive, so both flags default to false.
     */
    private boolean create;
    private boolean self;

    public boolean isCreate() {
        return create;
    }

    public MxUserChannelIdsRequest setCreate(boolean create) {
        this.create = create;
        return this;
    }

    public boolean isSelf() {
        return self;
    }

    public MxUserChannelIdsRequest setSelf(boolean self) {
        this.self = self;
        return this;
    }
}
