/*
 * Lists five fixed group kinds, declared in a set order, with no fields or methods.
 */
package net.obnevex.protos.modules.messages.infra.model;

public enum MxMessageGroupType {
    DIRECT_MESSAGE,
    ANONYMOUS_GROUP,
    NAMED_GROUP,
    SELF,
    ITEM_BOUND
}
