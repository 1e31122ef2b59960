package net.obnevex.protos.modules.nuts.enterprise.service.api;

import java.util.Map;

import net.obnevex.protos.core.infra.model.CallerInfo;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsDescriptorEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageAccessPhase;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageAccessType;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.RepoResult;

/**
 * Hooks are keyed by repository name. Every hook returns a RepoResult and receives the caller's
 * CallerInfo.
 */
public interface NutsEnterpriseModule2 {

    Map<String, String> getNutsVersion(CallerInfo callerInfo);

    NutsDescriptorEntity findPackageDescriptor(String id, CallerInfo callerInfo, boolean search);

    RepoResult onAccess(PackageAccessType accessType, PackageAccessPhase phase, String id, String reason, CallerInfo callerInfo);

    /**
     * Failure hooks also take the failing id. Among the pre-hooks, only onPreUninstall takes an
     * id.
     */
    RepoResult onFailInstall(String repo, String id, CallerInfo callerInfo);

    RepoResult onFailExec(String repo, String id, CallerInfo callerInfo);

    RepoResult onFailUninstall(String repo, String id, CallerInfo callerInfo);

    RepoResult onFailBootstrap(String repo, String id, CallerInfo callerInfo);

    RepoResult onFailUpdate(String repo, String id, CallerInfo callerInfo);

    RepoResult onPreInstall(String repo, CallerInfo callerInfo);

    RepoResult onPreExec(String repo, CallerInfo callerInfo);

    RepoResult onPreUpdate(String repo, CallerInfo callerInfo);

    RepoResult onPreBootstrap(String repo, CallerInfo callerInfo);

    RepoResult onPreInstaller(String repo, CallerInfo callerInfo);

    RepoResult onPreUninstall(String repo, String id, CallerInfo callerInfo);

    /**
     * Takes no id, so the lookup rests on the repository and the caller alone.
     */
    RepoResult findStoredDescriptor(String repo, CallerInfo callerInfo);
}
