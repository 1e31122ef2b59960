/*
 * Six claim categories; valueOf accepts only these exact upper-case names, such as DATA_CLAIM.
 */
package net.obnevex.protos.veoni.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum VeoClaimType {

    TECHNICAL_CLAIM,
    FEATURE_CLAIM,
    DATA_CLAIM,
    SECURITY_CLAIM,
    SERVICE_CLAIM,
    OTHER_CLAIM

}
