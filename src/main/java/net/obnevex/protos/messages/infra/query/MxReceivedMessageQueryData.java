/*
 * Adds no fields to the message query data it extends.
 */
package net.obnevex.protos.messages.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * With no own fields, callSuper makes equals and hashCode rest entirely on the parent's.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Messages")
public class MxReceivedMessageQueryData extends MxMessageQueryData {

}
