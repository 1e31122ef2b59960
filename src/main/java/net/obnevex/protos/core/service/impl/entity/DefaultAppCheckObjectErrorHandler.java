/*
 * Reports broken references and same-name clashes. It builds one message from the current
 * principal's tenant, the module and descriptions of the objects involved. Depending on logOnly,
 * it either logs that message at SEVERE and lets processing go on, or throws it as an
 * IllegalArgumentException. The resolve methods are protected so subclasses can change how objects
 * are described.
 */
package net.obnevex.protos.core.service.impl.entity;

import java.util.logging.Level;

import lombok.extern.java.Log;

import net.obnevex.nuts.util.NStringUtils;
import net.obnevex.protos.core.infra.decorator.WithId;
import net.obnevex.protos.core.infra.decorator.WithName;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;

@Log
public class DefaultAppCheckObjectErrorHandler implements AppCheckReferencesErrorHandler, AppCheckDuplicatesErrorHandler {
    /**
     * True logs and continues; false throws on the first problem.
     */
    private final boolean logOnly;

    public DefaultAppCheckObjectErrorHandler() {
        // Default mode throws.
        this(false);
    }

    public DefaultAppCheckObjectErrorHandler(boolean logOnly) {
        this.logOnly = logOnly;
    }

    @Override
    public void onInvalidReference(Object value, Object source, String path, String module, String entityName) {
        // The path comes first, then the object holding the reference, then the referenced object.
        String msg = "[" + AppPrincipal.of().getTenant() + "] [" + module + "] " + path + " at " + resolveDesc("source", source) + " points to " + resolveDesc("invalid entity", value);
        if (logOnly) {
            log.log(Level.SEVERE, msg);
        } else {
            throw new IllegalArgumentException(msg);
        }
    }

    @Override
    public void onDuplicateEntity(Object newInstance, Object visitedInstance, String module, String entityName) {
        String msg = "[" + AppPrincipal.of().getTenant() + "] [" + module + "] " + entityName + " : " + resolveDesc("source", newInstance) + " clashes (same name) with " + resolveDesc("existing", visitedInstance);
        if (logOnly) {
            log.log(Level.SEVERE, msg);
        } else {
            throw new IllegalArgumentException(msg);
        }
    }

    protected String resolveDesc(String name, Object o) {
        // Yields text such as "(source of type Foo, id=12, name=...)", with the name passed
        // through NStringUtils.formatStringLiteral.
        return "(" + name + " of type " + resolveType(o) + ", id=" + resolveId(o) + ", name=" + NStringUtils.formatStringLiteral(resolveName(o)) + ")";
    }

    protected String resolveId(Object o) {
        if (o == null) {
            return "<null>";
        }
        // Refs are checked before WithId, so an object implementing both reports its ref id;
        // unknown types fall back to String.valueOf.
        if (o instanceof AppEntityRef) {
            String id = ((AppEntityRef) o).getId();
            if (id == null) {
                id = "<null>";
            }
            return id;
        }
        if (o instanceof WithId) {
            String id = ((WithId) o).getId();
            if (id == null) {
                id = "<null>";
            }
            return id;
        }
        return String.valueOf(o);
    }

    protected String resolveType(Object o) {
        if (o == null) {
            return "<null>";
        }
        return o.getClass().getSimpleName();
    }

    protected String resolveName(Object o) {
        if (o == null) {
            return "<null>";
        }
        // Same order as resolveId: refs first, then WithName, then String.valueOf; a null name
        // becomes "<null>".
        if (o instanceof AppEntityRef) {
            String id = ((AppEntityRef) o).getName();
            if (id == null) {
                id = "<null>";
            }
            return id;
        }
        if (o instanceof WithName) {
            String id = ((WithName) o).getName();
            if (id == null) {
                id = "<null>";
            }
            return id;
        }
        return String.valueOf(o);
    }
}
