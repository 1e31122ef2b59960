/*
 * Contract for a named source that supplies its content as an input stream.
 */
package net.obnevex.protos.core.service.api.io;

import java.io.InputStream;

public interface AppInputResource {
    String getName();

    InputStream getInputStream();
}
