/*
 * Inflates layout_alert_sale_confirmation and binds its two buttons and two text views to public
 * final fields on a LinearLayout root. The one-argument inflate delegates to the three-argument
 * one, which inflates, optionally attaches, and then hands the view to bind. Bind alone decides
 * whether every child is present and builds the instance.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class LayoutAlertSaleConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonCnfrmNo;

    @NonNull
    public final Button buttonCnfrmYes;

    @NonNull
    public final TextView tvHdr;

    @NonNull
    public final TextView tvMsg;

    /**
     * Reachable only from bind, after all four lookups returned non-null views.
     */
    private LayoutAlertSaleConfirmationBinding(@NonNull LinearLayout rootView,
                                               @NonNull Button buttonCnfrmNo,
                                               @NonNull Button buttonCnfrmYes,
                                               @NonNull TextView tvHdr,
                                               @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.buttonCnfrmNo = buttonCnfrmNo;
        this.buttonCnfrmYes = buttonCnfrmYes;
        this.tvHdr = tvHdr;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlertSaleConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlertSaleConfirmationBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies only layout params here, and false keeps the return value the new root.
        // attachToParent true with a null parent throws at parent.addView before bind runs.
        View root = inflater.inflate(R.layout.layout_alert_sale_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlertSaleConfirmationBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Lookups follow field order. If buttonCnfrmNo is found but button_cnfrm_yes is
            // missing, id holds R.id.button_cnfrm_yes when the block exits.
            id = R.id.button_cnfrm_No;
            Button buttonCnfrmNo = ViewBindings.findChildViewById(rootView, id);
            if (buttonCnfrmNo == null) {
                break missingId;
            }

            id = R.id.button_cnfrm_yes;
            Button buttonCnfrmYes = ViewBindings.findChildViewById(rootView, id);
            if (buttonCnfrmYes == null) {
                break missingId;
            }

            id = R.id.tv_hdr;
            TextView tvHdr = ViewBindings.findChildViewById(rootView, id);
            if (tvHdr == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // The root cast happens only once all four children exist. So bind on any root lacking
            // a child throws NullPointerException even if that root is not a LinearLayout.
            return new LayoutAlertSaleConfirmationBinding((LinearLayout) rootView, buttonCnfrmNo,
                    buttonCnfrmYes, tvHdr, tvMsg);
        }
        // The id saved at the failed step is resolved through rootView's resources to its name,
        // which makes the exception text readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
