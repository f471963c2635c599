/*
 * Flattens sections, following each one's getNext chain, into the helper's list and numbers them
 * in order, giving each a block of 1000 IDs. getSection reverses that: an ID divided by 1000 names
 * the section, so ID 2345 resolves to the third section added since the last reset.
 */
package app.recycler.section;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TreeSectionHelper extends SectionHelper {

	public Map<Integer, BaseAdapter2> sectionsById = new TreeMap<>();//组ID与组的匹配
	public int nextId = 0;

	public TreeSectionHelper(AppState adapter, BaseAdapter2... sections) {
		super(adapter);
		// With a null array the section list stays empty, so reset only zeroes the state.
		if (sections == null) {
			reset();
		} else {
			this.sections.addAll(flatten(sections));
			addSections(this.sections);
		}
	}

	@Override
	public void assignIds(BaseAdapter2 section) {
		section.idOffset = nextId * 1000;//每组占1000个ID，以便与其他组不重复
		sectionsById.put(nextId, section);
		nextId++;
	}

	@Override
	public void clearIds() {
		sectionsById.clear();
		nextId = 0;
	}

	public List<BaseAdapter2> flatten(BaseAdapter2... section) {
		List<BaseAdapter2> list = new ArrayList<>();
		for (BaseAdapter2 s : section) {
			// Nested sections are collected through a new SectionWrapper that holds them, not
			// directly.
			if (s.nested) {
				SectionWrapper wrapper = new SectionWrapper();
				if (!s.wrappers.contains(wrapper)) {
					s.wrappers.add(wrapper);
				}
				wrapper.wrapped = s;
				collect(wrapper, list);
			} else {
				collect(s, list);
			}
		}
		return list;
	}

	public final void collect(BaseAdapter2 section, List<BaseAdapter2> list) {
		if (section == null) {
			return;
		}
		list.add(section);
		collect(section.getNext(), list);
	}

	@Override
	public BaseAdapter2 getSection(int position) {
		final int sectionID = position / 1000;
		if (!sectionsById.containsKey(sectionID)) {
			throw new RuntimeException("After the data changes, must be called notifyXXX");
		}
		return sectionsById.get(sectionID);
	}
}
