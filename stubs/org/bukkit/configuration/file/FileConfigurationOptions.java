// Stand-in for the Bukkit API, which no registry here serves: only what NameColours calls.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

    /** This stand-in holds no defaults, so there is nothing to copy. */
    public FileConfigurationOptions copyDefaults(boolean value) {
        return this;
    }
}
