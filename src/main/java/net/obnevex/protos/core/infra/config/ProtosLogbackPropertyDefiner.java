/*
 * Lets Logback read a property from the application's boot configuration, keyed by the name
 * Logback sets through setPropertyName.
 */
package net.obnevex.protos.core.infra.config;

import ch.qos.logback.core.PropertyDefinerBase;

import net.obnevex.protos.core.infra.App;

public class ProtosLogbackPropertyDefiner extends PropertyDefinerBase {

    private String propertyName;

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    @Override
    public String getPropertyValue() {
        // A non-String value makes this cast throw ClassCastException.
        return (String) App.getBootConfig().getProperty(propertyName);
    }

}
