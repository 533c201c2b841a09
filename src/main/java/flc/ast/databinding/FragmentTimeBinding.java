/*
 * View binding for the countdown screen. bind takes an already inflated root and looks up each
 * view by id once. Each view is kept in a public final field, so callers reach the views without
 * repeated findViewById calls. Inflating and attaching the root stay with the caller.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import flc.ast.view.RingProgressView;
import loya.dazz.prro.R;

/** Binding for fragment_time.xml, written by hand. */
public class FragmentTimeBinding implements ViewBinding {

    private final View root;
    public final RingProgressView ringProgress;
    public final ViewGroup flAd;
    public final RelativeLayout rlTime;
    public final RecyclerView rvTimer;
    public final TextView tvRing;
    public final TextView tvStart;
    public final TextView tvTag;
    public final TextView tvTime;
    public final ImageView ivAdd;
    public final ImageView ivList;

    /**
     * Each lookup searches root's subtree. An id absent from the inflated layout leaves that field
     * null, and nothing here checks for that.
     */
    private FragmentTimeBinding(View root) {
        this.root = root;
        ringProgress = root.findViewById(R.id.ringProgress);
        flAd = root.findViewById(R.id.flAd);
        rlTime = root.findViewById(R.id.rlTime);
        rvTimer = root.findViewById(R.id.rvTimer);
        tvRing = root.findViewById(R.id.tvRing);
        tvStart = root.findViewById(R.id.tvStart);
        tvTag = root.findViewById(R.id.tvTag);
        tvTime = root.findViewById(R.id.tvTime);
        ivAdd = root.findViewById(R.id.ivAdd);
        ivList = root.findViewById(R.id.ivList);
    }

    /**
     * The only way to build one, since the constructor is private; it inflates nothing itself.
     */
    public static FragmentTimeBinding bind(View root) {
        return new FragmentTimeBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
