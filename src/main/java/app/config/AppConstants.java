/*
 * Holds a shared log tag, "PAY-SDK", as a mutable static field.
 */
package app.config;

public class AppConstants {
    public static String defaultTag = "PAY-SDK";
}
