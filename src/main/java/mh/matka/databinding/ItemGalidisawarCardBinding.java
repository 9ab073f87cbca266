/*
 * Binds the item_galidisawar_card layout, whose root is a CardView, to typed fields for its child
 * views. The inflate overloads build the tree from that layout and pass the root to bind. bind
 * looks up each child id in a fixed order, throws on the first one that is absent, and otherwise
 * hands every view to the private constructor. Unlike ActivityWithdrawFundBinding it carries no
 * nullness annotations, but a returned instance still holds only views that were found.
 */
package mh.matka.databinding;

import mh.matka.R;

public final class ItemGalidisawarCardBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The CardView given to bind; getRoot returns this same object.
     */
    private final androidx.cardview.widget.CardView rootView;

    public final android.widget.FrameLayout infoIcon;

    public final android.widget.LinearLayout llChart;

    public final android.widget.LinearLayout lvCloseTime;

    public final android.widget.ImageView marketIcon;

    public final android.widget.TextView marketId;

    public final android.widget.TextView marketName;

    public final android.widget.TextView marketStatus;

    public final android.widget.LinearLayout playBar;

    public final android.widget.TextView tvTime;

    public final android.widget.TextView tvTime2;

    /**
     * Typed as plain View, so a view of any class with this id is accepted and no cast can fail
     * for it.
     */
    public final android.view.View viewAccent;

    /**
     * Private; only bind creates instances, and only after all lookups have succeeded.
     */
    private ItemGalidisawarCardBinding(
        androidx.cardview.widget.CardView rootView,
        android.widget.FrameLayout infoIcon,
        android.widget.LinearLayout llChart,
        android.widget.LinearLayout lvCloseTime,
        android.widget.ImageView marketIcon,
        android.widget.TextView marketId,
        android.widget.TextView marketName,
        android.widget.TextView marketStatus,
        android.widget.LinearLayout playBar,
        android.widget.TextView tvTime,
        android.widget.TextView tvTime2,
        android.view.View viewAccent) {
        this.rootView = rootView;
        this.infoIcon = infoIcon;
        this.llChart = llChart;
        this.lvCloseTime = lvCloseTime;
        this.marketIcon = marketIcon;
        this.marketId = marketId;
        this.marketName = marketName;
        this.marketStatus = marketStatus;
        this.playBar = playBar;
        this.tvTime = tvTime;
        this.tvTime2 = tvTime2;
        this.viewAccent = viewAccent;
    }

    @Override
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    public static ItemGalidisawarCardBinding inflate(android.view.LayoutInflater inflater) {
        return ItemGalidisawarCardBinding.inflate(inflater, null, false);
    }

    public static ItemGalidisawarCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned root is the card itself, not parent, while a
        // given parent still supplies layout parameters; parent must be non-null if attachToParent
        // is true.
        android.view.View root = inflater.inflate(R.layout.item_galidisawar_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemGalidisawarCardBinding.bind(root);
    }

    public static ItemGalidisawarCardBinding bind(android.view.View rootView) {
        int id;
        // Any null lookup breaks to the throw with id still naming that view; the constructor is
        // reached only when every lookup succeeds.
        missingId: {
            id = R.id.infoIcon;
            android.widget.FrameLayout infoIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }
            // The field is llChart but the resource id is ll_chart, so renaming the id in the
            // layout means changing this reference, not the field.
            id = R.id.ll_chart;
            android.widget.LinearLayout llChart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llChart == null) {
                break missingId;
            }
            id = R.id.lvCloseTime;
            android.widget.LinearLayout lvCloseTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lvCloseTime == null) {
                break missingId;
            }
            id = R.id.marketIcon;
            android.widget.ImageView marketIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (marketIcon == null) {
                break missingId;
            }
            id = R.id.marketId;
            android.widget.TextView marketId = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (marketId == null) {
                break missingId;
            }
            id = R.id.marketName;
            android.widget.TextView marketName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (marketName == null) {
                break missingId;
            }
            id = R.id.marketStatus;
            android.widget.TextView marketStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (marketStatus == null) {
                break missingId;
            }
            id = R.id.playBar;
            android.widget.LinearLayout playBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (playBar == null) {
                break missingId;
            }
            id = R.id.tvTime;
            android.widget.TextView tvTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tvTime2;
            android.widget.TextView tvTime2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTime2 == null) {
                break missingId;
            }
            id = R.id.viewAccent;
            android.view.View viewAccent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewAccent == null) {
                break missingId;
            }
            // Casts the root to CardView, which throws ClassCastException if the tree is rooted at
            // another type.
            return new ItemGalidisawarCardBinding((androidx.cardview.widget.CardView) rootView, infoIcon, llChart, lvCloseTime, marketIcon, marketId, marketName, marketStatus, playBar, tvTime, tvTime2, viewAccent);
        }
        // getResourceName gives the full name, for example one ending in id/tvTime2 if that was
        // the failed lookup, so the exception identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
