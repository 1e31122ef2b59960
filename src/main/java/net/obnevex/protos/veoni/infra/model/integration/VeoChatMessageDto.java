/*
 * Holds one chat message as role, text and preview-image strings, with a builder and accessors
 * generated by Lombok.
 */
package net.obnevex.protos.veoni.infra.model.integration;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@AllArgsConstructor
@Builder
@Data
public class VeoChatMessageDto {
    private String role;
    private String text;
    private  String previewImage;
}
