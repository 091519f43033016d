package Dravoria.zcars.utils.interfaces;

public interface CarSelectionItemSelectListener {
    /**
     * profileId arrives as a double, unlike the int VehicalId.
     */
    void onConfirm(int VehicalId,String DetailRate,double payOffline,double payOnline,double profileId);
}
