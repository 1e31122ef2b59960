package net.obnevex.protos.core.dal.jpa.util;

import org.hibernate.boot.model.naming.CamelCaseToUnderscoresNamingStrategy;

/**
 * The physical names of the JPA store: camel case becomes lower case with underscores, as in the
 * entity manager factory of the JPA app, so the schema that ProtosRoutingDataSource updates has
 * the names that the repositories query.
 */
public class ProtosPhysicalNamingStrategy extends CamelCaseToUnderscoresNamingStrategy {
}
