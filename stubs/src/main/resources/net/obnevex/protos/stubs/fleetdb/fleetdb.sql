-- Tables of the fleet SQL Server stand-in (FleetDbStandIn), run on each connection: only the tables
-- and columns that Veoni's old-database pull, trip and POI reports and VeoTaxi's importer read.
CREATE TABLE IF NOT EXISTS Profil (id INT PRIMARY KEY, nom_profil VARCHAR(255), Description VARCHAR(255));
CREATE TABLE IF NOT EXISTS Compte (id INT PRIMARY KEY, login VARCHAR(255), raison_sociale VARCHAR(255),
    cin VARCHAR(255), rc VARCHAR(255), contrat VARCHAR(255), mobile VARCHAR(255), tel VARCHAR(255),
    fax VARCHAR(255), email VARCHAR(255), code_tva VARCHAR(255), code_douane VARCHAR(255),
    Adresse_facturation VARCHAR(255), prenom_admin VARCHAR(255), nom_admin VARCHAR(255), RIB VARCHAR(255),
    date_creation DATETIME, debutacces DATETIME, finacces DATETIME, duree INT, Id_profil INT,
    enabled BIT, enableEmailNotification BIT, enablePopupNotification BIT, exonere BIT);
CREATE TABLE IF NOT EXISTS SubAccount (id INT PRIMARY KEY, id_compte INT, login VARCHAR(255),
    contactperson VARCHAR(255), nom VARCHAR(255), prenom_admin VARCHAR(255), nom_admin VARCHAR(255),
    email VARCHAR(255), adresse VARCHAR(255), telephone VARCHAR(255), fonction VARCHAR(255),
    vehicle_id VARCHAR(255), date_creation DATETIME, enabled BIT);
CREATE TABLE IF NOT EXISTS Chauffeur (id INT PRIMARY KEY, nom VARCHAR(255), prenom VARCHAR(255),
    telephone VARCHAR(255), id_compte INT, score INT);
CREATE TABLE IF NOT EXISTS Marque (id INT PRIMARY KEY, Marque VARCHAR(255));
CREATE TABLE IF NOT EXISTS Modéle (id INT PRIMARY KEY, id_Marque INT, Modéle VARCHAR(255));
CREATE TABLE IF NOT EXISTS Type_Vehicule (id INT PRIMARY KEY, Nom VARCHAR(255));
CREATE TABLE IF NOT EXISTS groupe (id INT PRIMARY KEY, nom VARCHAR(255), Description VARCHAR(255), id_compte INT);
CREATE TABLE IF NOT EXISTS Vehicule (id INT PRIMARY KEY, identifiant VARCHAR(255), immatriculation VARCHAR(255),
    sim VARCHAR(255), idcode VARCHAR(255), Categorie VARCHAR(255), nom_chauffeur VARCHAR(255),
    localisation VARCHAR(255), id_compte INT, id_type INT, id_type_boitier INT, id_groupe INT, id_marque INT,
    id_modele INT, status INT, Etat_taxi INT, rcv_time DATETIME, lat FLOAT, lon FLOAT, vitesse FLOAT,
    heading INT, numsat INT, kilometrage FLOAT, fuel INT, maxspeed FLOAT, volume FLOAT, rpm INT,
    Alarm1 INT, Alarm2 INT, Alarm3 INT, analog2 INT, I1TYPE INT, I2TYPE INT, I3TYPE INT, I4TYPE INT,
    A1TYPE INT, A2TYPE INT, doorstatus INT, pedalposition INT, batteryvoltage FLOAT, externalvoltage FLOAT,
    IsImmobilizerEnabled BIT, IsImmobilizerActivated BIT, kmsvidange FLOAT, cyclekmsvidange FLOAT,
    datevidange DATETIME, dateassurance DATETIME, datetaxe DATETIME, datevisitetechnique DATETIME);
CREATE TABLE IF NOT EXISTS poi (id INT PRIMARY KEY, nom VARCHAR(255), id_compte INT);
CREATE TABLE IF NOT EXISTS Report_POI (poi_name VARCHAR(255), vehicle_name VARCHAR(255), driver_name VARCHAR(255),
    datedebutpassage DATETIME, datefinpassage DATETIME);
-- The positions of a month are in Position_<MM>_<YYYY>, made from this one:
-- CREATE TABLE Position_05_2026 AS SELECT * FROM Position_MM_YYYY WITH NO DATA
CREATE TABLE IF NOT EXISTS Position_MM_YYYY (vehicleId INT, driverId INT, id_course VARCHAR(255),
    date_reception DATETIME, servertime DATETIME, localisation VARCHAR(255), lat FLOAT, lon FLOAT,
    vitesse FLOAT, direz FLOAT, heading INT, kilometrage BIGINT, etat INT, event INT, idle_time FLOAT,
    fuel INT, fuel_consumed FLOAT, rpm INT, max_speed FLOAT, type VARCHAR(255), pedal_position FLOAT,
    eco_driving VARCHAR(255), analog INT, analog2 INT, batteryvoltage FLOAT, externalvoltage FLOAT,
    numsat INT, doorstatus VARCHAR(255), input_output VARCHAR(255));
