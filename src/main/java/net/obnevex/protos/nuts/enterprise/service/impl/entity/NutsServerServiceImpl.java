/*
 * Serves package metadata for a package repository and logs each client access to it. Every access
 * hook, whether run before an operation or after a failure, goes through onAccess. That method
 * first stores one access record and then resolves the id against stored entries: short-id
 * entities for installer requests with no version or a release version, and descriptor entities
 * keyed by long name otherwise. getNutsVersion and findPackageDescriptor read the same stores, and
 * findPackageDescriptor can fall back to a live Nuts search whose result it saves.
 * findStoredDescriptor logs a SEARCH access, then returns the stored entity as a map or throws
 * when nothing matches.
 */
package net.obnevex.protos.nuts.enterprise.service.impl.entity;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import net.obnevex.nuts.NDefinition;
import net.obnevex.nuts.NDescriptor;
import net.obnevex.nuts.NFetchStrategy;
import net.obnevex.nuts.NId;
import net.obnevex.nuts.NSearchCmd;
import net.obnevex.nuts.Nuts;
import net.obnevex.nuts.elem.NDescribables;
import net.obnevex.nuts.elem.NElements;
import net.obnevex.nuts.util.NFunction;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.CallerInfo;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.nuts.enterprise.dal.api.NutsDescriptorEntityRepo;
import net.obnevex.protos.nuts.enterprise.dal.api.NutsIdAccessRepo;
import net.obnevex.protos.nuts.enterprise.dal.api.NutsShortIdEntityRepo;
import net.obnevex.protos.nuts.enterprise.infra.entity.NutsDescriptorEntity;
import net.obnevex.protos.nuts.enterprise.infra.entity.NutsIdAccess;
import net.obnevex.protos.nuts.enterprise.infra.entity.NutsShortIdEntity;
import net.obnevex.protos.nuts.enterprise.infra.model.Content;
import net.obnevex.protos.nuts.enterprise.infra.model.PackageAccessPhase;
import net.obnevex.protos.nuts.enterprise.infra.model.PackageAccessType;
import net.obnevex.protos.nuts.enterprise.infra.model.PackageDescriptorInfo;
import net.obnevex.protos.nuts.enterprise.infra.model.PackageId;
import net.obnevex.protos.nuts.enterprise.infra.model.RepoResult;
import net.obnevex.protos.nuts.enterprise.infra.query.NutsShortIdEntityQuery;
import net.obnevex.protos.nuts.enterprise.service.api.NutsEnterpriseModule2;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NutsServerServiceImpl implements NutsEnterpriseModule2 {

    private final Map<String, Content> loadedImages = new HashMap<>();
    @Autowired
    NutsShortIdEntityRepo pkgId;
    @Autowired
    NutsDescriptorEntityRepo pkgDesc;
    @Autowired
    NutsIdAccessRepo nutsIdAccessRepo;
    Set<String> acceptedImageQueryParameters;

    /**
     * Returns the first entity whose short name equals the id's short name, or null when the query
     * yields none; with several matches, the repository's result order decides which one is
     * returned.
     */
    private NutsShortIdEntity findPkgByShortId(NId id) {
        return NOptional.ofFirst(pkgId.findByQuery(new NutsShortIdEntityQuery()
                .whereShortName().is(id.getShortName()))).orNull();
    }

    private NutsShortIdEntity findPkgByFullId(NId id) {
        return NOptional.ofFirst(pkgId.findByQuery(new NutsShortIdEntityQuery()
                .whereShortName().is(id.getLongName()))).orNull();
    }

    @Override
    public Map<String, String> getNutsVersion(CallerInfo info) {
        // Looks up the stored entry for the API package id; if that entry or its info is missing,
        // all three keys fall back to the running Nuts library version, so callers always get the
        // same three keys.
        NutsShortIdEntity shortEntity = findPkgByShortId(NId.ofApi(""));
        if (shortEntity != null) {
            PackageDescriptorInfo descInfo = shortEntity.getInfo();
            Map<String, String> versions = new HashMap<>();
            if (descInfo != null) {
                versions.put("recommendedVersion", descInfo.getRecommendedVersion());
                versions.put("previewVersion", descInfo.getPreviewVersion());
                versions.put("stableVersion", descInfo.getStableVersion());
                return versions;
            }
        }
        Map<String, String> versions = new HashMap<>();
        versions.put("recommendedVersion", Nuts.getVersion().toString());
        versions.put("previewVersion", Nuts.getVersion().toString());
        versions.put("stableVersion", Nuts.getVersion().toString());
        return versions;
    }

    @Override
    public NutsDescriptorEntity findPackageDescriptor(String id, CallerInfo info, boolean search) {
        // The repository is checked first by long name, and a hit is returned without searching
        // even when search is true.
        NutsDescriptorEntity entity = pkgDesc.findById(NId.of(id).getLongName()).orNull();
        if (entity != null) {
            return entity;
        }
        // Only when nothing is stored and search is set does it query every reachable repository,
        // transitively and not limited to the latest version, taking the first descriptor found.
        if (search) {
            NDescriptor descriptor = NSearchCmd.of().setTransitive(true).setFetchStrategy(NFetchStrategy.ANYWHERE)
                    .setId(id).setDistinct(true).setLatest(false).getResultDefinitions()
                    .map(NFunction.of(NDefinition::getDescriptor).redescribe(NDescribables.ofDesc("toDescriptor")))
                    .findFirst().orNull();
            if (descriptor != null) {
                // The found descriptor is persisted so later calls for the same long name are
                // served from the repository.
                NutsDescriptorEntity pd = new NutsDescriptorEntity(descriptor);
                pkgDesc.add(pd);
                return pd;
            }

        }
        // Null means nothing is stored and either search was off or the search found nothing;
        // onAccess always calls with search off.
        return null;
    }

    @Override
    public RepoResult onFailInstall(String id, String error, CallerInfo info) {
        // Failure hooks record an ERROR phase and keep the client's error text as the access's
        // user message.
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
        // Pre-operation hooks record a BEFORE phase with no message; onPreUninstall is the only
        // one that passes a reason.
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
     * Copies version, id, icon and advisory fields from stored info into the result; a null info
     * leaves the result untouched, and empty security-issue or alternative collections are sent as
     * null rather than empty.
     */
    private void fill(RepoResult result, PackageDescriptorInfo pkgInfo) {
        if (pkgInfo != null) {
            result.setRecommendedIds(pkgInfo.getRecommendedIds());
            result.setRecommendedVersion(pkgInfo.getRecommendedVersion());
            result.setSecurityIssues(pkgInfo.getSecurityIssues() != null && !pkgInfo.getSecurityIssues().isEmpty() ? pkgInfo.getSecurityIssues() : null);
            result.setAlternatives(pkgInfo.getAlternatives() != null && !pkgInfo.getAlternatives().isEmpty() ? pkgInfo.getAlternatives() : null);
            result.setSmallIcon(pkgInfo.getSmallIcon());
            result.setPreviewVersion(pkgInfo.getPreviewVersion());
            result.setStableVersion(pkgInfo.getStableVersion());
        }
    }

    @Override
    public RepoResult onPreUninstall(String id, String reason, CallerInfo info) {
        return onAccess(PackageAccessType.UNINSTALL, PackageAccessPhase.BEFORE, id, reason, info);
    }

    @Override
    public RepoResult onAccess(PackageAccessType accessType, PackageAccessPhase phase, String id, String reason, CallerInfo info) {
        NId nid = NId.of(id);
        NutsIdAccess access = new NutsIdAccess();
        access.setPackageId(new PackageId(nid));
        access.setAccessType(accessType);
        access.setAccessPhase(phase);
        // Each call logs a single event: count 1 and a one-nanosecond window starting now.
        access.setCount(1L);
        // info must not be null, because client and HTTP details are read from it unconditionally.
        access.setClientInfo(info.getClient());
        access.setHttp(info.getHttp());
        access.setUserMessage(reason);
        // The tenant comes from the current security principal, not from the caller info.
        access.setTenant(AppPrincipal.of().getTenant());
        access.setFrom(Instant.now());
        access.setTo(access.getFrom().plus(1, ChronoUnit.NANOS));
        // The name joins phase, type and full id; e.g. BEFORE and INSTALL give "before install "
        // followed by the full id, whose case is kept.
        access.setName(String.valueOf(access.getAccessPhase()).toLowerCase()
                + " " + String.valueOf(access.getAccessType()).toLowerCase()
                + " " + String.valueOf(access.getPackageId().getFull())
        );
        // The record is stored before any lookup, so accesses to unknown packages are logged too.
        nutsIdAccessRepo.add(access);
        RepoResult result = new RepoResult();
        switch (accessType) {
            case INSTALLER: {
                NId resolvedId = NId.of(id);
                // An installer request for version "release", in any case, is treated like one
                // with no version and resolved through the short-id entity.
                if ("release".equalsIgnoreCase(resolvedId.getVersion().getValue())) {
                    resolvedId = resolvedId.builder().setVersion("").build();
                }
                // With a blank version the short-id entity's own id is returned; otherwise the
                // exact descriptor is looked up with search off.
                if (resolvedId.getVersion().isBlank()) {
                    NutsShortIdEntity shortEntity = findPkgByShortId(resolvedId);
                    if (shortEntity == null) {
                        // Unresolved results echo the requested id unchanged.
                        result.setId(id);
                        result.setResolved(false);
                    } else {
                        result.setId(shortEntity.getId());
                        result.setResolved(true);
                        fill(result, shortEntity.getInfo());
                    }
                } else {
                    NutsDescriptorEntity descEntity = findPackageDescriptor(id, info, false);
                    if (descEntity == null) {
                        result.setId(id);
                        result.setResolved(false);
                    } else {
                        result.setId(descEntity.getId());
                        result.setResolved(true);
                        fill(result, descEntity.getInfo());
                    }
                }
                return result;
            }
            default: {
                // Every other access type, SEARCH included, resolves only against stored
                // descriptors and never runs a live search.
                NutsDescriptorEntity descEntity = findPackageDescriptor(id, info, false);
                if (descEntity == null) {
                    result.setId(id);
                    result.setResolved(false);
                } else {
                    // Resolved ids are reported as the descriptor's full package id, which may
                    // differ from the requested string.
                    result.setId(descEntity.getPackageId().getFull());
                    result.setResolved(true);
                    // Only INSTALL receives the raw descriptor, security issues and recommended
                    // version; every type gets alternatives when info exists.
                    if (accessType == PackageAccessType.INSTALL) {
                        result.setDescriptor(descEntity.getRaw());
                    }
                    PackageDescriptorInfo pkgInfo = descEntity.getInfo();
                    if (pkgInfo != null) {
                        if (accessType == PackageAccessType.INSTALL) {
                            result.setSecurityIssues(pkgInfo.getSecurityIssues() != null && !pkgInfo.getSecurityIssues().isEmpty() ? pkgInfo.getSecurityIssues() : null);
                            result.setRecommendedVersion(pkgInfo.getRecommendedVersion());
                        }
                        result.setAlternatives(pkgInfo.getAlternatives() != null && !pkgInfo.getAlternatives().isEmpty() ? pkgInfo.getAlternatives() : null);
                    }
                }
                return result;
            }
        }
    }

    @Override
    public RepoResult findStoredDescriptor(String id, CallerInfo info) {
        NId nid = NId.of(id);
        // Logging the lookup as a SEARCH access also resolves the id through onAccess, but that
        // result is discarded.
        onAccess(PackageAccessType.SEARCH, PackageAccessPhase.BEFORE, id, null, info);
        String version = nid.getVersion().getValue();
        // No version, a "*" wildcard or "release" in any case is answered from the short-id
        // entity, with the requested id echoed back.
        if ("".equals(version) || "*".equals(version) || "release".equalsIgnoreCase(version)) {
            NutsShortIdEntity entity = findPkgByShortId(nid);
            if (entity != null) {
                RepoResult result = new RepoResult();
                result.setId(id);
                result.setResolved(true);
                // The entity itself, broken down into a map by NElements, becomes the descriptor.
                result.setDescriptor((Map) NElements.of().destruct(entity));
                return result;
            }
        } else {
            // Any other version looks up the descriptor by the id's long name.
            NutsDescriptorEntity entity = pkgDesc.findById(nid.getLongName()).orNull();
            if (entity != null) {
                RepoResult result = new RepoResult();
                result.setId(id);
                result.setResolved(true);
                result.setDescriptor((Map) NElements.of().destruct(entity));
                return result;
            }
        }
        // Both branches end here when no entity matches, so callers get an exception rather than
        // an unresolved result.
        throw new NoSuchElementException("not found " + id);
    }

}
