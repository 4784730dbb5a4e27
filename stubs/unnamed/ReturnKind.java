package unnamed;

/** Stands in for Expo modules core's ReturnType: the JavaScript type a converted value has. */
public enum ReturnKind {
   WRITEABLE_MAP,
   JS_ARRAY_BUFFER
}
