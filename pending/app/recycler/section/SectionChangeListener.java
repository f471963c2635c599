/*
 * Callbacks a section raises when its items change, giving counts and positions local to that
 * section, which SectionHelper translates for the adapter.
 */
package app.recycler.section;

public interface SectionChangeListener {

	void onItemRangeRemoved(BaseAdapter2 section, int localPosition, int count);

	void onItemRangeChanged(BaseAdapter2 section, int localPosition, int count, int startPosition);

	void onItemRangeInserted(BaseAdapter2 section, int localPosition, int count);

	void onItemRangeChangedWithPayload(BaseAdapter2 section, int localPosition, int count, int startPosition, Object payload);

	void onDataSetChanged(BaseAdapter2 section);

}
