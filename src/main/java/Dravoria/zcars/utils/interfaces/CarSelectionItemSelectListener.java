package Dravoria.zcars.utils.interfaces;

public interface CarSelectionItemSelectListener {
    /**
     * journeyCost arrives as a double, unlike the int carTypeId.
     */
    void onConfirm(int carTypeId,String carName,double fare,double distance,double journeyCost);
}
