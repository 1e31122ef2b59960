/*
 * Spring service that finds dataset files for an entity on the classpath and runs them through the
 * registered importers. `resolveInputResourceAndTypeAndUrls` turns a resource name and dataset
 * switch into every matching `.csv`, `.properties`, `.props` or `.json` URL, checking the tenant's
 * dataset before `default`. Each found resource is wrapped by `createContext` in an
 * `AppImportContextImpl`, then either parsed into `Data` or handed to the `AppEntityImporter`
 * beans kept in `entityProvidersMap`, which `onInit` fills once after injection. Generic and
 * entity importers are both optional beans, so an empty or missing list yields zero or an empty
 * result rather than an error.
 */
package net.obnevex.protos.core.service.impl.importer;

import jakarta.annotation.PostConstruct;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.AppModuleManager;
import net.obnevex.protos.core.service.api.data.AppEntityImporter;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.AppImportGenericProvider;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.api.io.AppInputResourceAndType;
import net.obnevex.protos.core.service.api.tenant.AppTenantConfigInfo;
import net.obnevex.protos.core.service.impl.SupportLevelHelper;
import net.obnevex.protos.core.service.io.AppURLInputResource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppImportServiceImpl implements AppImportService {

    /**
     * Null when no such beans exist, because the injection is optional; `importData` checks for
     * that.
     */
    @Autowired(required = false)
    private List<AppImportGenericProvider> genericProviders;
    @Autowired(required = false)
    private List<AppEntityImporter> entityProviders;

    @Autowired
    private AppModuleManager moduleManager;
    @Autowired
    private AppContext contexts;
    /**
     * Entity class to its importers, in injection order; filled only by `onInit`, so lookups
     * before initialization find nothing.
     */
    private final Map<Class, List<AppEntityImporter>> entityProvidersMap = new HashMap<>();


    public AppImportContext createContext(AppInputResourceAndType input) {
        // Each context gets its own `DefaultDataContext`, so tenant configuration is read again
        // for every resource.
        return new AppImportContextImpl(input, new DefaultDataContext(contexts), AppPrincipal.of());
    }

    @PostConstruct
    private void onInit() {
        // Clearing first stops a repeated init from registering the same importer twice.
        entityProvidersMap.clear();
        if (entityProviders != null) {
            for (AppEntityImporter entityProvider : entityProviders) {
                entityProvidersMap.computeIfAbsent(entityProvider.getEntityType(), c -> new ArrayList<>())
                        .add(entityProvider);
            }
        }
    }

    public long importData(AppImportContext context) {
        // The label names the entity when one is set, e.g. "ImportData Provider : User", and
        // otherwise is just "ImportData Provider".
        SupportLevelHelper<Long> checked = SupportLevelHelper.of("ImportData Provider" + (context.getEntity() == null ? "" : (" : " + context.getEntity().getSimpleName())));
        if (genericProviders == null) {
            return 0L;
        }
        // Each generic provider reports its level for this context, and the helper's `proceed`
        // supplies the returned count.
        return checked.addAll(genericProviders, provider -> provider.getImportDataLevel(context)).proceed();
    }

    public long importEntityData(Class entity, AppImportContext context) {
        // An explicit entity argument takes priority over the one stored on the context; if both
        // are null the map lookup uses a null key and finds nothing.
        Class e = entity != null ? entity : context.getEntity() != null ? context.getEntity() : null;
        SupportLevelHelper<Long> checked = SupportLevelHelper.of("ImportData Provider" + (e == null ? "" : (" : " + e.getSimpleName())));
        List<AppEntityImporter> providers = entityProvidersMap.get(e);
        if (providers == null) {
            providers = Collections.emptyList();
        }
        // With no importer registered for the entity the helper receives an empty list.
        return checked.addAll(providers, provider -> provider.getImportEntityData(context)).proceed();
    }

    @Override
    public long importEntityData(Class entity, DatasetSwitch datasetSwitch) {
        return importEntityData(entity, datasetSwitch, true);
    }

    /**
     * Adds up the counts from each resolved resource, tenant dataset first; `entity` must be
     * non-null because its simple name forms the file name.
     */
    public long importEntityData(Class entity, DatasetSwitch datasetSwitch, boolean required) {
        long count = 0;
        for (AppInputResourceAndType resolveResource : resolveResources(entity.getSimpleName(), datasetSwitch, required)) {
            count += importEntityData(entity, createContext(resolveResource).setEntity(entity));
        }
        return count;
    }

    public AppInputResourceAndType resolveResource(String resourceName, DatasetSwitch type) {
        // Because `required` is true an empty result throws before `get(0)`, so this returns the
        // first match: tenant dataset before default, and within a dataset `.csv`, then
        // `.properties`, `.props`, `.json`.
        return resolveResources(resourceName, type, true).get(0);
    }

    public List<AppInputResourceAndType> resolveResources(String resourceName, DatasetSwitch type, boolean required) {
        AppInputResourceAndTypeAndUrls all = resolveInputResourceAndTypeAndUrls(resourceName, type);
        // When not required, an empty list is returned instead of throwing.
        if (required && all.resources.isEmpty()) {
            throw new IllegalArgumentException("not found urls : " + all.urls);
        }
        return all.resources;
    }

    private AppInputResourceAndTypeAndUrls resolveInputResourceAndTypeAndUrls(String resourceName, DatasetSwitch type) {
        AppPrincipal principal = AppPrincipal.of();
        AppInputResourceAndTypeAndUrls a = new AppInputResourceAndTypeAndUrls();
        // based on configuration resolve the dataset : default if empty
        String dataset = contexts.findTenantConfigInfo(principal.getTenant())
                .get()
                .getDataset();
        // A tenant dataset of " Acme " becomes "acme"; blank becomes "default".
        dataset = NStringUtils.strip(dataset).toLowerCase();
        if (dataset.isEmpty()) {
            dataset = "default";
        }
        // The LinkedHashSet drops the repeat when the tenant dataset is itself "default", so each
        // folder is searched only once and the tenant folder comes first.
        List<String> datasets = new ArrayList<>(new LinkedHashSet<>(Arrays.asList(
                dataset,
                "default"
        )));
        // `exts` and `mimes` are parallel arrays matched by index, and both property extensions
        // map to the same mime type.
        String[] exts = {"csv", "properties", "props", "json"};
        String[] mimes = {"text/csv", "text/x-java-properties", "text/x-java-properties", "application/json"};
        Set<String> resolvedUrls = new LinkedHashSet<>();
        List<AppInputResourceAndType> all = new ArrayList<>();
        for (String ds : datasets) {
            // For dataset "acme", switch DEMO and name "User", this gives
            // `META-INF/protos/datasets/acme/demo`, and the loop then looks for `User.csv`,
            // `User.properties`, `User.props` and `User.json` under it.
            String prefix = "META-INF/protos/datasets/" + ds + "/" + type.name().toLowerCase();
            // Records one readable pattern per dataset, e.g.
            // `.../User.[csv|properties|props|json]`, used only in the not-found message.
            resolvedUrls.add(prefix + "/" + resourceName + ".[" + String.join("|", exts) + "]");
            for (int i = 0; i < exts.length; i++) {
                String ext = exts[i];
                String mime = mimes[i];
                String urlString = prefix + "/" + resourceName + "." + ext;
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                Enumeration<URL> resources = null;
                try {
                    // `getResources` can return several URLs for one path when more than one
                    // classpath entry holds it, and all of them are kept.
                    resources = cl.getResources(urlString);
                } catch (IOException e) {
                    // unreadable location: treated as no resources
                }
                if (resources != null) {
                    while(resources.hasMoreElements()) {
                        URL url = resources.nextElement();
                        if (url != null) {
                            all.add(new AppInputResourceAndType(new AppURLInputResource(url), mime));
                        }
                    }
                }

            }

        }
        a.resources = all;
        a.urls = new ArrayList<>(resolvedUrls);
        return a;
    }

    public List<Data> parse(String entityName, DatasetSwitch type) {
        List<Data> all = new ArrayList<>();
        // Every resolved file is parsed and the records are joined in resolution order; no file at
        // all makes `resolveResources` throw.
        for (AppInputResourceAndType resolveResource : resolveResources(entityName, type, true)) {
            all.addAll(createContext(resolveResource).parseList());
        }
        return all;
    }

    public List<Data> parse(Class entityName, DatasetSwitch type){
        return parse(entityName.getSimpleName(),type);
    }

    /**
     * Carries the found resources together with the searched patterns, so an error message can
     * show where the search looked.
     */
    private static class AppInputResourceAndTypeAndUrls {
        List<AppInputResourceAndType> resources;
        List<String> urls;
    }

}
