/*
 * Spring component that reads the "protos.dal.database" property and caches it, and has private
 * checks for whether JPA or MongoDB classes can be loaded.
 */
package net.obnevex.protos.core.dal;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.model.mapper.TypeHelper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class AppDalComponent {
    private String globalDB;
    @Autowired
    private Environment env;

    private boolean isJpaAvailable() {
        return TypeHelper.isLoadableClass("jakarta.persistence.Persistence");
    }

    private boolean isMongodbAvailable() {
        return TypeHelper.isLoadableClass("org.springframework.data.mongodb.core.MongoTemplate");
    }

    public String getGlobalDatabase() {
        // A blank or missing property strips to null, leaving the cache empty, so the environment
        // is read again on the next call.
        if (globalDB == null) {
            String db = NStringUtils.stripToNull(env.getProperty("protos.dal.database"));
            globalDB = db;
        }
        return globalDB;
    }

}
