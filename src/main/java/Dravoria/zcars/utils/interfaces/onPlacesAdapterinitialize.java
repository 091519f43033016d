/*
 * Passes an AutoCompleteListAdapter instance to the implementer through one setter-style callback.
 */
package Dravoria.zcars.utils.interfaces;

import Dravoria.zcars.utils.adapters.AutoCompleteListAdapter;

public interface onPlacesAdapterinitialize {
    void setAutocompleteAdapter(AutoCompleteListAdapter adapter);
}
