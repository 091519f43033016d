/*
 * Holds an arbitrary object in a Binder so getData returns that same reference.
 */
package Dravoria.zcars.utils.global;

import android.os.Binder;

public class ObjectWrapperForBinder extends Binder {

    private final Object mData;

    public ObjectWrapperForBinder(Object data) {
        mData = data;
    }

    public Object getData() {
        return mData;
    }
}
