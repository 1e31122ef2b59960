/*
 * Process-wide AppProperties that answers lookups from pre-Spring sources until a Spring
 * Environment bean is available, and from Spring-backed properties after that. The single instance
 * returned by of() holds both delegates and creates each one lazily.
 */
package net.obnevex.protos.core.infra.util;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.App;

import org.springframework.core.env.Environment;

public class DefaultAppProperties implements AppProperties {
    private final static DefaultAppProperties INSTANCE = new DefaultAppProperties();
    private PreSpringAppProperties preSpringAppProperties;
    private SpringAppProperties springAppProperties;

    public static AppProperties of() {
        return INSTANCE;
    }

    @Override
    public NOptional<String> getProperty(String key) {
        // While there is no Spring delegate, each call asks App for an Environment bean and
        // creates the Spring delegate once one is found. That same call is still answered by the
        // pre-Spring delegate, and later calls go to Spring.
        if (springAppProperties == null) {
            Environment environment = App.getBean(Environment.class).orNull();
            if (environment != null) {
                springAppProperties = new SpringAppProperties();
            }
            if (preSpringAppProperties == null) {
                preSpringAppProperties = new PreSpringAppProperties();
            }
            return preSpringAppProperties.getProperty(key);
        }
        return springAppProperties.getProperty(key);
    }
}
