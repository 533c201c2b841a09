/*
 * Exposes a list of strings to a wheel picker by count and index. It keeps the list's reference,
 * so later changes show through.
 */
package wheel;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class ListWheelAdapter implements WheelAdapter<String> {

    private final List<String> items;

    public ListWheelAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        return items.get(index);
    }
}
