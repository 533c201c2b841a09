/*
 * Attaches window insets to views on Android, either as padding via a pluggable applier or through
 * a listener wrapper. The two appliers turn an Insets value into view padding, and the second
 * keeps only the sides the view actually touches given its layout params. The listener wrapper
 * converts platform insets to the compat type and forwards them to the caller's listener. Before
 * API R it also calls a callback stored in a view tag, remembers the last insets, and either skips
 * or re-requests dispatch depending on whether they changed.
 */
package app.ui.insets;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lxj.xpopup.R;

public class WindowInsetsHelper {

    /**
     * Strategy that receives the target view and the insets to consume, so callers can choose how
     * insets become padding.
     */
    public interface InsetsApplier {
        void apply(View view, Insets insets);
    }

    /**
     * Pads every side by the full inset and replaces any existing padding.
     */
    public static final InsetsApplier paddingApplier = (view, insets) -> {
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
    };

    /**
     * Pads only the edges the view is anchored to, so a view pinned to one side is not pushed away
     * from the opposite side. Example: insets top=24, bottom=48 on a FrameLayout child with
     * gravity BOTTOM and wrap_content height gives padding top 0, bottom 48.
     */
    public static final InsetsApplier layoutPaddingApplier = (view, insets) -> {
        int paddingLeft = insets.left;
        int paddingRight = insets.right;
        int paddingTop = insets.top;
        int paddingBottom = insets.bottom;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lp;
            // ConstraintLayout 布局中的 View 需要特别处理一下
            if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                if (layoutParams.leftToLeft == ConstraintLayout.LayoutParams.PARENT_ID) {
                    paddingRight = 0;
                } else if (layoutParams.rightToRight == ConstraintLayout.LayoutParams.PARENT_ID) {
                    paddingLeft = 0;
                }
            }

            if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                if (layoutParams.topToTop == ConstraintLayout.LayoutParams.PARENT_ID) {
                    paddingBottom = 0;
                } else if (layoutParams.bottomToBottom == ConstraintLayout.LayoutParams.PARENT_ID) {
                    paddingTop = 0;
                }
            }
        } else {
            // Views with no FrameLayout gravity are treated as top-left.
            int gravity;
            if (lp instanceof FrameLayout.LayoutParams) {
                gravity = ((FrameLayout.LayoutParams) lp).gravity;
            } else {
                gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;
            }
            if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                gravity = Gravity.TOP | Gravity.LEFT;
            }
            // A view matching the parent width keeps both side paddings; centred gravity also
            // keeps both sides because neither case matches.
            if (lp.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                    case Gravity.RIGHT:
                        paddingLeft = 0;
                        break;
                    case Gravity.LEFT:
                        paddingRight = 0;
                        break;
                }
            }
            if (lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                    case Gravity.TOP:
                        paddingBottom = 0;
                        break;
                    case Gravity.BOTTOM:
                        paddingTop = 0;
                        break;
                }
            }
        }
        // Padding is overwritten rather than added to the view's existing padding.
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    };

    /**
     * Installs a wrapped insets listener on the target, or replaces it when the listener is null.
     * Pass preventApplyingSameInsets to return cached insets without calling the listener when a
     * pre-R dispatch repeats identical insets.
     */
    public static void applyWindowInsetsListener(@NonNull View target, @Nullable OnApplyWindowInsetsListener listener,
                                                 boolean preventApplyingSameInsets) {
        // Records the listener, or null, under a view tag on versions before R.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            target.setTag(R.id.tag_on_apply_window_listener, listener);
        }
        if (listener == null) {
            // With no listener, installs whatever platform listener is stored under the
            // animation-callback tag; when that tag is empty, the target's listener is cleared.
            target.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) target.getTag(R.id.tag_window_insets_animation_callback));
        } else {
            target.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                // Remember the previous dispatch so repeats can be detected; both start null, so
                // the first dispatch always counts as changed.
                @Nullable
                public WindowInsetsCompat lastCompat = null;
                @Nullable
                public WindowInsets lastInsets = null;

                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(insets, v);
                    boolean changed = true;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        // Before R the stored animation callback sees the raw insets on every
                        // dispatch, repeats included, before any comparison.
                        View.OnApplyWindowInsetsListener windowInsetsAnimationCallback = (View.OnApplyWindowInsetsListener) target.getTag(R.id.tag_window_insets_animation_callback);
                        if (windowInsetsAnimationCallback != null) {
                            windowInsetsAnimationCallback.onApplyWindowInsets(target, insets);
                        }
                        // Equal compat insets mean this dispatch is a repeat; this is false on the
                        // first call because lastCompat is null.
                        if (compat.equals(lastCompat)) {
                            if (preventApplyingSameInsets) {
                                return lastInsets;
                            } else {
                                changed = false;
                            }
                        }
                        lastCompat = compat;
                    }
                    // The caller's listener receives compat insets and its result becomes the
                    // returned platform insets.
                    WindowInsetsCompat windowInsetsCompat = listener.onApplyWindowInsets(v, compat);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        return windowInsetsCompat.toWindowInsets();
                    } else {
                        // A changed pre-R dispatch asks for one more pass. The next pass sees
                        // equal insets, so it returns the cached value or runs without
                        // re-requesting, which stops the loop.
                        if (changed) {
                            ViewCompat.requestApplyInsets(v);
                        }
                        lastInsets = windowInsetsCompat.toWindowInsets();
                        return lastInsets;
                    }
                }
            });
        }
    }
}
