/*
 * Serves package-repository requests from Nuts clients: it reports versions, looks up descriptors
 * and records access events such as install, exec, update and uninstall. Each event hook delegates
 * to onAccess, which first stores a NutsIdAccess record and then resolves the id. A versioned id
 * is resolved against descriptors stored by long name. A versionless id is resolved against
 * short-id entries, which carry aggregate PackageDescriptorInfo. The outcome is returned as a
 * RepoResult. findPackageDescriptor can search through Nuts and store what it finds, but onAccess
 * calls it with search disabled, so access events only read stored data.
 */
package net.obnevex.protos.modules.nuts.enterprise.service.impl.entity;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.obnevex.nuts.Nuts;
import net.obnevex.nuts.artifact.NArtifactNotFoundException;
import net.obnevex.nuts.artifact.NDefinition;
import net.obnevex.nuts.artifact.NDescriptor;
import net.obnevex.nuts.artifact.NId;
import net.obnevex.nuts.command.NFetchStrategy;
import net.obnevex.nuts.command.NSearch;
import net.obnevex.nuts.elem.NElement;
import net.obnevex.nuts.elem.NElements;
import net.obnevex.nuts.util.NFunction;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.CallerInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.modules.nuts.enterprise.dal.api.NutsDescriptorEntityRepo;
import net.obnevex.protos.modules.nuts.enterprise.dal.api.NutsIdAccessRepo;
import net.obnevex.protos.modules.nuts.enterprise.dal.api.NutsShortIdEntityRepo;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsDescriptorEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsIdAccess;
import net.obnevex.protos.modules.nuts.enterprise.infra.entity.NutsShortIdEntity;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.Content;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageAccessPhase;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageAccessType;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageDescriptorInfo;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.PackageId;
import net.obnevex.protos.modules.nuts.enterprise.infra.model.RepoResult;
import net.obnevex.protos.modules.nuts.enterprise.infra.query.NutsShortIdEntityQuery;
import net.obnevex.protos.modules.nuts.enterprise.service.api.NutsEnterpriseModule2;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NutsServerServiceImpl implements NutsEnterpriseModule2  {
    private final   Map<String, Content> loadedImages = new HashMap<>();
    /**
     * Short-id entries, queried by short name; each entry's info describes the package without
     * reference to a particular version.
     */
    @Autowired	NutsShortIdEntityRepo pkgId;
    /**
     * Descriptors keyed by the long name of a parsed id; findPackageDescriptor adds to it when a
     * search finds something.
     */
    @Autowired	NutsDescriptorEntityRepo pkgDesc;
    /**
     * onAccess adds one record per event here; this class never reads the records back.
     */
    @Autowired	NutsIdAccessRepo nutsIdAccessRepo;
    Set<String> acceptedImageQueryParameters;

    /**
     * Returns the first entry whose short name equals the id's short name, or null when none
     * matches, so any version in the id is ignored.
     */
    private NutsShortIdEntity findPkgByShortId(NId id) {
        return NOptional.ofFirst(pkgId.findByQuery(new NutsShortIdEntityQuery().whereShortName().is(id.shortName()))).orNull();
    }

    private NutsShortIdEntity findPkgByFullId(NId id) {
        return NOptional.ofFirst(pkgId.findByQuery(new NutsShortIdEntityQuery().whereShortName().is(id.longName()))).orNull();
    }

    @Override
    public Map<String, String> getNutsVersion(CallerInfo info) {
        // The API id with an empty version is looked up by short name, and that entry's info
        // supplies the three versions.
        NutsShortIdEntity shortEntity = findPkgByShortId(NId.ofApi(""));
        if(shortEntity!=null){
            PackageDescriptorInfo descInfo = shortEntity.getInfo();
            Map<String, String> versions = new HashMap<>();
            if(descInfo!=null){
                versions.put("recommendedVersion", descInfo.getRecommendedVersion());
                versions.put("previewVersion", descInfo.getPreviewVersion());
                versions.put("stableVersion", descInfo.getStableVersion());
                return versions;
            }
        }

        // Reached when no API entry exists or it has no info; all three keys then report the
        // version of the running Nuts API.
        Map<String, String> versions = new HashMap<>();
        versions.put("recommendedVersion", Nuts.version().toString());
        versions.put("previewVersion", Nuts.version().toString());
        versions.put("stableVersion", Nuts.version().toString());
        return versions;
    }

    @Override
    public NutsDescriptorEntity findPackageDescriptor(String id, CallerInfo info,boolean search) {
        // The id string is parsed and its long name used as the key, so a stored hit returns at
        // once without searching.
        NutsDescriptorEntity descriptorEntity = pkgDesc.findById(NId.of(id).longName()).orNull();
        if(descriptorEntity!=null){
            return descriptorEntity;
        }
        if(search) {
            // Runs only when search is true: a transitive search using the ANYWHERE fetch
            // strategy, with latest(false) so that versions other than the newest are also
            // considered, keeping the first descriptor found.
            NDescriptor descriptor = NSearch.of().transitive(true).fetchStrategy(NFetchStrategy.ANYWHERE).id(id).distinct(true).latest(false)
                    .getResultDefinitions()
                    .map(NFunction.of(NDefinition::descriptor, NElement.ofName("toDescriptor")))
                    .findFirst().orNull();
            if(descriptor!=null){
                NutsDescriptorEntity newEntity = new NutsDescriptorEntity(descriptor);
                // Storing the found descriptor lets the next call with the same id be answered by
                // the stored lookup without searching again.
                pkgDesc.add(newEntity);
                return newEntity;
            }
        }
        // Null means the descriptor is not stored and either search was off or it found nothing.
        return null;
    }

    @Override
    public RepoResult onFailInstall(String id, String error, CallerInfo info) {
        // Failure hooks record an ERROR-phase access with the error text as the user message;
        // resolution still runs, so the result matches a BEFORE event of the same type.
        return onAccess(PackageAccessType.INSTALL, PackageAccessPhase.ERROR, id, error, info);
    }

    @Override
    public RepoResult onFailExec(String id, String error, CallerInfo info) {
        return onAccess(PackageAccessType.EXEC, PackageAccessPhase.ERROR, id, error, info);
    }

    @Override
    public RepoResult onFailUninstall(String id, String error, CallerInfo info) {
        return onAccess(PackageAccessType.UNINSTALL, PackageAccessPhase.ERROR, id, error, info);
    }

    @Override
    public RepoResult onFailBootstrap(String id, String error, CallerInfo info) {
        return onAccess(PackageAccessType.BOOTSTRAP, PackageAccessPhase.ERROR, id, error, info);
    }

    @Override
    public RepoResult onFailUpdate(String id, String error, CallerInfo info) {
        return onAccess(PackageAccessType.UPDATE, PackageAccessPhase.ERROR, id, error, info);
    }

    @Override
    public RepoResult onPreInstall(String id, CallerInfo info) {
        // Pre-hooks record a BEFORE-phase access with no user message.
        return onAccess(PackageAccessType.INSTALL, PackageAccessPhase.BEFORE, id, null, info);
    }

    @Override
    public RepoResult onPreExec(String id, CallerInfo info) {
        return onAccess(PackageAccessType.EXEC, PackageAccessPhase.BEFORE, id, null, info);
    }

    @Override
    public RepoResult onPreUpdate(String id, CallerInfo info) {
        return onAccess(PackageAccessType.UPDATE, PackageAccessPhase.BEFORE, id, null, info);
    }

    @Override
    public RepoResult onPreBootstrap(String id, CallerInfo info) {
        return onAccess(PackageAccessType.BOOTSTRAP, PackageAccessPhase.BEFORE, id, null, info);
    }

    @Override
    public RepoResult onPreInstaller(String id, CallerInfo info) {
        return onAccess(PackageAccessType.INSTALLER, PackageAccessPhase.BEFORE, id, null, info);
    }

    /**
     * A null info leaves the result untouched; empty security-issue and alternative lists become
     * null, so callers see missing and empty the same way.
     */
    private void fill(RepoResult result, PackageDescriptorInfo descInfo) {
        if (descInfo != null) {
            result.setRecommendedIds(descInfo.getRecommendedIds());
            result.setRecommendedVersion(descInfo.getRecommendedVersion());
            result.setSecurityIssues(descInfo.getSecurityIssues() == null || descInfo.getSecurityIssues().isEmpty() ? null : descInfo.getSecurityIssues());
            result.setAlternatives(descInfo.getAlternatives() == null || descInfo.getAlternatives().isEmpty() ? null : descInfo.getAlternatives());
            result.setSmallIcon(descInfo.getSmallIcon());
            result.setPreviewVersion(descInfo.getPreviewVersion());
            result.setStableVersion(descInfo.getStableVersion());
        }
    }

    @Override
    public RepoResult onPreUninstall(String id, String reason, CallerInfo info) {
        // The one pre-hook that carries text; the uninstall reason is stored as the user message.
        return onAccess(PackageAccessType.UNINSTALL, PackageAccessPhase.BEFORE, id, reason, info);
    }

    @Override
    public RepoResult onAccess(PackageAccessType accessType, PackageAccessPhase phase, String id, String reason, CallerInfo info) {
        // The access is stored before resolution, so ids that end up unresolved are recorded too.
        NId nid = NId.of(id);
        NutsIdAccess access = new NutsIdAccess();
        access.setPackageId(new PackageId(nid));
        access.setAccessType(accessType);
        access.setAccessPhase(phase);
        // Each event counts once and spans from now to one nanosecond later.
        access.setCount(1L);
        access.setClientInfo(info.getClient());
        access.setHttp(info.getHttp());
        access.setUserMessage(reason);
        access.setTenant(AppPrincipal.of().getTenant());
        access.setFrom(Instant.now());
        access.setTo(access.getFrom().plus(1,ChronoUnit.NANOS));
        // Only phase and type are lowercased; for example, BEFORE, INSTALL and id g:app#1.0 give
        // "before install " followed by the package id's full form.
        access.setName(String.valueOf(access.getAccessPhase()).toLowerCase() + " "
                + String.valueOf(access.getAccessType()).toLowerCase() + " " + String.valueOf(access.getPackageId().getFull()));
        nutsIdAccessRepo.add(access);
        RepoResult result = new RepoResult();
        // INSTALLER resolves by short id when the version is blank or "release"; every other type
        // goes to the stored descriptor.
        switch (accessType) {
            case INSTALLER: {
                NId idWithoutRelease = NId.of(id);
                // Matches "release" in any case, so g:app#RELEASE is cleared to g:app and then
                // passes the blank-version check.
                if("release".equalsIgnoreCase(idWithoutRelease.version().value())){
                    idWithoutRelease=idWithoutRelease.builder().version("").build();
                }
                if (idWithoutRelease.version().isBlank()) {
                    NutsShortIdEntity shortEntity = findPkgByShortId(idWithoutRelease);
                    if (shortEntity == null) {
                        result.setId(id);
                        result.setResolved(false);
                    } else {
                        // The resolved id is the short entry's own id, not the requested string.
                        result.setId(shortEntity.getId());
                        result.setResolved(true);
                        fill(result, shortEntity.getInfo());
                    }
                } else {
                    // The original id is passed, which here equals idWithoutRelease because its
                    // version is neither blank nor "release". Search is off, so an unstored
                    // version comes back unresolved instead of being fetched.
                    NutsDescriptorEntity descEntity = findPackageDescriptor(id, info,false);
                    if (descEntity == null) {
                        result.setId(id);
                        result.setResolved(false);
                    } else {
                        result.setId(descEntity.getId());
                        result.setResolved(true);
                        fill(result, descEntity.getInfo());
                    }
                }
                break;
            }
            default: {
                NutsDescriptorEntity descEntity = findPackageDescriptor(id, info,false);
                if(descEntity==null){
                    result.setId(id);
                    result.setResolved(false);
                }else{
                    // The result carries the stored package id in full form rather than the
                    // requested string.
                    result.setId(descEntity.getPackageId().getFull());
                    result.setResolved(true);
                    if (accessType == PackageAccessType.INSTALL) {
                        // Only INSTALL receives the raw descriptor, security issues and
                        // recommended version; alternatives go to every type handled here.
                        result.setDescriptor(descEntity.getRaw());
                    }
                    PackageDescriptorInfo descInfo = descEntity.getInfo();
                    if(descInfo!=null){
                        if (accessType == PackageAccessType.INSTALL) {
                            result.setSecurityIssues(descInfo.getSecurityIssues() == null || descInfo.getSecurityIssues().isEmpty() ? null : descInfo.getSecurityIssues());
                            result.setRecommendedVersion(descInfo.getRecommendedVersion());
                        }
                        result.setAlternatives(descInfo.getAlternatives() == null || descInfo.getAlternatives().isEmpty() ? null : descInfo.getAlternatives());
                    }
                }
                break;
            }
        }
        return result;
    }

    @Override
    public RepoResult findStoredDescriptor(String id, CallerInfo info) {
        NId nid = NId.of(id);
        // Every lookup is logged as a SEARCH access before resolution, whether or not it succeeds.
        onAccess(PackageAccessType.SEARCH, PackageAccessPhase.BEFORE, id, null, info);
        String versionValue = nid.version().value();
        // An empty, "*" or "release" version resolves by short name. Any other version is looked
        // up by the long name of the parsed id.
        if (! "".equals(versionValue)
                && ! "*".equals(versionValue)
                && ! "release".equalsIgnoreCase(versionValue)
        ) {
            //normal resolution
            NutsDescriptorEntity descEntity = pkgDesc.findById(nid.longName()).orNull();
            // An id whose version has no stored descriptor falls through to the not-found
            // exception; it does not retry by short name.
            if (descEntity != null) {
                RepoResult result = new RepoResult();
                result.setId(id);
                result.setResolved(true);
                // The result id echoes the requested string, and the descriptor is the stored
                // entity converted to a plain map.
                result.setDescriptor((Map) NElements.of().toSimple(descEntity));
                return result;
            }
        }else{
            //no explicit version: resolve by short id
            NutsShortIdEntity shortEntity = findPkgByShortId(nid);
            // g:app, g:app#* and g:app#release all land on the same short-id entry.
            if (shortEntity != null) {
                RepoResult result = new RepoResult();
                result.setId(id);
                result.setResolved(true);
                // Here the map holds the short-id entry's fields rather than a descriptor's,
                // converted the same way.
                result.setDescriptor((Map) NElements.of().toSimple(shortEntity));
                return result;
            }
        }
        // Thrown when neither the exact descriptor nor the short-id entry exists (answered 404).
        throw new NArtifactNotFoundException();
    }
}
