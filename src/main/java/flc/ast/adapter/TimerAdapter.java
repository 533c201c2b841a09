/*
 * Binds each MyTimerBean to an item_timer row through BaseQuickAdapter, with hours, minutes and
 * seconds zero-padded to two digits, plus the tag.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Locale;

import flc.ast.bean.MyTimerBean;
import loya.dazz.prro.R;

/** A timer item: its duration as HH:mm:ss and its tag. */
public class TimerAdapter extends BaseQuickAdapter<MyTimerBean, BaseViewHolder> {

    public TimerAdapter() {
        super(R.layout.item_timer);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyTimerBean item) {
        // Locale.US keeps ASCII digits on any device locale; a field of 100 or more prints in
        // full, e.g. 100:05:00.
        holder.setText(R.id.tvItemTime, String.format(Locale.US, "%02d:%02d:%02d", item.getHour(), item.getMinute(), item.getSecond()));
        holder.setText(R.id.tvItemTag, item.getTag());
    }
}
