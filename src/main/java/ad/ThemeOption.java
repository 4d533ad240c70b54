/*
 * Marker type for theme settings; ThemeMode implements it.
 */
package ad;

public interface ThemeOption {
}
