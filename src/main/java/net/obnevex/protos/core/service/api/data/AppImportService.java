/*
 * Contract for locating input resources by path within a dataset, building an import context from
 * a resolved resource, and importing or parsing data. Resources resolve singly or as a list,
 * optionally recursively. Imports take a context, or an entity type with a context or dataset, and
 * return a long.
 */
package net.obnevex.protos.core.service.api.data;

import java.util.List;

import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.service.api.io.AppInputResourceAndType;

public interface AppImportService {

    List<AppInputResourceAndType> resolveResources(String path, DatasetSwitch dataset, boolean recursive);
    AppInputResourceAndType resolveResource(String path, DatasetSwitch dataset);

    AppImportContext createContext(AppInputResourceAndType resource);

    long importData(AppImportContext context);
    long importEntityData(Class type, AppImportContext context);
    long importEntityData(Class type, DatasetSwitch dataset);
    long importEntityData(Class type, DatasetSwitch dataset, boolean recursive);

    List<Data> parse(String path, DatasetSwitch dataset);
    List<Data> parse(Class type, DatasetSwitch dataset);

}
