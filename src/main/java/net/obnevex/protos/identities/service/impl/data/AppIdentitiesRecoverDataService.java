/*
 * Repairs Identities data in two passes. First it checks the module for duplicates, using a
 * handler whose name points to hard deletion. Then it checks module references, and for each
 * invalid reference whose source is an AppIdentity it passes every reference-bearing field of that
 * identity to the entity manager's recovery. These fields are key types, user, civility, birth
 * location and contact location. After that it saves the identity through the identities module.
 * The reported value, path and entity name are not used.
 */
package net.obnevex.protos.identities.service.impl.data;

import java.util.ArrayList;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModuleRecover;
import net.obnevex.protos.core.service.impl.entity.AppCheckReferencesErrorHandler;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;
import net.obnevex.protos.core.service.impl.entity.HardDeleteCheckDuplicatesErrorHandler;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppIdentityKeyInfo;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleRecover(module = "Identities")
public class AppIdentitiesRecoverDataService implements Runnable {

    private static Logger LOG = LoggerFactory.getLogger(AppIdentitiesRecoverDataService.class);

    @Autowired
    private AppEntityManager entityManager;

    @Autowired
    private AppIdentitiesModule identitiesModule;

    @Override
    public void run() {
        entityManager.checkModuleDuplicates("Identities", new HardDeleteCheckDuplicatesErrorHandler());
        entityManager.checkModuleReferences("Identities", new AppCheckReferencesErrorHandler() {
            @Override
            public void onInvalidReference(Object value, Object source, String path, String module, String entityName) {
                // Sources of any other type are skipped. An AppIdentity is repaired as a whole,
                // whichever of its paths was reported.
                if(source instanceof AppIdentity sourceEntity){
                    // A null identities list is replaced by an empty one, so the loop below can
                    // run and the identity is saved with a non-null list.
                    if(sourceEntity.getIdentities()==null){
                        sourceEntity.setIdentities(new ArrayList<>());
                    }
                    for (AppIdentityKeyInfo identityInfos : sourceEntity.getIdentities()) {
                        // Each key info's type is handed to recovery with its own setter, so any
                        // replacement value is written back to that entry.
                        entityManager.recoverEntityValue(identityInfos.getType(), new Object[0], identityInfos::setType);
                    }
                    // A blank user string is turned into null before recovery, so recovery gets
                    // null rather than a blank reference.
                    if(sourceEntity.getUser()!=null && sourceEntity.getUser().isBlank()){
                        sourceEntity.setUser(null);
                    }
                    entityManager.recoverEntityValue(sourceEntity.getUser(), new Object[0], sourceEntity::setUser);
                    // NOptional turns a missing person or contact into a null value instead of
                    // throwing when reading the nested field.
                    entityManager.recoverEntityValue(NOptional.of(sourceEntity.getPerson())
                            .map(x->x.getCivility()).orNull(),new Object[]{null},v-> sourceEntity.getPerson().setCivility(v));
                    entityManager.recoverEntityValue(NOptional.of(sourceEntity.getPerson())
                            .map(x->x.getBirthLocation()).orNull(),new Object[0],v-> sourceEntity.getPerson().setBirthLocation(v));
                    entityManager.recoverEntityValue(NOptional.of(sourceEntity.getContact())
                            .map(x->x.getLocation()).orNull(),new Object[0],v-> sourceEntity.getContact().setLocation(v));
                    // The identity is saved once, after all of its fields have gone through
                    // recovery.
                    identitiesModule.updateIdentity(sourceEntity);
                }
            }
        });
    }

}
