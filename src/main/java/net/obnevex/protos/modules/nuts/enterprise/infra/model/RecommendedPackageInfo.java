package net.obnevex.protos.modules.nuts.enterprise.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * A package recommended in place of, or beside, another one.
 */
@Data
@TypeScriptModel("NutsEnterprise")
public class RecommendedPackageInfo {
    private String id;
    private String repos;
    private String smallIcon;
    private String name;
    private String description;
    private String longDescriptionHtml;
    private boolean gui;
}
