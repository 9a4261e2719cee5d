/*
 * Puts a paid plan in front of the user menu. onCreate wires the views and starts loading up to
 * two plans, and the user picks one before the subscribe button starts payment. The start-payment
 * answer goes one of three ways: straight to an entitlement recheck, into the PayU checkout, or to
 * a message. Checkout success, or a cancel with a payment pending, also ends in that recheck. The
 * recheck stores its answer in UserSession and then opens the user menu, keeps this screen with
 * the expiry shown, or opens the locked screen. selectedPlan is the shared state that setBusy
 * reads before it re-enables the subscribe button.
 */
package com.dortazo.payu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import fert.goi.dbt.R;
import fert.goi.dbt.UserMenu.UserMenuActivity;

/**
 * Payment screen shown when the entitlement check asks for payment.
 *
 * Shows the plans from plans.php (first = monthly card, second = yearly card), starts the chosen
 * plan through start_payment.php, opens PayU checkout when the server asks for it, and then
 * checks the entitlement again: granted → user menu, still unpaid → stays here, otherwise locked.
 */
public class SubscriptionGateActivity extends AppCompatActivity {

    private UserSession session;
    private TextView tvUserInfo, tvExpiry;
    private Button btnMonthly, btnYearly, btnSubscribe;
    private ProgressBar progressBar;
    private View monthlyCard, yearlyCard;
    /**
     * monthlyPlan and yearlyPlan stay null until loadPlans fills them, and selectedPlan stays null
     * until a plan button is clicked.
     */
    private BackendApiService.Plan monthlyPlan, yearlyPlan, selectedPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_gate);

        session = new UserSession(this);
        tvUserInfo = findViewById(R.id.tvUserInfo);
        tvExpiry = findViewById(R.id.tvExpiry);
        btnMonthly = findViewById(R.id.btnMonthly);
        btnYearly = findViewById(R.id.btnYearly);
        btnSubscribe = findViewById(R.id.btnSubscribe);
        progressBar = findViewById(R.id.progressBar);
        monthlyCard = findViewById(R.id.monthlyCard);
        yearlyCard = findViewById(R.id.yearlyCard);

        tvUserInfo.setText("Retailer ID: " + session.getRetailerId() + "\nMobile: " + session.getMobile());
        tvExpiry.setText("Your subscription is not active.");
        // Both cards stay hidden and subscribe stays disabled until plans arrive and one is
        // chosen, because a card is made visible only after loadPlans has assigned its plan.
        monthlyCard.setVisibility(View.GONE);
        yearlyCard.setVisibility(View.GONE);
        btnSubscribe.setEnabled(false);

        // The lambdas read the plan fields when clicked, not when registered, so they see the
        // plans that loadPlans assigns later.
        btnMonthly.setOnClickListener(v -> selectPlan(monthlyPlan, btnMonthly));
        btnYearly.setOnClickListener(v -> selectPlan(yearlyPlan, btnYearly));
        btnSubscribe.setOnClickListener(v -> startPayment());

        FloatingActionButton fabWhatsapp = findViewById(R.id.fab_whatsapp);
        fabWhatsapp.setOnClickListener(v -> openWhatsApp());

        // The fetch is asynchronous, so the screen is shown with the spinner while the plans load.
        loadPlans();
    }

    /**
     * Maps the returned list by position: index 0 fills the monthly card and index 1 the yearly
     * card, and any later entries are ignored. With a single plan only the monthly card appears.
     */
    private void loadPlans() {
        progressBar.setVisibility(View.VISIBLE);
        BackendApiService.fetchPlans(session.getRetailerId(), session.getDeviceId(), new BackendApiService.PlansCallback() {
            @Override
            public void onPlans(List<BackendApiService.Plan> plans) {
                progressBar.setVisibility(View.GONE);
                if (plans.size() > 0) {
                    monthlyPlan = plans.get(0);
                    btnMonthly.setText(planText(monthlyPlan));
                    monthlyCard.setVisibility(View.VISIBLE);
                }
                if (plans.size() > 1) {
                    yearlyPlan = plans.get(1);
                    btnYearly.setText(planText(yearlyPlan));
                    yearlyCard.setVisibility(View.VISIBLE);
                }
                // An empty list hides the spinner and leaves both cards hidden, so the only
                // feedback is this toast.
                if (plans.isEmpty()) {
                    Toast.makeText(SubscriptionGateActivity.this, "No plans available. Please try again later.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(String message) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(SubscriptionGateActivity.this, "Could not load plans: " + message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Example: label "Gold", days 30 and pricePaise 19900 give "Gold (30 days) - Rs 199.00".
     * Locale.ROOT keeps the decimal point a dot whatever the device language is.
     */
    private static String planText(BackendApiService.Plan plan) {
        // Paise are hundredths of a rupee.
        return plan.label + " (" + plan.days + " days) - Rs " + String.format(Locale.ROOT, "%.2f", plan.pricePaise / 100.0);
    }

    /**
     * Selection is decided by button identity, so exactly one of the two buttons is marked
     * selected. The subscribe button is enabled and relabelled with the plan's label.
     */
    private void selectPlan(BackendApiService.Plan plan, Button chosen) {
        selectedPlan = plan;
        btnMonthly.setSelected(chosen == btnMonthly);
        btnYearly.setSelected(chosen == btnYearly);
        btnSubscribe.setText("Subscribe: " + plan.label);
        btnSubscribe.setEnabled(true);
    }

    private void startPayment() {
        // The guard covers a click before any plan is chosen. setBusy then disables the button,
        // which blocks a second start while the request is in flight.
        if (selectedPlan == null) return;
        setBusy(true);
        BackendApiService.startPayment(session.getRetailerId(), session.getDeviceId(), selectedPlan.slug,
                session.getMobile(), session.getState(), session.getMobile(),
                new BackendApiService.StartPaymentCallback() {
                    @Override
                    public void onResult(BackendApiService.StartPaymentResult result) {
                        // A free or already active plan needs no checkout, but the server recheck
                        // still decides access rather than this answer.
                        if (result.free || result.alreadyActive) {
                            recheck();
                        } else if (result.needsPayuCheckout()) {
                            openCheckout(result);
                        } else {
                            // Any other answer ends the attempt and shows the server's message, or
                            // a default text when that message is empty. selectedPlan is kept, so
                            // the user can try again.
                            setBusy(false);
                            Toast.makeText(SubscriptionGateActivity.this,
                                    result.message.isEmpty() ? "Payment could not be started." : result.message,
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onOffline() {
                        setBusy(false);
                        Toast.makeText(SubscriptionGateActivity.this, "No internet connection.", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(String message) {
                        setBusy(false);
                        Toast.makeText(SubscriptionGateActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Hands the start-payment answer and the retailer id to the checkout. Success goes to the
     * server recheck, while failure, error and a cancel with nothing pending re-enable the screen
     * with a message.
     */
    private void openCheckout(BackendApiService.StartPaymentResult params) {
        PayuCheckoutManager.open(this, params, session.getRetailerId(), new PayuCheckoutManager.ResultListener() {
            @Override
            public void onSuccess(Object response) {
                // A successful checkout is not treated as proof of payment; access is granted only
                // if check.php confirms it.
                recheck();
            }

            @Override
            public void onFailure(String message) {
                paymentNotDone(message);
            }

            @Override
            public void onCancel(boolean payPending) {
                // A transaction already started may still complete on the server.
                if (payPending) recheck(); else paymentNotDone("Payment cancelled.");
            }

            @Override
            public void onError(String message) {
                paymentNotDone(message);
            }
        });
    }

    /**
     * Clears the busy state and shows the message. Because selectedPlan is left as it was,
     * setBusy(false) re-enables subscribe for a retry.
     */
    private void paymentNotDone(String message) {
        setBusy(false);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** Asks check.php again and follows its answer with the same rules as the login. */
    private void recheck() {
        // The button stays disabled and the spinner visible until check.php answers, and every
        // outcome clears the busy state again.
        setBusy(true);
        BackendApiService.checkEntitlement(session.getRetailerId(), session.getDeviceId(), session.getMobile(), session.getState(),
                new BackendApiService.CheckCallback() {
                    @Override
                    public void onSuccess(BackendApiService.CheckResult result) {
                        setBusy(false);
                        // The answer is saved before navigating so that UserSession.isAllowed,
                        // which reads checked, allowed and expiryMs, gates other screens by this
                        // result.
                        session.saveCheckResult(result.isAccessGranted(), result.status, result.expiryMs, result.recheckMs, result.price);
                        // A null waNumber leaves the stored support number unchanged instead of
                        // erasing it.
                        if (result.waNumber != null) session.saveWaNumber(result.waNumber);
                        if (result.isAccessGranted()) {
                            startActivity(new Intent(SubscriptionGateActivity.this, UserMenuActivity.class));
                            // finish removes this screen, so pressing back from the user menu does
                            // not return to the payment gate.
                            finish();
                        } else if (result.shouldOpenPayment()) {
                            // Example: expiryMs 0 means no expiry was given and shows "not
                            // active"; any positive value is formatted as dd-MM-yyyy HH:mm in the
                            // device locale.
                            tvExpiry.setText(result.expiryMs > 0
                                    ? "Expired on " + new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date(result.expiryMs))
                                    : "Your subscription is not active.");
                            Toast.makeText(SubscriptionGateActivity.this,
                                    result.message.isEmpty() ? "Payment not received yet." : result.message, Toast.LENGTH_LONG).show();
                        } else {
                            // Neither granted nor payable means access is refused. The locked
                            // screen gets the server message, or a default text when it is empty,
                            // and this screen is finished.
                            Intent locked = new Intent(SubscriptionGateActivity.this, LockedActivity.class);
                            locked.putExtra(LockedActivity.EXTRA_REASON, result.message.isEmpty()
                                    ? "Access denied. Contact support." : result.message);
                            startActivity(locked);
                            finish();
                        }
                    }

                    @Override
                    public void onOffline() {
                        paymentNotDone("No internet connection.");
                    }

                    @Override
                    public void onError(String message) {
                        paymentNotDone(message);
                    }
                });
    }

    /**
     * Subscribe is enabled only when the screen is not busy and a plan has been chosen. For
     * example, setBusy(false) before any selection still leaves it disabled.
     */
    private void setBusy(boolean busy) {
        progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        btnSubscribe.setEnabled(!busy && selectedPlan != null);
    }

    /**
     * Builds a wa.me link to the stored support number, with a prefilled message carrying the
     * retailer id that is encoded with Uri.encode. An empty number, which is what getWaNumber
     * returns by default, shows a toast instead.
     */
    private void openWhatsApp() {
        String waNumber = session.getWaNumber();
        if (waNumber == null || waNumber.isEmpty()) {
            Toast.makeText(this, "Support number not available.", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            String url = "https://wa.me/" + waNumber + "?text=" + Uri.encode(
                    "Hello, I need help with my subscription.\nRetailer ID: " + session.getRetailerId());
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // Any exception from building or starting the view intent is reported with this toast,
            // including the case where no app can handle the link.
            Toast.makeText(this, "WhatsApp is not installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
