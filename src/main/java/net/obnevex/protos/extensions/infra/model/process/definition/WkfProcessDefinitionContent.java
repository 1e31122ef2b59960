/*
 * Mutable Lombok bean carrying a process definition's XML text with its resource name, tenant and
 * draft flag.
 */
package net.obnevex.protos.extensions.infra.model.process.definition;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Data
public class WkfProcessDefinitionContent {
    private String resourceName;
    private String xml;
    private String tenant;
    private boolean draft;

}
