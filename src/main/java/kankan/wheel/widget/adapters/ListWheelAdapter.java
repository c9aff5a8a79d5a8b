/*
 * Adapts a List to a wheel text adapter. Each index maps to its element's text and the count
 * follows the list size. changeDatas swaps in a new list and raises a data-changed event.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

import java.util.List;

/**
 * Utility wheel adapter.
 * 
 * @param <T> the element type
 */
public class ListWheelAdapter<T> extends AbstractWheelTextAdapter {
	
	/**
	 * The list is held by reference, so later changes to the caller's list show through both
	 * counts and texts.
	 */
	private List<T> items;
    
    /**
     * Constructor
     * @param items the items
     */
    public ListWheelAdapter(Context context, List<T> items) {
    	super(context);
    	this.items = items;
    }

	/* (non-Javadoc)
	 * @see kankan.wheel.widget.adapters.WheelViewAdapter#getItemText(int)
	 */
	@Override
	public CharSequence getItemText(int index) {
		// Out-of-range indices, such as -1 or size(), yield null instead of throwing.
		if (index >= 0 && index < items.size()) {
			T item = items.get(index);
			if (item instanceof CharSequence) {
				return (CharSequence) item;
			}
			return item.toString();
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see kankan.wheel.widget.adapters.WheelViewAdapter#getItemsCount()
	 */
	@Override
	public int getItemsCount() {
		return items.size();
	}

	/**
	 * Unlike getItemText there is no bounds check here, so List.get decides what happens for a bad
	 * index.
	 */
	public T getItemObject(int index){
		return items.get(index);
	}

	public void changeDatas(List<T> list){
		items = list;
		notifyDataChangedEvent();
	}
}
