/*
 * Request data holding an item kind and an item id, with Lombok generating accessors, equality and
 * toString.
 */
package net.obnevex.protos.messages.infra.model;

import lombok.Data;

@Data
public class AddItemBoundGroupRequest {
    private String itemKind;
    private String itemId;
}
