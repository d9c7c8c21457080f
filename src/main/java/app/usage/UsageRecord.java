/*
 * An immutable trio of strings, the same three values that UsageTracker.Counter writes out as the
 * source, category and event columns.
 */
package app.usage;

/** One use of the app: who (source), what part (category) and which event. */
public final class UsageRecord {
    public final String source;
    public final String category;
    public final String event;

    public UsageRecord(String source, String category, String event) {
        this.source = source;
        this.category = category;
        this.event = event;
    }
}
