/*
 * Declares per-operation hooks that each return a RepoResult, taking the target id and the
 * CallerInfo of the requester.
 */
package net.obnevex.protos.nuts.enterprise.service.api;

import net.obnevex.protos.core.infra.model.CallerInfo;
import net.obnevex.protos.nuts.enterprise.infra.model.RepoResult;

public interface NutsEnterpriseModule2 {

    /**
     * called when an operation fails
     * */
    RepoResult onFailInstall(String ctx, String id, CallerInfo caller) ;
    /**
     * Like onFailInstall above, these failure hooks take a ctx string before the id.
     */
    RepoResult onFailExec(String ctx, String id, CallerInfo caller) ;
    RepoResult onFailUninstall(String ctx, String id, CallerInfo caller) ;
    RepoResult onFailBootstrap(String ctx, String id, CallerInfo caller) ;
    RepoResult onFailUpdate(String ctx, String id, CallerInfo caller) ;


    /**
     * apply operation guard rules
     */
    RepoResult onPreInstall(String id, CallerInfo caller) ;
    RepoResult onPreExec(String id, CallerInfo caller) ;
    RepoResult onPreUpdate(String id, CallerInfo caller) ;
    RepoResult onPreBootstrap(String id, CallerInfo caller) ;
    RepoResult onPreInstaller(String id, CallerInfo caller) ;
    /**
     * Uninstall is the only pre-hook that also takes ctx, in the same parameter order as the
     * failure hooks.
     */
    RepoResult onPreUninstall(String ctx, String id, CallerInfo caller) ;

    /**
     * Shares the hooks' id and caller parameters and their RepoResult return type.
     */
    RepoResult findStoredDescriptor(String id, CallerInfo caller);
}
