/*
 * Starts a tab from an id. withTitle or withSubtitle moves on to a TitledTabBuilder that carries
 * only that one text, and build makes a tab with just the id set.
 */
package app.ui.scroll.tabs;

public final class TabBuilder {
    public TabBuilder(int id,String title){
        this.id = id;
    }
    public int id;
    public TitledTabBuilder withTitle(String title) {
        return new TitledTabBuilder(this.id, title, 0, null);
    }

    public TitledTabBuilder withSubtitle(String subtitle) {
        return new TitledTabBuilder(this.id, null, 0, subtitle);
    }
    public Tab build(){
        return new Tab(id,null,0,null,null,null,0,null,0,null);
    }
}
