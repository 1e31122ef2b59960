/*
 * Holds the criteria passed to MxReceivedMessageQuery's constructor, adding no fields beyond the
 * inherited MxMessageQueryData.
 */
package net.obnevex.protos.modules.messages.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * With no fields of its own, callSuper makes equality and hashing depend wholly on inherited
 * state.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@TypeScriptModel("Messages")
public class MxReceivedMessageQueryData extends MxMessageQueryData {

    public MxReceivedMessageQueryData() {

    }
}
