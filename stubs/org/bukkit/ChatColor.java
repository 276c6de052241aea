// Stand-in for the Bukkit API (not served by Maven Central): only what this plug-in calls.
package org.bukkit;

/** The chat colours this plug-in uses; each prints as the section sign and its code. */
public enum ChatColor
{
    AQUA('b'), GREEN('a'), RED('c');

    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
    private final char code;

    ChatColor(char code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return "\u00a7" + code;
    }

    /** Turns altColorChar followed by a colour or format code into the section sign and that code. */
    public static String translateAlternateColorCodes(char altColorChar, String text)
    {
        char[] chars = text.toCharArray();
        for (int i = 0; i + 1 < chars.length; i++)
        {
            if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) >= 0)
            {
                chars[i] = '\u00a7';
            }
        }
        return new String(chars);
    }
}
