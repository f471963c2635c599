/*
 * Resolves an integer position or ID to the section owning it.
 */
package app.recycler.section;

public interface SectionLookup {

	BaseAdapter2 getSection(int position);

}
