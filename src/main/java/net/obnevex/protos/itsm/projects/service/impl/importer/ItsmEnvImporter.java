/*
 * imports one env row: it first hard-removes stored envs and env versions that duplicate one
 * another, then finds or creates the env named in the row and one version for each listed version
 * name. Both dedup passes run on every call, before the row is read, so every call rescans all
 * envs and all env versions. Versions are created only after the env exists, because each version
 * needs that env's reference.
 */
package net.obnevex.protos.itsm.projects.service.impl.importer;

import java.util.HashSet;
import java.util.Set;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.nuts.util.NCreated;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.service.api.data.AppImportContext;
import net.obnevex.protos.core.service.api.data.Data;
import net.obnevex.protos.core.service.impl.data.DefaultAppEntityImporter;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmEnv;
import net.obnevex.protos.itsm.projects.infra.entity.ItsmEnvVersion;
import net.obnevex.protos.itsm.projects.infra.query.ItsmEnvQuery;
import net.obnevex.protos.itsm.projects.infra.query.ItsmEnvVersionQuery;
import net.obnevex.protos.itsm.projects.service.api.ItsmProjectsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ItsmEnvImporter extends DefaultAppEntityImporter {
    @Autowired
    private ItsmProjectsModule projects;

    public ItsmEnvImporter() {
        super(ItsmEnv.class);
    }

    /**
     * column 0 ("name") holds the env name and column 1 ("versions") a ';' separated list of
     * version names; false is returned on every path that completes.
     */
    protected boolean importData(Data data, AppImportContext context) {
        context.getPrincipal();
        // hard-remove duplicated envs and env versions before importing
        {
            Set<String> names = new HashSet<>();
            for (ItsmEnv a : projects.findEnvsByQuery(new ItsmEnvQuery())) {
                // envs are deduplicated by hierarchy path: the first env the query returns for a
                // path is kept and each later env with the same path is hard-removed.
                String n = a.getHierarchyInfo().getPath();
                if (names.contains(n)) {
                    projects.removeEnv(a.getId(), RemoveStrategy.HARD);
                } else {
                    names.add(n);
                }
            }
        }
        {
            Set<String> names = new HashSet<>();
            for (ItsmEnvVersion a : projects.findEnvVersionsByQuery(new ItsmEnvVersionQuery())) {
                // the key joins the version name and its env id, e.g. name "1.0" under env id "e7"
                // gives "1.0/e7", so the same name under two different envs is not a duplicate.
                String n = a.getName() + "/" + a.getEnv().getId();
                if (names.contains(n)) {
                    projects.removeEnvVersion(a.getId(), RemoveStrategy.HARD);
                } else {
                    names.add(n);
                }
            }
        }



        String name = data.get(0, "name").asString();
        String[] versions = data.get(1, "versions").asStringArray(";");

        NCreated<ItsmEnv> a = projects.findOrCreateEnv(name);
        if (versions != null) {
            for (String version : versions) {
                // blank entries are skipped and the others are trimmed, so " 2.0 " is looked up as
                // "2.0".
                if (!NBlankable.isBlank(version)) {
                    // each version is found or created under the env just found or created,
                    // through its reference.
                    projects.findOrCreateEnvVersion(version.trim(),a.get().toRef());
                }
            }
        }
        return false;
    }
}
