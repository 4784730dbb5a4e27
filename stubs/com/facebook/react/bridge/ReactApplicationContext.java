package com.facebook.react.bridge;

import android.content.Context;

/** Stands in for React Native's ReactApplicationContext: a ReactContext over the application context. */
public class ReactApplicationContext extends ReactContext {
  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }
}
