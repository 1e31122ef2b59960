/*
 * Gathers descriptive package data: security issues, alternatives, recommended ids, recommended,
 * stable and preview versions, an icon, an HTML description and the last update time; Lombok @Data
 * adds accessors.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.model;

import java.time.Instant;
import java.util.List;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@Data
@TypeScriptModel("NutsEnterprise")
public class PackageDescriptorInfo {
    private List<String> securityIssues;
    private List<String> alternatives;
    private List<RecommendedPackageInfo> recommendedIds;
    private String recommendedVersion;
    private String stableVersion;
    private String previewVersion;
    private String smallIcon;
    private String longDescriptionHtml;
    private Instant lastUpdate;
}
