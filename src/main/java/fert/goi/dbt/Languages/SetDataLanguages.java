/*
 * Plain holder for one language entry with four String values: an id, a name, an English name and
 * a combined string, each with a getter and setter.
 */
package fert.goi.dbt.Languages;

public class SetDataLanguages
{
    private String languageId;
    private String language;
    private String languageEng;
    private String languagePLUSlanguageEng;

    /**
     * A fresh instance holds empty strings rather than nulls, so its getters return non-null
     * values until a setter or the other constructor passes null.
     */
    public SetDataLanguages()
    {
        languageId = "";
        language = "";
        languageEng = "";
        languagePLUSlanguageEng = "";
    }

    /**
     * Stores the values as given; the combined string is not built from the two names here, so
     * callers must keep it consistent.
     */
    public SetDataLanguages(String languageId, String language, String languageEng, String languagePLUSlanguageEng)
    {

        this.languageId = languageId;
        this.language = language;
        this.languageEng = languageEng;
        this.languagePLUSlanguageEng = languagePLUSlanguageEng;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageEng() {
        return languageEng;
    }

    public void setLanguageEng(String languageEng) {
        this.languageEng = languageEng;
    }

    /**
     * The accessors for the combined field begin with a lowercase letter, unlike the others, and
     * callers must use these exact names.
     */
    public String getlanguagePLUSlanguageEng() {
        return languagePLUSlanguageEng;
    }

    public void setlanguagePLUSlanguageEng(String languagePLUSlanguageEng) {
        this.languagePLUSlanguageEng = languagePLUSlanguageEng;
    }
}
