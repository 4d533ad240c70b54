/*
 * Theme choices that implement ThemeOption, each holding a lowercase string such as "dark".
 */
package ad;

import org.jetbrains.annotations.NotNull;

public enum ThemeMode implements ThemeOption {
    SYSTEM("system"),
    LIGHT("light"),
    DARK("dark");


    @NotNull
    public final String value;

    ThemeMode(String str) {
        this.value = str;
    }
}
