/*
 * Person details kept on an identity: civility, primary and second names, gender, a title, a
 * position suffix and titles, birth date and place, and civil status. Every setter returns this,
 * so calls can be chained. fullTitle is marked as the main and calculated field, yet this class
 * only stores what is set. copyNonNull merges from another instance, but it copies only the
 * civility reference.
 */
package net.obnevex.protos.identities.infra.model;

import java.time.Instant;
import java.util.List;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.CalculatedField;
import net.obnevex.protos.core.infra.decorator.InstantAsLocalDate;
import net.obnevex.protos.core.infra.decorator.MainField;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.identities.infra.ref.AppCivilStatusRef;
import net.obnevex.protos.identities.infra.ref.AppCivilityRef;
import net.obnevex.protos.locations.infra.entity.ref.AppLocationRef;

@TypeScriptModel(value = "Identities")
public class AppPersonInfo {

    private AppCivilityRef civility;
    private String firstName;
    private String lastName;
    /**
     * Second first and last names, held apart from firstName and lastName.
     */
    private String firstName2;
    private String lastName2;
    private AppGender gender;
    @MainField
    @CalculatedField
    private String fullTitle;
    private String positionSuffix;
    /**
     * Held as an Instant but marked to be handled as a local date.
     */
    @InstantAsLocalDate
    private Instant birthDate;
    private AppLocationRef birthLocation;
    private AppCivilStatusRef civilStatus;
    /**
     * Null and an empty list are distinct states; the setter stores the given list reference.
     */
    private List<String> positionTitles;



    /**
     * A null other is ignored; civility is taken only when it is non-null and not blank per
     * NBlankable, and every other field stays unchanged.
     */
    public void copyNonNull(AppPersonInfo other){
        if(other!=null){
            if(other.civility!=null && !NBlankable.isBlank(other.civility)){
                civility=other.civility;
            }
        }
    }

    public AppCivilityRef getCivility() {
        return civility;
    }

    public AppPersonInfo setCivility(AppCivilityRef civility) {
        this.civility = civility;
        return this;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Fluent: setFirstName(a).setLastName(b) fills both on the same instance.
     */
    public AppPersonInfo setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public AppPersonInfo setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public String getFirstName2() {
        return firstName2;
    }

    public AppPersonInfo setFirstName2(String firstName2) {
        this.firstName2 = firstName2;
        return this;
    }

    public String getLastName2() {
        return lastName2;
    }

    public AppPersonInfo setLastName2(String lastName2) {
        this.lastName2 = lastName2;
        return this;
    }

    public AppGender getGender() {
        return gender;
    }

    public AppPersonInfo setGender(AppGender gender) {
        this.gender = gender;
        return this;
    }

    public String getFullTitle() {
        return fullTitle;
    }

    /**
     * Stores the given title as is, since nothing here recomputes it from the names.
     */
    public AppPersonInfo setFullTitle(String fullTitle) {
        this.fullTitle = fullTitle;
        return this;
    }

    public String getPositionSuffix() {
        return positionSuffix;
    }

    public AppPersonInfo setPositionSuffix(String positionSuffix) {
        this.positionSuffix = positionSuffix;
        return this;
    }

    public Instant getBirthDate() {
        return birthDate;
    }

    /**
     * Any time of day in the Instant is kept here, even though the field is marked as a date.
     */
    public AppPersonInfo setBirthDate(Instant birthDate) {
        this.birthDate = birthDate;
        return this;
    }

    public AppLocationRef getBirthLocation() {
        return birthLocation;
    }

    public AppPersonInfo setBirthLocation(AppLocationRef birthLocation) {
        this.birthLocation = birthLocation;
        return this;
    }

    public AppCivilStatusRef getCivilStatus() {
        return civilStatus;
    }

    public AppPersonInfo setCivilStatus(AppCivilStatusRef civilStatus) {
        this.civilStatus = civilStatus;
        return this;
    }

    public List<String> getPositionTitles() {
        return positionTitles;
    }

    /**
     * Replaces the whole list reference and does not merge with earlier titles.
     */
    public AppPersonInfo setPositionTitles(List<String> positionTitles) {
        this.positionTitles = positionTitles;
        return this;
    }
}
