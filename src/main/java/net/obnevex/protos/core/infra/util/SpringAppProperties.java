/*
 * Reads application properties from the Spring Environment bean, looked up on every call, and
 * returns a named optional that carries the key.
 */
package net.obnevex.protos.core.infra.util;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.App;

import org.springframework.core.env.Environment;

public class SpringAppProperties implements AppProperties {
    @Override
    public NOptional<String> getProperty(String key) {
        Environment environment = App.getBean(Environment.class).get();
        return NOptional.ofNamed(environment.getProperty(key), key);
    }
}
