/*
 * Inflates the layout_alert layout and keeps typed handles to its children inside a LinearLayout
 * root: two buttons, a GIF view, a text view and a WebView. Inflation goes through bind, which
 * checks the five children in field order and fails on the first absent one, so a binding never
 * exists with a missing view. The instance only hands out these references and holds no other
 * state.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonAlertAccept;

    @NonNull
    public final Button buttonAlertDecline;

    /**
     * GifImageView comes from the pl.droidsonroids.gif library. A view of another class under
     * R.id.gif_thumb would fail the implicit cast when bind assigns the lookup result.
     */
    @NonNull
    public final GifImageView gifThumb;

    @NonNull
    public final TextView tvFaqQues;

    @NonNull
    public final WebView webVw;

    private LayoutAlertBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAlertAccept,
                               @NonNull Button buttonAlertDecline, @NonNull GifImageView gifThumb,
                               @NonNull TextView tvFaqQues, @NonNull WebView webVw) {
        this.rootView = rootView;
        this.buttonAlertAccept = buttonAlertAccept;
        this.buttonAlertDecline = buttonAlertDecline;
        this.gifThumb = gifThumb;
        this.tvFaqQues = tvFaqQues;
        this.webVw = webVw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives no parent, so the caller decides later where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlertBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given only for layout params. Passing true would make inflate return the
        // parent rather than the new view, so attaching is done with addView and bind always
        // receives the inflated root itself.
        View root = inflater.inflate(R.layout.layout_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlertBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        // Lookups run in field order, so if both buttons are missing only button_alert_Accept is
        // reported.
        missingId: {
            id = R.id.button_alert_Accept;
            Button buttonAlertAccept = ViewBindings.findChildViewById(rootView, id);
            if (buttonAlertAccept == null) {
                break missingId;
            }

            id = R.id.button_alert_Decline;
            Button buttonAlertDecline = ViewBindings.findChildViewById(rootView, id);
            if (buttonAlertDecline == null) {
                break missingId;
            }

            id = R.id.gif_thumb;
            GifImageView gifThumb = ViewBindings.findChildViewById(rootView, id);
            if (gifThumb == null) {
                break missingId;
            }

            id = R.id.tv_faq_ques;
            TextView tvFaqQues = ViewBindings.findChildViewById(rootView, id);
            if (tvFaqQues == null) {
                break missingId;
            }

            id = R.id.webVw;
            WebView webVw = ViewBindings.findChildViewById(rootView, id);
            if (webVw == null) {
                break missingId;
            }

            // The cast comes after all lookups. A root that is not a LinearLayout but lacks a
            // child reports the child first; otherwise the cast throws ClassCastException.
            return new LayoutAlertBinding((LinearLayout) rootView, buttonAlertAccept,
                    buttonAlertDecline, gifThumb, tvFaqQues, webVw);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown rather than returning null, keeping the @NonNull promise
        // on bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
