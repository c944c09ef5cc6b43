/*
 * Lists the Bluetooth devices already paired with the phone, for JavaScript callers, through one
 * promise-based method. On Android 12 and later it first checks the connect permission, then
 * reaches the adapter through the system Bluetooth service and turns each bonded device into a map
 * holding its name and address. A missing service or adapter resolves to an empty list, while
 * permission or runtime failures reject the promise with a short code.
 */
package com.galvolin.isolator;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.Set;

public class BondedBluetoothModule extends ReactContextBaseJavaModule {

    public BondedBluetoothModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module by this exact name, so renaming it breaks every caller.
        return "BondedBluetooth";
    }

    @ReactMethod
    public void getBondedDevices(Promise promise) {
        try {
            Context ctx = getReactApplicationContext();
            // The BLUETOOTH_CONNECT permission only exists from API 31, so older versions skip the
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ctx.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
                        != PackageManager.PERMISSION_GRANTED) {
                    promise.reject("NO_PERMISSION", "缺少 BLUETOOTH_CONNECT 权限");
                    return;
                }
            }
            BluetoothManager bm = (BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bm == null) {
                // With no Bluetooth service, the caller gets the same empty array as a phone with
                // no paired devices.
                promise.resolve(Arguments.createArray());
                return;
            }
            BluetoothAdapter adapter = bm.getAdapter();
            if (adapter == null) {
                promise.resolve(Arguments.createArray());
                return;
            }
            WritableArray out = Arguments.createArray();
            Set<BluetoothDevice> bonded = adapter.getBondedDevices();
            if (bonded != null) {
                for (BluetoothDevice d : bonded) {
                    WritableMap m = Arguments.createMap();
                    String name = d.getName();
                    String addr = d.getAddress();
                    // Null names or addresses become empty strings, so every field is a string; id
                    // and deviceId both carry the address.
                    m.putString("name", name != null ? name : "");
                    m.putString("id", addr != null ? addr : "");
                    m.putString("deviceId", addr != null ? addr : "");
                    out.pushMap(m);
                }
            }
            promise.resolve(out);
        } catch (SecurityException e) {
            promise.reject("SECURITY", e.getMessage());
        } catch (Exception e) {
            promise.reject("ERROR", e.getMessage());
        }
    }
}
