/*
 * Plain data holder pairing an identity reference with a numeric score, with accessors and
 * constructors generated by Lombok.
 */
package net.obnevex.protos.modules.skills.infra.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class HrScoredIdentity {
    private AppIdentityRef identityRef;
    private double score;
}
