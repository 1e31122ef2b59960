/*
 * Resolves file-manager configuration properties from the Spring Environment under a dotted key
 * prefix held as id; sub-environments extend that prefix, and when no Environment was passed one
 * is looked up as a bean on each call.
 */
package net.obnevex.protos.files.service.impl.entity;

import net.obnevex.protos.modules.files.service.impl.entity.FsFileManagerConfiguration;
import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.App;

import org.springframework.core.env.Environment;

public class DefaultDocumentManagerConfigurationEnv implements FsFileManagerConfiguration.Env {

    private String id;
    private Environment springEnv;

    public DefaultDocumentManagerConfigurationEnv(String id, Environment springEnv) {
        this.id = id;
        this.springEnv = springEnv;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getProperty(String name) {
        Environment e = springEnv;
        if (e == null) {
            e = getBean(Environment.class);
        }
        if (e == null) {
            return null;
        }
        // A blank name reads the prefix itself; otherwise id fs and name root read the key
        // fs.root.
        if (NBlankable.isBlank(name)) {
            return e.getProperty(getId());
        }
        return e.getProperty(getId() + "." + name);
    }

    @Override
    public String getGlobalProperty(String name) {
        Environment e = springEnv;
        if (e == null) {
            e = getBean(Environment.class);
        }
        if (e == null) {
            return null;
        }
        // Unlike getProperty, the name is read as is, without the id prefix.
        return e.getProperty(name);
    }

    @Override
    public FsFileManagerConfiguration.Env subEnv(String name) {
        if (NBlankable.isBlank(name)) {
            return this;
        }
        return new DefaultDocumentManagerConfigurationEnv(getId() + "." + name, springEnv);
    }

    @Override
    public FsFileManagerConfiguration.Env subEnv(String name, int index) {
        // Builds an indexed key segment: name drives with index 2 under id fs gives fs.drives[2].
        return subEnv(name + "[" + index + "]");
    }

    @Override
    public <T> T getBean(Class<T> bean) {
        return App.getBean(bean).get();
    }
}
