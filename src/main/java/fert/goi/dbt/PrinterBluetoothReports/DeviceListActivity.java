/*
 * Shows each paired Bluetooth device as a list row. When a row is tapped, the activity finishes
 * with RESULT_OK and an Intent whose DeviceAddress extra holds that device's MAC; leaving any
 * other way returns RESULT_CANCELED. Rows and the addresses list are filled together in onCreate,
 * so a row's position is also the index of its address.
 */
package fert.goi.dbt.PrinterBluetoothReports;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import fert.goi.dbt.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Lists the paired Bluetooth devices; a tap returns the chosen device's MAC under "DeviceAddress".
 */
public class DeviceListActivity extends AppCompatActivity {

    public static final String EXTRA_DEVICE_ADDRESS = "DeviceAddress";

    /**
     * Parallel to the adapter rows: entry i is the MAC of row i, because the same loop adds
     * exactly one of each per device.
     */
    private final List<String> addresses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        // Set first so that backing out without a tap returns RESULT_CANCELED; the click listener
        // replaces it with RESULT_OK.
        setResult(RESULT_CANCELED);

        ArrayAdapter<String> pairedAdapter = new ArrayAdapter<>(this, R.layout.device_name);
        ListView pairedList = findViewById(R.id.paired_devices);
        pairedList.setAdapter(pairedAdapter);
        pairedList.setOnItemClickListener((parent, view, position, id) -> {
            Intent result = new Intent();
            result.putExtra(EXTRA_DEVICE_ADDRESS, addresses.get(position));
            setResult(RESULT_OK, result);
            finish();
        });

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> paired = null;
        try {
            if (adapter != null) paired = adapter.getBondedDevices();
        } catch (SecurityException e) {
            // A missing Bluetooth permission is handled like having no adapter: nothing is listed
            // and the empty-list title is shown.
            paired = null;
        }
        if (paired != null) {
            for (BluetoothDevice d : paired) {
                String name = null;
                try {
                    name = d.getName();
                } catch (SecurityException e) {
                    // no permission: the address alone is shown
                }
                addresses.add(d.getAddress());
                // A row reads as the name, a line break and then the MAC, or just the MAC when the
                // name is null or could not be read.
                pairedAdapter.add((name == null ? "" : name + "\n") + d.getAddress());
            }
        }
        if (addresses.isEmpty()) {
            ((TextView) findViewById(R.id.title_paired_devices)).setText("No paired devices");
        }
    }
}
