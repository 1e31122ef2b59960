/*
 * Five channel kinds, and MxMessageChannelInfo.ofGroup accepts every kind except SELF.
 */
package net.obnevex.protos.messages.infra.model;

public enum MxMessageGroupType {
    DIRECT_MESSAGE,
    ANONYMOUS_GROUP,
    NAMED_GROUP,
    SELF,
    ITEM_BOUND,
}
