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
    public final RingProgressView a;
    public final ViewGroup b;
    public final RelativeLayout c;
    public final RecyclerView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final ImageView i;
    public final ImageView j;

    private FragmentTimeBinding(View root) {
        this.root = root;
        a = root.findViewById(R.id.ringProgress);
        b = root.findViewById(R.id.flAd);
        c = root.findViewById(R.id.rlTime);
        d = root.findViewById(R.id.rvTimer);
        e = root.findViewById(R.id.tvRing);
        f = root.findViewById(R.id.tvStart);
        g = root.findViewById(R.id.tvTag);
        h = root.findViewById(R.id.tvTime);
        i = root.findViewById(R.id.ivAdd);
        j = root.findViewById(R.id.ivList);
    }

    public static FragmentTimeBinding bind(View root) {
        return new FragmentTimeBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
