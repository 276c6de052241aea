// Stand-in for the Bukkit API (not served by Maven Central): this plug-in passes no flags.
package org.bukkit.boss;

public enum BarFlag
{
}
