/*
 * Holds a flat catalogue of time zone identifiers as public static final String fields, one per
 * identifier, with no methods and no lookup logic. Each value follows tz database naming:
 * Area/Location, Area/Subarea/Location, a single word like Cuba, a POSIX-style rule name like
 * EST5EDT, or an Etc/GMT offset name. Every field is a compile-time constant, so the Java compiler
 * copies its text into any class that reads it, and a changed value reaches a caller only after
 * that caller is recompiled. The simple class name matches java.util.TimeZone, so a file that
 * imports both must write one of them fully qualified.
 */
package com.renratra.sdkservice;

/**
 * Set of time zone ID constants.
 */
public class TimeZone {

    /**
     * Public and empty, so instances can be created but hold no state. Every field is static and
     * is read through the class name; an instance offers nothing that a reference such as
     * TimeZone.UTC does not already give.
     */
    public TimeZone() {
    }
    // Africa timezones
    public static final String AFRICA_ABIDJAN = "Africa/Abidjan";
    /**
     * Field names come from the ID by upper-casing it and turning each slash into an underscore,
     * so Africa/Accra becomes AFRICA_ACCRA. The mapping loses letter case, so the string value,
     * not the field name, is what has to match an ID exactly.
     */
    public static final String AFRICA_ACCRA = "Africa/Accra";
    public static final String AFRICA_ADDIS_ABABA = "Africa/Addis_Ababa";
    public static final String AFRICA_ALGIERS = "Africa/Algiers";
    public static final String AFRICA_ASMARA = "Africa/Asmara";
    /**
     * Asmara and Asmera are two spellings kept side by side with different values. Code that
     * compares IDs with String.equals treats them as unequal, so a match on one of them does not
     * match the other.
     */
    public static final String AFRICA_ASMERA = "Africa/Asmera";
    public static final String AFRICA_BAMAKO = "Africa/Bamako";
    public static final String AFRICA_BANGUI = "Africa/Bangui";
    public static final String AFRICA_BANJUL = "Africa/Banjul";
    public static final String AFRICA_BISSAU = "Africa/Bissau";
    public static final String AFRICA_BLANTYRE = "Africa/Blantyre";
    public static final String AFRICA_BRAZZAVILLE = "Africa/Brazzaville";
    public static final String AFRICA_BUJUMBURA = "Africa/Bujumbura";
    public static final String AFRICA_CAIRO = "Africa/Cairo";
    public static final String AFRICA_CASABLANCA = "Africa/Casablanca";
    public static final String AFRICA_CEUTA = "Africa/Ceuta";
    public static final String AFRICA_CONAKRY = "Africa/Conakry";
    public static final String AFRICA_DAKAR = "Africa/Dakar";
    /**
     * Lower-case words inside an ID, like the es in Dar_es_Salaam, are upper-cased in the field
     * name. For this reason the name cannot be turned back into the ID by changing case alone.
     */
    public static final String AFRICA_DAR_ES_SALAAM = "Africa/Dar_es_Salaam";
    public static final String AFRICA_DJIBOUTI = "Africa/Djibouti";
    public static final String AFRICA_DOUALA = "Africa/Douala";
    public static final String AFRICA_EL_AAIUN = "Africa/El_Aaiun";
    public static final String AFRICA_FREETOWN = "Africa/Freetown";
    public static final String AFRICA_GABORONE = "Africa/Gaborone";
    public static final String AFRICA_HARARE = "Africa/Harare";
    public static final String AFRICA_JOHANNESBURG = "Africa/Johannesburg";
    public static final String AFRICA_JUBA = "Africa/Juba";
    public static final String AFRICA_KAMPALA = "Africa/Kampala";
    public static final String AFRICA_KHARTOUM = "Africa/Khartoum";
    public static final String AFRICA_KIGALI = "Africa/Kigali";
    public static final String AFRICA_KINSHASA = "Africa/Kinshasa";
    public static final String AFRICA_LAGOS = "Africa/Lagos";
    public static final String AFRICA_LIBREVILLE = "Africa/Libreville";
    public static final String AFRICA_LOME = "Africa/Lome";
    public static final String AFRICA_LUANDA = "Africa/Luanda";
    public static final String AFRICA_LUBUMBASHI = "Africa/Lubumbashi";
    public static final String AFRICA_LUSAKA = "Africa/Lusaka";
    public static final String AFRICA_MALABO = "Africa/Malabo";
    public static final String AFRICA_MAPUTO = "Africa/Maputo";
    public static final String AFRICA_MASERU = "Africa/Maseru";
    public static final String AFRICA_MBABANE = "Africa/Mbabane";
    public static final String AFRICA_MOGADISHU = "Africa/Mogadishu";
    public static final String AFRICA_MONROVIA = "Africa/Monrovia";
    public static final String AFRICA_NAIROBI = "Africa/Nairobi";
    public static final String AFRICA_NDJAMENA = "Africa/Ndjamena";
    public static final String AFRICA_NIAMEY = "Africa/Niamey";
    public static final String AFRICA_NOUAKCHOTT = "Africa/Nouakchott";
    public static final String AFRICA_OUAGADOUGOU = "Africa/Ouagadougou";
    /**
     * A hyphen in the ID also becomes an underscore, so the field name alone does not show whether
     * the ID uses a hyphen or an underscore. Porto-Novo keeps its hyphen in the value, and that
     * hyphen is part of the ID text.
     */
    public static final String AFRICA_PORTO_NOVO = "Africa/Porto-Novo";
    public static final String AFRICA_SAO_TOME = "Africa/Sao_Tome";
    public static final String AFRICA_TIMBUKTU = "Africa/Timbuktu";
    public static final String AFRICA_TRIPOLI = "Africa/Tripoli";
    public static final String AFRICA_TUNIS = "Africa/Tunis";
    public static final String AFRICA_WINDHOEK = "Africa/Windhoek";
    // America timezones
    public static final String AMERICA_ADAK = "America/Adak";
    public static final String AMERICA_ANCHORAGE = "America/Anchorage";
    public static final String AMERICA_ANGUILLA = "America/Anguilla";
    public static final String AMERICA_ANTIGUA = "America/Antigua";
    public static final String AMERICA_ARAGUAINA = "America/Araguaina";
    /**
     * Some IDs have three segments, and each slash still becomes an underscore, so
     * America/Argentina/Buenos_Aires gives AMERICA_ARGENTINA_BUENOS_AIRES. The two-segment
     * America/Buenos_Aires further down is a separate constant with a different value.
     */
    public static final String AMERICA_ARGENTINA_BUENOS_AIRES = "America/Argentina/Buenos_Aires";
    public static final String AMERICA_ARGENTINA_CATAMARCA = "America/Argentina/Catamarca";
    /**
     * Inner capitals vanish in the field name: ComodRivadavia becomes COMODRIVADAVIA with no
     * separator. The value string is the only record of where the capital letters fall.
     */
    public static final String AMERICA_ARGENTINA_COMODRIVADAVIA = "America/Argentina/ComodRivadavia";
    public static final String AMERICA_ARGENTINA_CORDOBA = "America/Argentina/Cordoba";
    public static final String AMERICA_ARGENTINA_JUJUY = "America/Argentina/Jujuy";
    public static final String AMERICA_ARGENTINA_LA_RIOJA = "America/Argentina/La_Rioja";
    public static final String AMERICA_ARGENTINA_MENDOZA = "America/Argentina/Mendoza";
    public static final String AMERICA_ARGENTINA_RIO_GALLEGOS = "America/Argentina/Rio_Gallegos";
    public static final String AMERICA_ARGENTINA_SALTA = "America/Argentina/Salta";
    public static final String AMERICA_ARGENTINA_SAN_JUAN = "America/Argentina/San_Juan";
    public static final String AMERICA_ARGENTINA_SAN_LUIS = "America/Argentina/San_Luis";
    public static final String AMERICA_ARGENTINA_TUCUMAN = "America/Argentina/Tucuman";
    public static final String AMERICA_ARGENTINA_USHUAIA = "America/Argentina/Ushuaia";
    public static final String AMERICA_ARUBA = "America/Aruba";
    public static final String AMERICA_ASUNCION = "America/Asuncion";
    public static final String AMERICA_ATIKOKAN = "America/Atikokan";
    public static final String AMERICA_ATKA = "America/Atka";
    public static final String AMERICA_BAHIA = "America/Bahia";
    public static final String AMERICA_BAHIA_BANDERAS = "America/Bahia_Banderas";
    public static final String AMERICA_BARBADOS = "America/Barbados";
    public static final String AMERICA_BELEM = "America/Belem";
    public static final String AMERICA_BELIZE = "America/Belize";
    public static final String AMERICA_BLANC_SABLON = "America/Blanc-Sablon";
    public static final String AMERICA_BOA_VISTA = "America/Boa_Vista";
    public static final String AMERICA_BOGOTA = "America/Bogota";
    public static final String AMERICA_BOISE = "America/Boise";
    /**
     * Shares its place name with AMERICA_ARGENTINA_BUENOS_AIRES but holds the shorter two-segment
     * ID. Equality checks on the strings therefore treat the two as different values.
     */
    public static final String AMERICA_BUENOS_AIRES = "America/Buenos_Aires";
    public static final String AMERICA_CAMBRIDGE_BAY = "America/Cambridge_Bay";
    public static final String AMERICA_CAMPO_GRANDE = "America/Campo_Grande";
    public static final String AMERICA_CANCUN = "America/Cancun";
    public static final String AMERICA_CARACAS = "America/Caracas";
    public static final String AMERICA_CATAMARCA = "America/Catamarca";
    public static final String AMERICA_CAYENNE = "America/Cayenne";
    public static final String AMERICA_CAYMAN = "America/Cayman";
    public static final String AMERICA_CHICAGO = "America/Chicago";
    public static final String AMERICA_CHIHUAHUA = "America/Chihuahua";
    public static final String AMERICA_CORAL_HARBOUR = "America/Coral_Harbour";
    public static final String AMERICA_CORDOBA = "America/Cordoba";
    public static final String AMERICA_COSTA_RICA = "America/Costa_Rica";
    public static final String AMERICA_CRESTON = "America/Creston";
    public static final String AMERICA_CUIABA = "America/Cuiaba";
    public static final String AMERICA_CURACAO = "America/Curacao";
    public static final String AMERICA_DANMARKSHAVN = "America/Danmarkshavn";
    public static final String AMERICA_DAWSON = "America/Dawson";
    public static final String AMERICA_DAWSON_CREEK = "America/Dawson_Creek";
    public static final String AMERICA_DENVER = "America/Denver";
    public static final String AMERICA_DETROIT = "America/Detroit";
    public static final String AMERICA_DOMINICA = "America/Dominica";
    public static final String AMERICA_EDMONTON = "America/Edmonton";
    public static final String AMERICA_EIRUNEPE = "America/Eirunepe";
    public static final String AMERICA_EL_SALVADOR = "America/El_Salvador";
    public static final String AMERICA_ENSENADA = "America/Ensenada";
    public static final String AMERICA_FORTALEZA = "America/Fortaleza";
    /**
     * Fields are read by name, so their order in the file has no effect at run time. The sequence
     * here puts Fortaleza before Fort_Nelson, which is not plain character-code order, because an
     * underscore (code 95) sorts before a lower-case a (code 97).
     */
    public static final String AMERICA_FORT_NELSON = "America/Fort_Nelson";
    public static final String AMERICA_FORT_WAYNE = "America/Fort_Wayne";
    public static final String AMERICA_GLACE_BAY = "America/Glace_Bay";
    public static final String AMERICA_GODTHAB = "America/Godthab";
    public static final String AMERICA_GOOSE_BAY = "America/Goose_Bay";
    public static final String AMERICA_GRAND_TURK = "America/Grand_Turk";
    public static final String AMERICA_GRENADA = "America/Grenada";
    public static final String AMERICA_GUADELOUPE = "America/Guadeloupe";
    public static final String AMERICA_GUATEMALA = "America/Guatemala";
    public static final String AMERICA_GUAYAQUIL = "America/Guayaquil";
    public static final String AMERICA_GUYANA = "America/Guyana";
    public static final String AMERICA_HALIFAX = "America/Halifax";
    public static final String AMERICA_HAVANA = "America/Havana";
    public static final String AMERICA_HERMOSILLO = "America/Hermosillo";
    /**
     * America/Indianapolis and America/Indiana/Indianapolis on the next line are both present as
     * separate values. String.equals does not treat them as the same, so code that tests one does
     * not cover the other.
     */
    public static final String AMERICA_INDIANAPOLIS = "America/Indianapolis";
    public static final String AMERICA_INDIANA_INDIANAPOLIS = "America/Indiana/Indianapolis";
    public static final String AMERICA_INDIANA_KNOX = "America/Indiana/Knox";
    public static final String AMERICA_INDIANA_MARENGO = "America/Indiana/Marengo";
    public static final String AMERICA_INDIANA_PETERSBURG = "America/Indiana/Petersburg";
    public static final String AMERICA_INDIANA_TELL_CITY = "America/Indiana/Tell_City";
    public static final String AMERICA_INDIANA_VEVAY = "America/Indiana/Vevay";
    public static final String AMERICA_INDIANA_VINCENNES = "America/Indiana/Vincennes";
    public static final String AMERICA_INDIANA_WINAMAC = "America/Indiana/Winamac";
    public static final String AMERICA_INUVIK = "America/Inuvik";
    public static final String AMERICA_IQALUIT = "America/Iqaluit";
    public static final String AMERICA_JAMAICA = "America/Jamaica";
    public static final String AMERICA_JUJUY = "America/Jujuy";
    public static final String AMERICA_JUNEAU = "America/Juneau";
    public static final String AMERICA_KENTUCKY_LOUISVILLE = "America/Kentucky/Louisville";
    public static final String AMERICA_KENTUCKY_MONTICELLO = "America/Kentucky/Monticello";
    /**
     * Knox_IN keeps a two-letter upper-case tail in the ID itself. For that part, the field name
     * and the value happen to agree in case.
     */
    public static final String AMERICA_KNOX_IN = "America/Knox_IN";
    public static final String AMERICA_KRALENDIJK = "America/Kralendijk";
    public static final String AMERICA_LA_PAZ = "America/La_Paz";
    public static final String AMERICA_LIMA = "America/Lima";
    public static final String AMERICA_LOS_ANGELES = "America/Los_Angeles";
    public static final String AMERICA_LOUISVILLE = "America/Louisville";
    public static final String AMERICA_LOWER_PRINCES = "America/Lower_Princes";
    public static final String AMERICA_MACEIO = "America/Maceio";
    public static final String AMERICA_MANAGUA = "America/Managua";
    public static final String AMERICA_MANAUS = "America/Manaus";
    public static final String AMERICA_MARIGOT = "America/Marigot";
    public static final String AMERICA_MARTINIQUE = "America/Martinique";
    public static final String AMERICA_MATAMOROS = "America/Matamoros";
    public static final String AMERICA_MAZATLAN = "America/Mazatlan";
    public static final String AMERICA_MENDOZA = "America/Mendoza";
    public static final String AMERICA_MENOMINEE = "America/Menominee";
    public static final String AMERICA_MERIDA = "America/Merida";
    public static final String AMERICA_METLAKATLA = "America/Metlakatla";
    public static final String AMERICA_MEXICO_CITY = "America/Mexico_City";
    public static final String AMERICA_MIQUELON = "America/Miquelon";
    public static final String AMERICA_MONCTON = "America/Moncton";
    public static final String AMERICA_MONTERREY = "America/Monterrey";
    public static final String AMERICA_MONTEVIDEO = "America/Montevideo";
    public static final String AMERICA_MONTREAL = "America/Montreal";
    public static final String AMERICA_MONTSERRAT = "America/Montserrat";
    public static final String AMERICA_NASSAU = "America/Nassau";
    public static final String AMERICA_NEW_YORK = "America/New_York";
    public static final String AMERICA_NIPIGON = "America/Nipigon";
    public static final String AMERICA_NOME = "America/Nome";
    public static final String AMERICA_NORONHA = "America/Noronha";
    /**
     * North Dakota IDs are three segments deep. New_Salem yields AMERICA_NORTH_DAKOTA_NEW_SALEM:
     * four underscores, two from slashes and two from the underscores already inside the ID.
     */
    public static final String AMERICA_NORTH_DAKOTA_BEULAH = "America/North_Dakota/Beulah";
    public static final String AMERICA_NORTH_DAKOTA_CENTER = "America/North_Dakota/Center";
    public static final String AMERICA_NORTH_DAKOTA_NEW_SALEM = "America/North_Dakota/New_Salem";
    public static final String AMERICA_OJINAGA = "America/Ojinaga";
    public static final String AMERICA_PANAMA = "America/Panama";
    public static final String AMERICA_PANGNIRTUNG = "America/Pangnirtung";
    public static final String AMERICA_PARAMARIBO = "America/Paramaribo";
    public static final String AMERICA_PHOENIX = "America/Phoenix";
    public static final String AMERICA_PORTO_ACRE = "America/Porto_Acre";
    public static final String AMERICA_PORTO_VELHO = "America/Porto_Velho";
    /**
     * Port-au-Prince mixes hyphens and a lower-case word. Both hyphens become underscores and au
     * is upper-cased, giving PORT_AU_PRINCE, while Port_of_Spain on the next line reaches the same
     * shape from underscores.
     */
    public static final String AMERICA_PORT_AU_PRINCE = "America/Port-au-Prince";
    public static final String AMERICA_PORT_OF_SPAIN = "America/Port_of_Spain";
    public static final String AMERICA_PUERTO_RICO = "America/Puerto_Rico";
    public static final String AMERICA_RAINY_RIVER = "America/Rainy_River";
    public static final String AMERICA_RANKIN_INLET = "America/Rankin_Inlet";
    public static final String AMERICA_RECIFE = "America/Recife";
    public static final String AMERICA_REGINA = "America/Regina";
    public static final String AMERICA_RESOLUTE = "America/Resolute";
    public static final String AMERICA_RIO_BRANCO = "America/Rio_Branco";
    public static final String AMERICA_ROSARIO = "America/Rosario";
    public static final String AMERICA_SANTAREM = "America/Santarem";
    public static final String AMERICA_SANTA_ISABEL = "America/Santa_Isabel";
    public static final String AMERICA_SANTIAGO = "America/Santiago";
    public static final String AMERICA_SANTO_DOMINGO = "America/Santo_Domingo";
    public static final String AMERICA_SAO_PAULO = "America/Sao_Paulo";
    public static final String AMERICA_SCORESBYSUND = "America/Scoresbysund";
    public static final String AMERICA_SHIPROCK = "America/Shiprock";
    public static final String AMERICA_SITKA = "America/Sitka";
    /**
     * St is written without a period in these IDs, and the field names keep it as ST, so
     * St_Barthelemy becomes ST_BARTHELEMY.
     */
    public static final String AMERICA_ST_BARTHELEMY = "America/St_Barthelemy";
    public static final String AMERICA_ST_JOHNS = "America/St_Johns";
    public static final String AMERICA_ST_KITTS = "America/St_Kitts";
    public static final String AMERICA_ST_LUCIA = "America/St_Lucia";
    public static final String AMERICA_ST_THOMAS = "America/St_Thomas";
    public static final String AMERICA_ST_VINCENT = "America/St_Vincent";
    public static final String AMERICA_SWIFT_CURRENT = "America/Swift_Current";
    public static final String AMERICA_TEGUCIGALPA = "America/Tegucigalpa";
    public static final String AMERICA_THULE = "America/Thule";
    public static final String AMERICA_THUNDER_BAY = "America/Thunder_Bay";
    public static final String AMERICA_TIJUANA = "America/Tijuana";
    public static final String AMERICA_TORONTO = "America/Toronto";
    public static final String AMERICA_TORTOLA = "America/Tortola";
    public static final String AMERICA_VANCOUVER = "America/Vancouver";
    public static final String AMERICA_VIRGIN = "America/Virgin";
    public static final String AMERICA_WHITEHORSE = "America/Whitehorse";
    public static final String AMERICA_WINNIPEG = "America/Winnipeg";
    public static final String AMERICA_YAKUTAT = "America/Yakutat";
    public static final String AMERICA_YELLOWKNIFE = "America/Yellowknife";
    // Antarctica timezones
    public static final String ANTARCTICA_CASEY = "Antarctica/Casey";
    public static final String ANTARCTICA_DAVIS = "Antarctica/Davis";
    /**
     * DumontDUrville has capitals in the middle, and the field name DUMONTDURVILLE drops that
     * information. When adding a similar ID, the value string has to be copied exactly rather than
     * rebuilt from the name.
     */
    public static final String ANTARCTICA_DUMONTDURVILLE = "Antarctica/DumontDUrville";
    public static final String ANTARCTICA_MACQUARIE = "Antarctica/Macquarie";
    public static final String ANTARCTICA_MAWSON = "Antarctica/Mawson";
    /**
     * McMurdo keeps its inner capital only in the value. The field name MCMURDO shows the letters
     * but not their case.
     */
    public static final String ANTARCTICA_MCMURDO = "Antarctica/McMurdo";
    public static final String ANTARCTICA_PALMER = "Antarctica/Palmer";
    public static final String ANTARCTICA_ROTHERA = "Antarctica/Rothera";
    public static final String ANTARCTICA_SOUTH_POLE = "Antarctica/South_Pole";
    public static final String ANTARCTICA_SYOWA = "Antarctica/Syowa";
    public static final String ANTARCTICA_TROLL = "Antarctica/Troll";
    public static final String ANTARCTICA_VOSTOK = "Antarctica/Vostok";
    // Arctic
    public static final String ARCTIC_LONGYEARBYEN = "Arctic/Longyearbyen";
    // Asia
    public static final String ASIA_ADEN = "Asia/Aden";
    /**
     * Asia holds the longest run of IDs in the file. Several pairs below spell the same place in
     * two ways, and each spelling is kept as its own value.
     */
    public static final String ASIA_ALMATY = "Asia/Almaty";
    public static final String ASIA_AMMAN = "Asia/Amman";
    public static final String ASIA_ANADYR = "Asia/Anadyr";
    public static final String ASIA_AQTAU = "Asia/Aqtau";
    public static final String ASIA_AQTOBE = "Asia/Aqtobe";
    public static final String ASIA_ASHGABAT = "Asia/Ashgabat";
    public static final String ASIA_ASHKHABAD = "Asia/Ashkhabad";
    public static final String ASIA_BAGHDAD = "Asia/Baghdad";
    public static final String ASIA_BAHRAIN = "Asia/Bahrain";
    public static final String ASIA_BAKU = "Asia/Baku";
    public static final String ASIA_BANGKOK = "Asia/Bangkok";
    public static final String ASIA_BARNAUL = "Asia/Barnaul";
    public static final String ASIA_BEIRUT = "Asia/Beirut";
    public static final String ASIA_BISHKEK = "Asia/Bishkek";
    public static final String ASIA_BRUNEI = "Asia/Brunei";
    /**
     * Asia/Calcutta and the Asia/Kolkata entry further down are both listed, with different
     * values. The tz database links the older name to the newer one, but as Java strings they
     * never compare equal.
     */
    public static final String ASIA_CALCUTTA = "Asia/Calcutta";
    public static final String ASIA_CHITA = "Asia/Chita";
    public static final String ASIA_CHOIBALSAN = "Asia/Choibalsan";
    public static final String ASIA_CHONGQING = "Asia/Chongqing";
    public static final String ASIA_CHUNGKING = "Asia/Chungking";
    public static final String ASIA_COLOMBO = "Asia/Colombo";
    public static final String ASIA_DACCA = "Asia/Dacca";
    public static final String ASIA_DAMASCUS = "Asia/Damascus";
    public static final String ASIA_DHAKA = "Asia/Dhaka";
    public static final String ASIA_DILI = "Asia/Dili";
    public static final String ASIA_DUBAI = "Asia/Dubai";
    public static final String ASIA_DUSHANBE = "Asia/Dushanbe";
    public static final String ASIA_GAZA = "Asia/Gaza";
    public static final String ASIA_HANOI = "Asia/Hanoi";
    public static final String ASIA_HARBIN = "Asia/Harbin";
    public static final String ASIA_HEBRON = "Asia/Hebron";
    public static final String ASIA_HONG_KONG = "Asia/Hong_Kong";
    public static final String ASIA_HOVD = "Asia/Hovd";
    public static final String ASIA_HO_CHI_MINH = "Asia/Ho_Chi_Minh";
    public static final String ASIA_IRKUTSK = "Asia/Irkutsk";
    public static final String ASIA_ISTANBUL = "Asia/Istanbul";
    public static final String ASIA_JAKARTA = "Asia/Jakarta";
    public static final String ASIA_JAYAPURA = "Asia/Jayapura";
    public static final String ASIA_JERUSALEM = "Asia/Jerusalem";
    public static final String ASIA_KABUL = "Asia/Kabul";
    public static final String ASIA_KAMCHATKA = "Asia/Kamchatka";
    public static final String ASIA_KARACHI = "Asia/Karachi";
    public static final String ASIA_KASHGAR = "Asia/Kashgar";
    public static final String ASIA_KATHMANDU = "Asia/Kathmandu";
    /**
     * Katmandu and Kathmandu differ by a single letter, so a one-letter difference here selects a
     * different constant. Neither field is derived from the other.
     */
    public static final String ASIA_KATMANDU = "Asia/Katmandu";
    public static final String ASIA_KHANDYGA = "Asia/Khandyga";
    public static final String ASIA_KOLKATA = "Asia/Kolkata";
    public static final String ASIA_KRASNOYARSK = "Asia/Krasnoyarsk";
    public static final String ASIA_KUALA_LUMPUR = "Asia/Kuala_Lumpur";
    public static final String ASIA_KUCHING = "Asia/Kuching";
    public static final String ASIA_KUWAIT = "Asia/Kuwait";
    public static final String ASIA_MACAO = "Asia/Macao";
    /**
     * Macao and Macau are both kept. Switching a caller from one field to the other changes the
     * exact ID string it passes on.
     */
    public static final String ASIA_MACAU = "Asia/Macau";
    public static final String ASIA_MAGADAN = "Asia/Magadan";
    public static final String ASIA_MAKASSAR = "Asia/Makassar";
    public static final String ASIA_MANILA = "Asia/Manila";
    public static final String ASIA_MUSCAT = "Asia/Muscat";
    public static final String ASIA_NICOSIA = "Asia/Nicosia";
    public static final String ASIA_NOVOKUZNETSK = "Asia/Novokuznetsk";
    public static final String ASIA_NOVOSIBIRSK = "Asia/Novosibirsk";
    public static final String ASIA_OMSK = "Asia/Omsk";
    public static final String ASIA_ORAL = "Asia/Oral";
    public static final String ASIA_PHNOM_PENH = "Asia/Phnom_Penh";
    public static final String ASIA_PONTIANAK = "Asia/Pontianak";
    public static final String ASIA_PYONGYANG = "Asia/Pyongyang";
    public static final String ASIA_QATAR = "Asia/Qatar";
    public static final String ASIA_QYZYLORDA = "Asia/Qyzylorda";
    public static final String ASIA_RANGOON = "Asia/Rangoon";
    public static final String ASIA_RIYADH = "Asia/Riyadh";
    public static final String ASIA_SAIGON = "Asia/Saigon";
    public static final String ASIA_SAKHALIN = "Asia/Sakhalin";
    public static final String ASIA_SAMARKAND = "Asia/Samarkand";
    public static final String ASIA_SEOUL = "Asia/Seoul";
    public static final String ASIA_SHANGHAI = "Asia/Shanghai";
    public static final String ASIA_SINGAPORE = "Asia/Singapore";
    public static final String ASIA_SREDNEKOLYMSK = "Asia/Srednekolymsk";
    public static final String ASIA_TAIPEI = "Asia/Taipei";
    public static final String ASIA_TASHKENT = "Asia/Tashkent";
    public static final String ASIA_TBILISI = "Asia/Tbilisi";
    public static final String ASIA_TEHRAN = "Asia/Tehran";
    public static final String ASIA_TEL_AVIV = "Asia/Tel_Aviv";
    public static final String ASIA_THIMBU = "Asia/Thimbu";
    public static final String ASIA_THIMPHU = "Asia/Thimphu";
    public static final String ASIA_TOKYO = "Asia/Tokyo";
    public static final String ASIA_TOMSK = "Asia/Tomsk";
    public static final String ASIA_UJUNG_PANDANG = "Asia/Ujung_Pandang";
    public static final String ASIA_ULAANBAATAR = "Asia/Ulaanbaatar";
    public static final String ASIA_ULAN_BATOR = "Asia/Ulan_Bator";
    public static final String ASIA_URUMQI = "Asia/Urumqi";
    /**
     * Ust-Nera keeps its hyphen in the value and gets an underscore in the field name, the same
     * rule used for Porto-Novo.
     */
    public static final String ASIA_UST_NERA = "Asia/Ust-Nera";
    public static final String ASIA_VIENTIANE = "Asia/Vientiane";
    public static final String ASIA_VLADIVOSTOK = "Asia/Vladivostok";
    public static final String ASIA_YAKUTSK = "Asia/Yakutsk";
    public static final String ASIA_YEKATERINBURG = "Asia/Yekaterinburg";
    public static final String ASIA_YEREVAN = "Asia/Yerevan";
    // Atlantic
    public static final String ATLANTIC_AZORES = "Atlantic/Azores";
    /**
     * Atlantic IDs name ocean islands and regions under one area prefix. The same
     * upper-case-and-underscore rule gives ATLANTIC_BERMUDA from Atlantic/Bermuda.
     */
    public static final String ATLANTIC_BERMUDA = "Atlantic/Bermuda";
    public static final String ATLANTIC_CANARY = "Atlantic/Canary";
    public static final String ATLANTIC_CAPE_VERDE = "Atlantic/Cape_Verde";
    public static final String ATLANTIC_FAEROE = "Atlantic/Faeroe";
    /**
     * Faeroe and Faroe are two spellings kept as two values, so code that tests for one will miss
     * the other.
     */
    public static final String ATLANTIC_FAROE = "Atlantic/Faroe";
    public static final String ATLANTIC_JAN_MAYEN = "Atlantic/Jan_Mayen";
    public static final String ATLANTIC_MADEIRA = "Atlantic/Madeira";
    public static final String ATLANTIC_REYKJAVIK = "Atlantic/Reykjavik";
    public static final String ATLANTIC_SOUTH_GEORGIA = "Atlantic/South_Georgia";
    public static final String ATLANTIC_STANLEY = "Atlantic/Stanley";
    public static final String ATLANTIC_ST_HELENA = "Atlantic/St_Helena";
    // Australia
    public static final String AUSTRALIA_ACT = "Australia/ACT";
    /**
     * Australia mixes city IDs with region and abbreviation IDs such as ACT, NSW and LHI. Those
     * abbreviations are already upper case, so for them the field name repeats the ID text after
     * the prefix.
     */
    public static final String AUSTRALIA_ADELAIDE = "Australia/Adelaide";
    public static final String AUSTRALIA_BRISBANE = "Australia/Brisbane";
    public static final String AUSTRALIA_BROKEN_HILL = "Australia/Broken_Hill";
    public static final String AUSTRALIA_CANBERRA = "Australia/Canberra";
    public static final String AUSTRALIA_CURRIE = "Australia/Currie";
    public static final String AUSTRALIA_DARWIN = "Australia/Darwin";
    public static final String AUSTRALIA_EUCLA = "Australia/Eucla";
    public static final String AUSTRALIA_HOBART = "Australia/Hobart";
    public static final String AUSTRALIA_LHI = "Australia/LHI";
    public static final String AUSTRALIA_LINDEMAN = "Australia/Lindeman";
    /**
     * Lord_Howe and the LHI entry above are separate values for the same island name, so a check
     * against one does not cover the other.
     */
    public static final String AUSTRALIA_LORD_HOWE = "Australia/Lord_Howe";
    public static final String AUSTRALIA_MELBOURNE = "Australia/Melbourne";
    public static final String AUSTRALIA_NORTH = "Australia/North";
    public static final String AUSTRALIA_NSW = "Australia/NSW";
    public static final String AUSTRALIA_PERTH = "Australia/Perth";
    public static final String AUSTRALIA_QUEENSLAND = "Australia/Queensland";
    public static final String AUSTRALIA_SOUTH = "Australia/South";
    public static final String AUSTRALIA_SYDNEY = "Australia/Sydney";
    public static final String AUSTRALIA_TASMANIA = "Australia/Tasmania";
    public static final String AUSTRALIA_VICTORIA = "Australia/Victoria";
    public static final String AUSTRALIA_WEST = "Australia/West";
    public static final String AUSTRALIA_YANCOWINNA = "Australia/Yancowinna";
    // Brazil
    public static final String BRAZIL_ACRE = "Brazil/Acre";
    /**
     * DeNoronha loses its inner capital in the field name DENORONHA. Brazil IDs use words such as
     * East and West rather than city names.
     */
    public static final String BRAZIL_DENORONHA = "Brazil/DeNoronha";
    public static final String BRAZIL_EAST = "Brazil/East";
    public static final String BRAZIL_WEST = "Brazil/West";
    // Canada
    public static final String CANADA_ATLANTIC = "Canada/Atlantic";
    public static final String CANADA_CENTRAL = "Canada/Central";
    public static final String CANADA_EASTERN = "Canada/Eastern";
    /**
     * East-Saskatchewan follows the hyphen rule, giving CANADA_EAST_SASKATCHEWAN.
     */
    public static final String CANADA_EAST_SASKATCHEWAN = "Canada/East-Saskatchewan";
    public static final String CANADA_MOUNTAIN = "Canada/Mountain";
    public static final String CANADA_NEWFOUNDLAND = "Canada/Newfoundland";
    public static final String CANADA_PACIFIC = "Canada/Pacific";
    public static final String CANADA_SASKATCHEWAN = "Canada/Saskatchewan";
    public static final String CANADA_YUKON = "Canada/Yukon";
    // Common
    public static final String CET = "CET";
    // Chile
    public static final String CHILE_CONTINENTAL = "Chile/Continental";
    /**
     * EasterIsland becomes EASTERISLAND without a separator, the same treatment as the other
     * camel-case IDs.
     */
    public static final String CHILE_EASTERISLAND = "Chile/EasterIsland";
    // Common
    public static final String CST6CDT = "CST6CDT";
    // Cuba
    public static final String CUBA = "Cuba";
    // Common
    public static final String EET = "EET";
    // Egypt
    public static final String EGYPT = "Egypt";
    // Eire
    public static final String EIRE = "Eire";
    // Common
    public static final String EST = "EST";
    /**
     * EST5EDT follows the POSIX pattern: a standard-time abbreviation, its offset in hours west of
     * UTC, then a daylight-time abbreviation. So 5 means five hours behind UTC in standard time.
     * The bare EST on the line above has no daylight part in its text.
     */
    public static final String EST5EDT = "EST5EDT";
    // Etc. timezones
    public static final String ETC_GMT = "Etc/GMT";
    /**
     * In Etc/GMT names the minus sign is dropped from the field name, so Etc/GMT-0 becomes
     * ETC_GMT0 and Etc/GMT-5 becomes ETC_GMT5. Etc/GMT-0 is a zero offset, like Etc/GMT.
     */
    public static final String ETC_GMT0 = "Etc/GMT-0";
    /**
     * Etc/GMT signs are inverted relative to the usual offset notation: Etc/GMT-1 is one hour
     * ahead of UTC. So ETC_GMT1 names UTC+1 and ETC_GMT14 names UTC+14. Reading these minus-group
     * field names as plain offsets gives both the right size and the right direction.
     */
    public static final String ETC_GMT1 = "Etc/GMT-1";
    public static final String ETC_GMT10 = "Etc/GMT-10";
    public static final String ETC_GMT11 = "Etc/GMT-11";
    public static final String ETC_GMT12 = "Etc/GMT-12";
    public static final String ETC_GMT13 = "Etc/GMT-13";
    public static final String ETC_GMT14 = "Etc/GMT-14";
    /**
     * Entries follow the text of the ID, so Etc/GMT-2 comes after Etc/GMT-14 rather than after
     * Etc/GMT-1. Finding an offset means scanning the group, not counting down it.
     */
    public static final String ETC_GMT2 = "Etc/GMT-2";
    public static final String ETC_GMT3 = "Etc/GMT-3";
    public static final String ETC_GMT4 = "Etc/GMT-4";
    public static final String ETC_GMT5 = "Etc/GMT-5";
    public static final String ETC_GMT6 = "Etc/GMT-6";
    public static final String ETC_GMT7 = "Etc/GMT-7";
    public static final String ETC_GMT8 = "Etc/GMT-8";
    public static final String ETC_GMT9 = "Etc/GMT-9";
    /**
     * A plus sign in an Etc/GMT ID becomes an underscore, so Etc/GMT+0 is ETC_GMT_0. In this group
     * the underscore stands for the plus sign, not for a path separator.
     */
    public static final String ETC_GMT_0 = "Etc/GMT+0";
    /**
     * With the inverted sign, Etc/GMT+1 is one hour behind UTC, so ETC_GMT_1 names UTC-1 and
     * ETC_GMT_12 names UTC-12. A reader who copies the plus from the value as an offset sign gets
     * the direction wrong.
     */
    public static final String ETC_GMT_1 = "Etc/GMT+1";
    public static final String ETC_GMT_10 = "Etc/GMT+10";
    public static final String ETC_GMT_11 = "Etc/GMT+11";
    /**
     * The two groups are not symmetric. The minus group reaches Etc/GMT-14 with fifteen entries, 0
     * to 14, while this plus group stops at Etc/GMT+12 with thirteen, 0 to 12.
     */
    public static final String ETC_GMT_12 = "Etc/GMT+12";
    public static final String ETC_GMT_2 = "Etc/GMT+2";
    public static final String ETC_GMT_3 = "Etc/GMT+3";
    public static final String ETC_GMT_4 = "Etc/GMT+4";
    public static final String ETC_GMT_5 = "Etc/GMT+5";
    public static final String ETC_GMT_6 = "Etc/GMT+6";
    public static final String ETC_GMT_7 = "Etc/GMT+7";
    public static final String ETC_GMT_8 = "Etc/GMT+8";
    public static final String ETC_GMT_9 = "Etc/GMT+9";
    /**
     * Greenwich, UCT, Universal, UTC and Zulu under Etc are further zero-offset names alongside
     * ETC_GMT, ETC_GMT0 and ETC_GMT_0. They are all different strings, so equality on the text
     * treats each one as distinct.
     */
    public static final String ETC_GREENWICH = "Etc/Greenwich";
    public static final String ETC_UCT = "Etc/UCT";
    public static final String ETC_UNIVERSAL = "Etc/Universal";
    public static final String ETC_UTC = "Etc/UTC";
    public static final String ETC_ZULU = "Etc/Zulu";
    // Europe
    public static final String EUROPE_AMSTERDAM = "Europe/Amsterdam";
    /**
     * Europe follows the same rule as the other areas: Europe/Isle_of_Man becomes
     * EUROPE_ISLE_OF_MAN, with the lower-case of upper-cased.
     */
    public static final String EUROPE_ANDORRA = "Europe/Andorra";
    public static final String EUROPE_ASTRAKHAN = "Europe/Astrakhan";
    public static final String EUROPE_ATHENS = "Europe/Athens";
    public static final String EUROPE_BELFAST = "Europe/Belfast";
    public static final String EUROPE_BELGRADE = "Europe/Belgrade";
    public static final String EUROPE_BERLIN = "Europe/Berlin";
    public static final String EUROPE_BRATISLAVA = "Europe/Bratislava";
    public static final String EUROPE_BRUSSELS = "Europe/Brussels";
    public static final String EUROPE_BUCHAREST = "Europe/Bucharest";
    public static final String EUROPE_BUDAPEST = "Europe/Budapest";
    public static final String EUROPE_BUSINGEN = "Europe/Busingen";
    public static final String EUROPE_CHISINAU = "Europe/Chisinau";
    public static final String EUROPE_COPENHAGEN = "Europe/Copenhagen";
    public static final String EUROPE_DUBLIN = "Europe/Dublin";
    public static final String EUROPE_GIBRALTAR = "Europe/Gibraltar";
    public static final String EUROPE_GUERNSEY = "Europe/Guernsey";
    public static final String EUROPE_HELSINKI = "Europe/Helsinki";
    public static final String EUROPE_ISLE_OF_MAN = "Europe/Isle_of_Man";
    /**
     * Istanbul appears both here and as ASIA_ISTANBUL, with different area prefixes and so
     * different values. TURKEY near the end is a third, single-word ID.
     */
    public static final String EUROPE_ISTANBUL = "Europe/Istanbul";
    public static final String EUROPE_JERSEY = "Europe/Jersey";
    public static final String EUROPE_KALININGRAD = "Europe/Kaliningrad";
    public static final String EUROPE_KIEV = "Europe/Kiev";
    public static final String EUROPE_KIROV = "Europe/Kirov";
    public static final String EUROPE_LISBON = "Europe/Lisbon";
    public static final String EUROPE_LJUBLJANA = "Europe/Ljubljana";
    public static final String EUROPE_LONDON = "Europe/London";
    public static final String EUROPE_LUXEMBOURG = "Europe/Luxembourg";
    public static final String EUROPE_MADRID = "Europe/Madrid";
    public static final String EUROPE_MALTA = "Europe/Malta";
    public static final String EUROPE_MARIEHAMN = "Europe/Mariehamn";
    public static final String EUROPE_MINSK = "Europe/Minsk";
    public static final String EUROPE_MONACO = "Europe/Monaco";
    public static final String EUROPE_MOSCOW = "Europe/Moscow";
    /**
     * Nicosia likewise appears under both Europe and Asia, and the field names differ only in the
     * prefix. Choosing a constant by city name alone is therefore ambiguous in this class.
     */
    public static final String EUROPE_NICOSIA = "Europe/Nicosia";
    public static final String EUROPE_OSLO = "Europe/Oslo";
    public static final String EUROPE_PARIS = "Europe/Paris";
    public static final String EUROPE_PODGORICA = "Europe/Podgorica";
    public static final String EUROPE_PRAGUE = "Europe/Prague";
    public static final String EUROPE_RIGA = "Europe/Riga";
    public static final String EUROPE_ROME = "Europe/Rome";
    public static final String EUROPE_SAMARA = "Europe/Samara";
    public static final String EUROPE_SAN_MARINO = "Europe/San_Marino";
    public static final String EUROPE_SARAJEVO = "Europe/Sarajevo";
    public static final String EUROPE_SIMFEROPOL = "Europe/Simferopol";
    public static final String EUROPE_SKOPJE = "Europe/Skopje";
    public static final String EUROPE_SOFIA = "Europe/Sofia";
    public static final String EUROPE_STOCKHOLM = "Europe/Stockholm";
    public static final String EUROPE_TALLINN = "Europe/Tallinn";
    public static final String EUROPE_TIRANE = "Europe/Tirane";
    public static final String EUROPE_TIRASPOL = "Europe/Tiraspol";
    public static final String EUROPE_ULYANOVSK = "Europe/Ulyanovsk";
    public static final String EUROPE_UZHGOROD = "Europe/Uzhgorod";
    public static final String EUROPE_VADUZ = "Europe/Vaduz";
    public static final String EUROPE_VATICAN = "Europe/Vatican";
    public static final String EUROPE_VIENNA = "Europe/Vienna";
    public static final String EUROPE_VILNIUS = "Europe/Vilnius";
    public static final String EUROPE_VOLGOGRAD = "Europe/Volgograd";
    public static final String EUROPE_WARSAW = "Europe/Warsaw";
    public static final String EUROPE_ZAGREB = "Europe/Zagreb";
    public static final String EUROPE_ZAPOROZHYE = "Europe/Zaporozhye";
    public static final String EUROPE_ZURICH = "Europe/Zurich";
    // GB / GMT
    public static final String GB = "GB";
    /**
     * GB-Eire follows the hyphen rule as GB_EIRE. GB on the line above and EIRE earlier are
     * single-word IDs kept as separate values.
     */
    public static final String GB_EIRE = "GB-Eire";
    public static final String GMT = "GMT";
    /**
     * GMT0 and GMT+0 are told apart in the field names only by the underscore that stands for the
     * plus: GMT0 holds GMT0 and GMT_0 holds GMT+0. Both are zero-offset names, next to plain GMT
     * and GREENWICH.
     */
    public static final String GMT0 = "GMT0";
    public static final String GMT_0 = "GMT+0";
    public static final String GREENWICH = "Greenwich";
    // Hongkong
    public static final String HONGKONG = "Hongkong";
    // Hawaii
    public static final String HST = "HST";
    // Iceland
    public static final String ICELAND = "Iceland";
    // Indian
    public static final String INDIAN_ANTANANARIVO = "Indian/Antananarivo";
    /**
     * Indian is an ocean area prefix, so these IDs cover islands such as Chagos and Mauritius. IDs
     * for the country India sit under Asia instead.
     */
    public static final String INDIAN_CHAGOS = "Indian/Chagos";
    public static final String INDIAN_CHRISTMAS = "Indian/Christmas";
    public static final String INDIAN_COCOS = "Indian/Cocos";
    public static final String INDIAN_COMORO = "Indian/Comoro";
    public static final String INDIAN_KERGUELEN = "Indian/Kerguelen";
    public static final String INDIAN_MAHE = "Indian/Mahe";
    public static final String INDIAN_MALDIVES = "Indian/Maldives";
    public static final String INDIAN_MAURITIUS = "Indian/Mauritius";
    public static final String INDIAN_MAYOTTE = "Indian/Mayotte";
    public static final String INDIAN_REUNION = "Indian/Reunion";
    // Iran
    public static final String IRAN = "Iran";
    // Israel
    public static final String ISRAEL = "Israel";
    // Jamaica
    public static final String JAMAICA = "Jamaica";
    // Japan
    public static final String JAPAN = "Japan";
    // Kwajalein
    public static final String KWAJALEIN = "Kwajalein";
    // Libya
    public static final String LIBYA = "Libya";
    // Common
    public static final String MET = "MET";
    // Mexico
    public static final String MEXICO_BAJANORTE = "Mexico/BajaNorte";
    /**
     * Mexico IDs use regional and general words. BajaNorte and BajaSur lose their inner capitals
     * in BAJANORTE and BAJASUR.
     */
    public static final String MEXICO_BAJASUR = "Mexico/BajaSur";
    public static final String MEXICO_GENERAL = "Mexico/General";
    // Common
    public static final String MST = "MST";
    /**
     * MST7MDT reads like EST5EDT: seven hours west of UTC in standard time, followed by a daylight
     * abbreviation. The bare MST above has no daylight part in its text. CST6CDT and PST8PDT
     * elsewhere use the same pattern with 6 and 8.
     */
    public static final String MST7MDT = "MST7MDT";
    // Navajo
    public static final String NAVAJO = "Navajo";
    // NZ
    public static final String NZ = "NZ";
    /**
     * NZ-CHAT follows the hyphen rule as NZ_CHAT, and its letters are already upper case in the
     * ID.
     */
    public static final String NZ_CHAT = "NZ-CHAT";
    // Pacific
    public static final String PACIFIC_APIA = "Pacific/Apia";
    /**
     * Pacific IDs cover islands and archipelagos. The same rule gives PACIFIC_PAGO_PAGO from
     * Pacific/Pago_Pago.
     */
    public static final String PACIFIC_AUCKLAND = "Pacific/Auckland";
    public static final String PACIFIC_BOUGAINVILLE = "Pacific/Bougainville";
    public static final String PACIFIC_CHATHAM = "Pacific/Chatham";
    public static final String PACIFIC_CHUUK = "Pacific/Chuuk";
    public static final String PACIFIC_EASTER = "Pacific/Easter";
    public static final String PACIFIC_EFATE = "Pacific/Efate";
    public static final String PACIFIC_ENDERBURY = "Pacific/Enderbury";
    public static final String PACIFIC_FAKAOFO = "Pacific/Fakaofo";
    public static final String PACIFIC_FIJI = "Pacific/Fiji";
    public static final String PACIFIC_FUNAFUTI = "Pacific/Funafuti";
    public static final String PACIFIC_GALAPAGOS = "Pacific/Galapagos";
    public static final String PACIFIC_GAMBIER = "Pacific/Gambier";
    public static final String PACIFIC_GUADALCANAL = "Pacific/Guadalcanal";
    public static final String PACIFIC_GUAM = "Pacific/Guam";
    public static final String PACIFIC_HONOLULU = "Pacific/Honolulu";
    public static final String PACIFIC_JOHNSTON = "Pacific/Johnston";
    public static final String PACIFIC_KIRITIMATI = "Pacific/Kiritimati";
    public static final String PACIFIC_KOSRAE = "Pacific/Kosrae";
    public static final String PACIFIC_KWAJALEIN = "Pacific/Kwajalein";
    public static final String PACIFIC_MAJURO = "Pacific/Majuro";
    public static final String PACIFIC_MARQUESAS = "Pacific/Marquesas";
    public static final String PACIFIC_MIDWAY = "Pacific/Midway";
    public static final String PACIFIC_NAURU = "Pacific/Nauru";
    public static final String PACIFIC_NIUE = "Pacific/Niue";
    public static final String PACIFIC_NORFOLK = "Pacific/Norfolk";
    public static final String PACIFIC_NOUMEA = "Pacific/Noumea";
    public static final String PACIFIC_PAGO_PAGO = "Pacific/Pago_Pago";
    public static final String PACIFIC_PALAU = "Pacific/Palau";
    public static final String PACIFIC_PITCAIRN = "Pacific/Pitcairn";
    public static final String PACIFIC_POHNPEI = "Pacific/Pohnpei";
    /**
     * Ponape and Pohnpei are both present as separate values, as are Truk and Chuuk further on. A
     * match on one spelling misses its pair.
     */
    public static final String PACIFIC_PONAPE = "Pacific/Ponape";
    public static final String PACIFIC_PORT_MORESBY = "Pacific/Port_Moresby";
    public static final String PACIFIC_RAROTONGA = "Pacific/Rarotonga";
    public static final String PACIFIC_SAIPAN = "Pacific/Saipan";
    /**
     * PACIFIC_SAMOA and US_SAMOA near the end carry different values, so the area prefix decides
     * which string is passed on.
     */
    public static final String PACIFIC_SAMOA = "Pacific/Samoa";
    public static final String PACIFIC_TAHITI = "Pacific/Tahiti";
    public static final String PACIFIC_TARAWA = "Pacific/Tarawa";
    public static final String PACIFIC_TONGATAPU = "Pacific/Tongatapu";
    public static final String PACIFIC_TRUK = "Pacific/Truk";
    public static final String PACIFIC_WAKE = "Pacific/Wake";
    public static final String PACIFIC_WALLIS = "Pacific/Wallis";
    public static final String PACIFIC_YAP = "Pacific/Yap";
    // Poland
    public static final String POLAND = "Poland";
    // Portugal
    public static final String PORTUGAL = "Portugal";
    // PRC
    public static final String PRC = "PRC";
    // Common
    public static final String PST8PDT = "PST8PDT";
    // ROC
    public static final String ROC = "ROC";
    // ROK
    public static final String ROK = "ROK";
    // Singapore
    public static final String SINGAPORE = "Singapore";
    // Turkey
    public static final String TURKEY = "Turkey";
    // Common
    public static final String UCT = "UCT";
    // Universal
    public static final String UNIVERSAL = "Universal";
    // US timezones
    public static final String US_ALASKA = "US/Alaska";
    /**
     * US IDs are named by state or region rather than by city. Each is a distinct string from the
     * America city IDs above, even where a place appears in both forms.
     */
    public static final String US_ALEUTIAN = "US/Aleutian";
    public static final String US_ARIZONA = "US/Arizona";
    public static final String US_CENTRAL = "US/Central";
    public static final String US_EASTERN = "US/Eastern";
    /**
     * East-Indiana and Indiana-Starke follow the hyphen rule, giving US_EAST_INDIANA and
     * US_INDIANA_STARKE.
     */
    public static final String US_EAST_INDIANA = "US/East-Indiana";
    public static final String US_HAWAII = "US/Hawaii";
    public static final String US_INDIANA_STARKE = "US/Indiana-Starke";
    public static final String US_MICHIGAN = "US/Michigan";
    public static final String US_MOUNTAIN = "US/Mountain";
    public static final String US_PACIFIC = "US/Pacific";
    public static final String US_SAMOA = "US/Samoa";
    // Common
    public static final String UTC = "UTC";
    // WET
    public static final String WET = "WET";
    // W-SU
    public static final String W_SU = "W-SU";
    // Zulu
    public static final String ZULU = "Zulu";
}
