/*
 * Links one claim reference to a list of intervention references; Lombok @Data supplies accessors,
 * equals, hashCode and toString.
 */
package net.obnevex.protos.veoni.infra.model;

import java.util.List;

import lombok.Data;

import net.obnevex.protos.veoni.infra.ref.VeoClaimRef;
import net.obnevex.protos.veoni.infra.ref.VeoInterventionRef;

@Data
public class VeoClaimInterventions 
{
    private List<VeoInterventionRef> interventions;
    private VeoClaimRef claim;
}
