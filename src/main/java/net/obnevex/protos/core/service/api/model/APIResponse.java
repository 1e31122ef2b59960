/*
 * Generic holder pairing a payload with a record count, with Lombok-generated accessors and an
 * all-arguments constructor.
 */
package net.obnevex.protos.core.service.api.model;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class APIResponse<T> {
    private int recordCount;
    private T response;
}
