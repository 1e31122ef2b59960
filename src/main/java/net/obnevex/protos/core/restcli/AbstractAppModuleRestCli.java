/*
 * Gives each REST client subclass one shared connector; a null or blank end point keeps the
 * connector's default.
 */
package net.obnevex.protos.core.restcli;

public class AbstractAppModuleRestCli {
    protected AppRestCliConnector connector;

    public AbstractAppModuleRestCli() {
        this(null);
    }

    public AbstractAppModuleRestCli(String endPointUrl) {
        this.connector = new AppRestCliConnector(endPointUrl);
    }
}
