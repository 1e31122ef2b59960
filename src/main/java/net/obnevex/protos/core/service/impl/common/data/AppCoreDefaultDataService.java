/*
 * A `Runnable` that imports the DEFAULT dataset for `AppCoreConfigModel` through the import
 * service. It is marked with `AppModuleStarted` for the "Core" module. Its `toString` returns the
 * simple class name, giving a short label wherever the instance is printed, such as in log output.
 */
package net.obnevex.protos.core.service.impl.common.data;

import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.model.AppCoreConfigModel;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.impl.entity.AppEntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@AppModuleStarted(module = "Core")
public class AppCoreDefaultDataService implements Runnable {
    private static final Logger LOG = LoggerFactory.getLogger(AppCoreDefaultDataService.class);
    @Autowired
    private AppImportService importService;
    @Autowired
    private AppEntityManager entityManager;

    @Override
    public void run() {
        // Only the configuration model entity is imported here, and only from the DEFAULT dataset
        // switch.
        importService.importEntityData(AppCoreConfigModel.class, DatasetSwitch.DEFAULT);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
