/*
 * Request body naming an item by kind and id, with Lombok-generated accessors.
 */
package net.obnevex.protos.modules.messages.infra.model;

import lombok.Data;

@Data
public class AddItemBoundGroupRequest {
    private String itemKind;
    private String itemId;

}
