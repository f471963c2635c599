/*
 * Maps global adapter positions to the sections that own them and relays section change events to
 * the adapter. addSections gets IDs for each section through the subclass hooks, registers this
 * helper as its observer and lays sections end to end, so each startPosition is the running
 * itemCount. reset clears IDs, the lookup cache and the total, then rebuilds from sections. The
 * insert, remove and full-change callbacks call reset before notifying, so positions reflect the
 * new sizes. findSection caches each answer by global position until the next reset.
 */
package app.recycler.section;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SectionHelper implements SectionLookup, SectionChangeListener {

	public int itemCount;//当前总条目
	public Map<Integer, BaseAdapter2> positionCache = new HashMap<>();
	public List<BaseAdapter2> sections = new ArrayList<>();//记录组
	public List<Integer> positions = new ArrayList<>();//记位
	public final AppState adapter;

	public SectionHelper(AppState adapter) {
		this.adapter = adapter;
	}

	/**
	 * 将起点条目转换到局部条目
	 *
	 * @param section 条目对应的组
	 * @param position 起点条目位置
	 * @return 局部条目位置，同组内的局部条目从0开始
	 */
	public int toLocalPosition(BaseAdapter2 section, int position) {
		// Example: a section starting at 5 with 3 items maps global 6 to local 1, while global 8
		// falls outside and throws.
		final int localPosition = position - section.startPosition;
		final int count = section.getItemCount();
		if (localPosition < 0 || localPosition >= count) {
			throw new RuntimeException("After the data changes, must be called notifyXXX");
		}
		return localPosition;
	}

	//先重新计算所有组的起点，再通知适配器
	@Override
	public void onItemRangeRemoved(BaseAdapter2 section, int localPosition, int count) {
		reset();
		int startPosition = localPosition + section.startPosition;
		adapter.notifyItemRangeRemoved(startPosition, count);
		// Every item from the removal point to the end has shifted, so they are redrawn with a
		// size-update payload; itemCount is already the new total after reset.
		adapter.notifyItemRangeChanged(startPosition, itemCount - startPosition, "AdapterHelpImpl_ADAPTER_SIZE_UPDATE_PAYLOAD");
	}

	@Override
	public void onItemRangeChanged(BaseAdapter2 section, int localPosition, int count, int startPosition) {
		adapter.notifyItemRangeChanged(startPosition, count);
	}

	@Override
	public void onItemRangeInserted(BaseAdapter2 section, int localPosition, int count) {
		reset();
		int startPosition = localPosition + section.startPosition;
		// An insert at global position 0 gets no insert notice, only the range change below.
		if (startPosition > 0) {
			adapter.notifyItemRangeInserted(startPosition, count);
		}
		adapter.notifyItemRangeChanged(startPosition, itemCount - startPosition, "AdapterHelpImpl_ADAPTER_SIZE_UPDATE_PAYLOAD");
	}

	@Override
	public void onItemRangeChangedWithPayload(BaseAdapter2 section, int localPosition, int count, int startPosition, Object payload) {
		adapter.notifyItemRangeChanged(startPosition, count, payload);
	}

	@Override
	public void onDataSetChanged(BaseAdapter2 section) {
		reset();
		adapter.notifyDataSetChanged();
	}

	//为每个组分配ID、注册监听并计算其起点
	public void addSections(List<BaseAdapter2> sections) {
		if (sections == null || sections.isEmpty()) {
			return;
		}
		for (BaseAdapter2 section : sections) {
			assignIds(section);
			// Avoids registering twice, since reset runs this again for sections that already
			// observe this helper.
			if (!section.observers.contains(this)) {
				section.observers.add(this);
			}
			section.startPosition = itemCount;
			itemCount += section.getItemCount();
			List<Integer> rangePositions = new ArrayList<>();
			final int size = section.getItemCount();
			//只遍历，不收集位置
			for (int i = 0; i < size; i++) {
			}
			positions.addAll(rangePositions);
		}
		Collections.sort(positions);
	}

	public void reset() {
		clearIds();
		positionCache.clear();
		positions.clear();
		itemCount = 0;
		addSections(sections);
	}

	public abstract void clearIds();

	public abstract void assignIds(BaseAdapter2 section);

	/**
	 * 根据起点查找所占组
	 *
	 * @param globalPosition 起点位置
	 * @return 组
	 */
	public BaseAdapter2 findSection(int globalPosition) {
		// Cached entries go stale when section sizes change, so reset clears them.
		if (positionCache.containsKey(globalPosition)) {
			return positionCache.get(globalPosition);
		}
		BaseAdapter2 section = null;
		for (BaseAdapter2 item : sections) {
			if (globalPosition >= item.startPosition
					&& globalPosition < item.startPosition + item.getItemCount()) {
				section = item;
				break;
			}
		}
		if (section == null) {
			throw new RuntimeException("After the data changes, must be called notifyXXX");
		}
		positionCache.put(globalPosition, section);
		return section;
	}
}
