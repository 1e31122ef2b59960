/*
 * Builds one random demo person as an AppIdentity, without saving it. Gender is drawn first, and
 * then civility, first name, last name, birth date, birth place, one identity key and contact
 * details are each drawn from demo datasets or from the identities and locations modules. The
 * helpers share no state, so each call draws fresh values, and the name datasets are parsed again
 * on every draw. Email addresses and the web site are built from the drawn names.
 */
package net.obnevex.protos.identities.service.impl.business;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.obnevex.protos.admin.service.api.AppLocationsModule;
import net.obnevex.protos.core.infra.model.DatasetSwitch;
import net.obnevex.protos.core.infra.shared.AppContactInfo;
import net.obnevex.protos.core.infra.util.RandomUtils;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.identities.infra.entity.AppCivility;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.model.AppGender;
import net.obnevex.protos.identities.infra.model.AppIdentityKeyInfo;
import net.obnevex.protos.identities.infra.model.AppPersonInfo;
import net.obnevex.protos.identities.infra.query.AppCivilityQuery;
import net.obnevex.protos.identities.infra.query.AppIdentityKeyTypeQuery;
import net.obnevex.protos.identities.infra.util.AppIdentitiesInfraUtils;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;
import net.obnevex.protos.locations.infra.entity.AppLocation;
import net.obnevex.protos.locations.infra.entity.query.AppLocationQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class AppIdentityRandomGeneratorService {
    @Autowired
    @Lazy
    private AppIdentitiesModule identities;
    @Autowired
    @Lazy
    private AppLocationsModule locations;
    @Autowired
    @Lazy
    private AppImportService importService;

    public AppIdentity generateRandomIdentity() {
        // Gender is fixed first because both the civility and the first-name lookups below filter
        // by it.
        AppGender gender = RandomUtils.randBoolean() ? AppGender.MALE : AppGender.FEMALE;
        AppCivility civ = findRandomCivilityByGender(gender);
        String firstName = findRandomFirstName(gender);
        String lastNameName = findRandomLastName();
        AppIdentity identity = new AppIdentity();
        identity.setPerson(new AppPersonInfo());
        identity.getPerson().setFirstName(firstName);
        identity.getPerson().setLastName(lastNameName);
        identity.getPerson().setGender(gender);
        identity.getPerson().setCivility(civ.toRef());
        // Ages are passed as positive years, and the helper negates them to go back from today,
        // giving someone aged roughly 21 to 25.
        identity.getPerson().setBirthDate(findRandomBirthDateByAge(21, 25));
        // This draw is separate from the one for the contact location, so birth place and contact
        // location can differ.
        identity.getPerson().setBirthLocation(findRandomLocationCountryOrCity().toRef());
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList that can still
        // grow later.
        identity.setIdentities(new ArrayList<>(Arrays.asList(
                findRandomIdentityKeyInfo()
        )));
        // Initials such as "Amine" and "Ben" give "AB". An empty name would make charAt(0) throw
        // StringIndexOutOfBoundsException.
        identity.setShortName("" + firstName.charAt(0) + lastNameName.charAt(0));
        identity.setName(AppIdentitiesInfraUtils.getFullName(
                firstName, lastNameName
        ));
        // The login is only lowercased, not otherwise cleaned, so a name containing a space keeps
        // that space in the emails and the web site.
        String loginOrEmail = firstName.toLowerCase() + "." + lastNameName.toLowerCase();
        identity.setContact(new AppContactInfo());
        identity.getContact().setLocation(findRandomLocationCountryOrCity().toRef());
        // Each address calls the provider lookup on its own, so the work and private emails may
        // use the same provider or different ones.
        identity.getContact().setEmailAddress(loginOrEmail + "@" + findRandomEmailProvider());
        identity.getContact().setPrivateEmailAddress(loginOrEmail + "@" + findRandomEmailProvider());
        identity.getContact().setPhoneNumber(findRandomPhone());
        identity.getContact().setPrivatePhoneNumber(findRandomPhone());
        identity.getContact().setAddress(findRandomAddress());
        identity.getContact().setFax(findRandomFax());
        identity.getContact().setWebSite("http://" + firstName.toLowerCase() + "." + lastNameName.toLowerCase() + ".me");
        identity.getContact().setPostalCode(findRandomPostalCode());
        identity.setObservations(findRandomObservations());
        return identity;
    }

    private String findRandomObservations() {
        return "Random Observations " + RandomUtils.randString(5, RandomUtils.CharType.DIGIT);
    }

    private String findRandomPostalCode() {
        return RandomUtils.randString(4, RandomUtils.CharType.DIGIT);
    }

    private String findRandomAddress() {
        return "Random Address " + RandomUtils.randString(5, RandomUtils.CharType.DIGIT);
    }

    private String findRandomFax() {
        // The fax is a three-digit prefix from randInt, a literal "71", then two groups of three
        // digits, for example "231 71 045 882".
        return RandomUtils.randInt(200, 260) + " 71 " + RandomUtils.randString(3, RandomUtils.CharType.DIGIT) + " " + RandomUtils.randString(3, RandomUtils.CharType.DIGIT);
    }

    private String findRandomRIB() {
        return RandomUtils.randString(20, RandomUtils.CharType.DIGIT);
    }

    private String findRandomPhone() {
        // The phone number has a randInt prefix, then groups of 2, 3 and 3 digits, for example
        // "245 12 345 678".
        return RandomUtils.randInt(200, 260) + " " + RandomUtils.randString(2, RandomUtils.CharType.DIGIT) + " " + RandomUtils.randString(3, RandomUtils.CharType.DIGIT) + " " + RandomUtils.randString(3, RandomUtils.CharType.DIGIT);
    }

    private String findRandomEmailProvider() {
        return RandomUtils.randItem(getCustomEmailProviders());
    }

    private String[] getCustomEmailProviders() {
        // The dataset is parsed on every call and the first column of each row is kept.
        // Optional.get throws NoSuchElementException for a row with no string in column 0.
        return importService.parse("CommonEmailProviders", DatasetSwitch.DEMO)
                .stream()
                .map(x -> x.getString(0).get()).toArray(String[]::new);
    }

    private String findRandomLastName() {
        return RandomUtils.randItem(getCustomLastNames());
    }

    private Instant findRandomBirthDateByAge(int from, int to) {
        Instant now = Instant.now();
        // Truncating to whole days drops the current time of day, so the result falls at a UTC
        // midnight.
        now = now.truncatedTo(ChronoUnit.DAYS);
        return RandomUtils.randomDateByYears(now, -from, -to);
    }

    private String findRandomFirstName(AppGender gender) {
        if (gender == AppGender.MALE) {
            return RandomUtils.randItem(getCustomMaleFirstNames());
        }
        if (gender == AppGender.FEMALE) {
            return RandomUtils.randItem(getCustomFemaleFirstNames());
        }
        // Any gender other than MALE or FEMALE, null included, falls through to here. The
        // recursive call always receives MALE or FEMALE, so it ends after one step.
        return RandomUtils.randBoolean() ? findRandomFirstName(AppGender.MALE) : findRandomFirstName(AppGender.FEMALE);
    }

    private String[] getCustomLastNames() {
        return importService.parse("CommonLastNames", DatasetSwitch.DEMO)
                .stream()
                .map(x -> x.getString(0).get()).toArray(String[]::new);
    }

    private String[] getCustomFemaleFirstNames() {
        return importService.parse("CommonFemaleFirstNames", DatasetSwitch.DEMO)
                .stream()
                .map(x -> x.getString(0).get()).toArray(String[]::new);
    }

    private String[] getCustomMaleFirstNames() {
        return importService.parse("CommonMaleFirstNames", DatasetSwitch.DEMO)
                .stream()
                .map(x -> x.getString(0).get()).toArray(String[]::new);
    }

    private String[] getCustomColorNames() {
        return importService.parse("CommonColors", DatasetSwitch.DEMO)
                .stream()
                .map(x -> x.getString(0).get()).toArray(String[]::new);
    }

    private AppIdentityKeyInfo findRandomIdentityKeyInfo() {
        // The key is an 8-digit number paired with a random type drawn from every key type, since
        // the query is unfiltered.
        return new AppIdentityKeyInfo(
                RandomUtils.randString(8, RandomUtils.CharType.DIGIT),
                RandomUtils.randItem(identities.findIdentityKeyTypeRefsByQuery(new AppIdentityKeyTypeQuery()))
        );
    }

    private AppLocation findRandomLocationCountryOrCity() {
        // Only locations whose type is "Pays" or "Gouvernorat" are eligible here.
        List<AppLocation> locationsByQuery = locations.findLocationsByQuery(
                new AppLocationQuery()
                        .whereType()
                        .include(locations.findOrCreateLocationType("Pays").get().toRef())
                        .include(locations.findOrCreateLocationType("Gouvernorat").get().toRef())
                        .end()
        );
        // When none of those types has any location, the query is repeated with no filter so that
        // some location can still be picked.
        if (locationsByQuery.isEmpty()) {
            // fall back to any location
            locationsByQuery = locations.findLocationsByQuery(
                    new AppLocationQuery()
            );
        }
        return RandomUtils.randItem(locationsByQuery);
    }

    private AppCivility findRandomCivilityByGender(AppGender gender) {
        // A civility with a null gender counts as neutral and matches either gender, so it stays
        // in the candidate list next to the gender-specific ones.
        return RandomUtils.randItem(
                identities.findCivilitiesByQuery(new AppCivilityQuery()).stream().filter(x -> x.getGender() == null || x.getGender() == gender).collect(Collectors.toList())
        );
    }

}
