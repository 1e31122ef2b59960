/*
 * Contract for objects that carry a list of AppProperty entries, read and replaced as a whole.
 */
package net.obnevex.protos.core.infra.decorator;

import java.util.List;

import net.obnevex.protos.core.infra.model.props.AppProperty;

@TypeScriptModel("Core")
public interface WithProps {

    List<AppProperty> getProps();

    void setProps(List<AppProperty> props);
}
