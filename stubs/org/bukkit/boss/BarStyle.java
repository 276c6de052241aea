// Stand-in for the Bukkit API (not served by Maven Central): only what this plug-in calls.
package org.bukkit.boss;

public enum BarStyle
{
    SEGMENTED_10, SEGMENTED_20
}
