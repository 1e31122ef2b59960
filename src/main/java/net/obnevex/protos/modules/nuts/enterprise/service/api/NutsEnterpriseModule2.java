/*
 * Declares the calls a package repository exposes for each caller, with a CallerInfo passed to
 * every method. A version query and two descriptor lookups sit beside a general access hook that
 * takes the access type and phase as values. There are also dedicated failure and pre-action hooks
 * for install, exec, uninstall, bootstrap and update.
 */
package net.obnevex.protos.modules.nuts.enterprise.service.api;

import java.util.Map;

import net.obnevex.protos.core.infra.model.CallerInfo;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsDescriptorEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageAccessPhase;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageAccessType;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.RepoResult;

/**
 * Hooks are keyed by package id. Every hook returns a RepoResult and receives the caller's
 * CallerInfo.
 */
public interface NutsEnterpriseModule2 {

    /**
     * The only member with no package id; it returns a map of strings rather than a RepoResult.
     */
    Map<String, String> getNutsVersion(CallerInfo callerInfo);

    /**
     * Returns the NutsDescriptorEntity directly, unlike findStoredDescriptor, which wraps its
     * answer in a RepoResult and has no search flag.
     */
    NutsDescriptorEntity findPackageDescriptor(String id, CallerInfo callerInfo, boolean search);

    /**
     * General form of the hooks below: the action and its phase are passed as values instead of
     * being fixed by the method.
     */
    RepoResult onAccess(PackageAccessType accessType, PackageAccessPhase phase, String id, String reason, CallerInfo callerInfo);

    /**
     * Failure hooks also take the error text. Among the pre-hooks, only onPreUninstall takes a
     * reason.
     */
    RepoResult onFailInstall(String id, String error, CallerInfo callerInfo);

    RepoResult onFailExec(String id, String error, CallerInfo callerInfo);

    RepoResult onFailUninstall(String id, String error, CallerInfo callerInfo);

    RepoResult onFailBootstrap(String id, String error, CallerInfo callerInfo);

    RepoResult onFailUpdate(String id, String error, CallerInfo callerInfo);

    RepoResult onPreInstall(String id, CallerInfo callerInfo);

    RepoResult onPreExec(String id, CallerInfo callerInfo);

    RepoResult onPreUpdate(String id, CallerInfo callerInfo);

    RepoResult onPreBootstrap(String id, CallerInfo callerInfo);

    RepoResult onPreInstaller(String id, CallerInfo callerInfo);

    RepoResult onPreUninstall(String id, String reason, CallerInfo callerInfo);

    RepoResult findStoredDescriptor(String id, CallerInfo callerInfo);
}
