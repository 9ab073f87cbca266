/*
 * Wraps the item_rate_box layout, rooted at a LinearLayout, and exposes its tvRange and tvType
 * text views. bind looks them up in that order and throws on the first missing one. Both inflate
 * overloads route through bind.
 */
package mh.matka.databinding;

import mh.matka.R;

public final class ItemRateBoxBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final android.widget.TextView tvRange;

    public final android.widget.TextView tvType;

    private ItemRateBoxBinding(
        android.widget.LinearLayout rootView,
        android.widget.TextView tvRange,
        android.widget.TextView tvType) {
        this.rootView = rootView;
        this.tvRange = tvRange;
        this.tvType = tvType;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ItemRateBoxBinding inflate(android.view.LayoutInflater inflater) {
        return ItemRateBoxBinding.inflate(inflater, null, false);
    }

    public static ItemRateBoxBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Adds the root to parent itself after an unattached inflate, so the binding's root is the
        // LinearLayout rather than parent; parent must be non-null if attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.item_rate_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemRateBoxBinding.bind(root);
    }

    public static ItemRateBoxBinding bind(android.view.View rootView) {
        // If tvRange is missing, id still equals R.id.tvRange at the break, so the message names
        // tvRange and tvType is never checked.
        int id;
        missingId: {
            id = R.id.tvRange;
            android.widget.TextView tvRange = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvRange == null) {
                break missingId;
            }
            id = R.id.tvType;
            android.widget.TextView tvType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }
            // Throws ClassCastException if the tree passed in is not rooted at a LinearLayout.
            return new ItemRateBoxBinding((android.widget.LinearLayout) rootView, tvRange, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
