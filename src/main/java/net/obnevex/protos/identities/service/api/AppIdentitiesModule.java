/*
 * Declares the operations of the Identities module over four entity kinds, identities, identity
 * key types, civilities and civil statuses, each with a matching family of add, update, remove,
 * lookup, query and find-or-create calls, plus module config access and random identity
 * generation. Lookups that can miss return NOptional, and find-or-create calls return NCreated.
 */
package net.obnevex.protos.identities.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.identities.infra.entity.AppCivilStatus;
import net.obnevex.protos.identities.infra.entity.AppCivility;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.entity.AppIdentityKeyType;
import net.obnevex.protos.identities.infra.model.AppCivilStatusType;
import net.obnevex.protos.identities.infra.model.AppGender;
import net.obnevex.protos.identities.infra.model.AppIdentitiesConfigModel;
import net.obnevex.protos.identities.infra.query.AppCivilStatusQuery;
import net.obnevex.protos.identities.infra.query.AppCivilityQuery;
import net.obnevex.protos.identities.infra.query.AppIdentityKeyTypeQuery;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;
import net.obnevex.protos.identities.infra.ref.AppCivilityRef;
import net.obnevex.protos.identities.infra.ref.AppIdentityKeyTypeRef;

/**
 * Service of the Identities module: identities, identity key types, civilities and civil
 * statuses, the module config and random demo identities.
 */
public interface AppIdentitiesModule {

    /**
     * Add and update take and return the full entity rather than a reference.
     */
    AppIdentity addIdentity(AppIdentity value);

    AppIdentity updateIdentity(AppIdentity value);

    /**
     * One string stands for either an id or a name, and a RemoveStrategy accompanies it.
     */
    boolean removeIdentity(String idOrName, RemoveStrategy removeStrategy);

    /**
     * The bulk variant takes no RemoveStrategy, unlike the single-item remove, and returns a map
     * from String to Boolean.
     */
    Map<String, Boolean> removeIdentities(String[] idsOrNames);

    NOptional<AppIdentityRef> findIdentityRefByName(String name);

    NOptional<AppIdentityRef> findIdentityRefById(String id);

    NOptional<AppIdentity> findIdentityById(String id);

    /**
     * Takes a reference and returns the full entity, the opposite direction from the ref lookups
     * above.
     */
    NOptional<AppIdentity> findIdentityByRef(AppIdentityRef id);

    NOptional<AppIdentity> findIdentityByName(String name);

    /**
     * Short-name lookup exists for identities only; the other three kinds offer lookups by id, ref
     * and name.
     */
    NOptional<AppIdentity> findIdentityByShortName(String value);

    /**
     * Six query forms share one AppIdentityQuery type, returning refs, full entities, an
     * AppPaginated result, a count, exists or isEmpty, so a filter built once can feed any of
     * them.
     */
    List<AppIdentityRef> findIdentityRefsByQuery(AppIdentityQuery entity);

    List<AppIdentity> findIdentitiesByQuery(AppIdentityQuery id);

    AppPaginated<AppIdentity> findPaginatedIdentitiesByQuery(AppIdentityQuery entity);

    long countIdentitiesByQuery(AppIdentityQuery entity);

    boolean existsIdentitiesByQuery(AppIdentityQuery entity);

    boolean isEmptyIdentitiesByQuery(AppIdentityQuery entity);

    /**
     * Takes a single string that may be an id or a name, and wraps the result in NCreated rather
     * than NOptional.
     */
    NCreated<AppIdentity> findOrCreateIdentity(String idOrName);

    /**
     * Snapshot variants return NOptional, not NCreated; this overload takes an explicit ref
     * alongside the snapshot, the next one only the snapshot.
     */
    NOptional<AppIdentity> findOrCreateIdentityBySnapshot(AppIdentityRef ref, AppIdentity snapshot);

    NOptional<AppIdentity> findOrCreateIdentityBySnapshot(AppIdentity snapshot);

    /**
     * Key types get the same calls as identities minus the short-name and snapshot ones;
     * AppIdentityKeyInfo entries point at them through AppIdentityKeyTypeRef.
     */
    AppIdentityKeyType addIdentityKeyType(AppIdentityKeyType value);

    AppIdentityKeyType updateIdentityKeyType(AppIdentityKeyType value);

