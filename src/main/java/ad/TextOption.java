package ad;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Text with display styling. Color getters return boxed Integers that may be null, so callers must
 * check before unboxing. There are two getHighlightedBgColor overloads: one takes a Context, the
 * other takes none.
 */
public interface TextOption {

    /**
     * Returns the text string
     *
     * @return text string
     */
    @NotNull
    String getText();

    /**
     * Returns {@code true} if the text should be displayed in bold.
     *
     * @return {@code true} if the text should be displayed in bold text, otherwise {@code false}
     */
    boolean isBold();

    /**
     * Returns the color of text.
     *
     * @param context The application's environment.
     * @return The color of text or null.
     */
    Integer getTextColor(@NotNull Context context);

    /**
     * Returns the background color of text.
     *
     * @param context The application's environment.
     * @return The background color of text or null.
     */
    Integer getBgColor(@NotNull Context context);

    /**
     * Returns the highlighted background color of text.
     *
     * @param context The application's environment.
     * @return The highlighted background color of text or null.
     */
    Integer getHighlightedBgColor(@NotNull Context context);

    /**
     * Returns the border color of text.
     *
     * @param context The application's environment.
     * @return The border color of text or null.
     */
    Integer getBorderColor(@NotNull Context context);
    /**
     * Returns the highlighted background color of text.
     *
     * @return The highlighted background color of text or null.
     */
    Integer getHighlightedBgColor();
}
