/*
 * Gives each grid item its span count from the owning section, which returns a column count that
 * is divided into the grid's span count.
 */
package app.recycler.section;

import androidx.recyclerview.widget.GridLayoutManager;

public class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	public final SectionHelper helper;
	public final GridLayoutManager layoutManager;

	public SpanSizeLookup(SectionHelper helper, GridLayoutManager layoutManager) {
		this.helper = helper;
		this.layoutManager = layoutManager;
	}

	@Override
	public int getSpanSize(int position) {
		final BaseAdapter2 section = helper.findSection(position);
		section.spanCount = layoutManager.getSpanCount();
		if (section.spanCount > 1) {
			int size = section.getSpanSize(position - section.startPosition);
			// Example: 6 spans with 3 columns gives each item 2 spans, while 4 columns throws.
			if (section.spanCount % size != 0) {
				throw new RuntimeException("最大列数必须是所取列数的整数倍");
			}
			return section.spanCount / size;
		}
		return 1;
	}
}
