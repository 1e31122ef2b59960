/*
 * Two client document kinds for a contract, CIN and OTHER.
 */
package net.obnevex.protos.veoni.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum VeoContractClientDocumentType {
    CIN,OTHER
}
