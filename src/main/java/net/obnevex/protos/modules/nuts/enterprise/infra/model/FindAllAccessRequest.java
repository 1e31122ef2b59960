/*
 * A request type that adds no fields of its own to RequestBase.
 */
package net.obnevex.protos.modules.nuts.enterprise.infra.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FindAllAccessRequest extends RequestBase {
}
