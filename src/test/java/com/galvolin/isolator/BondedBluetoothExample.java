/*
 * Drives BondedBluetoothModule the way React Native would, on a phone that Robolectric simulates,
 * and returns what the module sends back as text. bondedDevices can first load a set of paired
 * devices into the shadow adapter. It then builds the package and calls getBondedDevices on the
 * module named BondedBluetooth, passing a Promise that appends either the resolved value or "code:
 * message". run reads the system properties deny and devices, so the example can be launched by
 * hand.
 */
package com.galvolin.isolator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Plays React Native's part on a phone that Robolectric runs.
@RunWith(RobolectricTestRunner.class)
public class BondedBluetoothExample {

    @Test
    public void run() {
        // Setting deny to any value, even an empty one, skips the grant, which shows the path
        // where the permission is missing.
        if (System.getProperty("deny") == null) {
            grant();
        }
        System.out.println(bondedDevices(System.getProperty("devices", "")));
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    }

    static String bondedDevices(String devices) {
        Application app = RuntimeEnvironment.getApplication();
        // An empty string skips this setup and leaves the adapter's bonded set as it already is.
        if (!devices.isEmpty()) {
            BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
            // LinkedHashSet keeps the devices in input order within the set given to the shadow
            // adapter.
            Set<BluetoothDevice> bonded = new LinkedHashSet<>();
            for (String device : devices.split(",")) {
                // Entries have the form name@address, and lastIndexOf lets a name contain '@'. In
                // "Headset@00:11:22:33:44:55", at is 7, so the name is Headset. In
                // "@AA:BB:CC:DD:EE:FF", at is 0, and an entry with no '@' gives -1. Both of those
                // leave the name null, and the address is everything after at.
                int at = device.lastIndexOf('@');
                BluetoothDevice d = adapter.getRemoteDevice(device.substring(at + 1));
                shadowOf(d).setName(at > 0 ? device.substring(0, at) : null);
                bonded.add(d);
            }
            shadowOf(adapter).setBondedDevices(bonded);
        }
        StringBuilder out = new StringBuilder();
        // Each call gets a fresh package and context, and only the module named BondedBluetooth is
        // driven.
        for (NativeModule module : new BondedBluetoothPackage().createNativeModules(new ReactApplicationContext(app))) {
            if (module.getName().equals("BondedBluetooth")) {
                ((BondedBluetoothModule) module).getBondedDevices(new Promise() {
                    @Override
                    public void resolve(Object value) {
                        // With the stub WritableArray and WritableMap, toString prints list and
                        // map text such as [{name=..., id=...}].
                        out.append(value);
                    }

                    @Override
                    public void reject(String code, String message) {
                        out.append(code).append(": ").append(message);
                    }
                });
            }
        }
        // The result is empty if no module matched or if neither callback ran before this point.
        return out.toString();
    }
}
