/*
 * Gives typed access to the two text views of the item_game_result_history layout, whose root is a
 * CardView. inflate builds the tree and passes its root to bind. bind finds marketName and then
 * resultText, throws a NullPointerException naming the first absent id, and otherwise constructs
 * the binding.
 */
package mh.matka.databinding;

import mh.matka.R;

public final class ItemGameResultHistoryBinding implements androidx.viewbinding.ViewBinding {
    private final androidx.cardview.widget.CardView rootView;

    public final android.widget.TextView marketName;

    public final android.widget.TextView resultText;

    private ItemGameResultHistoryBinding(
        androidx.cardview.widget.CardView rootView,
        android.widget.TextView marketName,
        android.widget.TextView resultText) {
        this.rootView = rootView;
        this.marketName = marketName;
        this.resultText = resultText;
    }

    @Override
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    public static ItemGameResultHistoryBinding inflate(android.view.LayoutInflater inflater) {
        return ItemGameResultHistoryBinding.inflate(inflater, null, false);
    }

    public static ItemGameResultHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root to parent only on request, so the card root is
        // what gets bound; parent must be non-null when attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.item_game_result_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemGameResultHistoryBinding.bind(root);
    }

    public static ItemGameResultHistoryBinding bind(android.view.View rootView) {
        int id;
        missingId: {
            id = R.id.marketName;
            android.widget.TextView marketName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (marketName == null) {
                // Breaking here leaves id equal to R.id.marketName, so resultText is never looked
                // up and the message names marketName.
                break missingId;
            }
            id = R.id.resultText;
            android.widget.TextView resultText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }
            // The cast requires the tree to be rooted at a CardView, otherwise ClassCastException
            // is thrown.
            return new ItemGameResultHistoryBinding((androidx.cardview.widget.CardView) rootView, marketName, resultText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