    boolean removeIdentityKeyType(String idOrName, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeIdentityKeyTypes(String[] idsOrNames);

    NOptional<AppIdentityKeyTypeRef> findIdentityKeyTypeRefByName(String name);

    NOptional<AppIdentityKeyTypeRef> findIdentityKeyTypeRefById(String id);

    NOptional<AppIdentityKeyType> findIdentityKeyTypeById(String id);

    NOptional<AppIdentityKeyType> findIdentityKeyTypeByRef(AppIdentityKeyTypeRef id);

    NOptional<AppIdentityKeyType> findIdentityKeyTypeByName(String name);

    List<AppIdentityKeyTypeRef> findIdentityKeyTypeRefsByQuery(AppIdentityKeyTypeQuery entity);

    List<AppIdentityKeyType> findIdentityKeyTypesByQuery(AppIdentityKeyTypeQuery id);

    AppPaginated<AppIdentityKeyType> findPaginatedIdentityKeyTypesByQuery(AppIdentityKeyTypeQuery entity);

    long countIdentityKeyTypesByQuery(AppIdentityKeyTypeQuery entity);

    boolean isEmptyIdentityKeyTypesByQuery(AppIdentityKeyTypeQuery entity);

    boolean existsIdentityKeyTypesByQuery(AppIdentityKeyTypeQuery entity);

    /**
     * Takes only the id or name, whereas the civility and civil status versions also take the
     * field their entity carries.
     */
    NCreated<AppIdentityKeyType> findOrCreateIdentityKeyType(String idOrName);

    AppCivility addCivility(AppCivility value);

    AppCivility updateCivility(AppCivility value);

    boolean removeCivility(String idOrName, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeCivilities(String[] idsOrNames);

    NOptional<AppCivilityRef> findCivilityRefByName(String name);

    NOptional<AppCivilityRef> findCivilityRefById(String id);

    NOptional<AppCivility> findCivilityById(String id);

    NOptional<AppCivility> findCivilityByRef(AppCivilityRef id);

    NOptional<AppCivility> findCivilityByName(String name);

    List<AppCivilityRef> findCivilityRefsByQuery(AppCivilityQuery entity);

    List<AppCivility> findCivilitiesByQuery(AppCivilityQuery id);

    AppPaginated<AppCivility> findPaginatedCivilitiesByQuery(AppCivilityQuery entity);

    long countCivilitiesByQuery(AppCivilityQuery entity);

    boolean existsCivilitiesByQuery(AppCivilityQuery entity);

    boolean isEmptyCivilitiesByQuery(AppCivilityQuery entity);

    /**
     * gender is the value that the AppCivility entity keeps in its gender field.
     */
    NCreated<AppCivility> findOrCreateCivility(String idOrName, AppGender gender);

    /**
     * Config is one AppIdentitiesConfigModel for the whole module: the update takes and returns
     * the full model, and the find takes no arguments.
     */
    AppIdentitiesConfigModel updateModuleConfig(AppIdentitiesConfigModel value);

    AppIdentitiesConfigModel findModuleConfig();

    AppIdentity generateRandomIdentity();

    /**
     * Civil statuses get the same calls as civilities, with AppCivilStatusQuery and
     * AppCivilStatusRef in place of the civility types.
     */
    AppCivilStatus addCivilStatus(AppCivilStatus value);

    AppCivilStatus updateCivilStatus(AppCivilStatus value);

    boolean removeCivilStatus(String idOrName, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeCivilStatuses(String[] idsOrNames);

    NOptional<AppCivilStatusRef> findCivilStatusRefByName(String name);

    NOptional<AppCivilStatusRef> findCivilStatusRefById(String id);

    NOptional<AppCivilStatus> findCivilStatusById(String id);

    NOptional<AppCivilStatus> findCivilStatusByRef(AppCivilStatusRef id);

    NOptional<AppCivilStatus> findCivilStatusByName(String name);

    List<AppCivilStatusRef> findCivilStatusRefsByQuery(AppCivilStatusQuery entity);

    List<AppCivilStatus> findCivilStatusesByQuery(AppCivilStatusQuery id);

    AppPaginated<AppCivilStatus> findPaginatedCivilStatusesByQuery(AppCivilStatusQuery entity);

    long countCivilStatusesByQuery(AppCivilStatusQuery entity);

    boolean existsCivilStatusesByQuery(AppCivilStatusQuery entity);

    boolean isEmptyCivilStatusesByQuery(AppCivilStatusQuery entity);

    /**
     * type is the AppCivilStatusType value that AppCivilStatus keeps in its type field.
     */
    NCreated<AppCivilStatus> findOrCreateCivilStatus(String idOrName, AppCivilStatusType type);
}
