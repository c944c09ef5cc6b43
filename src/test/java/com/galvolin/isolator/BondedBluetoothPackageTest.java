/*
 * Checks three outcomes of the bonded-device call through BondedBluetoothExample: a listing once
 * permission is granted, a rejection without BLUETOOTH_CONNECT, and an empty list on a phone
 * without Bluetooth.
 */
package com.galvolin.isolator;

import static com.galvolin.isolator.BondedBluetoothExample.bondedDevices;
import static com.galvolin.isolator.BondedBluetoothExample.grant;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@RunWith(RobolectricTestRunner.class)
public class BondedBluetoothPackageTest {

    @Test
    public void listsPairedDevicesWithEmptyNameForUnnamed() {
        grant();
        // The unnamed device is expected with an empty name, and both id and deviceId carry the
        // address.
        assertEquals("[{name=Headset, id=00:11:22:33:44:55, deviceId=00:11:22:33:44:55},"
                + " {name=, id=AA:BB:CC:DD:EE:FF, deviceId=AA:BB:CC:DD:EE:FF}]",
                bondedDevices("Headset@00:11:22:33:44:55,@AA:BB:CC:DD:EE:FF"));
    }

    @Test
    public void rejectsWithoutBluetoothConnect() {
        // This test never calls grant, so the expected result is a rejection with code
        // NO_PERMISSION.
        assertEquals("NO_PERMISSION: 缺少 BLUETOOTH_CONNECT 权限", bondedDevices("Headset@00:11:22:33:44:55"));
    }

    @Test
    public void phoneWithoutBluetoothListsNothing() {
        grant();
        // With Bluetooth marked unsupported, the expected result is an empty array rather than a
        // rejection.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertEquals("[]", bondedDevices(""));
    }
}
