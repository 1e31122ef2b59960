/*
 * Contract for the state of one import: its principal, input resource and target entity type.
 * setEntity returns an AppImportContext for chaining. The resource can be checked for support and
 * parsed into Data records as an iterable or a list.
 */
package net.obnevex.protos.core.service.api.data;

import java.util.List;

import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.io.AppInputResource;

public interface AppImportContext  {
    public AppImportContext setEntity(Class entity);


    public AppPrincipal getPrincipal();

    public Class getEntity();

    public AppInputResource getInputResource();

    Iterable<Data> parse();
    List<Data> parseList();

    boolean isSupportedResource() ;
}
