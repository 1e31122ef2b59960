/*
 * Query data for attachment types; it declares no fields, so its content and Lombok-generated
 * equality come from AppTreeEntityQueryData.
 */
package net.obnevex.protos.attachments.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

@Data
@EqualsAndHashCode(callSuper = true)
@TypeScriptModel("Attachments")
public class FsAttachmentTypeQueryData extends AppTreeEntityQueryData {

}
