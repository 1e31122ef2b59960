/*
 * Adds a photo string property to types that already carry entity info.
 */
package net.obnevex.protos.core.infra.decorator;

@TypeScriptModel("Core")
public interface WithPhoto extends WithEntityInfo {

    String getPhoto();

    void setPhoto(String photo);
}
