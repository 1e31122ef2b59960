/*
 * Finds a stored identity that matches a snapshot, or creates one, and merges the snapshot's
 * non-blank fields into it. The two-argument entry looks up by an explicit ref id first, then by
 * the snapshot's own id, and hands a snapshot without an id to the one-argument entry. The
 * one-argument entry looks up by id or, when there is no id, runs a query on a discriminant built
 * from the snapshot. Both paths end in the shared private copy-and-save step.
 */
package net.obnevex.protos.identities.service.impl.business;

import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.nuts.text.NMsg;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.common.ref.AppIdentityRef;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.entity.AppMinimalEntity;
import net.obnevex.protos.core.infra.model.FieldMapperStrategy;
import net.obnevex.protos.core.infra.model.mapper.GlobalTypeMapperRepository;
import net.obnevex.protos.core.infra.model.security.AppUserContact;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppIdentityDiscriminant;
import net.obnevex.protos.identities.infra.model.AppPersonInfo;
import net.obnevex.protos.identities.infra.query.AppIdentityQuery;
import net.obnevex.protos.identities.service.impl.entity.AppIdentityService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@ForModule("Identities")
@AppBusiness
public class AppIdentityBusiness {
    /**
     * Each collaborator is injected lazily, so it is resolved on first use rather than when this
     * bean is built.
     */
    @Lazy
    @Autowired
    private AppCoreModule core;
    @Lazy
    @Autowired
    private AppIdentityService identities;
    @Lazy
    @Autowired
    private GlobalTypeMapperRepository globalTypeMapperRepository;

    /**
     * A non-null ref takes precedence, so the snapshot's own id is then ignored. Only a snapshot
     * without an id falls through to the one-argument overload, which is the only path that can
     * create. If the id lookup finds nothing, nothing is created and nothing is copied.
     */
    public NOptional<AppIdentity> findOrCreateIdentityBySnapshot(AppIdentityRef ref,AppIdentity identitySnapshot) {
        AppIdentity old=null;
        if(ref!=null){
            old=identities.findIdentityById(ref.getId()).orNull();
        }else if(identitySnapshot!=null) {
            if(!NBlankable.isBlank(identitySnapshot.getId())) {
                old=identities.findIdentityById(identitySnapshot.getId()).orNull();
            }else{
                return findOrCreateIdentityBySnapshot(identitySnapshot);
            }
        }
        if(old!=null && identitySnapshot!=null){
            copyIdentityAndSave(identitySnapshot, old);
        }
        return NOptional.of(old);
    }

    public NOptional<AppIdentity> findOrCreateIdentityBySnapshot(AppIdentity identitySnapshot) {
        if(identitySnapshot==null){
            return NOptional.ofError(()-> NMsg.ofPlain("missing identity snapshot"));
        }
        String id = identitySnapshot.getId();
        // Without an id, the name becomes part of the match key. A blank name is filled from the
        // person's first and last names, which changes the caller's snapshot before it is matched
        // or stored.
        if(NBlankable.isBlank(id)){
            if(NBlankable.isBlank(identitySnapshot.getName())){
                AppPersonInfo person = identitySnapshot.getPerson();
                if(person!=null){
                    String firstName = person.getFirstName();
                    String lastName = person.getLastName();
                    identitySnapshot.setName(AppUserContact.resolveFullName(firstName, lastName));
                }
            }
            // If no name could be derived, for example because there is no person, the result is a
            // named-empty value instead of an identity with no name.
            if(NBlankable.isBlank(identitySnapshot.getName())){
                return NOptional.ofNamedEmpty("name");
            }
            List<AppIdentity> found = identities.findIdentitiesByQuery(
                    new AppIdentityQuery()
                            .whereIdentityDiscriminant(new AppIdentityDiscriminant(identitySnapshot))
            );
            // Zero matches store the snapshot as a new identity, and exactly one match is updated
            // from it. Two or more matches, for example ids 4 and 9, give an error listing "4,9"
            // and change nothing.
            if (found.isEmpty()) {
                AppIdentity value = identities.addIdentity(identitySnapshot);
                return NOptional.of(value);
            } else if (found.size() == 1) {
                AppIdentity v = copyIdentityAndSave(identitySnapshot, found.get(0));
                return NOptional.of(v);
            } else {
                return NOptional.ofError(() -> NMsg.ofC("ambiguous identity. Found %s possibilities : %s", found.size(), found.stream().map(AppMinimalEntity::getId).collect(Collectors.joining(","))));
            }
        }else{
            // With an id, an identity that does not exist comes back as the lookup's empty result,
            // and this path never creates one.
            return identities.findIdentityById(id).map(x -> copyIdentityAndSave(identitySnapshot, x));
        }
    }

    private AppIdentity copyIdentityAndSave(AppIdentity from, AppIdentity to){
        // Only non-blank snapshot fields are copied, so blank values in the snapshot never erase
        // stored data. The save runs only when the copy reports a change. The found identity keeps
        // its own id, so a snapshot of another identity never redirects the save.
        String id = to.getId();
        boolean changed = globalTypeMapperRepository.copy(from, to, globalTypeMapperRepository.createContext()
                .setSource(FieldMapperStrategy.NON_BLANK)
                .setTarget(FieldMapperStrategy.ANY)
        );
        to.setId(id);
        if(changed){
            identities.updateIdentity(to);
        }
        return to;
    }
}
