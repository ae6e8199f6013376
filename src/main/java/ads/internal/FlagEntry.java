/*
 * Immutable holder tying an Option to a package name and an int, with no behaviour of its own.
 */
package ads.internal;

import options.Option;

public final class FlagEntry {
    private final Option option;
    private final String packageName;
    private final int values;

    public FlagEntry(Option option, String packageName, int values) {
        this.option = option;
        this.packageName = packageName;
        this.values = values;
    }
}
