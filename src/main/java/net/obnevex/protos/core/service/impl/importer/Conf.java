/*
 * Data holder for the tenant settings exposed to expressions as `config`.
 */
package net.obnevex.protos.core.service.impl.importer;

import java.util.Map;

public class Conf {
    String appFamily;
    String appName;
    String dataset;
    Map<String,String> properties;
}
