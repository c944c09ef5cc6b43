// Stand-in for React Native.
package com.facebook.react.bridge;

import java.util.ArrayList;

/**
 * An ArrayList here, whereas in React Native this is an interface.
 */
public class WritableArray extends ArrayList<Object> {

    public void pushMap(WritableMap value) {
        add(value);
    }
}
