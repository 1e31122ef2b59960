/*
 * Groups string arrays of OS, distribution, desktop, platform and architecture values; Lombok
 * generates accessors, and its equals and hashCode compare arrays by content.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@TypeScriptModel("NutsEnterprise")
public class PackageCondition {
    private String[] os;
    private String[] osDist;
    private String[] desktop;
    private String[] platform;
    private String[] arch;
}
