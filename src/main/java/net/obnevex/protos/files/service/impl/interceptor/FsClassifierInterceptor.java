/*
 * Before a classifier is added or updated, sets its user read-only flag from the definition of its
 * type. Whenever the definition gives a flag, it replaces the caller's value.
 */
package net.obnevex.protos.files.service.impl.interceptor;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.modules.files.infra.entity.FsClassifier;
import net.obnevex.protos.modules.files.service.api.FsFilesModule;
import net.obnevex.protos.modules.files.service.impl.entity.DefaultFsFileInfosService;
import net.obnevex.protos.files.service.impl.entity.store.props.FsClassifierDefinition;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Files", types = {
        FsClassifier.class
})
@Component
public class FsClassifierInterceptor {
    @Autowired
    @Lazy
    private FsFilesModule files;
    @Autowired
    @Lazy
    private DefaultFsFileInfosService defaultFsFileInfosService;


    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_ADD,
                    AppEntityInterceptorPhase.BEFORE_UPDATE,
            }
    )
    public void onAfterAny(AppInterceptorEvent event) {
        FsClassifier value = event.getUserValue();
        // A null or blank type is looked up as "Main".
        String type = NStringUtils.trimToNull(value.getType());
        if (type == null) {
            type = "Main";
        }
        FsClassifierDefinition def = defaultFsFileInfosService.createClassifierDefinition(type);
        Boolean ro = def.getUserReadOnly();
        // A null flag from the definition leaves the flag supplied with the classifier in place.
        if (ro != null) {
            value.setUserReadOnly(ro);
        }
    }
}
