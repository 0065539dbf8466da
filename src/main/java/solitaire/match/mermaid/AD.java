/*
 * Holds one shared static int, currentLevel, that any class can read or write.
 */
package solitaire.match.mermaid;

public class AD {
    public static int currentLevel;
}
