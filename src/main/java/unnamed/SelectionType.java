/*
 * Lists three selection states: None, Cursor and Selection.
 */
package unnamed;

public enum SelectionType {
    None,
    Cursor,
    Selection
}
