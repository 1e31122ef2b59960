/*
 * After a drive is added, finds or creates its "Main" classifier, requested with type "default".
 * It resets that classifier to the default type with an empty pattern when either one already
 * holds.
 */
package net.obnevex.protos.files.service.impl.interceptor;

import java.util.Objects;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.modules.files.infra.entity.FsClassifier;
import net.obnevex.protos.modules.files.infra.entity.FsDrive;
import net.obnevex.protos.modules.files.service.api.FsFilesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Files", types = {
        FsDrive.class
})
@Component
public class FsDriveInterceptor {
    @Autowired
    @Lazy
    private FsFilesModule files;


    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.AFTER_ADD
            }
    )
    public void onAfterAny(AppInterceptorEvent event) {
        FsDrive value = event.getUserValue();
        NCreated<FsClassifier> c = files.findOrCreateClassifier("Main", value.toRef(),
                "default");
        // The reset runs when the pattern is "" or the type is "default". A "pattern" classifier
        // with an empty pattern becomes default, while one with a non-empty pattern and another
        // type is left alone.
        if(
                Objects.equals(c.get().getPattern(),"") ||
                        Objects.equals(c.get().getType(),"default")
        ){
            c.get().setPattern("");
            c.get().setType("default");
            files.updateClassifier(c.get());
        }
    }
}
