package net.obnevex.protos.modules.nuts.enterprise.infra.model;

import java.util.List;
import java.util.Map;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * Answer of a repository call: the id it resolved to, if any, with the stored advice and descriptor.
 */
@Data
@TypeScriptModel("NutsEnterprise")
public class RepoResult {
    private String id;
    private boolean resolved;
    private Map descriptor;
    private List<RecommendedPackageInfo> recommendedIds;
    private String recommendedVersion;
    private String stableVersion;
    private String previewVersion;
    private String smallIcon;
    private List<String> securityIssues;
    private List<String> alternatives;
}
