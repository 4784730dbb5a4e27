// Stand-in for React Native's Dynamic (com.facebook.react.bridge): a JavaScript value of any type.
package com.facebook.react.bridge;

public interface Dynamic {
}
