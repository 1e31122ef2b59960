/*
 * Criteria holder for attachment type queries that declares no fields; equality and hashing come
 * from AppTreeEntityQueryData through callSuper.
 */
package net.obnevex.protos.modules.attachments.infra.query;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.data.AppTreeEntityQueryData;

@Data
@TypeScriptModel("Attachments")
@EqualsAndHashCode(callSuper = true)
public class FsAttachmentTypeQueryData extends AppTreeEntityQueryData {
}
