/*
 * Shows a lock screen with a reason taken from the launching intent and a button that opens a
 * wa.me chat with support. The chat is prefilled with the retailer ID. Both the support number and
 * the retailer ID come from UserSession and are read when the button is tapped. Back presses are
 * swallowed, so the screen cannot be dismissed with the back button.
 */
package com.dortazo.payu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fert.goi.dbt.R;

/**
 * Locked screen — shows the lock reason and offers a WhatsApp support contact.
 * Back navigation is blocked.
 */
public class LockedActivity extends AppCompatActivity {

    /**
     * Intent extra key for the reason text; without it the layout's own text stays.
     */
    public static final String EXTRA_REASON = "reason";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locked);

        // ── Show reason text ───────────────────────────────────────────────────
        String reason = getIntent().getStringExtra(EXTRA_REASON);
        TextView tvReason = findViewById(R.id.tvReason);
        if (tvReason != null && reason != null) tvReason.setText(reason);

        // ── WhatsApp FAB ───────────────────────────────────────────────────────
        UserSession session = new UserSession(this);
        FloatingActionButton fabWhatsapp = findViewById(R.id.fab_whatsapp);
        if (fabWhatsapp != null) {
            fabWhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, so a number stored after the screen opened is still used.
                    String waNumber = session.getWaNumber();
                    // An empty or null number shows a toast and stops, so no broken link is
                    // launched.
                    if (waNumber == null || waNumber.isEmpty()) {
                        Toast.makeText(
                                LockedActivity.this,
                                "Support number not available.",
                                Toast.LENGTH_SHORT
                        ).show();
                        return;
                    }

                    try {
                        String rid = session.getRetailerId();
                        // Uri.encode escapes the message, including its newline, for the query
                        // string; a null retailer ID is sent as "N/A".
                        String url = "https://wa.me/" + waNumber + "?text=" + Uri.encode(
                                "Hello, my app is locked. Please help.\nRetailer ID: " +
                                        (rid != null ? rid : "N/A")
                        );
                        startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        );
                    } catch (Exception e) {
                        Toast.makeText(
                                LockedActivity.this,
                                "WhatsApp is not installed.",
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
            });
        }
    }

    /**
     * Not calling super means back presses are ignored and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        // Block back press — user must resolve the subscription issue
    }
}
