/*
 * Builds a Tab from an id, title and subtitle, leaving type, text colour and sort order at zero.
 */
package app.ui.scroll.tabs;

public final class TitledTabBuilder {
    public int id;
    public String subtitle;
    public String title;

    public TitledTabBuilder(int id, String title, int iconResId, String subtitle) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }

    public Tab build() {
        return new Tab(id, title, 0, subtitle, null, null, 0, null, 0, null);
    }
}
