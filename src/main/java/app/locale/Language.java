/*
 * Lists two languages, each carrying its lowercase language code string.
 */
package app.locale;

import androidx.annotation.NonNull;

public enum Language {
    RU("ru"),
    EN("en");

    @NonNull
    public final String code;

    Language(@NonNull String code) {
        this.code = code;
    }
}
